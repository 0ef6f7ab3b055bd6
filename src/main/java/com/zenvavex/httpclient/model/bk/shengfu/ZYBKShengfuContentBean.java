/*
 * Groups three company strings (id, name, type) with two nested odds records, currentOdd and
 * initialOdd, and carries them through a Parcel and through clone. Each nested record is written
 * with writeParcelable and rebuilt with readParcelable, so it handles its own field layout. clone
 * shares the strings but gives the copy its own clones of both records, so editing the copy's odds
 * leaves the original's odds unchanged.
 */
package com.zenvavex.httpclient.model.bk.shengfu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 篮球榜单-胜负勾客-内容
 */

public class ZYBKShengfuContentBean implements Parcelable, Cloneable {


    /**
     * companyId : 2218
     * companyName : 易胜博
     * companyType : 0
     * currentOdd : {"home":"1.33","away":"3.28","homePr":"0.80","awayPr":"0.92","homeKelly":"0.83","awayKelly":"0.93","payRate":"87.29%","updateTime":"2018-06-19 12:13:34","homeTrans":"3.15","awayTrans":"10.58","homeTransTrend":"-1","awayTransTrend":"1","payRateTrans":"88.06%","homeBiaoZhuKelly":0,"awayBiaoZhuKelly":1}
     * initialOdd : {"home":"1.17","away":"4.90","payRate":"80.07%","updateTime":"2018-02-14 12:59:50","homePr":"1.08","awayPr":"0.61","homeKelly":"0.91","awayKelly":"0.93","handicapKelly":"0.83","homeBiaoZhuKelly":1,"awayBiaoZhuKelly":0,"handicapBiaoZhuKelly":0}
     */

    private String companyId;
    private String companyName;
    private String companyType;
    private ZYBKCurrentOdd currentOdd;
    private ZYBKOddBean initialOdd;

    /**
     * Reads the three strings and then the two records in the order writeToParcel writes them;
     * readParcelable gives back null where a null record was written.
     */
    protected ZYBKShengfuContentBean(Parcel in) {
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.companyType = in.readString();
        // The class loader lets Parcel resolve the class name stored ahead of the record's fields.
        this.currentOdd = in.readParcelable(ZYBKCurrentOdd.class.getClassLoader());
        this.initialOdd = in.readParcelable(ZYBKOddBean.class.getClassLoader());
    }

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

    public ZYBKCurrentOdd getCurrentOdd() {
        return currentOdd;
    }

    public void setCurrentOdd(ZYBKCurrentOdd currentOdd) {
        this.currentOdd = currentOdd;
    }

    public ZYBKOddBean getInitialOdd() {
        return initialOdd;
    }

    public void setInitialOdd(ZYBKOddBean initialOdd) {
        this.initialOdd = initialOdd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, type, currentOdd, initialOdd must stay in step with the Parcel
        // constructor.
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeString(this.companyType);
        // writeParcelable stores the record's class name before its fields so the reader can find
        // that class's CREATOR; flags are passed through unchanged.
        dest.writeParcelable(this.currentOdd, flags);
        dest.writeParcelable(this.initialOdd, flags);
    }

    /**
     * Leaves every field null until setters fill them.
     */
    public ZYBKShengfuContentBean() {
    }


    /**
     * ZYBKShengfuResponseBean's readList uses this to rebuild each list entry from the Parcel.
     */
    public static final Creator<ZYBKShengfuContentBean> CREATOR = new Creator<ZYBKShengfuContentBean>() {
        @Override
        public ZYBKShengfuContentBean createFromParcel(Parcel source) {
            return new ZYBKShengfuContentBean(source);
        }

        @Override
        public ZYBKShengfuContentBean[] newArray(int size) {
            return new ZYBKShengfuContentBean[size];
        }
    };

    /**
     * Starts from Object.clone's shallow copy, in which both objects would point at the same odds
     * records, then gives the copy separate clones of each.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        ZYBKShengfuContentBean bean = null;
        try {
            bean = (ZYBKShengfuContentBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // A null currentOdd or initialOdd stays null in the copy;
        // bean is also dereferenced even when super.clone() failed and left it null.
        bean.currentOdd = this.currentOdd == null ? null : (ZYBKCurrentOdd) this.currentOdd.clone();
        // Both nested clone calls sit outside the try, so a CloneNotSupportedException from either
        // one reaches the caller through the throws clause.
        bean.initialOdd = this.initialOdd == null ? null : (ZYBKOddBean) this.initialOdd.clone();
        return bean;
    }
}
