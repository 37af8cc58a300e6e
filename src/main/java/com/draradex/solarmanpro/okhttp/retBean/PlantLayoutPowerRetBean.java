/*
 * Holds a list of generation records, each tying a deviceId to a generation power and a generation
 * value at a collection moment split across day, month, year and time fields. All seven fields are
 * strings stored as given; nothing here parses, validates or combines the date parts. A caller
 * assembles a timestamp or compares values itself and must cope with null or malformed text.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import java.util.List;

public class PlantLayoutPowerRetBean extends BaseRetBean {
    private List<PlantLayoutPowerRetBean.RecordsBean> records;

    public List<PlantLayoutPowerRetBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<PlantLayoutPowerRetBean.RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * The collection moment is spread over four separate strings; nothing requires all four to
         * be filled, so a record can carry only some of them.
         */
        private String collectionDay;
        private String collectionMonth;
        private String collectionTime;
        private String collectionYear;
        private String deviceId;
        /**
         * Power and value are separate figures, both text, and may be set independently of each
         * other.
         */
        private String generationPower;
        private String generationValue;

        public String getCollectionDay() {
            return collectionDay;
        }

        public void setCollectionDay(String collectionDay) {
            this.collectionDay = collectionDay;
        }

        public String getCollectionMonth() {
            return collectionMonth;
        }

        public void setCollectionMonth(String collectionMonth) {
            this.collectionMonth = collectionMonth;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public String getCollectionYear() {
            return collectionYear;
        }

        public void setCollectionYear(String collectionYear) {
            this.collectionYear = collectionYear;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getGenerationPower() {
            return generationPower;
        }

        public void setGenerationPower(String generationPower) {
            this.generationPower = generationPower;
        }

        public String getGenerationValue() {
            return generationValue;
        }

        public void setGenerationValue(String generationValue) {
            this.generationValue = generationValue;
        }
    }
}
