/*
 * Holds three groups of device counts and extends BaseRetBean. The groups are status counts (all,
 * online, offline, alert), activity counts per day, month and year, and counts of associated
 * versus not associated devices. Each group is a static nested class of int fields with getters
 * and setters, reached through the outer bean's getters.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class DeviceCountInfoRetBean extends BaseRetBean {

    /**
     * Each group reference is null until set. For example, getStatusOverview().getOnlineNumber()
     * throws NullPointerException if the status group was never set.
     */
    private StatusOverviewBean statusOverview;
    private ActiveOverviewBean activeOverview;
    private AssociationOverviewBean associationOverview;

    public StatusOverviewBean getStatusOverview() {
        return statusOverview;
    }

    public void setStatusOverview(StatusOverviewBean statusOverview) {
        this.statusOverview = statusOverview;
    }

    public ActiveOverviewBean getActiveOverview() {
        return activeOverview;
    }

    public void setActiveOverview(ActiveOverviewBean activeOverview) {
        this.activeOverview = activeOverview;
    }

    public AssociationOverviewBean getAssociationOverview() {
        return associationOverview;
    }

    public void setAssociationOverview(AssociationOverviewBean associationOverview) {
        this.associationOverview = associationOverview;
    }

    /**
     * Being static nested, the group classes can be created without an outer
     * DeviceCountInfoRetBean instance.
     */
    public static class StatusOverviewBean {

        /**
         * These counts are independent ints. Nothing here keeps allNumber equal to the sum of the
         * others, and any unset count reads 0.
         */
        private int allNumber;
        private int onlineNumber;
        private int offlineNumber;
        private int alertNumber;

        public int getAllNumber() {
            return allNumber;
        }

        public void setAllNumber(int allNumber) {
            this.allNumber = allNumber;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            this.onlineNumber = onlineNumber;
        }

        public int getOfflineNumber() {
            return offlineNumber;
        }

        public void setOfflineNumber(int offlineNumber) {
            this.offlineNumber = offlineNumber;
        }

        public int getAlertNumber() {
            return alertNumber;
        }

        public void setAlertNumber(int alertNumber) {
            this.alertNumber = alertNumber;
        }
    }

    public static class ActiveOverviewBean {

        /**
         * There is one counter per period, and each reads 0 until set.
         */
        private int dayNumber;
        private int monthNumber;
        private int yearNumber;

        public int getDayNumber() {
            return dayNumber;
        }

        public void setDayNumber(int dayNumber) {
            this.dayNumber = dayNumber;
        }

        public int getMonthNumber() {
            return monthNumber;
        }

        public void setMonthNumber(int monthNumber) {
            this.monthNumber = monthNumber;
        }

        public int getYearNumber() {
            return yearNumber;
        }

        public void setYearNumber(int yearNumber) {
            this.yearNumber = yearNumber;
        }
    }

    public static class AssociationOverviewBean {

        /**
         * Both counters read 0 until set, and their sum is neither computed nor checked here.
         */
        private int notAssociatedNumber;
        private int associatedNumber;

        public int getNotAssociatedNumber() {
            return notAssociatedNumber;
        }

        public void setNotAssociatedNumber(int notAssociatedNumber) {
            this.notAssociatedNumber = notAssociatedNumber;
        }

        public int getAssociatedNumber() {
            return associatedNumber;
        }

        public void setAssociatedNumber(int associatedNumber) {
            this.associatedNumber = associatedNumber;
        }
    }
}
