/*
 * Holds one selectable payment channel as plain string, amount and flag fields, and lets it be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor handle the same
 * twelve values in the same order, and CREATOR links them so that UserPaymentAbleListResponse can
 * rebuild a whole list of channels. No field is checked or derived here: setters store the value
 * as given, and getters return it as given.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPaymentAbleInfo implements Parcelable {

    /**
     * 渠道类型
     */
    private String channelType;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 副标题
     */
    private String subtitle;

    /**
     * 模式
     */
    private String mode;

    /**
     * 图标地址
     */
    private String iconUrl;

    /**
     * 描述
     */
    private String description;

    /**
     * 通用
     */
    private String universal;


    /**
     * Starts at -1, with minAmount at 2, only when built with the no-argument constructor and
     * never set; the parcel code then writes and reads back whatever values are held.
     */
    private long maxAmount = -1;

    private long minAmount = 2;

    private int feeType;

    private String data;

    /**
     * Keeps the channel's selected state on the object itself, so it travels with the channel
     * through the parcel.
     */
    private boolean isItemSelected;


    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setMinAmount(long minAmount) {
        this.minAmount = minAmount;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getUniversal() {
        return universal;
    }

    public void setUniversal(String universal) {
        this.universal = universal;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    /**
     * Leaves every string null, feeType 0, the flag false, and the two amounts at their field
     * defaults.
     */
    public UserPaymentAbleInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor. If maxAmount and minAmount
        // were swapped on one side only, a channel with max 5000 and min 2 would come back with
        // max 2 and min 5000, and every value after them would shift the same way.
        dest.writeString(this.channelType);
        dest.writeString(this.channelName);
        dest.writeString(this.subtitle);
        dest.writeString(this.mode);
        dest.writeString(this.iconUrl);
        dest.writeString(this.description);
        dest.writeString(this.universal);
        dest.writeLong(this.maxAmount);
        dest.writeLong(this.minAmount);
        dest.writeInt(this.feeType);
        dest.writeString(this.data);
        // Parcel has no boolean write here, so the flag is stored as byte 1 or 0.
        dest.writeByte(this.isItemSelected ? (byte) 1 : (byte) 0);
    }

    protected UserPaymentAbleInfo(Parcel in) {
        this.channelType = in.readString();
        this.channelName = in.readString();
        this.subtitle = in.readString();
        this.mode = in.readString();
        this.iconUrl = in.readString();
        this.description = in.readString();
        this.universal = in.readString();
        this.maxAmount = in.readLong();
        this.minAmount = in.readLong();
        this.feeType = in.readInt();
        this.data = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for a selected item.
        this.isItemSelected = in.readByte() != 0;
    }

    /**
     * UserPaymentAbleListResponse passes this creator to createTypedArrayList to rebuild each
     * element.
     */
    public static final Creator<UserPaymentAbleInfo> CREATOR = new Creator<UserPaymentAbleInfo>() {
        @Override
        public UserPaymentAbleInfo createFromParcel(Parcel source) {
            return new UserPaymentAbleInfo(source);
        }

        @Override
        public UserPaymentAbleInfo[] newArray(int size) {
            return new UserPaymentAbleInfo[size];
        }
    };
}
