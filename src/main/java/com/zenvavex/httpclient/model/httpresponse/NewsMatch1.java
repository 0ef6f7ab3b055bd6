/*
 * Holds one match entry (ids, team and league display strings, sale status and times) plus UI
 * flags and a list of related news tips, and moves it between Android components through a Parcel.
 * Instances sort by begin time and then by match number through compareTo, so collections sorted
 * with it come out in schedule order. The Parcel constructor reads every field in exactly the
 * order writeToParcel writes them, so both sides must change together.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The raw Comparable makes compareTo take an Object and cast it, so every element of a collection
 * sorted this way must be a NewsMatch1, or a ClassCastException is thrown.
 */
public class NewsMatch1 implements Comparable ,Parcelable{
    public NewsMatch1() {
    }

    public String matchId = "";

    public String unionMatchId = "";
    /**
     * 赛事名称
     */
    public String leagueName = "";
    /**
     * 场次编号
     */
    public String matchNo = "";
    /**
     * 主队id
     */
    public String homeId = "";
    /**
     * 主队名称
     */
    public String homeName = "";
    /**
     * 客队名称
     */
    public String awayName = "";
    /**
     * 客队id
     */
    public String awayId = "";

    public String homeLogo = "";

    public String awayLogo = "";

    /**
     * 联赛颜色
     */
    public String leagueColor = "";
    /**
     * 1正常/2停售
     */
    public String saleStatus = "";
    /**
     * 比赛时间，精确到秒 yyyyMMddHHmmss
     */
    public String matchBeginTime = "";
    /**
     * 截止时间，精确到秒 格式yyyyMMddHHmmss
     */
    public String saleEndTime = "";

    public boolean isTitle = false;
    /**
     * 此变量是判断是否选择过这场比赛，true没选择 false选择（已有一个或多个玩法被选）
     */
    public boolean isMatchSel = true;

    public boolean isSaleStatus = false;

    /** 0: 无奖金分选项;1: 有奖金分选项 */
    public int hasJc = 0 ;

    /** 0: 无游戏化;1: 有游戏化 */
    public int hasGame = 0 ;

    /**
     * The capacity of 2 only presizes the list; more tips can still be added.
     */
    public ArrayList<InfoCenterNews> tips = new ArrayList<>(2);



    /**
     * 赛事相关遍历顺序需要按照比赛时间 场次编号 进行排序操作
     */
    @Override
    public int compareTo(Object another) {
        // Times in the fixed yyyyMMddHHmmss form compare correctly as plain strings because each
        // digit position carries the same weight in every value; values of differing length would
        // not order by time.
        if (!matchBeginTime.equals(((NewsMatch1) another).matchBeginTime)){
            return matchBeginTime.compareTo(((NewsMatch1) another).matchBeginTime);
        }
        // Ties on time fall back to a lexicographic compare of match numbers, so "10" orders
        // before "9" because '1' is below '9'; equal numbers return 0.
        return matchNo.compareTo(((NewsMatch1) another).matchNo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.unionMatchId);
        dest.writeString(this.leagueName);
        dest.writeString(this.matchNo);
        dest.writeString(this.homeId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.awayId);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.leagueColor);
        dest.writeString(this.saleStatus);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.saleEndTime);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader maps any
        // non-zero byte back to true.
        dest.writeByte(this.isTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMatchSel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSaleStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hasJc);
        dest.writeInt(this.hasGame);
        // Each tip is written through its own writeToParcel, and the read side rebuilds it with
        // InfoCenterNews.CREATOR.
        dest.writeTypedList(this.tips);
    }

    protected NewsMatch1(Parcel in) {
        this.matchId = in.readString();
        this.unionMatchId = in.readString();
        this.leagueName = in.readString();
        this.matchNo = in.readString();
        this.homeId = in.readString();
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.awayId = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.leagueColor = in.readString();
        this.saleStatus = in.readString();
        this.matchBeginTime = in.readString();
        this.saleEndTime = in.readString();
        this.isTitle = in.readByte() != 0;
        this.isMatchSel = in.readByte() != 0;
        this.isSaleStatus = in.readByte() != 0;
        this.hasJc = in.readInt();
        this.hasGame = in.readInt();
        this.tips = in.createTypedArrayList(InfoCenterNews.CREATOR);
    }

    /**
     * Android looks up this field by the name CREATOR when unmarshalling, so it must stay public,
     * static and named this way.
     */
    public static final Creator<NewsMatch1> CREATOR = new Creator<NewsMatch1>() {
        @Override
        public NewsMatch1 createFromParcel(Parcel source) {
            return new NewsMatch1(source);
        }

        @Override
        public NewsMatch1[] newArray(int size) {
            return new NewsMatch1[size];
        }
    };
}
