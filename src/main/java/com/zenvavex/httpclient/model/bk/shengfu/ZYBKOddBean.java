package com.zenvavex.httpclient.model.bk.shengfu;

import android.os.Parcel;

import com.zenvavex.httpclient.model.httpresponse.ZYAhpOddHistoryBean;

/**
 * The initial odd of a basketball company (the initialOdd beside ZYBKCurrentOdd): the same
 * values and trends as ZYAhpOddHistoryBean, cloneable like its ZYBKShengfuContentBean holder.
 */
public class ZYBKOddBean extends ZYAhpOddHistoryBean implements Cloneable {

    public ZYBKOddBean() {
    }

    /**
     * The parcel layout is entirely ZYAhpOddHistoryBean's. Fields added here would need their own
     * write and read.
     */
    protected ZYBKOddBean(Parcel in) {
        super(in);
    }

    /**
     * Cloneable is declared here so the copy down to Object.clone can succeed.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Redeclared so unparcelling gives a ZYBKOddBean rather than its superclass.
     */
    public static final Creator<ZYBKOddBean> CREATOR = new Creator<ZYBKOddBean>() {
        @Override
        public ZYBKOddBean createFromParcel(Parcel source) {
            return new ZYBKOddBean(source);
        }

        @Override
        public ZYBKOddBean[] newArray(int size) {
            return new ZYBKOddBean[size];
        }
    };
}
