/*
 * Holds an alert summary: a total kept as text, a long lastUpdateTime, and two nested breakdowns,
 * one by level and one by influence. All counts are strings, set and returned unchanged. The
 * nested beans stay null until set, so readers must check them before reading their fields.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantCountAlertInfoRetBean extends BaseRetBean {

    private String total;
    /**
     * A primitive long, so it reads 0 when never set; it cannot tell a missing time apart from a
     * real zero.
     */
    private long lastUpdateTime;
    private LevelSummaryBean levelSummary;
    private InfluenceSummaryBean influenceSummary;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public LevelSummaryBean getLevelSummary() {
        return levelSummary;
    }

    public void setLevelSummary(LevelSummaryBean levelSummary) {
        this.levelSummary = levelSummary;
    }

    public InfluenceSummaryBean getInfluenceSummary() {
        return influenceSummary;
    }

    public void setInfluenceSummary(InfluenceSummaryBean influenceSummary) {
        this.influenceSummary = influenceSummary;
    }

    /**
     * Breakdown by level into fault, tips and warning strings. They are independent of total, and
     * nothing here checks that they add up to it.
     */
    public static class LevelSummaryBean {

        private String fault;
        private String tips;
        private String warning;

        public String getFault() {
            return fault;
        }

        public void setFault(String fault) {
            this.fault = fault;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }

    /**
     * Breakdown by influence category: four independent strings, each null unless set, none of
     * them parsed or summed here.
     */
    public static class InfluenceSummaryBean {

        private String influenceElectricity;
        private String influenceElectricitySafety;
        private String influenceSafety;
        private String noInfluence;

        public String getInfluenceElectricity() {
            return influenceElectricity;
        }

        public void setInfluenceElectricity(String influenceElectricity) {
            this.influenceElectricity = influenceElectricity;
        }

        public String getInfluenceElectricitySafety() {
            return influenceElectricitySafety;
        }

        public void setInfluenceElectricitySafety(String influenceElectricitySafety) {
            this.influenceElectricitySafety = influenceElectricitySafety;
        }

        public String getInfluenceSafety() {
            return influenceSafety;
        }

        public void setInfluenceSafety(String influenceSafety) {
            this.influenceSafety = influenceSafety;
        }

        public String getNoInfluence() {
            return noInfluence;
        }

        public void setNoInfluence(String noInfluence) {
            this.noInfluence = noInfluence;
        }
    }
}
