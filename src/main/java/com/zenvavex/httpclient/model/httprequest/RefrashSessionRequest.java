/*
 * Holds the user open id and the user token sent when refreshing a session, and parcels both
 * strings. The open id is written first, and the Parcel constructor reads the two back in that
 * same order, so any new field must be added at the same position on both sides.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>刷新sessionId参数</p>
 */
@SuppressWarnings("unused")
public class RefrashSessionRequest implements Parcelable {

	private String userOpenId;
	private String userToken;

	public String getUserOpenId() {
		return userOpenId;
	}

	public void setUserOpenId(String userOpenId) {
		this.userOpenId = userOpenId;
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public RefrashSessionRequest() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.userOpenId);
		dest.writeString(this.userToken);
	}

	protected RefrashSessionRequest(Parcel in) {
		this.userOpenId = in.readString();
		this.userToken = in.readString();
	}

	/**
	 * Rebuilds a request from a parcel via the protected constructor; newArray just allocates a
	 * sized array of nulls.
	 */
	public static final Creator<RefrashSessionRequest> CREATOR = new Creator<RefrashSessionRequest>() {
		@Override
		public RefrashSessionRequest createFromParcel(Parcel source) {
			return new RefrashSessionRequest(source);
		}

		@Override
		public RefrashSessionRequest[] newArray(int size) {
			return new RefrashSessionRequest[size];
		}
	};
}
