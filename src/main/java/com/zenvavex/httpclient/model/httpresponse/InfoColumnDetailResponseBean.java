/*
 * Holds one column article (id, title, body, publish time, summary and cover) as a Parcelable of
 * six strings that are written and read in the same order.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoColumnDetailResponseBean implements Parcelable {

    /**
     * The "" defaults mean a freshly built instance has no null fields. Unparceling can still set
     * null, but only where null was written.
     */
    public String articleId = ""; //文章id
    public String title = ""; //标题
    public String content = ""; //文章内容
    public String publishTime = ""; //发布时间
    public String summary = ""; //摘要
    public String banner = ""; //封面

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.articleId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.publishTime);
        dest.writeString(this.summary);
        dest.writeString(this.banner);
    }

    public InfoColumnDetailResponseBean() {
    }

    /**
     * Must mirror writeToParcel. For example, swapping the summary and banner reads here would put
     * the cover value into summary with no error raised.
     */
    protected InfoColumnDetailResponseBean(Parcel in) {
        this.articleId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.publishTime = in.readString();
        this.summary = in.readString();
        this.banner = in.readString();
    }

    public static final Parcelable.Creator<InfoColumnDetailResponseBean> CREATOR = new Parcelable.Creator<InfoColumnDetailResponseBean>() {
        @Override
        public InfoColumnDetailResponseBean createFromParcel(Parcel source) {
            return new InfoColumnDetailResponseBean(source);
        }

        @Override
        public InfoColumnDetailResponseBean[] newArray(int size) {
            return new InfoColumnDetailResponseBean[size];
        }
    };
}
