/*
 * Holds one company's entry: an id, a name and a type string, plus an initial odds snapshot
 * (ZYBKDaxiaoOddBean) and a current odds snapshot (ZYBKDaxiaoCurrentOddBean). It goes into an
 * Android Parcel as the three strings followed by each nested bean, and CREATOR reads it back in
 * that same order. clone() also clones both nested beans, so changing one copy's odds does not
 * change the other's.
 */
package com.zenvavex.httpclient.model.bk.daxiao;

import android.os.Parcel;
import android.os.Parcelable;

public class ZYBKDaxiaoContentBean implements Parcelable, Cloneable {

    private String companyId;
    private String companyName;
    private String companyType;
    /**
     * Initial and current odds use different bean types. Either one may be null, and
     * writeParcelable and readParcelable carry a null through as null.
     */
    private ZYBKDaxiaoOddBean initialOdd;
    private ZYBKDaxiaoCurrentOddBean currentOdd;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public ZYBKDaxiaoOddBean getInitialOdd() {
        return initialOdd;
    }

    public void setInitialOdd(ZYBKDaxiaoOddBean initialOdd) {
        this.initialOdd = initialOdd;
    }

    public ZYBKDaxiaoCurrentOddBean getCurrentOdd() {
        return currentOdd;
    }

    public void setCurrentOdd(ZYBKDaxiaoCurrentOddBean currentOdd) {
        this.currentOdd = currentOdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyType);
        dest.writeParcelable(this.initialOdd, flags);
        dest.writeParcelable(this.currentOdd, flags);
    }

    public ZYBKDaxiaoContentBean() {
    }

    protected ZYBKDaxiaoContentBean(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyType = in.readString();
        // Each nested bean is read with its own class's loader, so the class name that
        // writeParcelable stored can be resolved.
        this.initialOdd = in.readParcelable(ZYBKDaxiaoOddBean.class.getClassLoader());
        this.currentOdd = in.readParcelable(ZYBKDaxiaoCurrentOddBean.class.getClassLoader());
    }

    public static final Creator<ZYBKDaxiaoContentBean> CREATOR = new Creator<ZYBKDaxiaoContentBean>() {
        @Override
        public ZYBKDaxiaoContentBean createFromParcel(Parcel source) {
            return new ZYBKDaxiaoContentBean(source);
        }

        @Override
        public ZYBKDaxiaoContentBean[] newArray(int size) {
            return new ZYBKDaxiaoContentBean[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKDaxiaoContentBean bean = null;
        try {
            bean = (ZYBKDaxiaoContentBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Object.clone copies only references, so both nested odds beans are cloned here. Without
        // this step, the copy and the original would share and change the same odds objects.
        if (this.currentOdd != null) {
            bean.currentOdd = (ZYBKDaxiaoCurrentOddBean) this.currentOdd.clone();
        }
        if (this.initialOdd != null) {
            bean.initialOdd = (ZYBKDaxiaoOddBean) this.initialOdd.clone();
        }
        return bean;
    }


}
