package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceDetailReqBean extends BaseReqBean {
}
