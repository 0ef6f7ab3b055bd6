/*
 * Carries a single third-party type string through an Android Parcel; CREATOR rebuilds it with the
 * protected constructor.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class BindThirdPartyBean implements Parcelable {

    /**
     * thirdPartyType : qq
     */

    private String thirdPartyType;

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so the constructor's single readString consumes it
        // exactly; null round-trips as null.
        dest.writeString(this.thirdPartyType);
    }

    public BindThirdPartyBean() {
    }

    /**
     * Must stay in step with writeToParcel if fields are added.
     */
    protected BindThirdPartyBean(Parcel in) {
        this.thirdPartyType = in.readString();
    }

    public static final Parcelable.Creator<BindThirdPartyBean> CREATOR = new Parcelable.Creator<BindThirdPartyBean>() {
        @Override
        public BindThirdPartyBean createFromParcel(Parcel source) {
            return new BindThirdPartyBean(source);
        }

        @Override
        public BindThirdPartyBean[] newArray(int size) {
            return new BindThirdPartyBean[size];
        }
    };
}
