/*
 * Holds a user's account balances and coupon counts as a plain bean that can be passed between
 * Android components through a Parcel. The money values are kept as strings exactly as set, and
 * nothing is computed or validated here. writeToParcel and the Parcel constructor must stay in
 * step, because fields are stored by position with no names or tags.
 */
package com.zenvavex.httpclient.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAccountInfoResponse implements Parcelable {

    private String giftBalance;//领分金额
    private String refundableAmount;//可退款金额
    private String withdrawableAmount;//可提款金额
    private String cashBalance;//零钱余额
    private int availableCouponCount;//彩金券
    private double fishBall;//可用鱼丸
    private int newCouponCount;//新优惠券总数
    private int willExpireCouponCount;//即将过期的优惠券

    public int getNewCouponCount() {
        return newCouponCount;
    }

    public void setNewCouponCount(int newCouponCount) {
        this.newCouponCount = newCouponCount;
    }

    public int getWillExpireCouponCount() {
        return willExpireCouponCount;
    }

    public void setWillExpireCouponCount(int willExpireCouponCount) {
        this.willExpireCouponCount = willExpireCouponCount;
    }

    public double getFishBall() {
        return fishBall;
    }

    public void setFishBall(double fishBall) {
        this.fishBall = fishBall;
    }

    public int getAvailableCouponCount() {
        return availableCouponCount;
    }

    public void setAvailableCouponCount(int availableCouponCount) {
        this.availableCouponCount = availableCouponCount;
    }

    public String getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(String giftBalance) {
        this.giftBalance = giftBalance;
    }

    public String getRefundableAmount() {
        return refundableAmount;
    }

    public void setRefundableAmount(String refundableAmount) {
        this.refundableAmount = refundableAmount;
    }

    public String getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(String withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    /**
     * The no-arg constructor leaves the strings null and the numbers zero until setters or a
     * deserializer fill them.
     */
    public UserAccountInfoResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor needing special parcel handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position only, so any reorder, insertion or type change here must
        // be mirrored in the Parcel constructor, or reads would shift and assign wrong values;
        // null strings are allowed and read back as null.
        dest.writeString(this.giftBalance);
        dest.writeString(this.refundableAmount);
        dest.writeString(this.withdrawableAmount);
        dest.writeString(this.cashBalance);
        dest.writeInt(this.availableCouponCount);
        dest.writeDouble(this.fishBall);
        dest.writeInt(this.newCouponCount);
        dest.writeInt(this.willExpireCouponCount);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: four strings, an int, a double, then two
     * ints.
     */
    protected UserAccountInfoResponse(Parcel in) {
        this.giftBalance = in.readString();
        this.refundableAmount = in.readString();
        this.withdrawableAmount = in.readString();
        this.cashBalance = in.readString();
        this.availableCouponCount = in.readInt();
        this.fishBall = in.readDouble();
        this.newCouponCount = in.readInt();
        this.willExpireCouponCount = in.readInt();
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances, and createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<UserAccountInfoResponse> CREATOR = new Creator<UserAccountInfoResponse>() {
        @Override
        public UserAccountInfoResponse createFromParcel(Parcel source) {
            return new UserAccountInfoResponse(source);
        }

        @Override
        public UserAccountInfoResponse[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new UserAccountInfoResponse[size];
        }
    };
}
