/*
 * Request body assigning stations to watchers, with watcherIds as a list of Strings and stationIds
 * as a list of Long. Parceling writes the watcher list with writeStringList and the station list
 * with writeList. The Parcel constructor reads them back in that order.
 */
package com.draradex.solarmanpro.okhttp.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssociatePlantToMemberReqBean extends BaseReqBean implements Parcelable {
	public AssociatePlantToMemberReqBean(List<String> watcherIds, List<Long> stationIds) {
		this.watcherIds = watcherIds;
		this.stationIds = stationIds;
	}

	private List<String> watcherIds;
	private List<Long> stationIds;

	public List<String> getWatcherIds() {
		return watcherIds;
	}

	public void setWatcherIds(List<String> watcherIds) {
		this.watcherIds = watcherIds;
	}

	public List<Long> getStationIds() {
		return stationIds;
	}

	public void setStationIds(List<Long> stationIds) {
		this.stationIds = stationIds;
	}

	public AssociatePlantToMemberReqBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The String list is written without type tags, so it must be read with
		// createStringArrayList, which builds a new list.
		dest.writeStringList(this.watcherIds);
		dest.writeList(this.stationIds);
	}

	protected AssociatePlantToMemberReqBean(Parcel in) {
		this.watcherIds = in.createStringArrayList();
		// readList fills an existing list, so the list is allocated before reading.
		this.stationIds = new ArrayList<Long>();
		in.readList(this.stationIds, Long.class.getClassLoader());
	}

	public static final Creator<AssociatePlantToMemberReqBean> CREATOR = new Creator<AssociatePlantToMemberReqBean>() {
		@Override
		public AssociatePlantToMemberReqBean createFromParcel(Parcel source) {
			return new AssociatePlantToMemberReqBean(source);
		}

		@Override
		public AssociatePlantToMemberReqBean[] newArray(int size) {
			return new AssociatePlantToMemberReqBean[size];
		}
	};
}
