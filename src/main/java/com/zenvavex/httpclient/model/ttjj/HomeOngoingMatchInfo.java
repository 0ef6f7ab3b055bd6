/*
 * Holds one match entry: identity, sport type, teams, logos, league, stage, times, goals, status,
 * flags and a match URL. writeToParcel writes it field by field, and the Parcel constructor
 * rebuilds it through CREATOR. The two methods must keep the same sequence of 19 values.
 */
package com.zenvavex.httpclient.model.ttjj;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeOngoingMatchInfo implements Parcelable {


    public String unionMatchId;
    public int sportType;
    public String homeName;
    public String awayName;
    public String homeLogo;
    public String awayLogo;
    public String leagueName;
    /**
     * The empty default applies only to objects made with the no-argument constructor. The Parcel
     * constructor assigns whatever readString returns, which is null when null was written.
     */
    public String stage = "";
    public String matchBeginTime;
    public String intervalTime;
    public int homeGoals;
    public int awayGoals;
    public int matchStatus;
    public String matchStatusName;
    public String durationTime;
    public int followed;
    public int hasGame;
    public int gameType;
    public String matchUrl;

    public HomeOngoingMatchInfo() {
    }

    protected HomeOngoingMatchInfo(Parcel in) {
        // Reads follow the write sequence exactly: one string, one int, eight strings, three ints,
        // two strings, three ints, one string. Parcel keeps no field names, so the two sequences
        // must stay aligned.
        this.unionMatchId = in.readString();
        this.sportType = in.readInt();
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.leagueName = in.readString();
        this.stage = in.readString();
        this.matchBeginTime = in.readString();
        this.intervalTime = in.readString();
        this.homeGoals = in.readInt();
        this.awayGoals = in.readInt();
        this.matchStatus = in.readInt();
        this.matchStatusName = in.readString();
        this.durationTime = in.readString();
        this.followed = in.readInt();
        this.hasGame = in.readInt();
        this.gameType = in.readInt();
        this.matchUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        dest.writeInt(this.sportType);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.leagueName);
        dest.writeString(this.stage);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.intervalTime);
        dest.writeInt(this.homeGoals);
        dest.writeInt(this.awayGoals);
        dest.writeInt(this.matchStatus);
        dest.writeString(this.matchStatusName);
        dest.writeString(this.durationTime);
        dest.writeInt(this.followed);
        dest.writeInt(this.hasGame);
        dest.writeInt(this.gameType);
        dest.writeString(this.matchUrl);
    }

    /**
     * The short name Creator resolves to Parcelable.Creator because this class implements
     * Parcelable. Parcel calls createFromParcel once per element when HomeOngoingMatch rebuilds
     * its list.
     */
    public static final Creator<HomeOngoingMatchInfo> CREATOR = new Creator<HomeOngoingMatchInfo>() {
        @Override
        public HomeOngoingMatchInfo createFromParcel(Parcel in) {
            return new HomeOngoingMatchInfo(in);
        }

        @Override
        public HomeOngoingMatchInfo[] newArray(int size) {
            return new HomeOngoingMatchInfo[size];
        }
    };
}
