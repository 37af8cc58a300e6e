/*
 * Plain data holder for one segment of a clickable round progress chart; nothing here computes or
 * checks the fields, and the chart reads them through the getters.
 */
package com.draradex.solarmanpro.bean;

/**
 * One arc of a round progress chart: its value out of max, colour and the two labels shown when it is picked.
 */
public class CustomClickableProgressBean {
    private float progress;
    /**
     * colorRes holds the arc colour, while the two text colours are kept separately for the
     * labels.
     */
    private int colorRes;
    /**
     * No check here keeps progress within 0..max or keeps max above zero.
     */
    private float max;
    /**
     * percent is stored as given and is not derived from progress and max, so callers must keep
     * the two in step.
     */
    private float percent;
    private String textTop;
    private int colorTextTop;
    private String textBottom;
    private int colorTextBottom;

    /**
     * The empty constructor leaves the numbers at 0 and the texts null, for the setters to fill
     * later.
     */
    public CustomClickableProgressBean() {
    }

    public CustomClickableProgressBean(float progress, int colorRes, float max, float percent, String textTop, int colorTextTop, String textBottom, int colorTextBottom) {
        this.progress = progress;
        this.colorRes = colorRes;
        this.max = max;
        this.percent = percent;
        this.textTop = textTop;
        this.colorTextTop = colorTextTop;
        this.textBottom = textBottom;
        this.colorTextBottom = colorTextBottom;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getTextTop() {
        return textTop;
    }

    public void setTextTop(String textTop) {
        this.textTop = textTop;
    }

    public int getColorTextTop() {
        return colorTextTop;
    }

    public void setColorTextTop(int colorTextTop) {
        this.colorTextTop = colorTextTop;
    }

    public String getTextBottom() {
        return textBottom;
    }

    public void setTextBottom(String textBottom) {
        this.textBottom = textBottom;
    }

    public int getColorTextBottom() {
        return colorTextBottom;
    }

    public void setColorTextBottom(int colorTextBottom) {
        this.colorTextBottom = colorTextBottom;
    }

}
