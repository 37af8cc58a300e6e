package com.draradex.solarmanpro.okhttp.requestBean;

public class AddTagReqBean extends BaseReqBean {
}
