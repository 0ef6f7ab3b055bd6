/*
 * Describes one purchasable fishball item: id, name, amount, fishBall count, an in-app purchase
 * value and two icon fields. Setters store values without checks, and writeToParcel and the
 * protected constructor copy all seven fields in one shared order.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 鱼丸价格
 */

public class FishBallBean implements Parcelable {


    /**
     * itemId : 7e9fd91fd88a47ada7e35fd5098e9f0d
     * itemName : 鱼丸
     * amount : 2500
     * fishBall : 10
     * inAppPurchase : 0
     * iconUrl : image/fishBall/likeCoin.png
     * iconDecoration :
     */

    private String itemId;
    private String itemName;
    /**
     * Both amounts are longs, so large values pass through the Parcel without narrowing.
     */
    private long amount;
    private long fishBall;
    /**
     * An int rather than a boolean, so any integer value round-trips unchanged.
     */
    private int inAppPurchase;
    private String iconUrl;
    private String iconDecoration;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getFishBall() {
        return fishBall;
    }

    public void setFishBall(long fishBall) {
        this.fishBall = fishBall;
    }

    public int getInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(int inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconDecoration() {
        return iconDecoration;
    }

    public void setIconDecoration(String iconDecoration) {
        this.iconDecoration = iconDecoration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is two strings, two longs, an int, then two strings; the constructor must
        // mirror it, since reading a long where an int was written would shift every later field.
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
        dest.writeLong(this.amount);
        dest.writeLong(this.fishBall);
        dest.writeInt(this.inAppPurchase);
        dest.writeString(this.iconUrl);
        dest.writeString(this.iconDecoration);
    }

    public FishBallBean() {
    }

    protected FishBallBean(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
        this.amount = in.readLong();
        // Reads fishBall as the second of the two longs, matching the write order.
        this.fishBall = in.readLong();
        this.inAppPurchase = in.readInt();
        this.iconUrl = in.readString();
        this.iconDecoration = in.readString();
    }

    public static final Parcelable.Creator<FishBallBean> CREATOR = new Parcelable.Creator<FishBallBean>() {
        @Override
        public FishBallBean createFromParcel(Parcel source) {
            return new FishBallBean(source);
        }

        @Override
        public FishBallBean[] newArray(int size) {
            // Slots start as null until filled.
            return new FishBallBean[size];
        }
    };
}
