/*
 * Holds one hot tip: the match it refers to (id, sport type, kickoff, teams, league) and the tip's
 * titles, content, report time, author, tag and picture URL. It is parcelled as fourteen values,
 * all strings except sportType, and read back in the same order.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeHotTipsInfo implements Parcelable {

    public String unionMatchId;
    public int sportType;
    public String matchBeginTime;
    public String homeName;
    public String awayName;
    public String leagueName;

    public String tipId;
    public String titleS;
    public String titleL;
    public String content;
    public String reportTime;
    public String authorName;
    public String tag;
    public String picUrl;

    public HomeHotTipsInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        // sportType is the only int in the layout and sits second. The constructor must call
        // readInt at that same position, or every later string would be read from the wrong slot.
        dest.writeInt(this.sportType);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.leagueName);
        // tipId starts the tip part of the record, and every value written before it describes the
        // match.
        dest.writeString(this.tipId);
        dest.writeString(this.titleS);
        dest.writeString(this.titleL);
        dest.writeString(this.content);
        dest.writeString(this.reportTime);
        dest.writeString(this.authorName);
        dest.writeString(this.tag);
        dest.writeString(this.picUrl);
    }

    protected HomeHotTipsInfo(Parcel in) {
        // The reads mirror writeToParcel one for one, so a new field has to go in at the same
        // index in both methods.
        this.unionMatchId = in.readString();
        this.sportType = in.readInt();
        this.matchBeginTime = in.readString();
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.leagueName = in.readString();
        this.tipId = in.readString();
        this.titleS = in.readString();
        this.titleL = in.readString();
        this.content = in.readString();
        this.reportTime = in.readString();
        this.authorName = in.readString();
        this.tag = in.readString();
        this.picUrl = in.readString();
    }

    public static final Parcelable.Creator<HomeHotTipsInfo> CREATOR = new Parcelable.Creator<HomeHotTipsInfo>() {
        @Override
        public HomeHotTipsInfo createFromParcel(Parcel source) {
            return new HomeHotTipsInfo(source);
        }

        @Override
        public HomeHotTipsInfo[] newArray(int size) {
            return new HomeHotTipsInfo[size];
        }
    };
}
