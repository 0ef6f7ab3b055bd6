/*
 * Carries one match's listing data, such as team names, logos, handicap, sale times and four
 * string-to-string maps, and moves it across Android Parcels. Plain getters and setters expose
 * each field, and the map getters hand back the held map itself. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, called by CREATOR on unpacking, reads them back in
 * exactly that order. The four maps share one encoding: an entry count, then key and value strings
 * in turn.
 */
package com.zenvavex.httpclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HomeMatchInfo implements Parcelable {
    private String matchNum;
    private String unionMatchId;
    private String leagueName;
    private String officialDate;
    private String officialNum;
    private String endSaleTime;
    private String homeName;
    private String awayName;
    private String homeLogo;
    private String awayLogo;
    private String handicap;
    private int isSingle;
    private int isAdd;
    private String addPairFactor;
    /**
     * The maps start empty and keep insertion order, so parceling and display see entries in the
     * order they were put.
     */
    private Map<String, String> rqspfSp = new LinkedHashMap<>();
    private Map<String, String> rqspfAddPercent = new LinkedHashMap<>();
    private Map<String, String> spfSp = new LinkedHashMap<>();
    private Map<String, String> spfAddPercent = new LinkedHashMap<>();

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

    public String getAddPairFactor() {
        return addPairFactor;
    }

    public void setAddPairFactor(String addPairFactor) {
        this.addPairFactor = addPairFactor;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getOfficialDate() {
        return officialDate;
    }

    public void setOfficialDate(String officialDate) {
        this.officialDate = officialDate;
    }

    public String getOfficialNum() {
        return officialNum;
    }

    public void setOfficialNum(String officialNum) {
        this.officialNum = officialNum;
    }

    public String getEndSaleTime() {
        return endSaleTime;
    }

    public void setEndSaleTime(String endSaleTime) {
        this.endSaleTime = endSaleTime;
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

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public int getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Returns the live map, not a copy, so putting entries through it changes what writeToParcel
     * will send.
     */
    public Map<String, String> getRqspfSp() {
        return rqspfSp;
    }

    /**
     * Stores the caller's map by reference. A null here makes writeToParcel throw when it calls
     * size(), and the parceled entry order then follows that map's own iteration order.
     */
    public void setRqspfSp(Map<String, String> rqspfSp) {
        this.rqspfSp = rqspfSp;
    }

    public Map<String, String> getRqspfAddPercent() {
        return rqspfAddPercent;
    }

    public void setRqspfAddPercent(Map<String, String> rqspfAddPercent) {
        this.rqspfAddPercent = rqspfAddPercent;
    }

    public Map<String, String> getSpfSp() {
        return spfSp;
    }

    public void setSpfSp(Map<String, String> spfSp) {
        this.spfSp = spfSp;
    }

    public Map<String, String> getSpfAddPercent() {
        return spfAddPercent;
    }

    public void setSpfAddPercent(Map<String, String> spfAddPercent) {
        this.spfAddPercent = spfAddPercent;
    }

    public String getUnionMatchId() {
        return unionMatchId;
    }

    public void setUnionMatchId(String unionMatchId) {
        this.unionMatchId = unionMatchId;
    }

    /**
     * Leaves every String field null and both ints 0; only the four maps start non-null and empty.
     */
    public HomeMatchInfo() {

    }


    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout and must match the Parcel constructor line for line;
        // adding a field in one method only would shift every later read.
        dest.writeString(matchNum);
        dest.writeString(unionMatchId);
        dest.writeString(leagueName);
        dest.writeString(officialDate);
        dest.writeString(officialNum);
        dest.writeString(endSaleTime);
        dest.writeString(homeName);
        dest.writeString(awayName);
        dest.writeString(homeLogo);
        dest.writeString(awayLogo);
        dest.writeString(handicap);
        // The two ints sit between handicap and addPairFactor, so the reader must call readInt at
        // the same spot or the stream misaligns.
        dest.writeInt(isSingle);
        dest.writeInt(isAdd);
        dest.writeString(addPairFactor);

        // Each map is written as its size followed by key and value pairs. For example, the map
        // {"a":"x","b":"y"} writes 2, "a", "x", "b", "y".
        dest.writeInt(rqspfSp.size());
        for (Map.Entry<String, String> entry : rqspfSp.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        dest.writeInt(rqspfAddPercent.size());
        for (Map.Entry<String, String> entry : rqspfAddPercent.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        // The maps follow in the fixed order rqspfSp, rqspfAddPercent, spfSp, spfAddPercent, and
        // the reader repeats that order.
        dest.writeInt(spfSp.size());
        for (Map.Entry<String, String> entry : spfSp.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        dest.writeInt(spfAddPercent.size());
        for (Map.Entry<String, String> entry : spfAddPercent.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    /**
     * Called through CREATOR; it reads the exact sequence writeToParcel produced, so it only makes
     * sense on data written by that method.
     */
    protected HomeMatchInfo(Parcel in) {
        matchNum = in.readString();
        unionMatchId = in.readString();
        leagueName = in.readString();
        officialDate = in.readString();
        officialNum = in.readString();
        endSaleTime = in.readString();
        homeName = in.readString();
        awayName = in.readString();
        homeLogo = in.readString();
        awayLogo = in.readString();
        handicap = in.readString();
        isSingle = in.readInt();
        isAdd = in.readInt();
        addPairFactor = in.readString();

        // The count drives the loop: 0 yields an empty map with no reads, and a count of n
        // consumes exactly 2n strings.
        int rqspfSpSize = in.readInt();
        // Maps rebuilt here are LinkedHashMaps, so after unparceling, iteration order follows
        // the order before writing.
        rqspfSp = new LinkedHashMap<>(rqspfSpSize);
        for (int i = 0; i < rqspfSpSize; i++) {
            String key = in.readString();
            String value = in.readString();
            // If a key appears twice, put keeps the later value, so the rebuilt map can hold fewer
            // entries than the written count.
            rqspfSp.put(key, value);
        }

        int rqspfAddPercentSize = in.readInt();
        rqspfAddPercent = new LinkedHashMap<>(rqspfAddPercentSize);
        for (int i = 0; i < rqspfAddPercentSize; i++) {
            String key = in.readString();
            String value = in.readString();
            rqspfAddPercent.put(key, value);
        }

        int spfSpSize = in.readInt();
        spfSp = new LinkedHashMap<>(spfSpSize);
        for (int i = 0; i < spfSpSize; i++) {
            String key = in.readString();
            String value = in.readString();
            spfSp.put(key, value);
        }

        int spfAddPercentSize = in.readInt();
        spfAddPercent = new LinkedHashMap<>(spfAddPercentSize);
        for (int i = 0; i < spfAddPercentSize; i++) {
            String key = in.readString();
            String value = in.readString();
            spfAddPercent.put(key, value);
        }
    }

    /**
     * Android's unparceling calls createFromParcel to rebuild an instance and newArray to allocate
     * typed arrays.
     */
    public static final Creator<HomeMatchInfo> CREATOR = new Creator<HomeMatchInfo>() {
        @Override
        public HomeMatchInfo createFromParcel(Parcel source) {
            return new HomeMatchInfo(source);
        }

        @Override
        public HomeMatchInfo[] newArray(int size) {
            return new HomeMatchInfo[size];
        }
    };

}
