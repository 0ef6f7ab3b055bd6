/*
 * Holds push notice fields, all strings and possibly null, and copies them through an Android
 * Parcel. writeToParcel and the protected Parcel constructor share one field order, and CREATOR
 * calls that constructor when an instance is rebuilt.
 */
package com.by.ttjj.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNoticeInfo implements Parcelable {
    private String extendData;
    private String zylMessageId;
    private String zylOpenMode;
    private String zylPageId;
    private String zylOpenUrl;

    public String getZylMessageId() {
        return zylMessageId;
    }

    public void setZylMessageId(String zylMessageId) {
        this.zylMessageId = zylMessageId;
    }

    public String getZylOpenUrl() {
        return zylOpenUrl;
    }

    public void setZylOpenUrl(String zylOpenUrl) {
        this.zylOpenUrl = zylOpenUrl;
    }

    public String getZylPageId() {
        return zylPageId;
    }

    public void setZylPageId(String zylPageId) {
        this.zylPageId = zylPageId;
    }

    public String getZylOpenMode() {
        return zylOpenMode;
    }

    public void setZylOpenMode(String zylOpenMode) {
        this.zylOpenMode = zylOpenMode;
    }

    public String getExtendData() {
        return extendData;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings carry no field names, so this order must match the constructor's reads; swapping
        // two lines on one side only would load values into the wrong fields.
        dest.writeString(this.extendData);
        dest.writeString(this.zylMessageId);
        dest.writeString(this.zylOpenMode);
        dest.writeString(this.zylPageId);
        dest.writeString(this.zylOpenUrl);
    }

    public PushNoticeInfo() {
    }

    protected PushNoticeInfo(Parcel in) {
        // A null written by writeString reads back as null.
        this.extendData = in.readString();
        this.zylMessageId = in.readString();
        this.zylOpenMode = in.readString();
        this.zylPageId = in.readString();
        this.zylOpenUrl = in.readString();
    }

    /**
     * The Parcelable contract requires this field to be named CREATOR.
     */
    public static final Parcelable.Creator<PushNoticeInfo> CREATOR = new Parcelable.Creator<PushNoticeInfo>() {
        @Override
        public PushNoticeInfo createFromParcel(Parcel source) {
            return new PushNoticeInfo(source);
        }

        @Override
        public PushNoticeInfo[] newArray(int size) {
            // Array slots start as null.
            return new PushNoticeInfo[size];
        }
    };
}
