/*
 * Describes one share action and parcels it. Channel, content type and image source are int codes,
 * while title, text, image link and callback link are strings. The three ints are written before
 * the four strings, and the Parcel constructor reads them back in that same order. Unset ints
 * default to 0, which is not among the channel codes or content types listed on those fields.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareInfoResponse implements Parcelable {

    /**
     * 分享渠道 10：QQ 11:微信朋友圈 12:微信好友
     */
    public int media;
    /**
     * 内容类型 1:文本 2:图片
     */
    public int contentType;
    /**
     * 图片来源，分享媒介接口提供
     */
    public int imageSource;
    /**
     * 分享标题
     */
    public String title;
    /**
     * 分享内容
     */
    public String content;
    /**
     * 图片链接，分享媒介接口提供
     */
    public String imageUrl;
    /**
     * 分享后回调地址
     */
    public String shareLink;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readInt restores each code exactly, but only by position, so swapping media and
        // contentType on one side alone would silently exchange their values.
        dest.writeInt(this.media);
        dest.writeInt(this.contentType);
        dest.writeInt(this.imageSource);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.shareLink);
    }

    public ShareInfoResponse() {
    }

    protected ShareInfoResponse(Parcel in) {
        this.media = in.readInt();
        this.contentType = in.readInt();
        this.imageSource = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.shareLink = in.readString();
    }

    public static final Parcelable.Creator<ShareInfoResponse> CREATOR = new Parcelable.Creator<ShareInfoResponse>() {
        @Override
        public ShareInfoResponse createFromParcel(Parcel source) {
            return new ShareInfoResponse(source);
        }

        @Override
        public ShareInfoResponse[] newArray(int size) {
            return new ShareInfoResponse[size];
        }
    };
}
