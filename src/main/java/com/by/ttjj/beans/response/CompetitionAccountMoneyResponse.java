/*
 * Holds two account amounts, a long encash value and a double fishBall value, and copies them
 * through an Android Parcel.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetitionAccountMoneyResponse implements Parcelable {
    private long encash;
    /**
     * A double here, whereas FishBallBean keeps its fishBall as a long.
     */
    private double fishBall;

    public long getEncash() {
        return encash;
    }

    /**
     * No range checks; negative values are stored as given.
     */
    public void setEncash(long encash) {
        this.encash = encash;
    }

    public double getFishBall() {
        return fishBall;
    }

    public void setFishBall(double fishBall) {
        this.fishBall = fishBall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a long and then a double; the constructor reads them in that order because
        // Parcel values have no tags.
        dest.writeLong(this.encash);
        dest.writeDouble(this.fishBall);
    }

    public CompetitionAccountMoneyResponse() {
    }

    protected CompetitionAccountMoneyResponse(Parcel in) {
        this.encash = in.readLong();
        this.fishBall = in.readDouble();
    }

    public static final Parcelable.Creator<CompetitionAccountMoneyResponse> CREATOR = new Parcelable.Creator<CompetitionAccountMoneyResponse>() {
        @Override
        public CompetitionAccountMoneyResponse createFromParcel(Parcel source) {
            return new CompetitionAccountMoneyResponse(source);
        }

        @Override
        public CompetitionAccountMoneyResponse[] newArray(int size) {
            return new CompetitionAccountMoneyResponse[size];
        }
    };
}
