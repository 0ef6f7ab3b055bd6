/*
 * Holds one team's lineup details from an HTTP response (identity, logo, coach, formation, a list
 * of substitutes and a nested lineup object) and lets Android carry it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence. The Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence, so the two must change together. The
 * bean does no checking of its own: any field may be null, and the setters store the references
 * they are given.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ZYLineupDataDetailsBean implements Parcelable {

    private String teamId;
    private String teamName;
    private String logo;
    private String coach;
    private String formation;
    /**
     * Substitutes are parceled as a typed list, so each element is written without its class name
     * and has to be restored through ZYLineupDataSuteBean.CREATOR rather than by class lookup.
     */
    private List<ZYLineupDataSuteBean> substitute;
    private ZYLineupDataDetailLineupBean lineup;

    public String getFormation() {
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public List<ZYLineupDataSuteBean> getSubstitute() {
        return substitute;
    }

    public void setSubstitute(List<ZYLineupDataSuteBean> substitute) {
        this.substitute = substitute;
    }

    public ZYLineupDataDetailLineupBean getLineup() {
        return lineup;
    }

    public void setLineup(ZYLineupDataDetailLineupBean lineup) {
        this.lineup = lineup;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ZYLineupDataDetailsBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.logo);
        dest.writeString(this.coach);
        dest.writeString(this.formation);
        dest.writeTypedList(this.substitute);
        // The nested lineup is written together with its class name, which is why the reading side
        // passes a class loader able to resolve ZYLineupDataDetailLineupBean.
        dest.writeParcelable(this.lineup, flags);
    }

    /**
     * Reads in exactly the write order: five strings, then the typed list, then the lineup. A
     * mismatch would shift every later value into the wrong field.
     */
    protected ZYLineupDataDetailsBean(Parcel in) {
        this.teamId = in.readString();
        this.teamName = in.readString();
        this.logo = in.readString();
        this.coach = in.readString();
        this.formation = in.readString();
        this.substitute = in.createTypedArrayList(ZYLineupDataSuteBean.CREATOR);
        this.lineup = in.readParcelable(ZYLineupDataDetailLineupBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, including
     * when they are nested inside other parcelable objects.
     */
    public static final Parcelable.Creator<ZYLineupDataDetailsBean> CREATOR = new Parcelable.Creator<ZYLineupDataDetailsBean>() {
        @Override
        public ZYLineupDataDetailsBean createFromParcel(Parcel source) {
            return new ZYLineupDataDetailsBean(source);
        }

        @Override
        public ZYLineupDataDetailsBean[] newArray(int size) {
            return new ZYLineupDataDetailsBean[size];
        }
    };
}
