package com.by.ttjj.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the date strip (DatePageIndicator): the date (yyyy-MM-dd), its weekday label, whether
 * it is today and whether it can be picked (a day without matches is not).
 */
public class DateInfo implements Parcelable {

    public String date;
    public String weekDay;
    public boolean isToday;
    /**
     * A day is pickable unless set otherwise.
     */
    public boolean isEnable = true;

    public DateInfo() {
    }

    /**
     * Entries of the same day are equal, so a reloaded calendar only appends the days not yet shown.
     */
    @Override
    public boolean equals(Object o) {
        // Only date counts; weekDay and the flags are ignored. An entry with a null date equals
        // nothing, not even itself.
        if (o instanceof DateInfo) {
            return date != null && date.equals(((DateInfo) o).date);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes on the same field as equals, so equal entries land together in hash collections.
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.weekDay);
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order: date, weekDay, then one byte per flag (non-zero is true).
     */
    protected DateInfo(Parcel in) {
        this.date = in.readString();
        this.weekDay = in.readString();
        this.isToday = in.readByte() != 0;
        this.isEnable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DateInfo> CREATOR = new Parcelable.Creator<DateInfo>() {
        @Override
        public DateInfo createFromParcel(Parcel source) {
            return new DateInfo(source);
        }

        @Override
        public DateInfo[] newArray(int size) {
            return new DateInfo[size];
        }
    };
}
