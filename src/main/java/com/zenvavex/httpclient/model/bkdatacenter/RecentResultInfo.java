/*
 * Carries one row of data as 32 String fields and moves it through an Android Parcel. The fields
 * fall into three groups: team names, ids, goals, match time and counts; the lineup group from
 * playerId to shirtNo; and per-player statistics from minutes to threeShootCount.
 * BkShangJinResponseBean and BkZhenRongInfo hold lists of these, and rebuild each element through
 * CREATOR, which calls the Parcel constructor. writeToParcel and that constructor walk the fields
 * in one fixed order, and nothing else in the parcel marks where a field starts.
 */
package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

public class RecentResultInfo implements Parcelable {
    /**
     * These first fourteen fields, homeName through goalsMin, are also the first fourteen strings
     * in the parcel.
     */
    private String homeName;
    private String awayName;
    private String homeId;
    private String awayId;
    private String leagueName;
    /**
     * Goals, win counts and goalsMax/goalsMin are kept as text, so any numeric use has to parse
     * them and allow for null.
     */
    private String homeGoals;
    private String awayGoals;
    /**
     * matchTime is stored as received; nothing here parses or checks its format.
     */
    private String matchTime;
    private String btbStatus;
    private String result;
    private String homeWinCount;
    private String awayWinCount;
    private String goalsMax;
    private String goalsMin;
    // 阵容
    private String playerId;
    /**
     * The lineup group, playerId through shirtNo, follows the first fourteen fields in the parcel.
     */
    private String playerName;
    private String position;
    private String stopType;
    /**
     * number and shirtNo are separate fields, each with its own accessors and its own parcel slot.
     */
    private String number;
    private String shirtNo;
    // 球员技术统计
    private String minutes;
    /**
     * The statistics group, minutes through threeShootCount, fills the last twelve strings of the
     * parcel.
     */
    private String score;
    private String rebounds;
    private String assists;
    private String steals;
    private String blocks;
    private String turnover;
    private String personalFouls;
    /**
     * Made and attempted counts are kept as separate strings; no percentage is computed here.
     */
    private String hitCount;
    private String shootCount;
    private String threeHitCount;
    private String threeShootCount;

    /**
     * The accessors only read and assign, with no trimming, parsing or null checks. Their order
     * differs from the field order, which matters only to the two parcel methods.
     */
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getRebounds() {
        return rebounds;
    }

    public void setRebounds(String rebounds) {
        this.rebounds = rebounds;
    }

    public String getAssists() {
        return assists;
    }

    public void setAssists(String assists) {
        this.assists = assists;
    }

    public String getSteals() {
        return steals;
    }

    public void setSteals(String steals) {
        this.steals = steals;
    }

    public String getBlocks() {
        return blocks;
    }

