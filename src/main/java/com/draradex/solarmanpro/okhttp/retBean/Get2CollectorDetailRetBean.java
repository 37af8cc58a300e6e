/*
 * Carries one collector detail reply: a text message and result, a version string, and a nested
 * record of the datalogger's own settings and counters. The outer class and the nested
 * DataloggerWapperBean are separate holders. The outer one keeps only a reference to the nested
 * one, which stays null until setDataloggerWapper runs. Every accessor in both classes reads or
 * writes one field with no checks or conversion, so all parsing of the stored text is left to
 * callers. Unlike the other reply holders alongside it, this class does not extend BaseRetBean and
 * declares message and result itself.
 */
package com.draradex.solarmanpro.okhttp.retBean;

public class Get2CollectorDetailRetBean {

    /**
     * message and result are both kept as Strings, so a caller checking for success must compare
     * text; nothing here turns them into a boolean or a numeric code.
     */
    private String message;
    private String result;
    /**
     * The field name starts with a capital letter, while its accessors are named
     * getDataloggerWapper and setDataloggerWapper. Tools that read field names see
     * DataloggerWapper, and tools that read accessors see dataloggerWapper, so renaming either
     * side changes what such tools match.
     */
    private DataloggerWapperBean DataloggerWapper;
    private String dataloggerVersion;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the same nested object that was stored, not a copy, so changes made through it show
     * up in this reply; it is null until set.
     */
    public DataloggerWapperBean getDataloggerWapper() {
        return DataloggerWapper;
    }

    public void setDataloggerWapper(DataloggerWapperBean DataloggerWapper) {
        this.DataloggerWapper = DataloggerWapper;
    }

    /**
     * Kept on the outer reply rather than inside the nested record, so reading it does not need
     * getDataloggerWapper to be non-null.
     */
    public String getDataloggerVersion() {
        return dataloggerVersion;
    }

    public void setDataloggerVersion(String dataloggerVersion) {
        this.dataloggerVersion = dataloggerVersion;
    }

    /**
     * Declared static, so it can be created on its own without an outer Get2CollectorDetailRetBean
     * instance and kept after the outer reply is dropped.
     */
    public static class DataloggerWapperBean {
        /**
         * Every field here is a String, including counts, periods, coordinates and timestamps. A
         * caller must parse numbers itself and handle null, empty or non-numeric text before doing
         * any arithmetic.
         */
        private String state;
        /**
         * heartPeriod, readPeriod and sendPeriod are held as text with no unit attached here.
         * Compared as strings, "10" sorts before "9", so parse them before comparing.
         */
        private String heartPeriod;
        private String lac;
        private String sid;
        private String address;
        /**
         * alarmWapper and numWapper are plain Strings, not nested objects like DataloggerWapper,
         * so any structure inside them is left unparsed here.
         */
        private String alarmWapper;
        private String command;
        private String dataloggerName;
        private String dataloggerSn;
        private String dataloggerType;
        private String extend;
        private String firmwareVersion;
        private String gprsBaseStationId;
        private String gprsCcid;
        private String gprsOperator;
        private String grantCompanyId;
        private String grantCompanyName;
        private String hardwareVersion;
        private String ip;
        /**
         * lat and lon are kept as text, so no range check applies: "200" is stored as readily as
         * "45.1". Callers must parse and validate before placing a point.
         */
        private String lat;
        private String lon;
        private String macAddr;
        /**
         * maxDevice and sensorNum hold counts as text; parse both, allowing for null, before
         * comparing one with the other.
         */
        private String maxDevice;
        private String nid;
        private String numWapper;
        private String offsetTime;
        private String plantId;
        private String plantName;
        private String powerOnTime;
        private String productModel;
        private String productType;
        private String readPeriod;
        /**
         * The frame counters receiveFrameNum, sendFrameNum and serverReceiveFrameNum are text, so
         * getting a difference such as "120" minus "118" = 2 needs both parsed first. Values
         * beyond the int range need long parsing.
         */
        private String receiveFrameNum;
        /**
         * Despite the plural name this is one String, and any list inside it is left unsplit.
         */
        private String receiveTimestamps;
        private String resumingDataNum;
        private String sendFrameNum;
        private String sendPeriod;
        private String sensor;
        private String sensorNum;
        private String serverReceiveFrameNum;
        private String signalQuality;
        /**
         * updateDate, powerOnTime, workTime and offsetTime are text with no format fixed here, so
         * any date or duration parsing, and the choice of format, belong to the caller.
         */
        private String updateDate;
        /**
         * version is separate from firmwareVersion, hardwareVersion and the outer
         * dataloggerVersion; setting one never updates the others.
         */
        private String version;
        private String wifiKitMode;
        private String workTime;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getHeartPeriod() {
            return heartPeriod;
        }

        public void setHeartPeriod(String heartPeriod) {
            this.heartPeriod = heartPeriod;
        }

        public String getLac() {
            return lac;
        }

