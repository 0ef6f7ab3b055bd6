/*
 * Holds a ZYCpeStatsCopyBean, a list of ZYCpeTrendCopyDataBean entries, a match id and a company
 * id, with plain accessors and Parcel support only. Unlike the other beans alongside it, it does
 * not implement Cloneable, so a copy has to be made some other way. writeToParcel and the Parcel
 * constructor handle the four fields in one shared order: stats, list, match id, company id.
 */
package com.zenvavex.httpclient.model.bk.shengfu;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvavex.httpclient.model.cpe.ZYCpeStatsCopyBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyDataBean;

import java.util.List;

/**
 * description: 篮球榜单-让球走势列表的查询,响应
 */

public class ZYBKShengfuTrendBean implements Parcelable {

    /**
     * stats : {"handicap":"半球/一球","home":"0.86","away":"2.33"}
     * dataList : [{"updateTime":"2018-06-19 12:13:34","handicap":"半球/一球","home":"0.80","away":"0.92","payRate":"87.29%","homeKelly":"0.83","awayKelly":"0.93","homeBiaoZhuKelly":0,"awayBiaoZhuKelly":1,"handicapBiaoZhuKelly":0,"pr":"0.89"},{"updateTime":"2018-06-19 11:49:03","handicap":"半球/一球","home":"0.66","away":"1.02","payRate":"87.28%","homeKelly":"0.89","awayKelly":"0.83","homeBiaoZhuKelly":0,"awayBiaoZhuKelly":0,"handicapBiaoZhuKelly":0,"pr":"0.86"},{"updateTime":"2018-06-19 11:29:06","handicap":"半球/一球","home":"0.72","away":"1.00","payRate":"87.28%","homeKelly":"0.87","awayKelly":"0.85","homeBiaoZhuKelly":0,"awayBiaoZhuKelly":1,"handicapBiaoZhuKelly":0,"pr":"0.86"},{"updateTime":"2018-06-19 11:05:05","handicap":"半球/一球","home":"0.91","away":"0.87","payRate":"88.13%","homeKelly":"0.85","awayKelly":"0.87","homeBiaoZhuKelly":0,"awayBiaoZhuKelly":1,"handicapBiaoZhuKelly":0,"pr":"0.88"},{"updateTime":"2018-06-19 11:00:06","handicap":"半球/一球","home":"1.08","away":"0.61","payRate":"88.13%","homeKelly":"0.91","awayKelly":"0.93","homeBiaoZhuKelly":1,"awayBiaoZhuKelly":0,"handicapBiaoZhuKelly":0,"pr":"0.83"}]
     */

    private ZYCpeStatsCopyBean stats;
    private List<ZYCpeTrendCopyDataBean> dataList;
    private String matchId;
    private String companyId;

    public ZYCpeStatsCopyBean getStats() {
        return stats;
    }

    public void setStats(ZYCpeStatsCopyBean stats) {
        this.stats = stats;
    }

    public List<ZYCpeTrendCopyDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZYCpeTrendCopyDataBean> dataList) {
        this.dataList = dataList;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stats are written with their class name, so reading needs ZYCpeStatsCopyBean's class
        // loader.
        dest.writeParcelable(this.stats, flags);
        // writeTypedList omits class names and writes each entry through its own writeToParcel, so
        // the reader must rebuild entries with ZYCpeTrendCopyDataBean.CREATOR; a null list is
        // written as a negative count.
        dest.writeTypedList(this.dataList);
        dest.writeString(this.matchId);
        dest.writeString(this.companyId);
    }

    /**
     * Leaves every field null until setters fill them.
     */
    public ZYBKShengfuTrendBean() {
    }

    /**
     * Reads the four values in write order; any change to the order in writeToParcel has to be
     * repeated here.
     */
    protected ZYBKShengfuTrendBean(Parcel in) {
        this.stats = in.readParcelable(ZYCpeStatsCopyBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList from the stored count and returns null when
        // a null list was written, so no list is created beforehand.
        this.dataList = in.createTypedArrayList(ZYCpeTrendCopyDataBean.CREATOR);
        this.matchId = in.readString();
        this.companyId = in.readString();
    }

    /**
     * Android Parcel code uses this static CREATOR to rebuild instances of this type.
     */
    public static final Parcelable.Creator<ZYBKShengfuTrendBean> CREATOR = new Parcelable.Creator<ZYBKShengfuTrendBean>() {
        @Override
        public ZYBKShengfuTrendBean createFromParcel(Parcel source) {
            return new ZYBKShengfuTrendBean(source);
        }

        @Override
        public ZYBKShengfuTrendBean[] newArray(int size) {
            return new ZYBKShengfuTrendBean[size];
        }
    };
}
