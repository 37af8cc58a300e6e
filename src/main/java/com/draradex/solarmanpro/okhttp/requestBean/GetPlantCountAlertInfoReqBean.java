package com.draradex.solarmanpro.okhttp.requestBean;

public class GetPlantCountAlertInfoReqBean extends BaseReqBean {
}
