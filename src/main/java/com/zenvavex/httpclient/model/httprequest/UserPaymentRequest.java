/*
 * Holds withdrawal parameters as five strings: an amount, a binding flag, an account, an extra
 * data value and a channel type, and parcels them. Only amount, isBind and alipayAccount have
 * accessors. data and channelType are set only through the Parcel constructor in the shown code.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户支付参数
 */

@SuppressWarnings("unused")
public class UserPaymentRequest implements Parcelable {

	//提现金额
	private String amount;

	//支付宝账号
	private String isBind;
	private String alipayAccount;

	//支付宝姓名REALNAME 微信为 WECHAT
	private String channelType;

	private String data;


	public String getAlipayAccount() {
		return alipayAccount;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public String getIsBind() {
		return isBind;
	}

	public void setIsBind(String isBind) {
		this.isBind = isBind;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (amount, isBind, alipayAccount, data, channelType) differs from the
		// declaration order, and the Parcel constructor reads in this same order. Changing one
		// side alone would shift every later value into the wrong field.
		dest.writeString(this.amount);
		dest.writeString(this.isBind);
		dest.writeString(this.alipayAccount);
		dest.writeString(this.data);
		dest.writeString(this.channelType);
	}

	public UserPaymentRequest() {
	}

	protected UserPaymentRequest(Parcel in) {
		this.amount = in.readString();
		this.isBind = in.readString();
		this.alipayAccount = in.readString();
		this.data = in.readString();
		this.channelType = in.readString();
	}

	public static final Parcelable.Creator<UserPaymentRequest> CREATOR = new Parcelable.Creator<UserPaymentRequest>() {
		@Override
		public UserPaymentRequest createFromParcel(Parcel source) {
			return new UserPaymentRequest(source);
		}

		@Override
		public UserPaymentRequest[] newArray(int size) {
			return new UserPaymentRequest[size];
		}
	};
}
