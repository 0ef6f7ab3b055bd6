/*
 * Holds the list of banks offered for cash withdrawal and passes it through a Parcel. Unlike the
 * typed lists in the other responses, the banks are written with writeList as Serializable values
 * and read back with readList. The list has no default and stays null until setData is called.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WithdrawCash implements Parcelable {

    /**
     * "name": "ICICI BANK","requireBranch": "Y"
     */

    private List<WithDrawCashBank> data;

    public List<WithDrawCashBank> getData() {
        return data;
    }

    public void setData(List<WithDrawCashBank> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList needs each element to be a type Parcel can write; WithDrawCashBank is
        // Serializable for this.
        dest.writeList(this.data);
    }

    public WithdrawCash() {
    }

    /**
     * readList adds into the fresh list. A null list was written as count -1, so nothing is added
     * and it comes back as an empty list, not null.
     */
    protected WithdrawCash(Parcel in) {
        this.data = new ArrayList<WithDrawCashBank>();
        // The class loader is used to resolve each element as it is read back.
        in.readList(this.data, WithDrawCashBank.class.getClassLoader());
    }

    public static final Parcelable.Creator<WithdrawCash> CREATOR = new Parcelable.Creator<WithdrawCash>() {
        @Override
        public WithdrawCash createFromParcel(Parcel source) {
            return new WithdrawCash(source);
        }

        @Override
        public WithdrawCash[] newArray(int size) {
            return new WithdrawCash[size];
        }
    };

    /**
     * Implements Serializable so that writeList can store each bank in the parcel. Its name and
     * requireBranch strings go through Java serialization.
     */
    public static class WithDrawCashBank implements Serializable {
        /**
         * 银行名称
         */
        private String name;
        /**
         * 是否需要支行 Y-N
         */
        private String requireBranch;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRequireBranch() {
            return requireBranch;
        }

        public void setRequireBranch(String requireBranch) {
            this.requireBranch = requireBranch;
        }
    }


}
