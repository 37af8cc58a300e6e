package com.draradex.solarmanpro.okhttp.retBean;

public class PlantListMapRetBean extends BaseRetBean {
}
