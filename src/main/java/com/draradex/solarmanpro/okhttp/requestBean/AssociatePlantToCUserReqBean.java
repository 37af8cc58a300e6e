/*
 * Request body linking entity relation ids, held as Long, to station ids held as Strings.
 * writeToParcel writes the relation list first and the station list second. The Parcel constructor
 * reads them back in the same order into fresh ArrayLists.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssociatePlantToCUserReqBean extends BaseReqBean implements Parcelable {
	public AssociatePlantToCUserReqBean(List<Long> entityRelIdList, List<String> stationIdList) {
		this.entityRelIdList = entityRelIdList;
		this.stationIdList = stationIdList;
	}

	private List<Long> entityRelIdList;
	private List<String> stationIdList;

	public List<Long> getEntityRelIdList() {
		return entityRelIdList;
	}

	public void setEntityRelIdList(List<Long> entityRelIdList) {
		this.entityRelIdList = entityRelIdList;
	}

	public List<String> getStationIdList() {
		return stationIdList;
	}

	public void setStationIdList(List<String> stationIdList) {
		this.stationIdList = stationIdList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.entityRelIdList);
		// writeList tags every element with its type, so Long and String values are restored as
		// the same types.
		dest.writeList(this.stationIdList);
	}

	/**
	 * The no-argument form leaves both lists null until the setters are called.
	 */
	public AssociatePlantToCUserReqBean() {
	}

	protected AssociatePlantToCUserReqBean(Parcel in) {
		// readList adds into an existing list, which is why each list is created before it is
		// read.
		this.entityRelIdList = new ArrayList<>();
		in.readList(this.entityRelIdList, Integer.class.getClassLoader());
		this.stationIdList = new ArrayList<>();
		in.readList(this.stationIdList, Long.class.getClassLoader());
	}

	public static final Creator<AssociatePlantToCUserReqBean> CREATOR = new Creator<AssociatePlantToCUserReqBean>() {
		@Override
		public AssociatePlantToCUserReqBean createFromParcel(Parcel source) {
			return new AssociatePlantToCUserReqBean(source);
		}

		@Override
		public AssociatePlantToCUserReqBean[] newArray(int size) {
			return new AssociatePlantToCUserReqBean[size];
		}
	};
}
