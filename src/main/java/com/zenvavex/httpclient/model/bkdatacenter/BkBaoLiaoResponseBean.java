/*
 * Holds a match id, home and away team ids, logo strings and two lists of BkNewsInfo items, and
 * moves them across Android component or process boundaries as a Parcelable. Setters fill the
 * fields. writeToParcel flattens them in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BkBaoLiaoResponseBean implements Parcelable {

    private String matchId;

    private String homeId;

    private String awayId;

    private String homeLogo;

    private String awayLogo;

    private ArrayList<BkNewsInfo> news;

    /**
     * Has the same element type as news, so both lists are flattened and rebuilt with
     * BkNewsInfo.CREATOR.
     */
    private ArrayList<BkNewsInfo> keyWordList;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean and
     * anything it later writes to a Parcel.
     */
    public ArrayList<BkNewsInfo> getKeyWordList() {
        return keyWordList;
    }

    public void setKeyWordList(ArrayList<BkNewsInfo> keyWordList) {
        this.keyWordList = keyWordList;
    }

    public ArrayList<BkNewsInfo> getNews() {
        return news;
    }

    public void setNews(ArrayList<BkNewsInfo> news) {
        this.news = news;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    /**
     * Leaves every field null; a bean parceled in that state reads back with all fields null
     * again.
     */
    public BkBaoLiaoResponseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.homeId);
        dest.writeString(this.awayId);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        // A null list is written as a length marker that createTypedArrayList turns back into
        // null, not into an empty list.
        dest.writeTypedList(news);
        dest.writeTypedList(keyWordList);
    }

    /**
     * Reads must follow writeToParcel exactly. Swapping two string reads, such as homeId and
     * awayId, would silently swap their values, and a moved list read would misparse the rest of
     * the stream.
     */
    protected BkBaoLiaoResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.homeId = in.readString();
        this.awayId = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.news = in.createTypedArrayList(BkNewsInfo.CREATOR);
        this.keyWordList = in.createTypedArrayList(BkNewsInfo.CREATOR);
    }

    public static final Creator<BkBaoLiaoResponseBean> CREATOR = new Creator<BkBaoLiaoResponseBean>() {
        @Override
        public BkBaoLiaoResponseBean createFromParcel(Parcel source) {
            return new BkBaoLiaoResponseBean(source);
        }

        @Override
        public BkBaoLiaoResponseBean[] newArray(int size) {
            return new BkBaoLiaoResponseBean[size];
        }
    };
}
