package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class BkNewsInfo implements Parcelable {

    private String id;

    /**
     * titleL and titleS are stored and parceled independently; nothing in this class picks between
     * them or derives one from the other.
     */
    private String titleL;

    private String titleS;

    private String content;

    /**
     * Kept as an unparsed string, so ordering items by this value sorts by text unless callers
     * parse it first.
     */
    private String reportTime;

    private String authorId;

    private String authorName;

    private String tag;

    private String picUrl;

    private String teamType;

    private String keyWord;

    private String teamTypeName;

    /**
     * Accessors here do not follow field order; only writeToParcel and the Parcel constructor must
     * keep a shared order.
     */
    public String getTitleL() {
        return titleL;
    }

    public void setTitleL(String titleL) {
        this.titleL = titleL;
    }

    public String getTitleS() {
        return titleS;
    }

    public void setTitleS(String titleS) {
        this.titleS = titleS;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getTeamTypeName() {
        return teamTypeName;
    }

    public void setTeamTypeName(String teamTypeName) {
        this.teamTypeName = teamTypeName;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every field null. Each null survives a Parcel round trip, because writeString and
     * readString keep null distinct from an empty string.
     */
    public BkNewsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.titleL);
        dest.writeString(this.titleS);
        dest.writeString(this.content);
        dest.writeString(this.reportTime);
        dest.writeString(this.authorId);
        dest.writeString(this.authorName);
        dest.writeString(this.tag);
        dest.writeString(this.picUrl);
        dest.writeString(this.teamType);
        dest.writeString(this.keyWord);
        dest.writeString(this.teamTypeName);
    }

    /**
     * Called once for each list element when an owning bean rebuilds a list through
     * createTypedArrayList, so a misordered read here corrupts every element of those lists.
     */
    protected BkNewsInfo(Parcel in) {
        this.id = in.readString();
        this.titleL = in.readString();
        this.titleS = in.readString();
        this.content = in.readString();
        this.reportTime = in.readString();
        this.authorId = in.readString();
        this.authorName = in.readString();
        this.tag = in.readString();
        this.picUrl = in.readString();
        this.teamType = in.readString();
        this.keyWord = in.readString();
        this.teamTypeName = in.readString();
    }

    /**
     * Referenced by name as BkNewsInfo.CREATOR from BkBaoLiaoResponseBean, so it must keep this
     * name and stay public static final.
     */
    public static final Creator<BkNewsInfo> CREATOR = new Creator<BkNewsInfo>() {
        @Override
        public BkNewsInfo createFromParcel(Parcel source) {
            return new BkNewsInfo(source);
        }

        @Override
        public BkNewsInfo[] newArray(int size) {
            return new BkNewsInfo[size];
        }
    };
}
