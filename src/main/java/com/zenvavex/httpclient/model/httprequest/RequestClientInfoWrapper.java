/*
 * Collects device, OS, app-version, channel and screen details about the client and parcels them.
 * A caller creates an instance with the no-argument constructor and passes it to the static
 * fillInfo, which writes the private fields directly from PrefUtils, Build and ScreenUtils.
 * Several fields have getters only or no accessors at all, so apart from parceling, fillInfo is
 * the only shown way to set them. writeToParcel and the Parcel constructor move all fifteen fields
 * in one fixed order, and versionCode is the only int among them.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenvavex.httpclient.utils.PrefUtils;

/**
 * <p>请求封装-客户端信息</p>
 */
@SuppressWarnings("unused")
public class RequestClientInfoWrapper implements Parcelable{

	/**
	 * 系统和设备
	 */
	private String imei;
	private String deviceCode;
	private String osType;
	private String osVersion;
	private String userAgent;
	private String platform;
	private String version;
	private int versionCode;
	private String channel;
	private String product;
	private String source;
	private String androidId;
	private String mac;
	private String screenWidth;
	private String screenHeight;

	public String getImei() {
		return imei;
	}

	public String getOsType() {
		return osType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getChannel() {
		return channel;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAndroidId() {
		return androidId;
	}

	public String getMac() {
		return mac;
	}

	/**
	 * Fills the given instance in place and returns nothing; it never creates an object, so
	 * requestClientInfo must be non-null. Only the IMEI lookup is wrapped in try/catch. If that
	 * lookup throws, the stack trace is printed, imei keeps its previous value and the remaining
	 * fields are still filled. A failure in any later call propagates to the caller.
	 */
	public static void fillInfo(Context context, RequestClientInfoWrapper requestClientInfo) {
		try {
			requestClientInfo.imei = PrefUtils.getIMEI(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestClientInfo.deviceCode = PrefUtils.getDeviceCode();

		requestClientInfo.osType = "02";
		// Concatenating with an empty string turns the SDK level into text; for example, 30
		// becomes "30".
		requestClientInfo.osVersion = "" + Build.VERSION.SDK_INT;
		// The user agent is always sent as an empty string rather than left null.
		requestClientInfo.userAgent = "";

		requestClientInfo.platform = "02";

		requestClientInfo.version = PrefUtils.getVersionName(context);
		requestClientInfo.versionCode = PrefUtils.getVersionCode(context);
		requestClientInfo.channel = PrefUtils.getChannel(context);
		requestClientInfo.product = PrefUtils.getProduct(context);
		// source is filled from the same getChannel call as channel, so the two carry equal values
		// whenever getChannel returns the same result twice.
		requestClientInfo.source = PrefUtils.getChannel(context);
		requestClientInfo.androidId = PrefUtils.getAndroidId(context);
		requestClientInfo.mac = PrefUtils.getMacAddress(context);
		// Width and height are stored as strings; for example, 1080 becomes "1080".
		requestClientInfo.screenWidth = ScreenUtils.getScreenWidth() + "";
		requestClientInfo.screenHeight = ScreenUtils.getScreenHeight() + "";
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.imei);
		dest.writeString(this.deviceCode);
		dest.writeString(this.osType);
		dest.writeString(this.osVersion);
		dest.writeString(this.userAgent);
		dest.writeString(this.platform);
		dest.writeString(this.version);
		// versionCode is the only field written as an int, and the constructor reads it with
		// readInt at this same position.
		dest.writeInt(this.versionCode);
		dest.writeString(this.channel);
		dest.writeString(this.product);
		dest.writeString(this.source);
		dest.writeString(this.androidId);
		dest.writeString(this.mac);
		dest.writeString(this.screenWidth);
		dest.writeString(this.screenHeight);
	}

	public RequestClientInfoWrapper() {
	}

	protected RequestClientInfoWrapper(Parcel in) {
		this.imei = in.readString();
		this.deviceCode = in.readString();
		this.osType = in.readString();
		this.osVersion = in.readString();
		this.userAgent = in.readString();
		this.platform = in.readString();
		this.version = in.readString();
		this.versionCode = in.readInt();
		this.channel = in.readString();
		this.product = in.readString();
		this.source = in.readString();
		this.androidId = in.readString();
		this.mac = in.readString();
		this.screenWidth = in.readString();
		this.screenHeight = in.readString();
	}

	public static final Creator<RequestClientInfoWrapper> CREATOR = new Creator<RequestClientInfoWrapper>() {
		@Override
		public RequestClientInfoWrapper createFromParcel(Parcel source) {
			return new RequestClientInfoWrapper(source);
		}

		@Override
		public RequestClientInfoWrapper[] newArray(int size) {
			return new RequestClientInfoWrapper[size];
		}
	};
}
