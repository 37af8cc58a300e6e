/*
 * Carries the supported-product list response: a list of CommonBean entries, each pairing a device
 * type name with a ProductBean of string attributes. CommonBean and ProductBean implement
 * Android's Parcelable, so single entries can be written into a Parcel and rebuilt from it. The
 * outer list bean does not implement Parcelable. Each writeToParcel must emit values in exactly
 * the order its matching Parcel constructor reads them, and CommonBean nests ProductBean's own
 * parcel format inside its own.
 */
package com.draradex.solarmanpro.okhttp.retBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SupportedProductListRetBean extends BaseRetBean {


    /**
     * Entries stay in the order given to setCommon. The field is null until set, and the getter
     * returns the live list rather than a copy.
     */
    private List<CommonBean> common;

    public List<CommonBean> getCommon() {
        return common;
    }

    public void setCommon(List<CommonBean> common) {
        this.common = common;
    }

    public static class CommonBean implements Parcelable {

        private ProductBean product;
        private String deviceTypeName;

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        /**
         * Writes product first, then deviceTypeName. The Parcel constructor below reads in the
         * same order, and swapping either side would misread both values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable also records the object's class name. A null product is written as a
            // null marker, so it reads back as null.
            dest.writeParcelable(this.product, flags);
            dest.writeString(this.deviceTypeName);
        }

        public CommonBean() {
        }

        protected CommonBean(Parcel in) {
            // ProductBean's class loader is passed so that readParcelable can load the nested
            // class when it rebuilds the object.
            this.product = in.readParcelable(ProductBean.class.getClassLoader());
            this.deviceTypeName = in.readString();
        }

        /**
         * Returns 0 because neither bean holds file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static final field by the name CREATOR to rebuild
         * CommonBean objects and arrays from a Parcel.
         */
        public static final Parcelable.Creator<CommonBean> CREATOR = new Parcelable.Creator<CommonBean>() {
            @Override
            public CommonBean createFromParcel(Parcel source) {
                return new CommonBean(source);
            }

            @Override
            public CommonBean[] newArray(int size) {
                return new CommonBean[size];
            }
        };

        public static class ProductBean implements Parcelable {

            private String id;
            private String productKey;
            private String name;
            private String accessProtocolId;
            private String deviceProtocolId;
            private String sensor;
            private String deviceType;
            private String linkDevice;
            private String supportOperation;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductKey() {
                return productKey;
            }

            public void setProductKey(String productKey) {
                this.productKey = productKey;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAccessProtocolId() {
                return accessProtocolId;
            }

            public void setAccessProtocolId(String accessProtocolId) {
                this.accessProtocolId = accessProtocolId;
            }

            public String getDeviceProtocolId() {
                return deviceProtocolId;
            }

            public void setDeviceProtocolId(String deviceProtocolId) {
                this.deviceProtocolId = deviceProtocolId;
            }

            public String getSensor() {
                return sensor;
            }

            public void setSensor(String sensor) {
                this.sensor = sensor;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public String getLinkDevice() {
                return linkDevice;
            }

            public void setLinkDevice(String linkDevice) {
                this.linkDevice = linkDevice;
            }

            public String getSupportOperation() {
                return supportOperation;
            }

            public void setSupportOperation(String supportOperation) {
                this.supportOperation = supportOperation;
            }

            /**
             * Writes the nine strings in declaration order, id through supportOperation. A new
             * field must be added at the same position here and in the Parcel constructor.
             * Otherwise every later value shifts: a field written after name but never read would
             * end up in accessProtocolId.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.id);
                dest.writeString(this.productKey);
                dest.writeString(this.name);
                dest.writeString(this.accessProtocolId);
                dest.writeString(this.deviceProtocolId);
                dest.writeString(this.sensor);
                dest.writeString(this.deviceType);
                dest.writeString(this.linkDevice);
                dest.writeString(this.supportOperation);
            }

            public ProductBean() {
            }

            /**
             * Reads back the nine strings in the order writeToParcel emitted them. writeString and
             * readString carry null through, so unset fields stay null.
             */
            protected ProductBean(Parcel in) {
                this.id = in.readString();
                this.productKey = in.readString();
                this.name = in.readString();
                this.accessProtocolId = in.readString();
                this.deviceProtocolId = in.readString();
                this.sensor = in.readString();
                this.deviceType = in.readString();
                this.linkDevice = in.readString();
                this.supportOperation = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android uses this CREATOR both when a CommonBean is read and when ProductBean values
             * or arrays are read directly.
             */
            public static final Parcelable.Creator<ProductBean> CREATOR = new Parcelable.Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel source) {
                    return new ProductBean(source);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };
        }
    }
}
