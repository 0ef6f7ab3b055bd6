/*
 * Holds one company's id and its win, draw and lose values as strings, and moves them through
 * Android Parcels in a fixed order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company's win / draw / lose probabilities (200013).
 */
public class CompanyBean implements Parcelable {

    public String companyId;
    /**
     * These are strings, not numbers, so callers must parse them before doing any arithmetic.
     */
    public String win;
    public String draw;
    public String lose;

    public CompanyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.win);
        dest.writeString(this.draw);
        dest.writeString(this.lose);
    }

    protected CompanyBean(Parcel in) {
        // Reads in the exact write order; any mismatch would put the win value into companyId and
        // shift the rest.
        this.companyId = in.readString();
        this.win = in.readString();
        this.draw = in.readString();
        this.lose = in.readString();
    }

    public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
        @Override
        public CompanyBean createFromParcel(Parcel source) {
            return new CompanyBean(source);
        }

        @Override
        public CompanyBean[] newArray(int size) {
            return new CompanyBean[size];
        }
    };
}
