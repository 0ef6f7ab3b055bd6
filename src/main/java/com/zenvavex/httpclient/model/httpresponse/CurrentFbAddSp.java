/*
 * Models a match number with two odds groups, SpfAddInfo and RqSpfAddInfo, and parcels the whole
 * tree. writeToParcel writes matchNum then each nested group through writeParcelable, and the
 * Parcel constructor reads them back in that same order using each nested class's loader. Each
 * nested group keeps three values and three matching rate strings and exposes them as ordered
 * three-element lists; RqSpfAddInfo also carries a handicap string, which SpfAddInfo lacks.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 即期开售的足彩固定奖金
 */
public class CurrentFbAddSp implements Parcelable {
    private String matchNum;
    private SpfAddInfo spf;
    private RqSpfAddInfo rqspf;

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public SpfAddInfo getSpf() {
        return spf;
    }

    public void setSpf(SpfAddInfo spf) {
        this.spf = spf;
    }

    public RqSpfAddInfo getRqspf() {
        return rqspf;
    }

    public void setRqspf(RqSpfAddInfo rqspf) {
        this.rqspf = rqspf;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchNum);
        // writeParcelable also records the class name, and a null group is written as a null
        // marker, so readParcelable returns null for it.
        dest.writeParcelable(this.spf, flags);
        dest.writeParcelable(this.rqspf, flags);
    }

    public CurrentFbAddSp() {
    }

    protected CurrentFbAddSp(Parcel in) {
        this.matchNum = in.readString();
        // The nested class's loader is passed so the recorded class name can be resolved; the read
        // order spf then rqspf must mirror the write order.
        this.spf = in.readParcelable(SpfAddInfo.class.getClassLoader());
        this.rqspf = in.readParcelable(RqSpfAddInfo.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild the outer object, which in turn pulls each nested group from
     * the same parcel.
     */
    public static final Creator<CurrentFbAddSp> CREATOR = new Creator<CurrentFbAddSp>() {
        @Override
        public CurrentFbAddSp createFromParcel(Parcel source) {
            return new CurrentFbAddSp(source);
        }

        @Override
        public CurrentFbAddSp[] newArray(int size) {
            return new CurrentFbAddSp[size];
        }
    };

    /**
     * RqSpfAddInfo is laid out as SpfAddInfo plus handicap; the two are separate classes, so a
     * change to one does not reach the other.
     */
    public static class RqSpfAddInfo implements Parcelable {
        private String w;
        private String d;
        private String l;
        private String w_rate;
        private String d_rate;
        private String l_rate;
        private String handicap;

        /**
         * Builds a fresh list on each call in the order w, d, l, so index 0 is w and index 2 is l;
         * the size is always 3, null fields become null entries, and edits to the list do not
         * change the fields.
         */
        public ArrayList<String> getSpf() {
            ArrayList<String> list = new ArrayList<>();
            list.add(w);
            list.add(d);
            list.add(l);
            return list;
        }

        /**
         * Same pattern for the rates: w_rate, d_rate, l_rate at indexes 0 to 2, which lines each
         * rate up with the value at the same index of getSpf.
         */
        public ArrayList<String> getSpfRate() {
            ArrayList<String> list = new ArrayList<>();
            list.add(w_rate);
            list.add(d_rate);
            list.add(l_rate);
            return list;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public String getW_rate() {
            return w_rate;
        }

        public void setW_rate(String w_rate) {
            this.w_rate = w_rate;
        }

        public String getD_rate() {
            return d_rate;
        }

        public void setD_rate(String d_rate) {
            this.d_rate = d_rate;
        }

        public String getL_rate() {
            return l_rate;
        }

        public void setL_rate(String l_rate) {
            this.l_rate = l_rate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings in fixed order, handicap last; the Parcel constructor reads the same
            // seven in the same order.
            dest.writeString(this.w);
            dest.writeString(this.d);
            dest.writeString(this.l);
            dest.writeString(this.w_rate);
            dest.writeString(this.d_rate);
            dest.writeString(this.l_rate);
            dest.writeString(this.handicap);
        }

        public RqSpfAddInfo() {
        }

        protected RqSpfAddInfo(Parcel in) {
            this.w = in.readString();
            this.d = in.readString();
            this.l = in.readString();
            this.w_rate = in.readString();
            this.d_rate = in.readString();
            this.l_rate = in.readString();
            // handicap is read last because it was written last; inserting a field elsewhere
            // requires the same move in both methods.
            this.handicap = in.readString();
        }

        public static final Creator<RqSpfAddInfo> CREATOR = new Creator<RqSpfAddInfo>() {
            @Override
            public RqSpfAddInfo createFromParcel(Parcel source) {
                return new RqSpfAddInfo(source);
            }

            @Override
            public RqSpfAddInfo[] newArray(int size) {
                return new RqSpfAddInfo[size];
            }
        };
    }

    /**
     * SpfAddInfo parcels six strings, the same layout as RqSpfAddInfo without the trailing
     * handicap.
     */
    public static class SpfAddInfo implements Parcelable {
        private String w;
        private String d;
        private String l;
        private String w_rate;
        private String d_rate;
        private String l_rate;

        /**
         * Returns a new three-entry list [w, d, l] each time; for w "1.5", d "3.2" and l null the
         * result is ["1.5", "3.2", null].
         */
        public ArrayList<String> getSpf() {
            ArrayList<String> list = new ArrayList<>();
            list.add(w);
            list.add(d);
            list.add(l);
            return list;
        }

        /**
         * Rates come back as a new list [w_rate, d_rate, l_rate], index-aligned with getSpf.
         */
        public ArrayList<String> getSpfRate() {
            ArrayList<String> list = new ArrayList<>();
            list.add(w_rate);
            list.add(d_rate);
            list.add(l_rate);
            return list;
        }

        public String getW() {
            return w;
        }

        public void setW(String w) {
            this.w = w;
        }

        public String getD() {
            return d;
        }

        public void setD(String d) {
            this.d = d;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public String getW_rate() {
            return w_rate;
        }

        public void setW_rate(String w_rate) {
            this.w_rate = w_rate;
        }

        public String getD_rate() {
            return d_rate;
        }

        public void setD_rate(String d_rate) {
            this.d_rate = d_rate;
        }

        public String getL_rate() {
            return l_rate;
        }

        public void setL_rate(String l_rate) {
            this.l_rate = l_rate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.w);
            dest.writeString(this.d);
            dest.writeString(this.l);
            dest.writeString(this.w_rate);
            dest.writeString(this.d_rate);
            dest.writeString(this.l_rate);
        }

        public SpfAddInfo() {
        }

        /**
         * Reads the six strings in write order; a mismatch here would shift each value into the
         * next field.
         */
        protected SpfAddInfo(Parcel in) {
            this.w = in.readString();
            this.d = in.readString();
            this.l = in.readString();
            this.w_rate = in.readString();
            this.d_rate = in.readString();
            this.l_rate = in.readString();
        }

        public static final Creator<SpfAddInfo> CREATOR = new Creator<SpfAddInfo>() {
            @Override
            public SpfAddInfo createFromParcel(Parcel source) {
                return new SpfAddInfo(source);
            }

            @Override
            public SpfAddInfo[] newArray(int size) {
                return new SpfAddInfo[size];
            }
        };
    }
}
