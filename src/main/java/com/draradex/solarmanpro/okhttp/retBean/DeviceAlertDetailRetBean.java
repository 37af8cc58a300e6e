/*
 * Wraps a single alert under alertHistoryDto and reuses the PlantAlertDetailRetBean type for it
 * instead of declaring its own fields.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceAlertDetailRetBean extends BaseRetBean {
    private PlantAlertDetailRetBean alertHistoryDto;

    public PlantAlertDetailRetBean getAlertHistoryDto() {
        return alertHistoryDto;
    }

    public void setAlertHistoryDto(PlantAlertDetailRetBean alertHistoryDto) {
        this.alertHistoryDto = alertHistoryDto;
    }
}
