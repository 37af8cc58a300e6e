package com.draradex.solarmanpro.okhttp.retBean;

public class PlantMapDialogInfoRetBean extends BaseRetBean {
}
