package com.draradex.solarmanpro.okhttp.retBean;

public class MeterSpecificationRetBean extends BaseRetBean {
}
