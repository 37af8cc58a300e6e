/*
 * Request body linking a set of entity relation ids to a set of station ids, both lists of Long.
 * writeToParcel writes the entity list and then the station list, and the Parcel constructor reads
 * them back in that order into new ArrayLists.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssociatePlantToBusinessReqBean extends BaseReqBean implements Parcelable {
	public AssociatePlantToBusinessReqBean(List<Long> entityRelIdList, List<Long> stationIdList) {
		this.entityRelIdList = entityRelIdList;
		this.stationIdList = stationIdList;
	}

	private List<Long> entityRelIdList;
	private List<Long> stationIdList;

	public List<Long> getEntityRelIdList() {
		return entityRelIdList;
	}

	public void setEntityRelIdList(List<Long> entityRelIdList) {
		this.entityRelIdList = entityRelIdList;
	}

	public List<Long> getStationIdList() {
		return stationIdList;
	}

	public void setStationIdList(List<Long> stationIdList) {
		this.stationIdList = stationIdList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeList tags each element with its type, so the values come back as Long.
		dest.writeList(this.entityRelIdList);
		dest.writeList(this.stationIdList);
	}

	/**
	 * Leaves both lists null; they are filled through the setters.
	 */
	public AssociatePlantToBusinessReqBean() {
	}

	protected AssociatePlantToBusinessReqBean(Parcel in) {
		// readList adds into an existing list, so the list is created before it is read.
		this.entityRelIdList = new ArrayList<>();
		in.readList(this.entityRelIdList, Long.class.getClassLoader());
		this.stationIdList = new ArrayList<>();
		in.readList(this.stationIdList, Long.class.getClassLoader());
	}

	public static final Parcelable.Creator<AssociatePlantToBusinessReqBean> CREATOR = new Parcelable.Creator<AssociatePlantToBusinessReqBean>() {
		@Override
		public AssociatePlantToBusinessReqBean createFromParcel(Parcel source) {
			return new AssociatePlantToBusinessReqBean(source);
		}

		@Override
		public AssociatePlantToBusinessReqBean[] newArray(int size) {
			return new AssociatePlantToBusinessReqBean[size];
		}
	};
}
