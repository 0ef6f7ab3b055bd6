/*
 * Carries a single public category string for a red-packet detail request and parcels just that
 * one value.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 获取红包详情
 */

public class RedPackageDetailRequest implements Parcelable {

	/**
	 * This field is public and has no accessors, so callers set it directly; it is null until
	 * assigned.
	 */
	public String category;

	public RedPackageDetailRequest() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This is the only value parcelled, so the constructor reads exactly one string back.
		dest.writeString(this.category);
	}

	protected RedPackageDetailRequest(Parcel in) {
		this.category = in.readString();
	}

	public static final Parcelable.Creator<RedPackageDetailRequest> CREATOR = new Parcelable.Creator<RedPackageDetailRequest>() {
		@Override
		public RedPackageDetailRequest createFromParcel(Parcel source) {
			return new RedPackageDetailRequest(source);
		}

		@Override
		public RedPackageDetailRequest[] newArray(int size) {
			return new RedPackageDetailRequest[size];
		}
	};
}
