/*
 * Holds the odds history for one match and one company: an id for each, a ZYCpeStatsCopyBean stats
 * object and a list of ZYBKDaxiaoOddBean snapshots. It is parcelled in the order matchId,
 * companyId, stats, list, and the constructor reads it back in the same order. Unlike the other
 * beans in this package, it is Parcelable but not Cloneable.
 */
package com.zenvavex.httpclient.model.bk.daxiao;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.cpe.ZYCpeStatsCopyBean;

import java.util.List;

public class ZYBKDaxiaoTrendResponseBean implements Parcelable {

    private String matchId;
    private String companyId;

    private ZYCpeStatsCopyBean stats;
    private List<ZYBKDaxiaoOddBean> dataList;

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

    public ZYCpeStatsCopyBean getStats() {
        return stats;
    }

    public void setStats(ZYCpeStatsCopyBean stats) {
        this.stats = stats;
    }

    public List<ZYBKDaxiaoOddBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZYBKDaxiaoOddBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.companyId);
        dest.writeParcelable(this.stats, flags);
        // writeTypedList writes a count and then each bean's fields, with no class name, so the
        // reader must use ZYBKDaxiaoOddBean.CREATOR. A null list is written as a count of -1.
        dest.writeTypedList(this.dataList);
    }

    public ZYBKDaxiaoTrendResponseBean() {
    }

    protected ZYBKDaxiaoTrendResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.companyId = in.readString();
        this.stats = in.readParcelable(ZYCpeStatsCopyBean.class.getClassLoader());
        // createTypedArrayList returns null for a count of -1, so a null dataList stays null after
        // unparcelling. This differs from the readList path in ZYBKDaxiaoResponseBean.
        this.dataList = in.createTypedArrayList(ZYBKDaxiaoOddBean.CREATOR);
    }

    public static final Creator<ZYBKDaxiaoTrendResponseBean> CREATOR = new Creator<ZYBKDaxiaoTrendResponseBean>() {
        @Override
        public ZYBKDaxiaoTrendResponseBean createFromParcel(Parcel source) {
            return new ZYBKDaxiaoTrendResponseBean(source);
        }

        @Override
        public ZYBKDaxiaoTrendResponseBean[] newArray(int size) {
            return new ZYBKDaxiaoTrendResponseBean[size];
        }
    };
}
