/*
 * Holds a lineup split by position into four lists of ZYLineupDataSuteBean: goalkeepers,
 * defenders, midfielders and attackers. writeToParcel writes attacker, midfielder, defender and
 * goalKeeper, the reverse of the declaration order. The Parcel constructor reads in that same
 * reversed order. All four lists share one element type, so a mismatch would not fail; it would
 * silently move players to the wrong position.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZYLineupDataDetailLineupBean implements Parcelable {

    /**
     * A setter may store any List implementation, but after parceling each list comes back as an
     * ArrayList, or as null if it was null.
     */
    private List<ZYLineupDataSuteBean> goalKeeper;
    private List<ZYLineupDataSuteBean> defender;
    private List<ZYLineupDataSuteBean> midfielder;
    private List<ZYLineupDataSuteBean> attacker;

    public ZYLineupDataDetailLineupBean() {
    }

    public List<ZYLineupDataSuteBean> getAttacker() {
        return attacker;
    }

    public void setAttacker(List<ZYLineupDataSuteBean> attacker) {
        this.attacker = attacker;
    }

    public List<ZYLineupDataSuteBean> getMidfielder() {
        return midfielder;
    }

    public void setMidfielder(List<ZYLineupDataSuteBean> midfielder) {
        this.midfielder = midfielder;
    }

    public List<ZYLineupDataSuteBean> getDefender() {
        return defender;
    }

    public void setDefender(List<ZYLineupDataSuteBean> defender) {
        this.defender = defender;
    }

    public List<ZYLineupDataSuteBean> getGoalKeeper() {
        return goalKeeper;
    }

    public void setGoalKeeper(List<ZYLineupDataSuteBean> goalKeeper) {
        this.goalKeeper = goalKeeper;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list is written as a count followed by its elements, each written by
        // ZYLineupDataSuteBean's own writeToParcel.
        dest.writeTypedList(this.attacker);
        dest.writeTypedList(this.midfielder);
        dest.writeTypedList(this.defender);
        dest.writeTypedList(this.goalKeeper);
    }

    protected ZYLineupDataDetailLineupBean(Parcel in) {
        // createTypedArrayList rebuilds each element through ZYLineupDataSuteBean.CREATOR, in the
        // same attacker-first order used when writing.
        this.attacker = in.createTypedArrayList(ZYLineupDataSuteBean.CREATOR);
        this.midfielder = in.createTypedArrayList(ZYLineupDataSuteBean.CREATOR);
        this.defender = in.createTypedArrayList(ZYLineupDataSuteBean.CREATOR);
        this.goalKeeper = in.createTypedArrayList(ZYLineupDataSuteBean.CREATOR);
    }

    public static final Parcelable.Creator<ZYLineupDataDetailLineupBean> CREATOR = new Parcelable.Creator<ZYLineupDataDetailLineupBean>() {
        @Override
        public ZYLineupDataDetailLineupBean createFromParcel(Parcel source) {
            return new ZYLineupDataDetailLineupBean(source);
        }

        @Override
        public ZYLineupDataDetailLineupBean[] newArray(int size) {
            return new ZYLineupDataDetailLineupBean[size];
        }
    };
}
