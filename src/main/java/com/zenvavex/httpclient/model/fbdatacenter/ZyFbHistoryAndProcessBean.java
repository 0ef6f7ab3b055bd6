/*
 * Groups a match id, two names and seven lists of ZyFbHistoryAndProcessInfo rows, all of the same
 * row type, for passing between Android components in a Parcel. The three strings go first and the
 * seven lists follow in a fixed order. The Parcel constructor must read them back in that same
 * order, because every list is decoded with the same CREATOR, and a swap would not fail but would
 * silently put rows into the wrong field.
 */
package com.zenvavex.httpclient.model.fbdatacenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ZyFbHistoryAndProcessBean implements Parcelable {


    public String unionMatchId;
    public String homeName;
    public String awayName;
    public ArrayList<ZyFbHistoryAndProcessInfo> home;
    public ArrayList<ZyFbHistoryAndProcessInfo> away;
    public ArrayList<ZyFbHistoryAndProcessInfo> vs;
    public ArrayList<ZyFbHistoryAndProcessInfo> homeFight;
    public ArrayList<ZyFbHistoryAndProcessInfo> awayFight;
    public ArrayList<ZyFbHistoryAndProcessInfo> homeFuture;
    public ArrayList<ZyFbHistoryAndProcessInfo> awayFuture;

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public ZyFbHistoryAndProcessBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.unionMatchId);
        dest.writeString(this.homeName);
        dest.writeString(this.awayName);
        // Each list writes its own length prefix, so lists of different sizes can sit one after
        // another; a null list writes a -1 marker and reads back as null, which keeps later fields
        // aligned.
        dest.writeTypedList(this.home);
        dest.writeTypedList(this.away);
        dest.writeTypedList(this.vs);
        dest.writeTypedList(this.homeFight);
        dest.writeTypedList(this.awayFight);
        dest.writeTypedList(this.homeFuture);
        dest.writeTypedList(this.awayFuture);
    }

    protected ZyFbHistoryAndProcessBean(Parcel in) {
        this.unionMatchId = in.readString();
        this.homeName = in.readString();
        this.awayName = in.readString();
        // These are seven reads with the same CREATOR, matched one for one to the writes; for
        // example, if home held 2 rows and away held 0, the first read consumes 2 rows and the
        // second gets an empty list.
        this.home = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.away = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.vs = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.homeFight = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.awayFight = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.homeFuture = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
        this.awayFuture = in.createTypedArrayList(ZyFbHistoryAndProcessInfo.CREATOR);
    }

    public static final Parcelable.Creator<ZyFbHistoryAndProcessBean> CREATOR = new Parcelable.Creator<ZyFbHistoryAndProcessBean>() {
        @Override
        public ZyFbHistoryAndProcessBean createFromParcel(Parcel source) {
            return new ZyFbHistoryAndProcessBean(source);
        }

        @Override
        public ZyFbHistoryAndProcessBean[] newArray(int size) {
            return new ZyFbHistoryAndProcessBean[size];
        }
    };
}
