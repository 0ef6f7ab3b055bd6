/*
 * Holds one match row from the score data: teams, league, kickoff and sale times, goals, status
 * and a set of int flags. Its identity rests only on unionMatchId, through equals and hashCode. It
 * is copied field by field into a Parcel and rebuilt through CREATOR. The Parcel constructor reads
 * the 27 fields in exactly the order writeToParcel writes them, so adding, removing or retyping a
 * field means changing both methods at the same position.
 */
package com.zenvavex.httpclient.model.score;

import android.os.Parcel;
import android.os.Parcelable;

public class ZyScoreMatchInfo implements Parcelable {

    public String unionMatchId;
    public String homeName;
    public String awayName;
    public String homeLogo;
    public String awayLogo;
    public String leagueName;
    public String stage;
    public String jcMatchNo;
    public String matchBeginTime;
    public String let;
    public int homeGoals;
    public int awayGoals;
    public int homeHalfGoals;
    public int awayHalfGoals;
    public int matchStatus;
    public String matchStatusName;
    public String durationTime;
    public String displayTime;
    public int followed;
    public int notified;
    public int hasTip;
    public int hasRec;
    public int hasGame;
    public int hasHot;
    public int hasJc;
    public int gameType;
    public String endSaleTime;


    /**
     * Two instances are equal when their unionMatchId strings match, whatever their goals or
     * status differ in. For example, ArrayList.contains or indexOf finds a refreshed copy of a
     * match that has the same id. Any other argument type, including null, falls through to Object
     * identity and yields false.
     */
    @Override
    public boolean equals(Object o) {
        // Throws NullPointerException when this object's unionMatchId is null. hashCode is also
        // based on unionMatchId, so hash-based collections treat equal matches as one.
        if (o instanceof ZyScoreMatchInfo) {
            ZyScoreMatchInfo question = (ZyScoreMatchInfo) o;
            return unionMatchId.equals(question.unionMatchId);
        }

        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses 0 for a null id so hashing never throws. It stays consistent with equals because
        // both look only at unionMatchId.
        return unionMatchId == null ? 0 : unionMatchId.hashCode();
    }


    public ZyScoreMatchInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is ten strings, five ints, three strings, eight ints, then one string, and the
        // Parcel constructor below must follow this same sequence.
        dest.writeString(this.unionMatchId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.leagueName);
        dest.writeString(this.stage);
        dest.writeString(this.jcMatchNo);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.let);
        dest.writeInt(this.homeGoals);
        dest.writeInt(this.awayGoals);
        dest.writeInt(this.homeHalfGoals);
        dest.writeInt(this.awayHalfGoals);
        dest.writeInt(this.matchStatus);
        dest.writeString(this.matchStatusName);
        dest.writeString(this.durationTime);
        dest.writeString(this.displayTime);
        dest.writeInt(this.followed);
        dest.writeInt(this.notified);
        dest.writeInt(this.hasTip);
        dest.writeInt(this.hasRec);
        dest.writeInt(this.hasGame);
        dest.writeInt(this.hasHot);
        dest.writeInt(this.hasJc);
        dest.writeInt(this.gameType);
        dest.writeString(this.endSaleTime);
    }

    protected ZyScoreMatchInfo(Parcel in) {
        // Reads in the same sequence writeToParcel wrote. Parcel values carry no names, so a
        // swapped line would silently put one value into the wrong field, for instance awayGoals
        // into homeGoals.
        this.unionMatchId = in.readString();
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.leagueName = in.readString();
        this.stage = in.readString();
        this.jcMatchNo = in.readString();
        this.matchBeginTime = in.readString();
        this.let = in.readString();
        this.homeGoals = in.readInt();
        this.awayGoals = in.readInt();
        this.homeHalfGoals = in.readInt();
        this.awayHalfGoals = in.readInt();
        this.matchStatus = in.readInt();
        this.matchStatusName = in.readString();
        this.durationTime = in.readString();
        this.displayTime = in.readString();
        this.followed = in.readInt();
        this.notified = in.readInt();
        this.hasTip = in.readInt();
        this.hasRec = in.readInt();
        this.hasGame = in.readInt();
        this.hasHot = in.readInt();
        this.hasJc = in.readInt();
        this.gameType = in.readInt();
        this.endSaleTime = in.readString();
    }

    public static final Parcelable.Creator<ZyScoreMatchInfo> CREATOR = new Parcelable.Creator<ZyScoreMatchInfo>() {
        @Override
        public ZyScoreMatchInfo createFromParcel(Parcel source) {
            return new ZyScoreMatchInfo(source);
        }

        @Override
        public ZyScoreMatchInfo[] newArray(int size) {
            return new ZyScoreMatchInfo[size];
        }
    };
}
