/*
 * Describes a navigation jump: target URL, referrer, target class and an optional Bundle of
 * parameters. All four are copied through an Android Parcel in one fixed order.
 */
package com.by.ttjj.beans;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class UniformUrlInfo implements Parcelable {
    /**
     * 目标地址
     */
    private String targetJumpUrl;
    /**
     * 来源地址
     */
    private String referrer;
    /**
     * 目标类
     */
    private Class<?> targetClazz;
    /**
     * 参数
     */
    private Bundle params;

    public String getTargetJumpUrl() {
        return targetJumpUrl;
    }

    public void setTargetJumpUrl(String targetJumpUrl) {
        this.targetJumpUrl = targetJumpUrl;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public Class<?> getTargetClazz() {
        return targetClazz;
    }

    public void setTargetClazz(Class<?> targetClazz) {
        this.targetClazz = targetClazz;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetJumpUrl);
        dest.writeString(this.referrer);
        // Class implements Serializable, so the target class is written with Java serialization
        // and cast back on read; a null class round-trips as null.
        dest.writeSerializable(this.targetClazz);
        // The Bundle is written last, so the constructor must also read it last, after the
        // serializable.
        dest.writeBundle(this.params);
    }

    public UniformUrlInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, since Parcel values are positional.
     */
    protected UniformUrlInfo(Parcel in) {
        this.targetJumpUrl = in.readString();
        this.referrer = in.readString();
        this.targetClazz = (Class<?>) in.readSerializable();
        this.params = in.readBundle();
    }

    public static final Creator<UniformUrlInfo> CREATOR = new Creator<UniformUrlInfo>() {
        @Override
        public UniformUrlInfo createFromParcel(Parcel source) {
            return new UniformUrlInfo(source);
        }

        @Override
        public UniformUrlInfo[] newArray(int size) {
            return new UniformUrlInfo[size];
        }
    };
}
