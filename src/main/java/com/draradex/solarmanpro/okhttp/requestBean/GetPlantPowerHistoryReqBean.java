/*
 * Holds the parameters of a plant power history query as plain fields with getters and setters,
 * and extends BaseReqBean. Four shorter constructors each hand off to the eleven-argument
 * constructor and fill every field they do not take with an empty string. As a result, those
 * fields are non-null after construction unless a caller passes null. The constructor chosen
 * decides which time fields are set: year/month/day, year/month, year alone, or a startYear to
 * endYear range.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

public class GetPlantPowerHistoryReqBean extends BaseReqBean {

    private String plantId;
    private String nationId;
    private String levelId1;
    private String levelId2;
    private String year;
    private String month;
    private String day;
    private String startYear;
    private String endYear;
    private boolean isShowProgress;
    private String timezone;

    /**
     * Day-level form: every time field except startYear and endYear is set, and those two become
     * empty strings.
     */
    public GetPlantPowerHistoryReqBean(String plantId, String nationId, String levelId1, String levelId2, String year, String month, String day,String timezone, boolean isShowProgress) {
        this(plantId, nationId, levelId1, levelId2, year, month, day, "", "", timezone, isShowProgress);
    }

    /**
     * Month-level form: day, startYear and endYear become empty strings.
     */
    public GetPlantPowerHistoryReqBean(String plantId, String nationId, String levelId1, String levelId2, String year, String month,String timezone, boolean isShowProgress) {
        this(plantId, nationId, levelId1, levelId2, year, month, "", "", "", timezone, isShowProgress);
    }

    /**
     * Year-only form: nationId, levelId1, levelId2, month, day, startYear and endYear all become
     * empty strings. Its four parameters keep it distinct from the five-parameter range
     * constructor below.
     */
    public GetPlantPowerHistoryReqBean(String plantId, String year, String timezone,boolean isShowProgress) {
        this(plantId, "", "", "", year, "", "", "", "", timezone,isShowProgress);
    }

    /**
     * Range form: only plantId, startYear, endYear, timezone and the flag are kept. For example
     * ("p", "a", "b", "tz", true) gives year "", startYear "a", endYear "b" and timezone "tz".
     */
    public GetPlantPowerHistoryReqBean(String plantId, String startYear, String endYear, String timezone,boolean isShowProgress) {
        this(plantId, "", "", "", "", "", "", startYear, endYear, timezone,isShowProgress);
    }

    /**
     * timezone comes after endYear here. Because every leading parameter is a String, swapping two
     * positions still compiles and silently stores values in the wrong fields.
     */
    public GetPlantPowerHistoryReqBean(String plantId, String nationId, String levelId1, String levelId2, String year, String month, String day, String startYear, String endYear,String timezone, boolean isShowProgress) {
        this.plantId = plantId;
        this.nationId = nationId;
        this.levelId1 = levelId1;
        this.levelId2 = levelId2;
        this.year = year;
        this.month = month;
        this.day = day;
        this.startYear = startYear;
        this.endYear = endYear;
        this.isShowProgress = isShowProgress;
        this.timezone = timezone;
    }

    public String getPlantId() {
        return plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getNationId() {
        return nationId;
    }

    public void setNationId(String nationId) {
        this.nationId = nationId;
    }

    public String getLevelId1() {
        return levelId1;
    }

    public void setLevelId1(String levelId1) {
        this.levelId1 = levelId1;
    }

    public String getLevelId2() {
        return levelId2;
    }

    public void setLevelId2(String levelId2) {
        this.levelId2 = levelId2;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStartYear() {
        return startYear;
    }

    public void setStartYear(String startYear) {
        this.startYear = startYear;
    }

    public String getEndYear() {
        return endYear;
    }

    public void setEndYear(String endYear) {
        this.endYear = endYear;
    }

    public boolean isShowProgress() {
        return isShowProgress;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
