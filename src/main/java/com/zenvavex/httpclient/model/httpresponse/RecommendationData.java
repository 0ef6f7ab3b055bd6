/*
 * Holds one expert recommendation (ids, play type, handicap, analyst name and avatar) with a list
 * of RecommendationInfo entries, and parcels it. The strings start null, while spList starts as an
 * empty list. The five strings are written before the list, and the Parcel constructor reads them
 * back in that order before rebuilding the list with RecommendationInfo.CREATOR.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RecommendationData implements Parcelable {
    /**
     * 推荐ID
     */
    public String recommendationId;
    /**
     * 玩法编码
     */
    public String playType;
    /**
     * 让球数
     */
    public String handicap;
    /**
     * 专家名字
     */
    public String analystName;
    /**
     * 专家头像
     */
    public String analystAvatar;
    /**
     * 竞彩推荐播放参数
     */
    public ArrayList<RecommendationInfo> spList = new ArrayList<>() ;

    public RecommendationData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recommendationId);
        dest.writeString(this.playType);
        dest.writeString(this.handicap);
        dest.writeString(this.analystName);
        dest.writeString(this.analystAvatar);
        dest.writeTypedList(this.spList);
    }

    protected RecommendationData(Parcel in) {
        this.recommendationId = in.readString();
        this.playType = in.readString();
        this.handicap = in.readString();
        this.analystName = in.readString();
        this.analystAvatar = in.readString();
        // createTypedArrayList replaces the empty default list with a new one, and a list written
        // as null comes back as null here instead of as an empty list.
        this.spList = in.createTypedArrayList(RecommendationInfo.CREATOR);
    }

    public static final Creator<RecommendationData> CREATOR = new Creator<RecommendationData>() {
        @Override
        public RecommendationData createFromParcel(Parcel source) {
            return new RecommendationData(source);
        }

        @Override
        public RecommendationData[] newArray(int size) {
            return new RecommendationData[size];
        }
    };
}
