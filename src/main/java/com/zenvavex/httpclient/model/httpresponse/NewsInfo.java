/*
 * Carries one news flash across Android components as a Parcelable of twenty strings. It holds
 * short and long titles, two pictures, a summary, the match id with home and guest teams, league
 * name and color, match number and time, creation and audit times, and three spare fields.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 快讯信息
 */
public class NewsInfo implements Parcelable {
    public String id = ""; //快讯ID
    public String titleS = ""; //短标题
    public String pic1 = ""; //小图
    public String summary = ""; //快讯概要
    public String matchId = ""; //比赛Id(建议使用)
    public String hostName = ""; //主队简称
    public String guestName = ""; //客队简称
    public String leagueS = ""; //联赛简称
    public String leagueColor = ""; //联赛颜色
    public String num = ""; //比赛场次号
    public String matchTime = ""; //比赛时间
    public String createTime = ""; //创建时间
    public String hostId = ""; //主队ID
    public String guestId = ""; //客队ID
    public String titleL = ""; //长标题
    public String pic2 = ""; //大图
    /**
     * Spare fields are parceled like all the others, so they keep any value they were given even
     * though nothing in this class interprets them.
     */
    public String exp1 = ""; //预留字段
    public String exp2 = ""; //预留字段
    public String exp3 = ""; //预留字段
    /**
     * This is the last value written and read. A new field placed after it must go at the end of
     * both writeToParcel and the Parcel constructor, so the earlier positions stay the same.
     */
    public String auditTime = ""; // 快讯审核时间

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.titleS);
        dest.writeString(this.pic1);
        dest.writeString(this.summary);
        dest.writeString(this.matchId);
        dest.writeString(this.hostName);
        dest.writeString(this.guestName);
        dest.writeString(this.leagueS);
        dest.writeString(this.leagueColor);
        dest.writeString(this.num);
        dest.writeString(this.matchTime);
        dest.writeString(this.createTime);
        dest.writeString(this.hostId);
        dest.writeString(this.guestId);
        dest.writeString(this.titleL);
        dest.writeString(this.pic2);
        dest.writeString(this.exp1);
        dest.writeString(this.exp2);
        dest.writeString(this.exp3);
        dest.writeString(this.auditTime);
    }

    public NewsInfo() {
    }

    /**
     * Reads the twenty strings in write order. A Parcel carries no field names, so position alone
     * decides which value lands in which field.
     */
    protected NewsInfo(Parcel in) {
        this.id = in.readString();
        this.titleS = in.readString();
        this.pic1 = in.readString();
        this.summary = in.readString();
        this.matchId = in.readString();
        this.hostName = in.readString();
        this.guestName = in.readString();
        this.leagueS = in.readString();
        this.leagueColor = in.readString();
        this.num = in.readString();
        this.matchTime = in.readString();
        this.createTime = in.readString();
        this.hostId = in.readString();
        this.guestId = in.readString();
        this.titleL = in.readString();
        this.pic2 = in.readString();
        this.exp1 = in.readString();
        this.exp2 = in.readString();
        this.exp3 = in.readString();
        this.auditTime = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild NewsInfo objects, including those inside
     * lists written with writeTypedList.
     */
    public static final Parcelable.Creator<NewsInfo> CREATOR = new Parcelable.Creator<NewsInfo>() {
        @Override
        public NewsInfo createFromParcel(Parcel source) {
            return new NewsInfo(source);
        }

        @Override
        public NewsInfo[] newArray(int size) {
            return new NewsInfo[size];
        }
    };


}