        public void setLac(String lac) {
            this.lac = lac;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAlarmWapper() {
            return alarmWapper;
        }

        public void setAlarmWapper(String alarmWapper) {
            this.alarmWapper = alarmWapper;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getDataloggerName() {
            return dataloggerName;
        }

        public void setDataloggerName(String dataloggerName) {
            this.dataloggerName = dataloggerName;
        }

        /**
         * dataloggerSn and dataloggerName are plain text with no uniqueness or format check, so
         * two records can carry the same serial.
         */
        public String getDataloggerSn() {
            return dataloggerSn;
        }

        public void setDataloggerSn(String dataloggerSn) {
            this.dataloggerSn = dataloggerSn;
        }

        public String getDataloggerType() {
            return dataloggerType;
        }

        public void setDataloggerType(String dataloggerType) {
            this.dataloggerType = dataloggerType;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public String getGprsBaseStationId() {
            return gprsBaseStationId;
        }

        public void setGprsBaseStationId(String gprsBaseStationId) {
            this.gprsBaseStationId = gprsBaseStationId;
        }

        public String getGprsCcid() {
            return gprsCcid;
        }

        public void setGprsCcid(String gprsCcid) {
            this.gprsCcid = gprsCcid;
        }

        public String getGprsOperator() {
            return gprsOperator;
        }

        public void setGprsOperator(String gprsOperator) {
            this.gprsOperator = gprsOperator;
        }

        public String getGrantCompanyId() {
            return grantCompanyId;
        }

        public void setGrantCompanyId(String grantCompanyId) {
            this.grantCompanyId = grantCompanyId;
        }

        public String getGrantCompanyName() {
            return grantCompanyName;
        }

        public void setGrantCompanyName(String grantCompanyName) {
            this.grantCompanyName = grantCompanyName;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getMacAddr() {
            return macAddr;
        }

        public void setMacAddr(String macAddr) {
            this.macAddr = macAddr;
        }

        public String getMaxDevice() {
            return maxDevice;
        }

        public void setMaxDevice(String maxDevice) {
            this.maxDevice = maxDevice;
        }

        public String getNid() {
            return nid;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

        public String getNumWapper() {
            return numWapper;
        }

        public void setNumWapper(String numWapper) {
            this.numWapper = numWapper;
        }

        public String getOffsetTime() {
            return offsetTime;
        }

        public void setOffsetTime(String offsetTime) {
            this.offsetTime = offsetTime;
        }

        public String getPlantId() {
            return plantId;
        }

        public void setPlantId(String plantId) {
            this.plantId = plantId;
        }

        public String getPlantName() {
            return plantName;
        }

        public void setPlantName(String plantName) {
            this.plantName = plantName;
        }

        public String getPowerOnTime() {
            return powerOnTime;
        }

        public void setPowerOnTime(String powerOnTime) {
            this.powerOnTime = powerOnTime;
        }

        public String getProductModel() {
            return productModel;
        }

        public void setProductModel(String productModel) {
            this.productModel = productModel;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getReadPeriod() {
            return readPeriod;
        }

        public void setReadPeriod(String readPeriod) {
            this.readPeriod = readPeriod;
        }

        public String getReceiveFrameNum() {
            return receiveFrameNum;
        }

        public void setReceiveFrameNum(String receiveFrameNum) {
            this.receiveFrameNum = receiveFrameNum;
        }

        public String getReceiveTimestamps() {
            return receiveTimestamps;
        }

        public void setReceiveTimestamps(String receiveTimestamps) {
            this.receiveTimestamps = receiveTimestamps;
        }

        public String getResumingDataNum() {
            return resumingDataNum;
        }

        public void setResumingDataNum(String resumingDataNum) {
            this.resumingDataNum = resumingDataNum;
        }

        public String getSendFrameNum() {
            return sendFrameNum;
        }

        public void setSendFrameNum(String sendFrameNum) {
            this.sendFrameNum = sendFrameNum;
        }

        public String getSendPeriod() {
            return sendPeriod;
        }

        public void setSendPeriod(String sendPeriod) {
            this.sendPeriod = sendPeriod;
        }

        public String getSensor() {
            return sensor;
        }

        public void setSensor(String sensor) {
            this.sensor = sensor;
        }

        public String getSensorNum() {
            return sensorNum;
        }

        public void setSensorNum(String sensorNum) {
            this.sensorNum = sensorNum;
        }

        public String getServerReceiveFrameNum() {
            return serverReceiveFrameNum;
        }

        public void setServerReceiveFrameNum(String serverReceiveFrameNum) {
            this.serverReceiveFrameNum = serverReceiveFrameNum;
        }

        public String getSignalQuality() {
            return signalQuality;
        }

        public void setSignalQuality(String signalQuality) {
            this.signalQuality = signalQuality;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getWifiKitMode() {
            return wifiKitMode;
        }

        public void setWifiKitMode(String wifiKitMode) {
            this.wifiKitMode = wifiKitMode;
        }

        public String getWorkTime() {
            return workTime;
        }

        /**
         * Like every setter in this class, it overwrites the previous value outright, so passing
         * null clears it.
         */
        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }
}
