/*
 * Holds a count and two Float lists and passes them through an Android Parcel in the order count,
 * max list, min list.
 */
package com.zenvavex.httpclient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MatchSelectInfo implements Parcelable {
    public int selectCount = 0;
    public ArrayList<Float> maxSingleOdd = new ArrayList<>();
    public ArrayList<Float> minSingleOdd = new ArrayList<>();

    public MatchSelectInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type, so readList can rebuild the Float values
        // using the class loader given.
        dest.writeInt(selectCount);
        dest.writeList(maxSingleOdd);
        dest.writeList(minSingleOdd);
    }

    protected MatchSelectInfo(Parcel in) {
        selectCount = in.readInt();
        // A fresh list is made before each readList call, since readList appends into the list it
        // is given instead of returning one.
        maxSingleOdd = new ArrayList<>();
        in.readList(maxSingleOdd, Float.class.getClassLoader());
        minSingleOdd = new ArrayList<>();
        in.readList(minSingleOdd, Float.class.getClassLoader());
    }

    public static final Creator<MatchSelectInfo> CREATOR = new Creator<MatchSelectInfo>() {
        @Override
        public MatchSelectInfo createFromParcel(Parcel source) {
            return new MatchSelectInfo(source);
        }

        @Override
        public MatchSelectInfo[] newArray(int size) {
            return new MatchSelectInfo[size];
        }
    };
}
