/*
 * Holds the parameters for binding or unbinding a third-party account: a status code, the
 * third-party type, an authorization code, the third-party open id, an access token and a state
 * value. Every field starts as an empty string, so a new instance sends "" rather than null for
 * anything not set, though the setters accept null.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方绑定和解绑
 */
public class UserThirdBandingAndUnBindingRequest implements Parcelable {

	/**
	 * N 为解绑
	 * R 为绑定
	 */
	private String status = "";

	private String thirdPartyType = "";

	private String code = "";

	/**
	 * 绑定后的时候需要
	 */
	private String thirdPartyOpenId = "";

	private String accessToken = "";

	private String state = "";


	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getThirdPartyOpenId() {
		return thirdPartyOpenId;
	}

	public void setThirdPartyOpenId(String thirdPartyOpenId) {
		this.thirdPartyOpenId = thirdPartyOpenId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getThirdPartyType() {
		return thirdPartyType;
	}

	public void setThirdPartyType(String thirdPartyType) {
		this.thirdPartyType = thirdPartyType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The six strings are written in declaration order, starting with status, and the Parcel
		// constructor reads them back in exactly this order.
		dest.writeString(this.status);
		dest.writeString(this.thirdPartyType);
		dest.writeString(this.code);
		dest.writeString(this.thirdPartyOpenId);
		dest.writeString(this.accessToken);
		dest.writeString(this.state);
	}

	public UserThirdBandingAndUnBindingRequest() {
	}

	protected UserThirdBandingAndUnBindingRequest(Parcel in) {
		// The fields take the parcelled values directly, so a null written for a field comes back
		// as null instead of the empty-string default.
		this.status = in.readString();
		this.thirdPartyType = in.readString();
		this.code = in.readString();
		this.thirdPartyOpenId = in.readString();
		this.accessToken = in.readString();
		this.state = in.readString();
	}

	/**
	 * newArray only allocates; its elements stay null.
	 */
	public static final Parcelable.Creator<UserThirdBandingAndUnBindingRequest> CREATOR = new Parcelable.Creator<UserThirdBandingAndUnBindingRequest>() {
		@Override
		public UserThirdBandingAndUnBindingRequest createFromParcel(Parcel source) {
			return new UserThirdBandingAndUnBindingRequest(source);
		}

		@Override
		public UserThirdBandingAndUnBindingRequest[] newArray(int size) {
			return new UserThirdBandingAndUnBindingRequest[size];
		}
	};
}
