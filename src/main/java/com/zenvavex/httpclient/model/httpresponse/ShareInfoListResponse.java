/*
 * Holds an image URL and a list of ShareInfoResponse entries behind getters and setters, and
 * parcels both. The getter and setter pass the list reference straight through, so changes made to
 * a returned list show up in this object. The string is written before the list, and the Parcel
 * constructor reads in that same order, rebuilding each entry with ShareInfoResponse.CREATOR.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShareInfoListResponse implements Parcelable {

    /**
     * 图片url
     */
    private String sharePicUrl;
    /**
     * 分享信息列表
     */
    private ArrayList<ShareInfoResponse> data;

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public ArrayList<ShareInfoResponse> getData() {
        return data;
    }

    public void setData(ArrayList<ShareInfoResponse> data) {
        this.data = data;
    }

    public ShareInfoListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sharePicUrl);
        dest.writeTypedList(this.data);
    }

    protected ShareInfoListResponse(Parcel in) {
        this.sharePicUrl = in.readString();
        this.data = in.createTypedArrayList(ShareInfoResponse.CREATOR);
    }

    public static final Parcelable.Creator<ShareInfoListResponse> CREATOR = new Parcelable.Creator<ShareInfoListResponse>() {
        @Override
        public ShareInfoListResponse createFromParcel(Parcel source) {
            return new ShareInfoListResponse(source);
        }

        @Override
        public ShareInfoListResponse[] newArray(int size) {
            return new ShareInfoListResponse[size];
        }
    };
}
