/*
 * Extends the parcelled odds-history point with a handicap string. writeToParcel lets ZYOddHistory
 * write its fields first and then appends handicap, and the Parcel constructor reads them back in
 * the same order.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;

/**
 * A point of an odds trend (200012, 200212, 200213): the values of ZYOddHistory plus the
 * handicap of the basketball handicap trend.
 */
public class ZYCpeTrendCopyDataBean extends ZYOddHistory {

    private String handicap;

    public String getHandicap() {
        return handicap;
    }

    public ZYCpeTrendCopyDataBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the constructor calls super(in) before it
        // reads handicap; swapping these two steps would shift every value read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.handicap);
    }

    protected ZYCpeTrendCopyDataBean(Parcel in) {
        super(in);
        this.handicap = in.readString();
    }

    public static final Creator<ZYCpeTrendCopyDataBean> CREATOR = new Creator<ZYCpeTrendCopyDataBean>() {
        @Override
        public ZYCpeTrendCopyDataBean createFromParcel(Parcel source) {
            return new ZYCpeTrendCopyDataBean(source);
        }

        @Override
        public ZYCpeTrendCopyDataBean[] newArray(int size) {
            return new ZYCpeTrendCopyDataBean[size];
        }
    };
}
