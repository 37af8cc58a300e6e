/*
 * Keeps the four alert summary values fixed after construction, with getters only and no setters.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

/**
 * Alert summary request over a time range (millisecond timestamps), in the given language;
 * isLogicDelete chooses whether removed alerts count.
 */
public class GetPlantCountAlertInfoReqBean extends BaseReqBean {

    private String language;
    /**
     * Primitive longs, so neither bound can be absent or null and the constructor requires both; a
     * range is given as two values such as 1000 and 2000, start first.
     */
    private long startTimestamp;
    private long endTimestamp;
    private int isLogicDelete;

    public GetPlantCountAlertInfoReqBean(String language, long startTimestamp, long endTimestamp, int isLogicDelete) {
        this.language = language;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.isLogicDelete = isLogicDelete;
    }

    public String getLanguage() {
        return language;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getIsLogicDelete() {
        return isLogicDelete;
    }
}
