/*
 * Describes a date range for a calendar view and parcels it in one fixed order. Start, end and
 * today use yyyy-MM-dd, the display date uses slashes, and the list holds further dates.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InfoCalendarResponseBeanBao implements Parcelable {
    public String startDay = ""; //起始日期 (yyyy-MM-dd)
    public String endDay = ""; //截至日期 (yyyy-MM-dd)
    public String today = ""; //今日日期 (yyyy-MM-dd)
    public String displayDay = ""; //今日显示日期 (yyyy/MM/dd)
    /**
     * Unlike the string fields it has no initializer, so it stays null until set. writeStringList
     * stores a null marker and createStringArrayList returns null again, so readers must check for
     * null.
     */
    public ArrayList<String> emptyDateList; //日期列表 (yyyy-MM-dd)

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startDay);
        dest.writeString(this.endDay);
        dest.writeString(this.today);
        dest.writeString(this.displayDay);
        dest.writeStringList(this.emptyDateList);
    }

    public InfoCalendarResponseBeanBao() {
    }

    protected InfoCalendarResponseBeanBao(Parcel in) {
        this.startDay = in.readString();
        this.endDay = in.readString();
        this.today = in.readString();
        this.displayDay = in.readString();
        this.emptyDateList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<InfoCalendarResponseBeanBao> CREATOR = new Parcelable.Creator<InfoCalendarResponseBeanBao>() {
        @Override
        public InfoCalendarResponseBeanBao createFromParcel(Parcel source) {
            return new InfoCalendarResponseBeanBao(source);
        }

        @Override
        public InfoCalendarResponseBeanBao[] newArray(int size) {
            return new InfoCalendarResponseBeanBao[size];
        }
    };
}
