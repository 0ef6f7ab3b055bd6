/*
 * Wraps a request payload string together with optional paging, client info and metadata objects
 * and an encrypt flag. The nested objects are parcelled with writeParcelable, which records each
 * object's class so the Parcel constructor can rebuild it with the matching class loader. The five
 * values travel in the order data, page, encrypt, clientInfo, metaData.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The Jackson annotation tells both serialization and deserialization to skip any property named
 * hibernateLazyInitializer.
 */
@SuppressWarnings("unused")
@JsonIgnoreProperties({"hibernateLazyInitializer"})
public class RequestDataWrapper implements Parcelable {

	private String data;

	private RequestPageWrapper page;

	// Defaults to the string "0" until setEncrypt is called; after unparcelling, it holds whatever
	// string was written.
	private String encrypt = "0";

	private RequestClientInfoWrapper clientInfo;

	private MetaDataInfo metaData;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}


	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	/**
	 * 设置分页
	 */
	public void setPage(RequestPageWrapper page) {
		this.page = page;
	}

	public void setMetaData(MetaDataInfo metaData) {
		this.metaData = metaData;
	}

	public void setClientInfo(RequestClientInfoWrapper clientInfo) {
		this.clientInfo = clientInfo;
	}

	public RequestDataWrapper() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.data);
		dest.writeParcelable(this.page, flags);
		dest.writeString(this.encrypt);
		dest.writeParcelable(this.clientInfo, flags);
		dest.writeParcelable(this.metaData, flags);
	}

	protected RequestDataWrapper(Parcel in) {
		this.data = in.readString();
		this.page = in.readParcelable(RequestPageWrapper.class.getClassLoader());
		this.encrypt = in.readString();
		this.clientInfo = in.readParcelable(RequestClientInfoWrapper.class.getClassLoader());
		this.metaData = in.readParcelable(MetaDataInfo.class.getClassLoader());
	}

	public static final Creator<RequestDataWrapper> CREATOR = new Creator<RequestDataWrapper>() {
		@Override
		public RequestDataWrapper createFromParcel(Parcel source) {
			return new RequestDataWrapper(source);
		}

		@Override
		public RequestDataWrapper[] newArray(int size) {
			return new RequestDataWrapper[size];
		}
	};
}
