/*
 * Pairs an int version status with an optional nested AppReleaseInfo and copies both through an
 * Android Parcel.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadDeviceInfoResponse implements Parcelable {

    private int versionEnableStatus;
    private AppReleaseInfo appRelease;

    public int getVersionEnableStatus() {
        return versionEnableStatus;
    }

    public void setVersionEnableStatus(int versionEnableStatus) {
        this.versionEnableStatus = versionEnableStatus;
    }

    public AppReleaseInfo getAppRelease() {
        return appRelease;
    }

    public void setAppRelease(AppReleaseInfo appRelease) {
        this.appRelease = appRelease;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first, so reads must take it before the nested object.
        dest.writeInt(this.versionEnableStatus);
        // writeParcelable records the class name before the object's own fields, and a null
        // release is written as a null marker that reads back as null.
        dest.writeParcelable(this.appRelease, flags);
    }

    public UploadDeviceInfoResponse() {
    }

    protected UploadDeviceInfoResponse(Parcel in) {
        this.versionEnableStatus = in.readInt();
        // The class loader of AppReleaseInfo resolves the recorded class name when the nested
        // object is rebuilt.
        this.appRelease = in.readParcelable(AppReleaseInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UploadDeviceInfoResponse> CREATOR = new Parcelable.Creator<UploadDeviceInfoResponse>() {
        @Override
        public UploadDeviceInfoResponse createFromParcel(Parcel source) {
            return new UploadDeviceInfoResponse(source);
        }

        @Override
        public UploadDeviceInfoResponse[] newArray(int size) {
            return new UploadDeviceInfoResponse[size];
        }
    };
}
