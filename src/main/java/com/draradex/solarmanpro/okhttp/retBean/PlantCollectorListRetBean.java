/*
 * Holds a list of device entries: a total kept as text and a list of DataBean rows, each also
 * usable as an adapter entry through AdapterMultiTypeDataBean. Each DataBean carries its identity,
 * network and alert state, its owning system, its parent device, and an optional nested
 * FrameMetaBean of string attributes. The classes have no logic beyond accessors. Every value is
 * stored exactly as set, with no parsing, defaulting or validation. Callers therefore decide how
 * to read the strings, and must handle null for any field that was never filled.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

import com.draradex.solarmanpro.base.AdapterMultiTypeDataBean;

import java.util.List;

/**
 * The outer level pairs total with data, but nothing ties the two together. total need not equal
 * data.size(), and data is null when never set, so callers iterating the list must check it first.
 */
public class PlantCollectorListRetBean extends BaseRetBean {

    /**
     * Kept as a String, so a count needs parsing before arithmetic, and a missing value stays null
     * rather than becoming zero.
     */
    private String total;
    /**
     * The getter returns the same list reference the setter stored, so adding or removing rows
     * through it changes this bean's contents.
     */
    private List<DataBean> data;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list; besides its own fields it holds whatever AdapterMultiTypeDataBean
     * keeps, filled from the fixed value passed in the constructor.
     */
    public static class DataBean extends AdapterMultiTypeDataBean {

        /**
         * Every instance passes the same 4, whatever its type, netState or other fields hold, so
         * all rows built from this class share one value in the base. The base receives it before
         * any field of this class can be assigned.
         */
        public DataBean() {
            // adapter item view type of this entry
            super(4);
        }

        private String id;
        private String type;
        private String name;
        private String serialNumber;
        /**
         * netState, alertState, parentDeviceNetState and deviceState are free-form strings; no set
         * of allowed values is enforced here, so comparing them against known states is left to
         * the caller.
         */
        private String netState;
        private String alertState;
        /**
         * systemId and systemName are set independently, so either may be null or the two may
         * disagree; nothing here keeps them consistent.
         */
        private String systemId;
        private String systemName;
        private String parentDeviceId; //父设备id
        /**
         * The parentDevice fields each have their own setter, so any subset of them may be null;
         * check each one before showing or linking a parent.
         */
        private String parentDeviceName;
        private String parentDeviceType;
        private String parentDeviceSn;
        private String parentDeviceNetState;
        /**
         * Stored as text, unlike the long lastUpdateTime in the sibling beans, so any date
         * handling must parse it and cope with null.
         */
        private String collectionTime;
        /**
         * A primitive, so an entry whose value was never set reads as false rather than null.
         */
        private boolean autoDiscovery;  //是否自动发现
        private String sensorCode;
        private String deviceState;
        /**
         * Nested object that stays null unless set, so code reading through getFrameMeta() needs a
         * null check before touching its fields.
         */
        private FrameMetaBean frameMeta;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getNetState() {
            return netState;
        }

        public void setNetState(String netState) {
            this.netState = netState;
        }

        public String getAlertState() {
            return alertState;
        }

