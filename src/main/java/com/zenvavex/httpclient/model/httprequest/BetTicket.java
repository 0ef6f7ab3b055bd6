/*
 * Holds one ticket line of a bet order as five strings and parcels them for transfer inside
 * BetOrder's ticket list. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them: bet count, multiple, amount, play type, content.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

public class BetTicket implements Parcelable {


	public BetTicket() {
	}

	/**
	 * The field declarations appear lower in the class, but their position does not matter for
	 * instance fields. What matters is that this read order mirrors writeToParcel exactly.
	 */
	protected BetTicket(Parcel in) {
		this.itemBetCount = in.readString();
		this.itemMultiple = in.readString();
		this.itemAmount = in.readString();
		this.itemPlayType = in.readString();
		this.itemContent = in.readString();
	}

	/**
	 * BetOrder uses this creator to rebuild its ticket list with createTypedArrayList.
	 */
	public static final Creator<BetTicket> CREATOR = new Creator<BetTicket>() {
		@Override
		public BetTicket createFromParcel(Parcel source) {
			return new BetTicket(source);
		}

		@Override
		public BetTicket[] newArray(int size) {
			return new BetTicket[size];
		}
	};

	public String getItemBetCount() {
		return itemBetCount;
	}

	public void setItemBetCount(String itemBetCount) {
		this.itemBetCount = itemBetCount;
	}

	public String getItemMultiple() {
		return itemMultiple;
	}

	public void setItemMultiple(String itemMultiple) {
		this.itemMultiple = itemMultiple;
	}

	public String getItemAmount() {
		return itemAmount;
	}

	public void setItemAmount(String itemAmount) {
		this.itemAmount = itemAmount;
	}

	public String getItemPlayType() {
		return itemPlayType;
	}

	public void setItemPlayType(String itemPlayType) {
		this.itemPlayType = itemPlayType;
	}

	public String getItemContent() {
		return itemContent;
	}

	public void setItemContent(String itemContent) {
		this.itemContent = itemContent;
	}

	private String itemBetCount;
	private String itemMultiple;
	private String itemAmount;
	private String itemPlayType;
	private String itemContent;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.itemBetCount);
		dest.writeString(this.itemMultiple);
		dest.writeString(this.itemAmount);
		dest.writeString(this.itemPlayType);
		dest.writeString(this.itemContent);
	}
}
