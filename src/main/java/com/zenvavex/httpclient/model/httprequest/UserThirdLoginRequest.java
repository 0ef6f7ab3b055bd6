/*
 * Holds third-party login or registration parameters: the third-party type, access token,
 * authorization code, third-party open id, union id and a state value. All fields except unionId
 * start as empty strings, so unionId alone is null until set.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方登录注册参数
 */

public class UserThirdLoginRequest implements Parcelable {

	private String thirdPartyType = "";

	private String accessToken = "";

	private String code = "";

	/**
	 * 第三方ID
	 */
	private String thirdPartyOpenId = "";

	/**
	 * 联合ID
	 */
	private String unionId;

	//渠道老用户ID
	private String state = "";

	public String getThirdPartyType() {
		return thirdPartyType;
	}

	public void setThirdPartyType(String thirdPartyType) {
		this.thirdPartyType = thirdPartyType;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getThirdPartyOpenId() {
		return thirdPartyOpenId;
	}

	public void setThirdPartyOpenId(String thirdPartyOpenId) {
		this.thirdPartyOpenId = thirdPartyOpenId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (type, code, open id, state, access token, union id) differs from the
		// declaration order. The Parcel constructor mirrors this order, and the two must stay in
		// step or values land in the wrong fields.
		dest.writeString(this.thirdPartyType);
		dest.writeString(this.code);
		dest.writeString(this.thirdPartyOpenId);
		dest.writeString(this.state);
		dest.writeString(this.accessToken);
		dest.writeString(this.unionId);
	}

	public UserThirdLoginRequest() {
	}

	/**
	 * Overwrites the empty-string defaults with the parcelled values, so any null written by the
	 * sender comes back as null.
	 */
	protected UserThirdLoginRequest(Parcel in) {
		this.thirdPartyType = in.readString();
		this.code = in.readString();
		this.thirdPartyOpenId = in.readString();
		this.state = in.readString();
		this.accessToken = in.readString();
		this.unionId = in.readString();
	}

	public static final Parcelable.Creator<UserThirdLoginRequest> CREATOR = new Parcelable.Creator<UserThirdLoginRequest>() {
		@Override
		public UserThirdLoginRequest createFromParcel(Parcel source) {
			return new UserThirdLoginRequest(source);
		}

		@Override
		public UserThirdLoginRequest[] newArray(int size) {
			return new UserThirdLoginRequest[size];
		}
	};
}