        public void setAlertState(String alertState) {
            this.alertState = alertState;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public String getParentDeviceId() {
            return parentDeviceId;
        }

        public void setParentDeviceId(String parentDeviceId) {
            this.parentDeviceId = parentDeviceId;
        }

        public String getParentDeviceName() {
            return parentDeviceName;
        }

        public void setParentDeviceName(String parentDeviceName) {
            this.parentDeviceName = parentDeviceName;
        }

        public String getParentDeviceType() {
            return parentDeviceType;
        }

        public void setParentDeviceType(String parentDeviceType) {
            this.parentDeviceType = parentDeviceType;
        }

        public String getParentDeviceSn() {
            return parentDeviceSn;
        }

        public void setParentDeviceSn(String parentDeviceSn) {
            this.parentDeviceSn = parentDeviceSn;
        }

        public String getParentDeviceNetState() {
            return parentDeviceNetState;
        }

        public void setParentDeviceNetState(String parentDeviceNetState) {
            this.parentDeviceNetState = parentDeviceNetState;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        /**
         * Uses the is prefix, unlike every other getter here. Code that maps properties by
         * accessor name still sees the property as autoDiscovery.
         */
        public boolean isAutoDiscovery() {
            return autoDiscovery;
        }

        public void setAutoDiscovery(boolean autoDiscovery) {
            this.autoDiscovery = autoDiscovery;
        }

        public String getSensorCode() {
            return sensorCode;
        }

        public void setSensorCode(String sensorCode) {
            this.sensorCode = sensorCode;
        }

        public String getDeviceState() {
            return deviceState;
        }

        public void setDeviceState(String deviceState) {
            this.deviceState = deviceState;
        }

        /**
         * Returns the stored object itself, so edits to the returned FrameMetaBean change this
         * entry.
         */
        public FrameMetaBean getFrameMeta() {
            return frameMeta;
        }

        public void setFrameMeta(FrameMetaBean frameMeta) {
            this.frameMeta = frameMeta;
        }

        /**
         * Flat holder of 39 String fields with no behaviour. Each field has exactly one getter and
         * one setter, named after the field with its first letter upper-cased where there is one
         * (getMax_conn_n1 for max_conn_n1, getA0 for a0). Renaming a field therefore means
         * renaming both of its accessors in step.
         */
        public static class FrameMetaBean {

            /**
             * The fields are declared in a different order from their accessors below, so find an
             * accessor by name rather than by position.
             */
            private String za;
            private String zk;
            private String zh;
            private String zs;
            private String zx;
            private String zr;
            private String zd;
            private String zg;
            private String zc;
            private String zn;
            /**
             * Every field, upper-case or lower-case, is a String with no range or format check, so
             * any numeric use needs parsing and a null guard.
             */
            private String MDUv1;
            private String ICCID1;
            private String zl;
            private String SN1;
            private String SGits1;
            private String zi;
            private String BS_ID1;
            private String zo;
            private String zj;
            private String _f;
            private String REVt_n1;
            private String zv;
            private String OFFSET_TIM1;
            private String zq;
            private String zy;
            private String zt;
            private String HEA_F1;
            private String zf;
            private String BP_Dn1;
            private String a0;
            private String POWER_ON_TIM1;
            private String WORK_TIM1;
            private String SEND_PERIOD1;
            private String COLLECT_PERIOD1;
            private String SENDt_n1;
            private String SENSOR_LI1;
            private String OPOR_NM1;
            private String max_conn_n1;
            private String FRAME_SMALL_TYPE;

            public String getMax_conn_n1() {
                return max_conn_n1;
            }

            public void setMax_conn_n1(String max_conn_n1) {
                this.max_conn_n1 = max_conn_n1;
            }

            public String getSEND_PERIOD1() {
                return SEND_PERIOD1;
            }

            public void setSEND_PERIOD1(String SEND_PERIOD1) {
                this.SEND_PERIOD1 = SEND_PERIOD1;
            }

            public String getFRAME_SMALL_TYPE() {
                return FRAME_SMALL_TYPE;
            }

            public void setFRAME_SMALL_TYPE(String FRAME_SMALL_TYPE) {
                this.FRAME_SMALL_TYPE = FRAME_SMALL_TYPE;
            }

            public String getCOLLECT_PERIOD1() {
                return COLLECT_PERIOD1;
            }

            public void setCOLLECT_PERIOD1(String COLLECT_PERIOD1) {
                this.COLLECT_PERIOD1 = COLLECT_PERIOD1;
            }

            public String getZc() {
                return zc;
            }

            public void setZc(String zc) {
                this.zc = zc;
            }

            public String getZl() {
                return zl;
            }

            public void setZl(String zl) {
                this.zl = zl;
            }

            public String getSENSOR_LI1() {
                return SENSOR_LI1;
            }

            public void setSENSOR_LI1(String SENSOR_LI1) {
                this.SENSOR_LI1 = SENSOR_LI1;
            }

            /**
             * The field begins with an underscore, which has no letter to upper-case, so its
             * accessors keep the underscore right after get and set.
             */
            public String get_f() {
                return _f;
            }

            public void set_f(String _f) {
                this._f = _f;
            }

            public String getZx() {
                return zx;
            }

            public void setZx(String zx) {
                this.zx = zx;
            }

            public String getOPOR_NM1() {
                return OPOR_NM1;
            }

            public void setOPOR_NM1(String OPOR_NM1) {
                this.OPOR_NM1 = OPOR_NM1;
            }

            public String getZo() {
                return zo;
            }

            public void setZo(String zo) {
                this.zo = zo;
            }

            public String getZf() {
                return zf;
            }

            public void setZf(String zf) {
                this.zf = zf;
            }

            public String getHEA_F1() {
                return HEA_F1;
            }

            public void setHEA_F1(String HEA_F1) {
                this.HEA_F1 = HEA_F1;
            }

            public String getREVt_n1() {
                return REVt_n1;
            }

            public void setREVt_n1(String REVt_n1) {
                this.REVt_n1 = REVt_n1;
            }

            public String getZr() {
                return zr;
            }

            public void setZr(String zr) {
                this.zr = zr;
            }

            public String getBP_Dn1() {
                return BP_Dn1;
            }

            public void setBP_Dn1(String BP_Dn1) {
                this.BP_Dn1 = BP_Dn1;
            }

            public String getZi() {
                return zi;
            }

            public void setZi(String zi) {
                this.zi = zi;
            }

            public String getSENDt_n1() {
                return SENDt_n1;
            }

            public void setSENDt_n1(String SENDt_n1) {
                this.SENDt_n1 = SENDt_n1;
            }

            /**
             * Only the leading letter is upper-cased; the digit stays as it is in the field name.
             */
            public String getA0() {
                return a0;
            }

            public void setA0(String a0) {
                this.a0 = a0;
            }

            public String getMDUv1() {
                return MDUv1;
            }

            public void setMDUv1(String MDUv1) {
                this.MDUv1 = MDUv1;
            }

            public String getZq() {
                return zq;
            }

            public void setZq(String zq) {
                this.zq = zq;
            }

            public String getWORK_TIM1() {
                return WORK_TIM1;
            }

            public void setWORK_TIM1(String WORK_TIM1) {
                this.WORK_TIM1 = WORK_TIM1;
            }

            public String getZh() {
                return zh;
            }

            public void setZh(String zh) {
                this.zh = zh;
            }

            public String getZk() {
                return zk;
            }

            public void setZk(String zk) {
                this.zk = zk;
            }

            public String getZt() {
                return zt;
            }

            public void setZt(String zt) {
                this.zt = zt;
            }

            public String getOFFSET_TIM1() {
                return OFFSET_TIM1;
            }

            public void setOFFSET_TIM1(String OFFSET_TIM1) {
                this.OFFSET_TIM1 = OFFSET_TIM1;
            }

            public String getZn() {
                return zn;
            }

            public void setZn(String zn) {
                this.zn = zn;
            }

            public String getBS_ID1() {
                return BS_ID1;
            }

            public void setBS_ID1(String BS_ID1) {
                this.BS_ID1 = BS_ID1;
            }

            public String getZv() {
                return zv;
            }

            public void setZv(String zv) {
                this.zv = zv;
            }

            public String getZy() {
                return zy;
            }

            public void setZy(String zy) {
                this.zy = zy;
            }

            public String getZg() {
                return zg;
            }

            public void setZg(String zg) {
                this.zg = zg;
            }

            public String getZa() {
                return za;
            }

            public void setZa(String za) {
                this.za = za;
            }

            public String getSN1() {
                return SN1;
            }

            public void setSN1(String SN1) {
                this.SN1 = SN1;
            }

            public String getZs() {
                return zs;
            }

            public void setZs(String zs) {
                this.zs = zs;
            }

            public String getZj() {
                return zj;
            }

            public void setZj(String zj) {
                this.zj = zj;
            }

            public String getSGits1() {
                return SGits1;
            }

            public void setSGits1(String SGits1) {
                this.SGits1 = SGits1;
            }

            public String getICCID1() {
                return ICCID1;
            }

            public void setICCID1(String ICCID1) {
                this.ICCID1 = ICCID1;
            }

            public String getZd() {
                return zd;
            }

            public void setZd(String zd) {
                this.zd = zd;
            }

            public String getPOWER_ON_TIM1() {
                return POWER_ON_TIM1;
            }

            /**
             * Like every setter in these beans, it stores whatever is passed, including null, and
             * returns nothing. The order in which setters are called therefore does not change the
             * result.
             */
            public void setPOWER_ON_TIM1(String POWER_ON_TIM1) {
                this.POWER_ON_TIM1 = POWER_ON_TIM1;
            }
        }
    }
}
