/*
 * Holds one related-news item: title, subtitle, summary, publish time, author, type, cover
 * picture, team tag and picture flag. It flattens into a Parcel as twelve strings in declaration
 * order. The Parcel constructor reads them back in that same order, so a field added to one must
 * be added at the same position in the other.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新版资讯，相关新闻
 */
public class InfoCenterNews implements Parcelable {
    public String title = ""; //新闻标题
    public String subTitle = ""; //新闻副标题
    public String content = ""; //新闻概要
    public String publishTime = ""; //发布时间
    public String authorId = ""; //作者Id
    public String authorName = ""; //作者名
    public String tipsTypeId = ""; //新闻类型
    public String tipsTypeName = ""; //新闻类型名
    public String picUrl = ""; //题图
    public String teamTypeId = ""; //球队标记Id
    public String teamTypeName = ""; //球队标记名
    /**
     * Per its comment the value is "Y" or "N". The class stores the raw string, and a null written
     * to the parcel comes back as null instead of the empty-string default.
     */
    public String withPic = ""; //兼容新老资讯列表，带图，N无图。有图，Y有图

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.content);
        dest.writeString(this.publishTime);
        dest.writeString(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.tipsTypeId);
        dest.writeString(this.tipsTypeName);
        dest.writeString(this.picUrl);
        dest.writeString(this.teamTypeId);
        dest.writeString(this.teamTypeName);
        dest.writeString(this.withPic);
    }

    public InfoCenterNews() {
    }

    /**
     * Each read overwrites the "" default, so a field that was null before parceling is null
     * afterwards.
     */
    protected InfoCenterNews(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.content = in.readString();
        this.publishTime = in.readString();
        this.authorId = in.readString();
        this.authorName = in.readString();
        this.tipsTypeId = in.readString();
        this.tipsTypeName = in.readString();
        this.picUrl = in.readString();
        this.teamTypeId = in.readString();
        this.teamTypeName = in.readString();
        this.withPic = in.readString();
    }

    public static final Parcelable.Creator<InfoCenterNews> CREATOR = new Parcelable.Creator<InfoCenterNews>() {
        @Override
        public InfoCenterNews createFromParcel(Parcel source) {
            return new InfoCenterNews(source);
        }

        @Override
        public InfoCenterNews[] newArray(int size) {
            return new InfoCenterNews[size];
        }
    };
}