    public void setBlocks(String blocks) {
        this.blocks = blocks;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getPersonalFouls() {
        return personalFouls;
    }

    public void setPersonalFouls(String personalFouls) {
        this.personalFouls = personalFouls;
    }

    public String getHitCount() {
        return hitCount;
    }

    public void setHitCount(String hitCount) {
        this.hitCount = hitCount;
    }

    public String getShootCount() {
        return shootCount;
    }

    public void setShootCount(String shootCount) {
        this.shootCount = shootCount;
    }

    public String getThreeHitCount() {
        return threeHitCount;
    }

    public void setThreeHitCount(String threeHitCount) {
        this.threeHitCount = threeHitCount;
    }

    public String getThreeShootCount() {
        return threeShootCount;
    }

    public void setThreeShootCount(String threeShootCount) {
        this.threeShootCount = threeShootCount;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public void setShirtNo(String shirtNo) {
        this.shirtNo = shirtNo;
    }

    public String getGoalsMax() {
        return goalsMax;
    }

    public void setGoalsMax(String goalsMax) {
        this.goalsMax = goalsMax;
    }

    public String getGoalsMin() {
        return goalsMin;
    }

    public void setGoalsMin(String goalsMin) {
        this.goalsMin = goalsMin;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBtbStatus() {
        return btbStatus;
    }

    public void setBtbStatus(String btbStatus) {
        this.btbStatus = btbStatus;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStopType() {
        return stopType;
    }

    public void setStopType(String stopType) {
        this.stopType = stopType;
    }

    public String getHomeWinCount() {
        return homeWinCount;
    }

    public void setHomeWinCount(String homeWinCount) {
        this.homeWinCount = homeWinCount;
    }

    public String getAwayWinCount() {
        return awayWinCount;
    }

    public void setAwayWinCount(String awayWinCount) {
        this.awayWinCount = awayWinCount;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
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

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getHomeGoals() {
        return homeGoals;
    }

    public void setHomeGoals(String homeGoals) {
        this.homeGoals = homeGoals;
    }

    public String getAwayGoals() {
        return awayGoals;
    }

    public void setAwayGoals(String awayGoals) {
        this.awayGoals = awayGoals;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Leaves every field null, so the getters return null until a setter or the Parcel constructor
     * fills them.
     */
    public RecentResultInfo() {
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only Strings and no file descriptors.
        return 0;
    }

    /**
     * Writes all 32 fields as strings, in declaration order. A new field needs a write here and a
     * read at the same position in the Parcel constructor; otherwise every later field is read
     * into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null distinct from an empty string, so an unset field comes back as
        // null rather than as empty text.
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        dest.writeString(this.homeId);
        dest.writeString(this.awayId);
        dest.writeString(this.leagueName);
        dest.writeString(this.homeGoals);
        dest.writeString(this.awayGoals);
        dest.writeString(this.matchTime);
        dest.writeString(this.btbStatus);
        dest.writeString(this.result);
        dest.writeString(this.homeWinCount);
        dest.writeString(this.awayWinCount);
        dest.writeString(this.goalsMax);
        dest.writeString(this.goalsMin);
        dest.writeString(this.playerId);
        dest.writeString(this.playerName);
        dest.writeString(this.position);
        dest.writeString(this.stopType);
        dest.writeString(this.number);
        dest.writeString(this.shirtNo);
        //技术统计
        dest.writeString(this.minutes);
        dest.writeString(this.score);
        dest.writeString(this.rebounds);
        dest.writeString(this.assists);
        dest.writeString(this.steals);
        dest.writeString(this.blocks);
        dest.writeString(this.turnover);
        dest.writeString(this.personalFouls);
        dest.writeString(this.hitCount);
        dest.writeString(this.shootCount);
        dest.writeString(this.threeHitCount);
        dest.writeString(this.threeShootCount);
    }

    /**
     * Reads the 32 strings back in the order writeToParcel wrote them. For example, if a write
     * were added after homeId with no matching read, awayId would receive the new value. Every
     * later field would then shift by one, so threeShootCount would end up holding threeHitCount's
     * value and the last string would be left unread.
     */
    protected RecentResultInfo(Parcel in) {
        this.homeName = in.readString();
        this.awayName = in.readString();
        this.homeId = in.readString();
        this.awayId = in.readString();
        this.leagueName = in.readString();
        this.homeGoals = in.readString();
        this.awayGoals = in.readString();
        this.matchTime = in.readString();
        this.btbStatus = in.readString();
        this.result = in.readString();
        this.homeWinCount = in.readString();
        this.awayWinCount = in.readString();
        this.goalsMax = in.readString();
        this.goalsMin = in.readString();
        this.playerId = in.readString();
        this.playerName = in.readString();
        this.position = in.readString();
        this.stopType = in.readString();
        this.number = in.readString();
        this.shirtNo = in.readString();
        //技术统计
        this.minutes = in.readString();
        this.score = in.readString();
        this.rebounds = in.readString();
        this.assists = in.readString();
        this.steals = in.readString();
        this.blocks = in.readString();
        this.turnover = in.readString();
        this.personalFouls = in.readString();
        this.hitCount = in.readString();
        this.shootCount = in.readString();
        this.threeHitCount = in.readString();
        this.threeShootCount = in.readString();
    }

    /**
     * createTypedArrayList in the list-holding beans calls createFromParcel once per non-null
     * element. newArray only allocates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<RecentResultInfo> CREATOR = new Parcelable.Creator<RecentResultInfo>() {
        @Override
        public RecentResultInfo createFromParcel(Parcel source) {
            return new RecentResultInfo(source);
        }

        @Override
        public RecentResultInfo[] newArray(int size) {
            return new RecentResultInfo[size];
        }
    };
}
