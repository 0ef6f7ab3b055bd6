/*
 * Pairs a user open id with a list of PushVendorDataItem entries for a device-info upload, and
 * parcels both.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class UploadDeviceInfoRequest implements Parcelable {

	public String getUserOpenId() {
		return userOpenId;
	}

	public void setUserOpenId(String userOpenId) {
		this.userOpenId = userOpenId;
	}

	public List<PushVendorDataItem> getPushItemList() {
		return pushItemList;
	}

	public void setPushItemList(List<PushVendorDataItem> pushItemList) {
		this.pushItemList = pushItemList;
	}

	private String userOpenId;

	/**
	 * This field has no initial value, so it is null until set.
	 */
	private List<PushVendorDataItem> pushItemList;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userOpenId);
		// writeList stores each element with its class name, so the reader only needs a class
		// loader rather than a specific CREATOR.
		dest.writeList(this.pushItemList);
	}

	public UploadDeviceInfoRequest() {
	}

	protected UploadDeviceInfoRequest(Parcel in) {
		this.userOpenId = in.readString();
		// Always starts from a fresh ArrayList and lets readList append into it, so a restored
		// request never holds the sender's list object.
		this.pushItemList = new ArrayList<PushVendorDataItem>();
		in.readList(this.pushItemList, PushVendorDataItem.class.getClassLoader());
	}

	public static final Parcelable.Creator<UploadDeviceInfoRequest> CREATOR = new Parcelable.Creator<UploadDeviceInfoRequest>() {
		@Override
		public UploadDeviceInfoRequest createFromParcel(Parcel source) {
			return new UploadDeviceInfoRequest(source);
		}

		@Override
		public UploadDeviceInfoRequest[] newArray(int size) {
			return new UploadDeviceInfoRequest[size];
		}
	};
}
