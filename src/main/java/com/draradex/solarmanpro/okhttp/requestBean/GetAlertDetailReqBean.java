package com.draradex.solarmanpro.okhttp.requestBean;

public class GetAlertDetailReqBean extends BaseReqBean {
}
