/*
 * Carries the details of one football match as Parcelable data. It covers the teams, league,
 * kickoff time, full-time and half-time goals, ranks, logos, status code and label, elapsed time,
 * venue, referee, weather, flags for jc, handicap, game and follow state, a detail URL, a sale
 * cutoff and a status-flag map. Every field is a String except the map, and each has a plain
 * getter and setter. writeToParcel and the protected Parcel constructor must handle the fields in
 * identical order, and CREATOR links the constructor to the Android framework.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class FbCenterBaseData implements Parcelable{
    private String unionMatchId;//赛事编号
    private String homeId;//主队编号
    private String homeName;//主队简称
    private String awayId;//客队编号
    private String awayName;//客队简称
    private String leagueName;//联赛名称
    private String leagueColor;//联赛颜色
    private String turn;//轮次
    /**
     * Kept as a raw string; nothing in this class parses or validates it, so an empty or malformed
     * value passes through unchanged.
     */
    private String matchBeginTime;//开赛时间戳
    /**
     * Goal counts are strings, so comparing scores needs parsing first. A null check is also
     * needed, because the no-arg constructor leaves every field null.
     */
    private String homeGoals;//主队全场进球数
    private String awayGoals;//客队全场进球数
    private String homeHalfGoals;//主队半场进球数
    private String awayHalfGoals;//客队半场进球数
    private String currentScore;//赛况比分
    private String homeRank;//主队排名
    private String awayRank;//客队排名
    private String homeLogo;//主队logo
    private String awayLogo;//客队logo
    /**
     * Stored as text, so a check for full time compares against "8", not the int 8. Nothing here
     * derives matchStatusName from it; the two are set independently.
     */
    private String matchStatus;//比赛状态码  完场：8    未开赛或无效比赛：0  进行中 ：1  半场休息 ：2   推迟：3   中断：5   腰斩：7   取消：9    待定：10   提前：12
    private String matchStatusName;//比赛状态码显示内容
    private String durationTime;//进行时间
    private String referee;//裁判
    private String arenaName;//场馆
    private String weather;//天气
    /**
     * Per the comments beside them, flag fields use "Y" as their true value. The class keeps them
     * as raw strings and offers no boolean helper, so null and "N" are both simply not "Y".
     */
    private String hasJc;//是否胜负彩(Y)
    private String jcMatchNo;//Y时 胜负彩场次号 展示在首位 显示为“胜负彩xxx”
    private String let;//是否让球 展示在首位 显示为“让球”
    private String hasGame;//是否参与游戏(Y)
    private String showJcEntry;//胜负彩是否显示入口(Y:展示  不展示) exp
    private String showGameEntry;//游戏是否显示入口(Y:展示  不展示) exp
    private String gameType;//游戏类型(当hasGame为Y时有效)  (PLUNDER:夺命21秒)
    private String hasFollow;//是否已关注(Y)
    private String targetUrl;//详情url
    private String endSaleTime;//截售时间戳
    /**
     * This is the only field that is not a String. It is parceled with writeSerializable, which
     * works because HashMap is Serializable, and a null map comes back as null.
     */
    private HashMap<String,String> statusFlag;//单关标识对照表

    /**
     * Accessors are plain pass-throughs with no defaults or copying, so an unset field reads back
     * as null.
     */
    public String getUnionMatchId() {
        return unionMatchId;
    }

    public void setUnionMatchId(String unionMatchId) {
        this.unionMatchId = unionMatchId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * These entry-flag accessors sit among the league fields, but in the parcel the flags come
     * after hasGame. Accessor order is irrelevant; only the order in writeToParcel and the Parcel
     * constructor matters.
     */
    public String getShowJcEntry() {
        return showJcEntry;
    }

    public void setShowJcEntry(String showJcEntry) {
        this.showJcEntry = showJcEntry;
    }

    public String getShowGameEntry() {
        return showGameEntry;
    }

    public void setShowGameEntry(String showGameEntry) {
        this.showGameEntry = showGameEntry;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
    }

    public String getTurn() {
        return turn;
    }

    public void setTurn(String turn) {
        this.turn = turn;
    }

    public String getMatchBeginTime() {
        return matchBeginTime;
    }

    public void setMatchBeginTime(String matchBeginTime) {
        this.matchBeginTime = matchBeginTime;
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

    public String getHomeHalfGoals() {
        return homeHalfGoals;
    }

    public void setHomeHalfGoals(String homeHalfGoals) {
        this.homeHalfGoals = homeHalfGoals;
    }

    public String getAwayHalfGoals() {
        return awayHalfGoals;
    }

    public void setAwayHalfGoals(String awayHalfGoals) {
        this.awayHalfGoals = awayHalfGoals;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getHomeRank() {
        return homeRank;
    }

    public void setHomeRank(String homeRank) {
        this.homeRank = homeRank;
    }

    public String getAwayRank() {
        return awayRank;
    }

    public void setAwayRank(String awayRank) {
        this.awayRank = awayRank;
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

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getArenaName() {
        return arenaName;
    }

    public void setArenaName(String arenaName) {
        this.arenaName = arenaName;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getHasJc() {
        return hasJc;
    }

    public void setHasJc(String hasJc) {
        this.hasJc = hasJc;
    }

    public String getJcMatchNo() {
        return jcMatchNo;
    }

    public void setJcMatchNo(String jcMatchNo) {
        this.jcMatchNo = jcMatchNo;
    }

    public String getLet() {
        return let;
    }

    public void setLet(String let) {
        this.let = let;
    }

    public String getHasGame() {
        return hasGame;
    }

    public void setHasGame(String hasGame) {
        this.hasGame = hasGame;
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

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Returns the stored map itself, so a caller that edits it changes this object's state.
     */
    public HashMap<String, String> getStatusFlag() {
        return statusFlag;
    }

    public void setStatusFlag(HashMap<String, String> statusFlag) {
        this.statusFlag = statusFlag;
    }

    public String getEndSaleTime() {
        return endSaleTime;
    }

    public void setEndSaleTime(String endSaleTime) {
        this.endSaleTime = endSaleTime;
    }

    /**
     * Zero means no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 34 strings and then the map; that order is the whole wire format. For example,
     * unionMatchId is the first string read back and endSaleTime the last. Adding a field
     * therefore means inserting it at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        dest.writeString(this.homeId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayId);
        dest.writeString(this.awayName);
        dest.writeString(this.leagueName);
        dest.writeString(this.leagueColor);
        dest.writeString(this.turn);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.homeGoals);
        dest.writeString(this.awayGoals);
        dest.writeString(this.homeHalfGoals);
        dest.writeString(this.awayHalfGoals);
        dest.writeString(this.currentScore);
        dest.writeString(this.homeRank);
        dest.writeString(this.awayRank);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.matchStatus);
        dest.writeString(this.matchStatusName);
        dest.writeString(this.durationTime);
        dest.writeString(this.referee);
        dest.writeString(this.arenaName);
        dest.writeString(this.weather);
        dest.writeString(this.hasJc);
        dest.writeString(this.jcMatchNo);
        dest.writeString(this.let);
        dest.writeString(this.hasGame);
        dest.writeString(this.showJcEntry);
        dest.writeString(this.showGameEntry);
        dest.writeString(this.gameType);
        dest.writeString(this.hasFollow);
        dest.writeString(this.targetUrl);
        dest.writeString(this.endSaleTime);
        // writeSerializable keeps the concrete class, so readSerializable yields a HashMap that
        // the cast in the constructor accepts.
        dest.writeSerializable(this.statusFlag);
    }

    /**
     * Leaves every field null, statusFlag included, because none of them has an initializer.
     */
    public FbCenterBaseData() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so one misplaced read shifts every later value into the wrong field without raising
     * an error.
     */
    protected FbCenterBaseData(Parcel in) {
        this.unionMatchId = in.readString();
        this.homeId = in.readString();
        this.homeName = in.readString();
        this.awayId = in.readString();
        this.awayName = in.readString();
        this.leagueName = in.readString();
        this.leagueColor = in.readString();
        this.turn = in.readString();
        this.matchBeginTime = in.readString();
        this.homeGoals = in.readString();
        this.awayGoals = in.readString();
        this.homeHalfGoals = in.readString();
        this.awayHalfGoals = in.readString();
        this.currentScore = in.readString();
        this.homeRank = in.readString();
        this.awayRank = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.matchStatus = in.readString();
        this.matchStatusName = in.readString();
        this.durationTime = in.readString();
        this.referee = in.readString();
        this.arenaName = in.readString();
        this.weather = in.readString();
        this.hasJc = in.readString();
        this.jcMatchNo = in.readString();
        this.let = in.readString();
        this.hasGame = in.readString();
        this.showJcEntry = in.readString();
        this.showGameEntry = in.readString();
        this.gameType = in.readString();
        this.hasFollow = in.readString();
        this.targetUrl = in.readString();
        this.endSaleTime = in.readString();
        // The cast is unchecked because generics are erased at runtime. The String key and value
        // types rest on writeToParcel having stored a HashMap<String,String>.
        this.statusFlag = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Android finds this static field by name when rebuilding instances, for example from an
     * Intent extra or a Bundle.
     */
    public static final Creator<FbCenterBaseData> CREATOR = new Creator<FbCenterBaseData>() {
        @Override
        public FbCenterBaseData createFromParcel(Parcel source) {
            return new FbCenterBaseData(source);
        }

        @Override
        public FbCenterBaseData[] newArray(int size) {
            return new FbCenterBaseData[size];
        }
    };
}
