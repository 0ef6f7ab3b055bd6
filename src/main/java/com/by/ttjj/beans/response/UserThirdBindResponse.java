/*
 * Holds the answer about a third-party account binding as three strings: the platform type, a Y/N
 * status and a general status. It passes them through a Parcel. The strings are stored and
 * parceled exactly as given, with no check of their values.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserThirdBindResponse implements Parcelable {

    /**
     * 第三方平台类型
     */
    private String thirdPartyType;


    /**
     * Y-N
     */
    private String yesNoStatus;

    /**
     * 状态
     */
    private String status;

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    /**
     * Returned as the raw string. Callers compare it themselves, since nothing here limits it to Y
     * or N.
     */
    public String getYesNoStatus() {
        return yesNoStatus;
    }

    public void setYesNoStatus(String yesNoStatus) {
        this.yesNoStatus = yesNoStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in a fixed order that the Parcel constructor reads in the
        // same order. Inserting a field on one side only would shift the status values into the
        // wrong fields.
        dest.writeString(this.thirdPartyType);
        dest.writeString(this.yesNoStatus);
        dest.writeString(this.status);
    }

    public UserThirdBindResponse() {
    }

    /**
     * Null strings survive the round trip as null, because readString returns null for a written
     * null.
     */
    protected UserThirdBindResponse(Parcel in) {
        this.thirdPartyType = in.readString();
        this.yesNoStatus = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<UserThirdBindResponse> CREATOR = new Parcelable.Creator<UserThirdBindResponse>() {
        @Override
        public UserThirdBindResponse createFromParcel(Parcel source) {
            return new UserThirdBindResponse(source);
        }

        @Override
        public UserThirdBindResponse[] newArray(int size) {
            return new UserThirdBindResponse[size];
        }
    };
}
