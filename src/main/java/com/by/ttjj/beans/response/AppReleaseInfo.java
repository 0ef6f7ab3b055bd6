/*
 * Carries three release strings across Activity or Fragment boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor mirror each other field by field.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The release a version check (000002) offers: shown by UpdateDialog. Parcel order is
 * versionName, releaseNote, downloadUrl.
 */
public class AppReleaseInfo implements Parcelable {

    /**
     * There are no setters in this class; the getters below are the only access.
     */
    private String versionName;
    private String releaseNote;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor. Swapping two writes would put, for
        // example, the note into versionName.
        dest.writeString(this.versionName);
        dest.writeString(this.releaseNote);
        dest.writeString(this.downloadUrl);
    }

    /**
     * Leaves all three fields null.
     */
    public AppReleaseInfo() {
    }

    protected AppReleaseInfo(Parcel in) {
        this.versionName = in.readString();
        this.releaseNote = in.readString();
        this.downloadUrl = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and typed arrays.
     */
    public static final Parcelable.Creator<AppReleaseInfo> CREATOR = new Parcelable.Creator<AppReleaseInfo>() {
        @Override
        public AppReleaseInfo createFromParcel(Parcel source) {
            return new AppReleaseInfo(source);
        }

        @Override
        public AppReleaseInfo[] newArray(int size) {
            return new AppReleaseInfo[size];
        }
    };
}
