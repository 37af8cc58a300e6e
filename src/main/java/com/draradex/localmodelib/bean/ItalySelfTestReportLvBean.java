/*
 * Adds a title to the step values and renders the whole row as tab-indented text lines.
 */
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

    /** The row as the saved report text shows it: the step's title, then each labelled value. */
    @Override
    public String toString() {
        // Each field gets its own line, led by a tab and ended by a newline except the last; a
        // field never set prints as "null".
        return "\t" + title + "\n\t" + getLimitValue() + "\n\t" + getLimitTime() + "\n\t" + getTripValue()
                + "\n\t" + getTripTime() + "\n\t" + getStepResult();
    }
}
