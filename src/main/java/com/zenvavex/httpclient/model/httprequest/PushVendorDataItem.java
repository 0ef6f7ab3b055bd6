/*
 * Describes one push-channel registration of the device: a device id, an alias and an integer
 * vendor type. It is parcelled so it can be passed between components and collected in
 * UploadDeviceInfoRequest's list.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class PushVendorDataItem implements Parcelable {
	/**
	 * 终端id
	 */
	private String deviceId;
	/**
	 * 设备别名
	 */
	private String deviceAlias;
	/**
	 * 厂商类型
	 */
	private int vendorType;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getDeviceAlias() {
		return deviceAlias;
	}

	public void setDeviceAlias(String deviceAlias) {
		this.deviceAlias = deviceAlias;
	}

	public int getVendorType() {
		return vendorType;
	}

	public void setVendorType(int vendorType) {
		this.vendorType = vendorType;
	}

	public PushVendorDataItem() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The int is written first, ahead of the two strings, unlike the field declaration order.
		// The Parcel constructor reads in this same int-then-strings order, so both must change
		// together.
		dest.writeInt(this.vendorType);
		dest.writeString(this.deviceId);
		dest.writeString(this.deviceAlias);
	}

	protected PushVendorDataItem(Parcel in) {
		this.vendorType = in.readInt();
		this.deviceId = in.readString();
		this.deviceAlias = in.readString();
	}

	public static final Parcelable.Creator<PushVendorDataItem> CREATOR = new Parcelable.Creator<PushVendorDataItem>() {
		@Override
		public PushVendorDataItem createFromParcel(Parcel source) {
			return new PushVendorDataItem(source);
		}

		@Override
		public PushVendorDataItem[] newArray(int size) {
			return new PushVendorDataItem[size];
		}
	};
}
