package com.draradex.solarmanpro.okhttp.requestBean;

public class GetDeviceAlertListReqBean extends BaseReqBean {
}
