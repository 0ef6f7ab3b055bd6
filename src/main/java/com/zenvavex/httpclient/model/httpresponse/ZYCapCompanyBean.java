/*
 * Describes one odds company together with its latest European odds history, and parcels both.
 * writeToParcel writes the four string fields and then nests the ZYCapOddHistoryBean with
 * writeParcelable. The Parcel constructor reads them back in the same order and rebuilds the
 * nested bean through that class's loader. The two methods must stay in step, because the parcel
 * holds values only by position.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赔率公司
 */

public class ZYCapCompanyBean implements Parcelable {
    private String companyId;
    private String companyName;
    private String latestUpdateTime;
    private String companyType;
    /**
     * This nested bean is parceled along with its class name so it can be recreated; a null value
     * is written as null and comes back as null.
     */
    private ZYCapOddHistoryBean oddHistory;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(String latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public ZYCapOddHistoryBean getOddHistory() {
        return oddHistory;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setOddHistory(ZYCapOddHistoryBean oddHistory) {
        this.oddHistory = oddHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.latestUpdateTime);
        dest.writeString(this.companyType);
        // flags are passed through so the nested bean writes itself under the same write context
        // as this one.
        dest.writeParcelable(this.oddHistory, flags);
    }

    public ZYCapCompanyBean() {
    }

    protected ZYCapCompanyBean(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.latestUpdateTime = in.readString();
        this.companyType = in.readString();
        // The class loader of ZYCapOddHistoryBean resolves the class name that writeParcelable
        // stored; a loader that cannot see that class would make the read fail.
        this.oddHistory = in.readParcelable(ZYCapOddHistoryBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYCapCompanyBean> CREATOR = new Parcelable.Creator<ZYCapCompanyBean>() {
        @Override
        public ZYCapCompanyBean createFromParcel(Parcel source) {
            return new ZYCapCompanyBean(source);
        }

        @Override
        public ZYCapCompanyBean[] newArray(int size) {
            return new ZYCapCompanyBean[size];
        }
    };
}
