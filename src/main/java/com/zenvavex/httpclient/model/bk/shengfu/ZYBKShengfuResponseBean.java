/*
 * Holds a match id, a list of ZYBKShengfuContentBean entries and a ZYStats object, and moves them
 * through a Parcel and through clone. The list is written with writeList, which records each
 * element's type, and stats with writeParcelable. clone gives the copy its own list of cloned
 * entries, while the stats object stays shared by both.
 */
package com.zenvavex.httpclient.model.bk.shengfu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.cpe.ZYStats;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 篮球榜单的响应数据
 */

public class ZYBKShengfuResponseBean implements Parcelable , Cloneable{

    private String matchId;
    private List<ZYBKShengfuContentBean> dataList;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public List<ZYBKShengfuContentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZYBKShengfuContentBean> dataList) {
        this.dataList = dataList;
    }

    public ZYStats getStats() {
        return stats;
    }

    public void setStats(ZYStats stats) {
        this.stats = stats;
    }

    private ZYStats stats;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        // writeList tags each element with its type, so the reader must pass a class loader that
        // can resolve ZYBKShengfuContentBean.
        dest.writeList(this.dataList);
        dest.writeParcelable(this.stats, flags);
    }

    public ZYBKShengfuResponseBean() {
    }

    protected ZYBKShengfuResponseBean(Parcel in) {
        this.matchId = in.readString();
        // readList adds into an existing list, so a fresh ArrayList is created before it is
        // called.
        this.dataList = new ArrayList<ZYBKShengfuContentBean>();
        in.readList(this.dataList, ZYBKShengfuContentBean.class.getClassLoader());
        this.stats = in.readParcelable(ZYStats.class.getClassLoader());
    }

    public static final Creator<ZYBKShengfuResponseBean> CREATOR = new Creator<ZYBKShengfuResponseBean>() {
        @Override
        public ZYBKShengfuResponseBean createFromParcel(Parcel source) {
            return new ZYBKShengfuResponseBean(source);
        }

        @Override
        public ZYBKShengfuResponseBean[] newArray(int size) {
            return new ZYBKShengfuResponseBean[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKShengfuResponseBean bean = null;
        try {
            bean = (ZYBKShengfuResponseBean) super.clone();
            // The shallow copy still refers to this object's list; it is swapped for a new one
            // below.
            List<ZYBKShengfuContentBean> dataList = bean.getDataList();
            if (dataList == null) {
                // A null list is kept as null and nothing further is copied.
                return bean;
            }
            // For a list of three entries this builds a new ArrayList of three clones in the same
            // order; stats is not cloned and remains the same object in both beans.
            List<ZYBKShengfuContentBean> dataListTemp = new ArrayList<>();
            // Throws NullPointerException when a list element's
            // own clone hits a null currentOdd or initialOdd.
            for (ZYBKShengfuContentBean dataListBean : dataList) {
                dataListTemp.add((ZYBKShengfuContentBean) dataListBean.clone());
            }
            bean.setDataList(dataListTemp);
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return bean;
    }
}
