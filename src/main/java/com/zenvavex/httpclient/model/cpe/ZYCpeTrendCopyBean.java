/*
 * Parcelable result for one match and company, holding a list of ZYCpeTrendCopyDataBean rows plus
 * a ZYCpeStatsCopyBean of bounds. It moves through a Parcel as two strings, then the typed list,
 * then the stats, and is read back in that same order.
 */
package com.zenvavex.httpclient.model.cpe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZYCpeTrendCopyBean implements Parcelable {
    private String matchId;
    private String companyId;
    private List<ZYCpeTrendCopyDataBean> data;
    private ZYCpeStatsCopyBean stats;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<ZYCpeTrendCopyDataBean> getData() {
        return data;
    }

    public void setData(List<ZYCpeTrendCopyDataBean> data) {
        this.data = data;
    }

    public ZYCpeStatsCopyBean getStats() {
        return stats;
    }

    public void setStats(ZYCpeStatsCopyBean stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.companyId);
        // writeTypedList stores the rows without per-element class names, so the reader must use
        // createTypedArrayList with the element type's CREATOR rather than readList.
        dest.writeTypedList(this.data);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYCpeTrendCopyBean() {
    }

    protected ZYCpeTrendCopyBean(Parcel in) {
        this.matchId = in.readString();
        this.companyId = in.readString();
        // Unlike the readList pattern in the sibling beans, createTypedArrayList builds the list
        // itself and yields null when a null list was written, so data may be null after
        // unparceling.
        this.data = in.createTypedArrayList(ZYCpeTrendCopyDataBean.CREATOR);
        this.stats = in.readParcelable(ZYCpeStatsCopyBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZYCpeTrendCopyBean> CREATOR = new Parcelable.Creator<ZYCpeTrendCopyBean>() {
        @Override
        public ZYCpeTrendCopyBean createFromParcel(Parcel source) {
            return new ZYCpeTrendCopyBean(source);
        }

        @Override
        public ZYCpeTrendCopyBean[] newArray(int size) {
            return new ZYCpeTrendCopyBean[size];
        }
    };
}
