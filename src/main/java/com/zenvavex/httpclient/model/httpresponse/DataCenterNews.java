package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;

import com.zenvavex.httpclient.model.bkdatacenter.BkNewsInfo;

/**
 * A tip of the football data centre (200014, 200065): the basketball BkNewsInfo plus the tipsId
 * that the news dialogs report when an item is tapped.
 */
public class DataCenterNews extends BkNewsInfo {

    public String tipsId;

    public DataCenterNews() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BkNewsInfo's values go first and tipsId last, matching super(in) then readString in the
        // constructor. A change to BkNewsInfo's order affects both classes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.tipsId);
    }

    protected DataCenterNews(Parcel in) {
        super(in);
        this.tipsId = in.readString();
    }

    /**
     * A separate CREATOR makes tips unparcel as DataCenterNews, with tipsId kept.
     */
    public static final Creator<DataCenterNews> CREATOR = new Creator<DataCenterNews>() {
        @Override
        public DataCenterNews createFromParcel(Parcel source) {
            return new DataCenterNews(source);
        }

        @Override
        public DataCenterNews[] newArray(int size) {
            return new DataCenterNews[size];
        }
    };
}
