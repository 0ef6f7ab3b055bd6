/*
 * Holds one match's result: a match id, a list of per-company ZYBKDaxiaoContentBean entries and a
 * ZYStats object. It is parcelled as the id, then the list, then the stats, and read back in that
 * order. clone() builds a new list and clones each entry, while the stats object stays shared
 * between the original and the copy.
 */
package com.zenvavex.httpclient.model.bk.daxiao;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.cpe.ZYStats;

import java.util.ArrayList;
import java.util.List;

public class ZYBKDaxiaoResponseBean implements Parcelable, Cloneable {

    private String matchId;
    private List<ZYBKDaxiaoContentBean> dataList;
    private ZYStats stats;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public List<ZYBKDaxiaoContentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZYBKDaxiaoContentBean> dataList) {
        this.dataList = dataList;
    }

    public ZYStats getStats() {
        return stats;
    }

    public void setStats(ZYStats stats) {
        this.stats = stats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        // writeList writes each entry with writeValue, which stores the class name so that
        // readList can rebuild the ZYBKDaxiaoContentBean entries.
        dest.writeList(this.dataList);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYBKDaxiaoResponseBean() {
    }

    protected ZYBKDaxiaoResponseBean(Parcel in) {
        this.matchId = in.readString();
        // The list is created before the read. After unparcelling, dataList is therefore a list,
        // empty when nothing was written, rather than null.
        this.dataList = new ArrayList<ZYBKDaxiaoContentBean>();
        in.readList(this.dataList, ZYBKDaxiaoContentBean.class.getClassLoader());
        this.stats = in.readParcelable(ZYStats.class.getClassLoader());
    }

    public static final Creator<ZYBKDaxiaoResponseBean> CREATOR = new Creator<ZYBKDaxiaoResponseBean>() {
        @Override
        public ZYBKDaxiaoResponseBean createFromParcel(Parcel source) {
            return new ZYBKDaxiaoResponseBean(source);
        }

        @Override
        public ZYBKDaxiaoResponseBean[] newArray(int size) {
            return new ZYBKDaxiaoResponseBean[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKDaxiaoResponseBean bean = null;
        try {
            bean = (ZYBKDaxiaoResponseBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // When there is no list, the shallow copy is returned as is, and its dataList is null like
        // the original's.
        if (dataList == null) {
            return bean;
        }
        // A new list gets one cloned element for each entry. Adding, removing or editing entries
        // in the copy leaves the original's list alone. stats is not cloned, so both beans still
        // point to the same stats object.
        List<ZYBKDaxiaoContentBean> dataListTemp = new ArrayList<ZYBKDaxiaoContentBean>();
        for (ZYBKDaxiaoContentBean bean1 : dataList) {
            ZYBKDaxiaoContentBean bean2 = (ZYBKDaxiaoContentBean) bean1.clone();
            dataListTemp.add(bean2);
        }
        bean.setDataList(dataListTemp);
        return bean;
    }
}
