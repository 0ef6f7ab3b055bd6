package com.zenvavex.httpclient.model.bkdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class BkBasicInfoResponseBean implements Parcelable {

    /**
     * Like nearly every field here it is a String even where the content may look numeric or
     * boolean. Any conversion happens in calling code.
     */
    private String matchId;

    private String unionMatchId;

    private String phase;

    private String matchNo;

    /**
     * Kept as the raw string it was set with; no date or time parsing happens in this class.
     */
    private String matchBeginTime;

    private String arenaName;

    private String awayId;

    private String awayLogo;

    private String awayName;

    private String awayPrediction;

    private String awayRank;

    /**
     * Scores are strings, so adding two of them concatenates text. Callers that need numbers must
     * parse them and handle null or non-numeric values themselves.
     */
    private String currentAwayGoals;

    private String currentHomeGoals;

    private String displayTime;

    private String durationTime;

    /**
     * The extra, first, second, third and fourth score pairs each hold an away value and a home
     * value. Both are parceled away first, then home, matching their declaration order.
     */
    private String extraAwayGoals;

    private String extraHomeGoals;

    private String firstAwayGoals;

    private String firstHomeGoals;

    private String fourthAwayGoals;

    private String fourthHomeGoals;

    private String gameType;

    /**
     * This field and the other has-prefixed ones are strings, not booleans. Tests against them
     * compare text and must allow for null.
     */
    private String hasFollow;

    private String hasGame;

    private String hasJc;

    private String homeId;

    private String homeLogo;

    private String homeName;

    private String homePrediction;

    private String homeRank;

    private String jumpStatus;

    private String leagueColor;

    private String leagueId;

    private String leagueName;

    private String matchStatus;

    private String matchStatusName;

    private String nbaFlag;

    private String referee;

    private String secondAwayGoals;

    private String secondHomeGoals;

    private String showGameEntry;

    private String showJcEntry;

    /**
     * Stored and parceled exactly as given; no URL checking is done here.
     */
    private String targetUrl;

    private String thirdAwayGoals;

    private String thirdHomeGoals;

    /**
     * The only non-String field. Its declared type is HashMap rather than Map because the Parcel
     * code writes it with Java serialization and casts the result back to HashMap.
     */
    private HashMap<String, String> statusFlag;

    public String getMatchId() {
        return matchId;
    }

    /**
     * Accepts null without complaint. writeString and readString carry null through a Parcel
     * intact.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUnionMatchId() {
        return unionMatchId;
    }

    public void setUnionMatchId(String unionMatchId) {
        this.unionMatchId = unionMatchId;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getMatchBeginTime() {
        return matchBeginTime;
    }

    public void setMatchBeginTime(String matchBeginTime) {
        this.matchBeginTime = matchBeginTime;
    }

    public String getArenaName() {
        return arenaName;
    }

    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getAwayPrediction() {
        return awayPrediction;
    }

    public void setAwayPrediction(String awayPrediction) {
        this.awayPrediction = awayPrediction;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
    }

    public String getCurrentAwayGoals() {
        return currentAwayGoals;
    }

    public void setCurrentAwayGoals(String currentAwayGoals) {
        this.currentAwayGoals = currentAwayGoals;
    }

    public String getCurrentHomeGoals() {
        return currentHomeGoals;
    }

    public void setCurrentHomeGoals(String currentHomeGoals) {
        this.currentHomeGoals = currentHomeGoals;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getExtraAwayGoals() {
        return extraAwayGoals;
    }

    public void setExtraAwayGoals(String extraAwayGoals) {
        this.extraAwayGoals = extraAwayGoals;
    }

    public String getExtraHomeGoals() {
        return extraHomeGoals;
    }

    public void setExtraHomeGoals(String extraHomeGoals) {
        this.extraHomeGoals = extraHomeGoals;
    }

    public String getFirstAwayGoals() {
        return firstAwayGoals;
    }

    public void setFirstAwayGoals(String firstAwayGoals) {
        this.firstAwayGoals = firstAwayGoals;
    }

    public String getFirstHomeGoals() {
        return firstHomeGoals;
    }

    public void setFirstHomeGoals(String firstHomeGoals) {
        this.firstHomeGoals = firstHomeGoals;
    }

    public String getFourthAwayGoals() {
        return fourthAwayGoals;
    }

    public void setFourthAwayGoals(String fourthAwayGoals) {
        this.fourthAwayGoals = fourthAwayGoals;
    }

    public String getFourthHomeGoals() {
        return fourthHomeGoals;
    }

    public void setFourthHomeGoals(String fourthHomeGoals) {
        this.fourthHomeGoals = fourthHomeGoals;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(String hasFollow) {
        this.hasFollow = hasFollow;
    }

    public String getHasGame() {
        return hasGame;
    }

    public void setHasGame(String hasGame) {
        this.hasGame = hasGame;
    }

    public String getHasJc() {
        return hasJc;
    }

    public void setHasJc(String hasJc) {
        this.hasJc = hasJc;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getHomePrediction() {
        return homePrediction;
    }

    public void setHomePrediction(String homePrediction) {
        this.homePrediction = homePrediction;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getJumpStatus() {
        return jumpStatus;
    }

    public void setJumpStatus(String jumpStatus) {
        this.jumpStatus = jumpStatus;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getMatchStatusName() {
        return matchStatusName;
    }

    public void setMatchStatusName(String matchStatusName) {
        this.matchStatusName = matchStatusName;
    }

    public String getNbaFlag() {
        return nbaFlag;
    }

    public void setNbaFlag(String nbaFlag) {
        this.nbaFlag = nbaFlag;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getSecondAwayGoals() {
        return secondAwayGoals;
    }

    public void setSecondAwayGoals(String secondAwayGoals) {
        this.secondAwayGoals = secondAwayGoals;
    }

    public String getSecondHomeGoals() {
        return secondHomeGoals;
    }

    public void setSecondHomeGoals(String secondHomeGoals) {
        this.secondHomeGoals = secondHomeGoals;
    }

    public String getShowGameEntry() {
        return showGameEntry;
    }

    public void setShowGameEntry(String showGameEntry) {
        this.showGameEntry = showGameEntry;
    }

    public String getShowJcEntry() {
        return showJcEntry;
    }

    public void setShowJcEntry(String showJcEntry) {
        this.showJcEntry = showJcEntry;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getThirdAwayGoals() {
        return thirdAwayGoals;
    }

    public void setThirdAwayGoals(String thirdAwayGoals) {
        this.thirdAwayGoals = thirdAwayGoals;
    }

    public String getThirdHomeGoals() {
        return thirdHomeGoals;
    }

    public void setThirdHomeGoals(String thirdHomeGoals) {
        this.thirdHomeGoals = thirdHomeGoals;
    }

    /**
     * Returns the live map, so a caller's changes alter this bean directly.
     */
    public HashMap<String, String> getStatusFlag() {
        return statusFlag;
    }

    /**
     * Stores the caller's map reference as is. Later changes the caller makes to that map are
     * visible here and are included in the next writeToParcel.
     */
    public void setStatusFlag(HashMap<String, String> statusFlag) {
        this.statusFlag = statusFlag;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents include no file descriptors, which holds because only
        // strings and a serializable map are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // matchId goes first. A misaligned reader therefore usually shows wrong values from the
        // very start of the stream.
        dest.writeString(this.matchId);
        dest.writeString(this.unionMatchId);
        dest.writeString(this.phase);
        dest.writeString(this.matchNo);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.arenaName);
        dest.writeString(this.awayId);
        dest.writeString(this.awayLogo);
        dest.writeString(this.awayName);
        dest.writeString(this.awayPrediction);
        dest.writeString(this.awayRank);
        dest.writeString(this.currentAwayGoals);
        // Away before home in this pair. Reversing only the reads would swap the two scores with
        // no error, since both are plain strings.
        dest.writeString(this.currentHomeGoals);
        dest.writeString(this.displayTime);
        dest.writeString(this.durationTime);
        dest.writeString(this.extraAwayGoals);
        dest.writeString(this.extraHomeGoals);
        dest.writeString(this.firstAwayGoals);
        dest.writeString(this.firstHomeGoals);
        dest.writeString(this.fourthAwayGoals);
        dest.writeString(this.fourthHomeGoals);
        dest.writeString(this.gameType);
        dest.writeString(this.hasFollow);
        dest.writeString(this.hasGame);
        dest.writeString(this.hasJc);
        // The home-team block starts here, after the has-prefixed flags, following declaration
        // order rather than grouping with the away-team fields written earlier.
        dest.writeString(this.homeId);
        dest.writeString(this.homeLogo);
        dest.writeString(this.homeName);
        dest.writeString(this.homePrediction);
        dest.writeString(this.homeRank);
        dest.writeString(this.jumpStatus);
        dest.writeString(this.leagueColor);
        dest.writeString(this.leagueId);
        dest.writeString(this.leagueName);
        dest.writeString(this.matchStatus);
        dest.writeString(this.matchStatusName);
        dest.writeString(this.nbaFlag);
        dest.writeString(this.referee);
        dest.writeString(this.secondAwayGoals);
        dest.writeString(this.secondHomeGoals);
        dest.writeString(this.showGameEntry);
        dest.writeString(this.showJcEntry);
        dest.writeString(this.targetUrl);
        dest.writeString(this.thirdAwayGoals);
        dest.writeString(this.thirdHomeGoals);
        // Uses Java serialization for the map, so every key and value must be Serializable, which
        // String is. A null map is written as a null marker and reads back as null.
        dest.writeSerializable(this.statusFlag);
    }

    /**
     * Leaves every field null until setters run. writeToParcel handles that state, since each
     * write accepts null.
     */
    public BkBasicInfoResponseBean() {
    }

    /**
     * Rebuilds an instance by reading the stream in exactly the order writeToParcel produced it.
     * It is protected so that outside code goes through CREATOR rather than reading a raw Parcel
     * itself.
     */
    protected BkBasicInfoResponseBean(Parcel in) {
        this.matchId = in.readString();
        this.unionMatchId = in.readString();
        this.phase = in.readString();
        this.matchNo = in.readString();
        this.matchBeginTime = in.readString();
        this.arenaName = in.readString();
        this.awayId = in.readString();
        this.awayLogo = in.readString();
        this.awayName = in.readString();
        this.awayPrediction = in.readString();
        this.awayRank = in.readString();
        this.currentAwayGoals = in.readString();
        // Reads home after away for the current score, mirroring the writes. The same
        // away-then-home order repeats for each period score pair below.
        this.currentHomeGoals = in.readString();
        this.displayTime = in.readString();
        this.durationTime = in.readString();
        this.extraAwayGoals = in.readString();
        this.extraHomeGoals = in.readString();
        this.firstAwayGoals = in.readString();
        this.firstHomeGoals = in.readString();
        this.fourthAwayGoals = in.readString();
        this.fourthHomeGoals = in.readString();
        this.gameType = in.readString();
        this.hasFollow = in.readString();
        this.hasGame = in.readString();
        this.hasJc = in.readString();
        // The home-team reads start here, mirroring the write side's ordering after hasJc.
        this.homeId = in.readString();
        this.homeLogo = in.readString();
        this.homeName = in.readString();
        this.homePrediction = in.readString();
        this.homeRank = in.readString();
        this.jumpStatus = in.readString();
        this.leagueColor = in.readString();
        this.leagueId = in.readString();
        this.leagueName = in.readString();
        this.matchStatus = in.readString();
        this.matchStatusName = in.readString();
        this.nbaFlag = in.readString();
        this.referee = in.readString();
        this.secondAwayGoals = in.readString();
        this.secondHomeGoals = in.readString();
        this.showGameEntry = in.readString();
        this.showJcEntry = in.readString();
        // The last string read. The serializable map must follow it, because that is where
        // writeToParcel put it.
        this.targetUrl = in.readString();
        this.thirdAwayGoals = in.readString();
        this.thirdHomeGoals = in.readString();
        // readSerializable returns a Serializable that is cast to a raw HashMap. The String types
        // of its entries are not checked at this point, only when later code reads them as
        // strings.
        this.statusFlag = (HashMap) in.readSerializable();
    }

    /**
     * Must stay a public static final field named CREATOR, because the Parcel framework finds it
     * by that name to rebuild instances.
     */
    public static final Creator<BkBasicInfoResponseBean> CREATOR = new Creator<BkBasicInfoResponseBean>() {
        @Override
        public BkBasicInfoResponseBean createFromParcel(Parcel source) {
            return new BkBasicInfoResponseBean(source);
        }

        @Override
        public BkBasicInfoResponseBean[] newArray(int size) {
            // Returns an array of null slots of the requested size, which the framework fills when
            // it unparcels arrays of this type.
            return new BkBasicInfoResponseBean[size];
        }
    };
}
