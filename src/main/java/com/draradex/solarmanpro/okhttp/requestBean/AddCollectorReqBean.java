/*
 * Request body for adding a collector. It carries a serial number, a discovery flag, an optional
 * replacement id, type and product codes, and a list of sub-device id pairs. Each convenience
 * constructor delegates to the seven-argument one. It fills absent codes with null, replaceId with
 * an empty string and the sub-device list with a new empty ArrayList. The class and its nested
 * pair type are Parcelable, and writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AddCollectorReqBean extends BaseReqBean implements Parcelable {
	public AddCollectorReqBean(boolean autoDiscovery, String sn) {
		this(null,autoDiscovery,"",sn,null,null,new ArrayList<SubDeviceIdsBean>());
	}

	/**
	 * The argument order here is sn then replaceId, while the full constructor takes replaceId
	 * before sn.
	 */
	public AddCollectorReqBean(boolean autoDiscovery, String sn, String replaceId) {
		this(null,autoDiscovery,replaceId,sn,null,null,new ArrayList<SubDeviceIdsBean>());
	}

	public AddCollectorReqBean(String deviceType, boolean autoDiscovery, String sn, String productCode, String sensorCode) {
		this(deviceType,autoDiscovery,"",sn,productCode,sensorCode,new ArrayList<SubDeviceIdsBean>());
	}

	public AddCollectorReqBean(String deviceType, boolean autoDiscovery, String sn, String productCode, String sensorCode, List<SubDeviceIdsBean> subDeviceIds) {
		this(deviceType, autoDiscovery ,"", sn, productCode, sensorCode, subDeviceIds);
	}

	/**
	 * Stores the list reference as given, so later changes to the caller's list show up in this
	 * bean.
	 */
	public AddCollectorReqBean(String deviceType, boolean autoDiscovery, String replaceId, String sn, String productCode, String sensorCode, List<SubDeviceIdsBean> subDeviceIds) {
		this.deviceType = deviceType;
		this.autoDiscovery = autoDiscovery;
		this.replaceId = replaceId;
		this.sn = sn;
		this.productCode = productCode;
		this.sensorCode = sensorCode;
		this.subDeviceIds = subDeviceIds;
	}

	private String deviceType;
	private boolean autoDiscovery;
	private String sn;
	private String productCode;
	private String sensorCode;
	private List<SubDeviceIdsBean> subDeviceIds;
	/**
	 * 替换的设备code 采集器
	 */
	private String replaceId;

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public boolean isAutoDiscovery() {
		return autoDiscovery;
	}

	public void setAutoDiscovery(boolean autoDiscovery) {
		this.autoDiscovery = autoDiscovery;
	}

	public String getReplaceId() {
		return replaceId;
	}

	public void setReplaceId(String replaceId) {
		this.replaceId = replaceId;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getSensorCode() {
		return sensorCode;
	}

	public void setSensorCode(String sensorCode) {
		this.sensorCode = sensorCode;
	}

	public List<SubDeviceIdsBean> getSubDeviceIds() {
		return subDeviceIds;
	}

	public void setSubDeviceIds(List<SubDeviceIdsBean> subDeviceIds) {
		this.subDeviceIds = subDeviceIds;
	}

	public static class SubDeviceIdsBean implements Parcelable {
		public SubDeviceIdsBean() {
			// Both ids default to -1 when the pair is created without arguments.
			this(-1,-1);
		}

		public SubDeviceIdsBean(long deviceId, long gatewayId) {
			this.deviceId = deviceId;
			this.gatewayId = gatewayId;
		}

		private long deviceId;
		private long gatewayId;

		public long getDeviceId() {
			return deviceId;
		}

		public void setDeviceId(long deviceId) {
			this.deviceId = deviceId;
		}

		public long getGatewayId() {
			return gatewayId;
		}

		public void setGatewayId(long gatewayId) {
			this.gatewayId = gatewayId;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes two longs, deviceId then gatewayId; the Parcel constructor below reads them
			// in the same order.
			dest.writeLong(this.deviceId);
			dest.writeLong(this.gatewayId);
		}

		protected SubDeviceIdsBean(Parcel in) {
			this.deviceId = in.readLong();
			this.gatewayId = in.readLong();
		}

		public static final Creator<SubDeviceIdsBean> CREATOR = new Creator<SubDeviceIdsBean>() {
			@Override
			public SubDeviceIdsBean createFromParcel(Parcel source) {
				return new SubDeviceIdsBean(source);
			}

			@Override
			public SubDeviceIdsBean[] newArray(int size) {
				return new SubDeviceIdsBean[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.deviceType);
		// The boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
		dest.writeByte(this.autoDiscovery ? (byte) 1 : (byte) 0);
		dest.writeString(this.replaceId);
		dest.writeString(this.sn);
		dest.writeString(this.productCode);
		dest.writeString(this.sensorCode);
		// A typed list writes each element through its own writeToParcel, so it must be read back
		// with SubDeviceIdsBean.CREATOR; a null list round-trips as null.
		dest.writeTypedList(this.subDeviceIds);
	}

	/**
	 * Reads fields in exactly the order writeToParcel wrote them. Reordering either side shifts
	 * every later value into the wrong field.
	 */
	protected AddCollectorReqBean(Parcel in) {
		this.deviceType = in.readString();
		this.autoDiscovery = in.readByte() != 0;
		this.replaceId = in.readString();
		this.sn = in.readString();
		this.productCode = in.readString();
		this.sensorCode = in.readString();
		this.subDeviceIds = in.createTypedArrayList(SubDeviceIdsBean.CREATOR);
	}

	public static final Creator<AddCollectorReqBean> CREATOR = new Creator<AddCollectorReqBean>() {
		@Override
		public AddCollectorReqBean createFromParcel(Parcel source) {
			return new AddCollectorReqBean(source);
		}

		@Override
		public AddCollectorReqBean[] newArray(int size) {
			return new AddCollectorReqBean[size];
		}
	};
}
