/*
 * Holds one bet order as a set of string fields plus a list of BetTicket items, and lets the order
 * travel between Android components as a Parcelable. writeToParcel writes the nine strings and
 * then the ticket list. The Parcel constructor reads them back in that same sequence, so the two
 * methods must always be changed together. The ticket list is written with writeTypedList and
 * rebuilt through BetTicket.CREATOR, so each ticket is flattened by BetTicket's own writeToParcel.
 */
package com.zenvavex.httpclient.model.httprequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BetOrder implements Parcelable {

	private String orderId;
	private String lotteryType;//彩种
	private String multiple;//串联
	private String amount;//金额
	private String orderType;//投注类型
	private String singleContent;//单注内容
	private String phase;//彩期
	private String theoreticalMaxPrize;//理论最大中奖金额
	private String maxAddRate;//加奖比例

	public String getTheoreticalMaxPrize() {
		return theoreticalMaxPrize;
	}

	public void setTheoreticalMaxPrize(String theoreticalMaxPrize) {
		this.theoreticalMaxPrize = theoreticalMaxPrize;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getMaxAddRate() {
		return maxAddRate;
	}

	public void setMaxAddRate(String maxAddRate) {
		this.maxAddRate = maxAddRate;
	}

	/**
	 * Starts as an empty list, so a freshly built order can take tickets through
	 * getDetailItems().add without a null check. The getter hands out this same list object, and
	 * the setter stores the caller's list without copying it.
	 */
	private ArrayList<BetTicket> detailItems = new ArrayList<>();

	public ArrayList<BetTicket> getDetailItems() {
		return detailItems;
	}

	public void setDetailItems(ArrayList<BetTicket> detailItems) {
		this.detailItems = detailItems;
	}

	public String getLotteryType() {
		return lotteryType;
	}

	public void setLotteryType(String lotteryType) {
		this.lotteryType = lotteryType;
	}

	public String getMultiple() {
		return multiple;
	}

	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getSingleContent() {
		return singleContent;
	}

	public void setSingleContent(String singleContent) {
		this.singleContent = singleContent;
	}

	public String getPhase() {
		return phase;
	}

	public void setPhase(String phase) {
		this.phase = phase;
	}

	public BetOrder() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		dest.writeString(this.lotteryType);
		dest.writeString(this.multiple);
		dest.writeString(this.amount);
		dest.writeString(this.orderType);
		dest.writeString(this.singleContent);
		dest.writeString(this.phase);
		dest.writeString(this.theoreticalMaxPrize);
		dest.writeString(this.maxAddRate);
		// Typed-list writing leaves out per-item class names, which is why the reading side must
		// name BetTicket.CREATOR explicitly.
		dest.writeTypedList(this.detailItems);
	}

	protected BetOrder(Parcel in) {
		this.orderId = in.readString();
		this.lotteryType = in.readString();
		this.multiple = in.readString();
		this.amount = in.readString();
		this.orderType = in.readString();
		this.singleContent = in.readString();
		this.phase = in.readString();
		this.theoreticalMaxPrize = in.readString();
		this.maxAddRate = in.readString();
		// Replaces the initial empty list with whatever list the parcel holds.
		this.detailItems = in.createTypedArrayList(BetTicket.CREATOR);
	}

	/**
	 * Lets Android rebuild orders from a parcel through the protected constructor; newArray only
	 * allocates an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<BetOrder> CREATOR = new Parcelable.Creator<BetOrder>() {
		@Override
		public BetOrder createFromParcel(Parcel source) {
			return new BetOrder(source);
		}

		@Override
		public BetOrder[] newArray(int size) {
			return new BetOrder[size];
		}
	};
}
