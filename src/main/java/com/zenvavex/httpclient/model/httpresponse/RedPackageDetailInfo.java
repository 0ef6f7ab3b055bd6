/*
 * Represents one entry of a bonus or coupon ledger: title, channel code, total and remaining
 * amount, expiry data and consumed amount, all kept as strings and parcelled in a fixed order.
 * Flags such as expired are strings rather than booleans, so tests against them must compare text.
 * The Parcel constructor reads the seven values in the order writeToParcel writes them.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPackageDetailInfo implements Parcelable {
    /**
     * 标题
     */
    public String title;
    /**
     * 渠道编号：D1：优惠券 D2：红包 D3：彩金 D4: 返点 D5: 额度分成 D6: 提现手续费返还 R1: 充值赠送 L1:派奖, L2:出票
     */
    public String busiType;
    /**
     * 总金额
     */
    public String amount;
    /**
     * 当前余额
     */
    public String leftAmount;
    /**
     * 过期时间
     */
    public String expireTime;
    /**
     * 是否过期，1：已过期，0：未过期
     */
    public String expired;
    /**
     * 已消费
     */
    public String consumed;

    public RedPackageDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Amounts are written as strings unchanged, so their formatting and precision are whatever
        // the caller set; the seven writes must keep this order to match the reads below.
        dest.writeString(this.title);
        dest.writeString(this.busiType);
        dest.writeString(this.amount);
        dest.writeString(this.leftAmount);
        dest.writeString(this.expireTime);
        dest.writeString(this.expired);
        dest.writeString(this.consumed);
    }

    protected RedPackageDetailInfo(Parcel in) {
        this.title = in.readString();
        this.busiType = in.readString();
        this.amount = in.readString();
        this.leftAmount = in.readString();
        this.expireTime = in.readString();
        this.expired = in.readString();
        this.consumed = in.readString();
    }

    public static final Creator<RedPackageDetailInfo> CREATOR = new Creator<RedPackageDetailInfo>() {
        @Override
        public RedPackageDetailInfo createFromParcel(Parcel source) {
            return new RedPackageDetailInfo(source);
        }

        @Override
        public RedPackageDetailInfo[] newArray(int size) {
            return new RedPackageDetailInfo[size];
        }
    };
}
