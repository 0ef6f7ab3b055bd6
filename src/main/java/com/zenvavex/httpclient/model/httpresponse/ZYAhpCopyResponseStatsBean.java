/*
 * Holds three lists of stats detail beans, named initial, current and last, behind getters and
 * setters, and parcels them. Each list is written with writeTypedList and rebuilt with
 * ZYAhpCopyResponseStatsDetailsBean.CREATOR. The three lists share one element type, so only their
 * position tells them apart in the Parcel.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZYAhpCopyResponseStatsBean implements Parcelable {

    private List<ZYAhpCopyResponseStatsDetailsBean> initial;
    private List<ZYAhpCopyResponseStatsDetailsBean> current;
    private List<ZYAhpCopyResponseStatsDetailsBean> last;

    public List<ZYAhpCopyResponseStatsDetailsBean> getInitial() {
        return initial;
    }

    public void setInitial(List<ZYAhpCopyResponseStatsDetailsBean> initial) {
        this.initial = initial;
    }

    public List<ZYAhpCopyResponseStatsDetailsBean> getCurrent() {
        return current;
    }

    public void setCurrent(List<ZYAhpCopyResponseStatsDetailsBean> current) {
        this.current = current;
    }

    public List<ZYAhpCopyResponseStatsDetailsBean> getLast() {
        return last;
    }

    public void setLast(List<ZYAhpCopyResponseStatsDetailsBean> last) {
        this.last = last;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order initial, current, last must match the reads below; a swap on one side alone
        // would hand one list's entries to another with no error.
        dest.writeTypedList(this.initial);
        dest.writeTypedList(this.current);
        dest.writeTypedList(this.last);
    }

    public ZYAhpCopyResponseStatsBean() {
    }

    protected ZYAhpCopyResponseStatsBean(Parcel in) {
        // createTypedArrayList builds a new ArrayList even when the setter held another List type,
        // and it returns null for a list that was written as null.
        this.initial = in.createTypedArrayList(ZYAhpCopyResponseStatsDetailsBean.CREATOR);
        this.current = in.createTypedArrayList(ZYAhpCopyResponseStatsDetailsBean.CREATOR);
        this.last = in.createTypedArrayList(ZYAhpCopyResponseStatsDetailsBean.CREATOR);
    }

    public static final Creator<ZYAhpCopyResponseStatsBean> CREATOR = new Creator<ZYAhpCopyResponseStatsBean>() {
        @Override
        public ZYAhpCopyResponseStatsBean createFromParcel(Parcel source) {
            return new ZYAhpCopyResponseStatsBean(source);
        }

        @Override
        public ZYAhpCopyResponseStatsBean[] newArray(int size) {
            return new ZYAhpCopyResponseStatsBean[size];
        }
    };
}
