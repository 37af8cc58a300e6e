package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceListRetBean extends BaseRetBean {
}
