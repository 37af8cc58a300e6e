/*
 * Holds a plant's alert counts and per-device-type counts. Alerts use AlertCountBean with four int
 * levels. Every device type uses the alert, offline and total shape of BatteryCountBean through an
 * empty subclass, one per field. A field stays null when its block is absent, so check each getter
 * before reading counts. Nothing here checks that the parts add up to the totals.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class PlantSummaryRetBean extends BaseRetBean {
    /**
     * The only block with its own shape; the other ten device-count fields share
     * BatteryCountBean's fields.
     */
    private PlantSummaryRetBean.AlertCountBean alertCount;
    /**
     * Battery counts use BatteryCountBean directly; the nine fields below use its subclasses.
     */
    private PlantSummaryRetBean.BatteryCountBean batteryCount;
    private PlantSummaryRetBean.CollectorCountBean collectorCount;
    private PlantSummaryRetBean.CombinerBoxCountBean combinerBoxCount;
    private PlantSummaryRetBean.DtuCountBean dtuCount;
    private PlantSummaryRetBean.InverterCountBean inverterCount;
    private PlantSummaryRetBean.MeterCountBean meterCount;
    private PlantSummaryRetBean.MicroInverterCountBean microInverterCount;
    private PlantSummaryRetBean.PvModuleCountBean pvModuleCount;
    private PlantSummaryRetBean.RepeaterCountBean repeaterCount;
    private PlantSummaryRetBean.WeatherStationCountBean weatherStationCount;

    public PlantSummaryRetBean.AlertCountBean getAlertCount() {
        return alertCount;
    }

    public void setAlertCount(PlantSummaryRetBean.AlertCountBean alertCount) {
        this.alertCount = alertCount;
    }

    public PlantSummaryRetBean.BatteryCountBean getBatteryCount() {
        return batteryCount;
    }

    public void setBatteryCount(PlantSummaryRetBean.BatteryCountBean batteryCount) {
        this.batteryCount = batteryCount;
    }

    public PlantSummaryRetBean.CollectorCountBean getCollectorCount() {
        return collectorCount;
    }

    public void setCollectorCount(PlantSummaryRetBean.CollectorCountBean collectorCount) {
        this.collectorCount = collectorCount;
    }

    public PlantSummaryRetBean.CombinerBoxCountBean getCombinerBoxCount() {
        return combinerBoxCount;
    }

    public void setCombinerBoxCount(PlantSummaryRetBean.CombinerBoxCountBean combinerBoxCount) {
        this.combinerBoxCount = combinerBoxCount;
    }

    public PlantSummaryRetBean.DtuCountBean getDtuCount() {
        return dtuCount;
    }

    public void setDtuCount(PlantSummaryRetBean.DtuCountBean dtuCount) {
        this.dtuCount = dtuCount;
    }

    public PlantSummaryRetBean.InverterCountBean getInverterCount() {
        return inverterCount;
    }

    public void setInverterCount(PlantSummaryRetBean.InverterCountBean inverterCount) {
        this.inverterCount = inverterCount;
    }

    public PlantSummaryRetBean.MeterCountBean getMeterCount() {
        return meterCount;
    }

    public void setMeterCount(PlantSummaryRetBean.MeterCountBean meterCount) {
        this.meterCount = meterCount;
    }

    public PlantSummaryRetBean.MicroInverterCountBean getMicroInverterCount() {
        return microInverterCount;
    }

    public void setMicroInverterCount(PlantSummaryRetBean.MicroInverterCountBean microInverterCount) {
        this.microInverterCount = microInverterCount;
    }

    public PlantSummaryRetBean.PvModuleCountBean getPvModuleCount() {
        return pvModuleCount;
    }

    public void setPvModuleCount(PlantSummaryRetBean.PvModuleCountBean pvModuleCount) {
        this.pvModuleCount = pvModuleCount;
    }

    public PlantSummaryRetBean.RepeaterCountBean getRepeaterCount() {
        return repeaterCount;
    }

    public void setRepeaterCount(PlantSummaryRetBean.RepeaterCountBean repeaterCount) {
        this.repeaterCount = repeaterCount;
    }

    public PlantSummaryRetBean.WeatherStationCountBean getWeatherStationCount() {
        return weatherStationCount;
    }

    public void setWeatherStationCount(PlantSummaryRetBean.WeatherStationCountBean weatherStationCount) {
        this.weatherStationCount = weatherStationCount;
    }

    /**
     * All four counts are primitive ints, so a missing level reads as 0.
     */
    public static class AlertCountBean {
        /**
         * A separate field, not computed from error, warning and remind; the three need not sum to
         * it.
         */
        private int total;
        private int error;
        private int warning;
        private int remind;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getError() {
            return error;
        }

        public void setError(int error) {
            this.error = error;
        }

        public int getWarning() {
            return warning;
        }

        public void setWarning(int warning) {
            this.warning = warning;
        }

        public int getRemind() {
            return remind;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }
    }

    /**
     * The shared device-count shape; changing it changes all ten device fields at once.
     */
    public static class BatteryCountBean {
        /**
         * Alert and offline are strings while total is an int, so parse them before comparing them
         * with total; a null string is possible when absent.
         */
        private String alert;
        private String offline;
        private int total;

        public String getAlert() {
            return alert;
        }

        public void setAlert(String alert) {
            this.alert = alert;
        }

        public String getOffline() {
            return offline;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Adds nothing to BatteryCountBean; the subclass gives the collectorCount field a type of its
     * own, and the eight classes below do the same for their fields.
     */
    public static class CollectorCountBean extends BatteryCountBean {
    }

    public static class CombinerBoxCountBean extends BatteryCountBean {
    }

    public static class DtuCountBean extends BatteryCountBean {
    }

    public static class InverterCountBean extends BatteryCountBean {
    }

    public static class MeterCountBean extends BatteryCountBean {
    }

    public static class MicroInverterCountBean extends BatteryCountBean {
    }

    public static class PvModuleCountBean extends BatteryCountBean {
    }

    public static class RepeaterCountBean extends BatteryCountBean {
    }

    public static class WeatherStationCountBean extends BatteryCountBean {
    }
}
