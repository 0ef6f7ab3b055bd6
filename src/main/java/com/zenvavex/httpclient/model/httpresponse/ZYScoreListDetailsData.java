/*
 * Represents one match entry in a scoring list response as a flat set of 48 String fields: teams,
 * league, schedule, goals by period, result codes, sale status codes, logos and a jump target. It
 * parcels the entry for passing between Android components. writeToParcel emits every field with
 * writeString in one fixed sequence that differs from declaration order, and the Parcel
 * constructor reads them back in that identical sequence. Values are kept exactly as received:
 * numbers, times and codes stay text, nothing is parsed or validated, and any field may be null.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYScoreListDetailsData implements Parcelable {


    /**
     * jumpStatus and targetUrl are declared first but parceled last, after awayPenaltyGoals. Their
     * position in the parcel, not their position here, is what has to stay matched.
     */
    private String jumpStatus;
    private String targetUrl;

    public String getJumpStatus() {
        return jumpStatus;
    }

    public void setJumpStatus(String jumpStatus) {
        this.jumpStatus = jumpStatus;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Overtime and penalty goals are kept apart from homeGoals and awayGoals. This class never
     * adds them together, so any combined score is left to the caller.
     */
    private String homeOvertimeGoals;
    private String awayOvertimeGoals;
    private String homePenaltyGoals;
    private String awayPenaltyGoals;

    /**
     * The result and status fields below are opaque strings passed through from the response. The
     * class attaches no meaning to their values and compares none of them.
     */
    private String sfcResult;
    /**
     * matchId and unionMatchId are independent strings, and nothing in this class links one to the
     * other.
     */
    private String matchId;
    /**
     * Team ids, names and logos are separate fields, and nothing keeps homeId, homeName and
     * homeLogo consistent with each other.
     */
    private String homeId;
    private String homeName;
    private String awayId;
    private String awayName;
    private String leagueName;//#联赛名称
    private String leagueId;//#联赛id
    private String leagueColor;//#联赛颜色
    private String matchNo;//#赛程编号
    private String matchBeginTime;//#比赛日期
    /**
     * saleEndTime stays a raw string like matchBeginTime, so its format is whatever the response
     * sent, and any parsing happens outside this class.
     */
    private String saleEndTime;
    private String let;//#让球
    /**
     * scoreLine is held next to let as plain text, and neither takes part in any calculation here.
     */
    private String scoreLine;
    private String homeGoals;//#主得分
    private String awayGoals;
    private String homeHalfGoals;//#主半场分数
    private String awayHalfGoals;
    /**
     * Each *Result field is read and written on its own, with no cross-checks between them.
     */
    private String spfResult;
    private String rqspfResult;
    private String bfResult;
    private String bqcResult;
    private String jqsResult;
    /**
     * Each dgSale*Status name has a matching *Result field, nine pairs in all, but no status is
     * ever checked against its result.
     */
    private String dgSaleSpfStatus;
    private String dgSaleRqspfStatus;
    private String dgSaleBfStatus;
    private String dgSaleJqsStatus;
    private String dgSaleBqcStatus;
    private String currentScore;//#比分
    /**
     * Logos are stored as the strings given, and loading or resolving them happens outside this
     * class.
     */
    private String homeLogo;
    private String awayLogo;
    private String matchStatus;//#赛程状态code
    private String matchStatusName;//#状态名字
    private String dgSaleRfsfStatus;
    private String dgSaleSfcStatus;
    private String dgSaleDxfStatus;
    private String sfResult;
    private String rfsfResult;
    private String dxfResult;
    /**
     * durationTime is text too, with no unit or range enforced here.
     */
    private String durationTime;
    /**
     * dgSaleSfStatus is declared beside unionMatchId rather than with the other status fields, and
     * its parcel slot follows that placement, just before unionMatchId.
     */
    private String dgSaleSfStatus;
    private String unionMatchId;

    /**
     * The accessors below are not grouped with their fields or with each other; each one only
     * reads or replaces a single reference.
     */
    public String getDgSaleBqcStatus() {
        return dgSaleBqcStatus;
    }

    public void setDgSaleBqcStatus(String dgSaleBqcStatus) {
        this.dgSaleBqcStatus = dgSaleBqcStatus;
    }

    public String getSpfResult() {
        return spfResult;
    }

    public void setSpfResult(String spfResult) {
        this.spfResult = spfResult;
    }

    public String getRqspfResult() {
        return rqspfResult;
    }

    public void setRqspfResult(String rqspfResult) {
        this.rqspfResult = rqspfResult;
    }

    public String getBfResult() {
        return bfResult;
    }

    public void setBfResult(String bfResult) {
        this.bfResult = bfResult;
    }

    public String getBqcResult() {
        return bqcResult;
    }

    public void setBqcResult(String bqcResult) {
        this.bqcResult = bqcResult;
    }

    public String getJqsResult() {
        return jqsResult;
    }

    public void setJqsResult(String jqsResult) {
        this.jqsResult = jqsResult;
    }

    public String getDgSaleSpfStatus() {
        return dgSaleSpfStatus;
    }

    public void setDgSaleSpfStatus(String dgSaleSpfStatus) {
        this.dgSaleSpfStatus = dgSaleSpfStatus;
    }

    public String getDgSaleRqspfStatus() {
        return dgSaleRqspfStatus;
    }

    public void setDgSaleRqspfStatus(String dgSaleRqspfStatus) {
        this.dgSaleRqspfStatus = dgSaleRqspfStatus;
    }

    public String getDgSaleBfStatus() {
        return dgSaleBfStatus;
    }

    public void setDgSaleBfStatus(String dgSaleBfStatus) {
        this.dgSaleBfStatus = dgSaleBfStatus;
    }

    public String getDgSaleJqsStatus() {
        return dgSaleJqsStatus;
    }

    public void setDgSaleJqsStatus(String dgSaleJqsStatus) {
        this.dgSaleJqsStatus = dgSaleJqsStatus;
    }

    public String getAwayHalfGoals() {
        return awayHalfGoals;
    }

    public void setAwayHalfGoals(String awayHalfGoals) {
        this.awayHalfGoals = awayHalfGoals;
    }

    public String getDgSaleSfStatus() {
        return dgSaleSfStatus;
    }

    public void setDgSaleSfStatus(String dgSaleSfStatus) {
        this.dgSaleSfStatus = dgSaleSfStatus;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public void setLeagueColor(String leagueColor) {
        this.leagueColor = leagueColor;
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

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public String getLet() {
        return let;
    }

    public void setLet(String let) {
        this.let = let;
    }

    public String getScoreLine() {
        return scoreLine;
    }

    public void setScoreLine(String scoreLine) {
        this.scoreLine = scoreLine;
    }

    /**
     * Goals come back as text, so a caller doing arithmetic must parse them and handle null or
     * non-numeric values itself.
     */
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

    /**
     * currentScore is stored on its own and is never derived from homeGoals, awayGoals or the
     * half-time fields.
     */
    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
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

    public String getDgSaleRfsfStatus() {
        return dgSaleRfsfStatus;
    }

    public void setDgSaleRfsfStatus(String dgSaleRfsfStatus) {
        this.dgSaleRfsfStatus = dgSaleRfsfStatus;
    }

    public String getDgSaleSfcStatus() {
        return dgSaleSfcStatus;
    }

    public void setDgSaleSfcStatus(String dgSaleSfcStatus) {
        this.dgSaleSfcStatus = dgSaleSfcStatus;
    }

    public String getDgSaleDxfStatus() {
        return dgSaleDxfStatus;
    }

    public void setDgSaleDxfStatus(String dgSaleDxfStatus) {
        this.dgSaleDxfStatus = dgSaleDxfStatus;
    }

    public String getSfResult() {
        return sfResult;
    }

    public void setSfResult(String sfResult) {
        this.sfResult = sfResult;
    }

    public String getRfsfResult() {
        return rfsfResult;
    }

    public void setRfsfResult(String rfsfResult) {
        this.rfsfResult = rfsfResult;
    }

    public String getDxfResult() {
        return dxfResult;
    }

    public void setDxfResult(String dxfResult) {
        this.dxfResult = dxfResult;
    }

    public String getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(String durationTime) {
        this.durationTime = durationTime;
    }

    public String getSfcResult() {
        return sfcResult;
    }

    public void setSfcResult(String sfcResult) {
        this.sfcResult = sfcResult;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public String getHomeHalfGoals() {
        return homeHalfGoals;
    }

    public void setHomeHalfGoals(String homeHalfGoals) {
        this.homeHalfGoals = homeHalfGoals;
    }

    public String getUnionMatchId() {
        return unionMatchId;
    }

    public void setUnionMatchId(String unionMatchId) {
        this.unionMatchId = unionMatchId;
    }


    public String getHomeOvertimeGoals() {
        return homeOvertimeGoals;
    }

    public void setHomeOvertimeGoals(String homeOvertimeGoals) {
        this.homeOvertimeGoals = homeOvertimeGoals;
    }

    public String getAwayOvertimeGoals() {
        return awayOvertimeGoals;
    }

    public void setAwayOvertimeGoals(String awayOvertimeGoals) {
        this.awayOvertimeGoals = awayOvertimeGoals;
    }

    public String getHomePenaltyGoals() {
        return homePenaltyGoals;
    }

    public void setHomePenaltyGoals(String homePenaltyGoals) {
        this.homePenaltyGoals = homePenaltyGoals;
    }

    public String getAwayPenaltyGoals() {
        return awayPenaltyGoals;
    }

    public void setAwayPenaltyGoals(String awayPenaltyGoals) {
        this.awayPenaltyGoals = awayPenaltyGoals;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order follows the declaration order of the block from sfcResult to unionMatchId,
        // then appends the overtime, penalty and jump fields. The constructor must read the same
        // 48 values in the same order.
        dest.writeString(this.sfcResult);
        dest.writeString(this.matchId);
        dest.writeString(this.homeId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayId);
        dest.writeString(this.awayName);
        dest.writeString(this.leagueName);
        dest.writeString(this.leagueId);
        dest.writeString(this.leagueColor);
        dest.writeString(this.matchNo);
        dest.writeString(this.matchBeginTime);
        dest.writeString(this.saleEndTime);
        dest.writeString(this.let);
        dest.writeString(this.scoreLine);
        // Goal values are written as strings even when they look numeric, so a null survives the
        // round trip instead of turning into 0.
        dest.writeString(this.homeGoals);
        dest.writeString(this.awayGoals);
        dest.writeString(this.homeHalfGoals);
        dest.writeString(this.awayHalfGoals);
        dest.writeString(this.spfResult);
        dest.writeString(this.rqspfResult);
        dest.writeString(this.bfResult);
        dest.writeString(this.bqcResult);
        dest.writeString(this.jqsResult);
        dest.writeString(this.dgSaleSpfStatus);
        dest.writeString(this.dgSaleRqspfStatus);
        dest.writeString(this.dgSaleBfStatus);
        dest.writeString(this.dgSaleJqsStatus);
        dest.writeString(this.dgSaleBqcStatus);
        // currentScore is the 29th value written, between dgSaleBqcStatus and homeLogo, and the
        // constructor reads it at the same 29th position.
        dest.writeString(this.currentScore);
        dest.writeString(this.homeLogo);
        dest.writeString(this.awayLogo);
        dest.writeString(this.matchStatus);
        dest.writeString(this.matchStatusName);
        dest.writeString(this.dgSaleRfsfStatus);
        dest.writeString(this.dgSaleSfcStatus);
        dest.writeString(this.dgSaleDxfStatus);
        dest.writeString(this.sfResult);
        dest.writeString(this.rfsfResult);
        dest.writeString(this.dxfResult);
        dest.writeString(this.durationTime);
        dest.writeString(this.dgSaleSfStatus);
        dest.writeString(this.unionMatchId);
        // The overtime and penalty values follow unionMatchId even though they are declared
        // earlier. Inserting a new field anywhere but the end shifts every later value on read
        // unless the constructor changes in step.
        dest.writeString(this.homeOvertimeGoals);
        dest.writeString(this.awayOvertimeGoals);
        dest.writeString(this.homePenaltyGoals);
        dest.writeString(this.awayPenaltyGoals);
        // jumpStatus and targetUrl close the parcel, so a newly appended field must also be read
        // after targetUrl.
        dest.writeString(this.jumpStatus);
        dest.writeString(this.targetUrl);
    }

    /**
     * Leaves all fields null, and callers fill them through the setters.
     */
    public ZYScoreListDetailsData() {
    }

    /**
     * Reads exactly the 48 strings written by writeToParcel, one per field, in the same order. For
     * example, swapping the first two homeId and homeName reads would put each team name into
     * homeId and each id into homeName without any error, since every value is a string.
     */
    protected ZYScoreListDetailsData(Parcel in) {
        this.sfcResult = in.readString();
        this.matchId = in.readString();
        this.homeId = in.readString();
        this.homeName = in.readString();
        this.awayId = in.readString();
        this.awayName = in.readString();
        this.leagueName = in.readString();
        this.leagueId = in.readString();
        this.leagueColor = in.readString();
        this.matchNo = in.readString();
        this.matchBeginTime = in.readString();
        this.saleEndTime = in.readString();
        this.let = in.readString();
        this.scoreLine = in.readString();
        // homeGoals and awayGoals are the 15th and 16th reads, matching their write positions
        // right after scoreLine.
        this.homeGoals = in.readString();
        this.awayGoals = in.readString();
        this.homeHalfGoals = in.readString();
        this.awayHalfGoals = in.readString();
        this.spfResult = in.readString();
        this.rqspfResult = in.readString();
        this.bfResult = in.readString();
        this.bqcResult = in.readString();
        this.jqsResult = in.readString();
        this.dgSaleSpfStatus = in.readString();
        this.dgSaleRqspfStatus = in.readString();
        this.dgSaleBfStatus = in.readString();
        this.dgSaleJqsStatus = in.readString();
        this.dgSaleBqcStatus = in.readString();
        this.currentScore = in.readString();
        this.homeLogo = in.readString();
        this.awayLogo = in.readString();
        this.matchStatus = in.readString();
        this.matchStatusName = in.readString();
        this.dgSaleRfsfStatus = in.readString();
        this.dgSaleSfcStatus = in.readString();
        this.dgSaleDxfStatus = in.readString();
        this.sfResult = in.readString();
        this.rfsfResult = in.readString();
        this.dxfResult = in.readString();
        this.durationTime = in.readString();
        this.dgSaleSfStatus = in.readString();
        this.unionMatchId = in.readString();
        // The overtime and penalty reads come after unionMatchId, matching the write side rather
        // than the declaration order.
        this.homeOvertimeGoals = in.readString();
        this.awayOvertimeGoals = in.readString();
        this.homePenaltyGoals = in.readString();
        this.awayPenaltyGoals = in.readString();
        // These are the last two reads, matching the last two writes. Anything appended to the
        // parcel must be read after these lines.
        this.jumpStatus = in.readString();
        this.targetUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it unparcels a ZYScoreListDetailsData,
     * including the elements of the lists read by ZYScoreListData.
     */
    public static final Parcelable.Creator<ZYScoreListDetailsData> CREATOR = new Parcelable.Creator<ZYScoreListDetailsData>() {
        @Override
        public ZYScoreListDetailsData createFromParcel(Parcel source) {
            return new ZYScoreListDetailsData(source);
        }

        @Override
        public ZYScoreListDetailsData[] newArray(int size) {
            // Allocates an array whose slots all start as null, for the framework to fill.
            return new ZYScoreListDetailsData[size];
        }
    };
}
