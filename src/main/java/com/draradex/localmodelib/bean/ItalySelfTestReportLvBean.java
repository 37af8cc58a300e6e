package com.draradex.localmodelib.bean;

/**
 * One row of the Italian self-test report: the step, its limits and what tripped it.
 */
public class ItalySelfTestReportLvBean extends ItalySelfTestRTLvBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
