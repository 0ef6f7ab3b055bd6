/*
 * Holds a message to show the user, with its id, level, title, text, picture, two buttons and
 * their extra data, content type and referrer, and moves it through Android Parcels. writeToParcel
 * writes the thirteen fields in one order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. messageLevel is the only boxed field, so it goes through
 * writeValue and readValue, which keep a null level distinct from 0.
 */
package com.zenvavex.httpclient.model.httpresponse;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server-driven message (toast or dialog) of a Mapi answer; messageLevel picks how it shows,
 * extraData / secondaryExtraData go back with 420521 when the primary / secondary button is
 * pressed. MapiMessageHandlerUtils adds the level, the content type ("0" success, "1" error) and
 * the referrer before showing it.
 */
public class MessageData implements Parcelable {

    public String messageId;
    // 0 (show nothing) unless set: a push message (TtjjPushReceiver) carries no level, and
    // SensorTrackClickUtil reads it as an int when its dialog shows.
    public Integer messageLevel = 0;
    public String title;
    public String content;
    public String picUrl;
    public String primaryButton;
    public String primaryButtonId;
    public String secondaryButton;
    public String secondaryButtonId;
    public String extraData;
    public String secondaryExtraData;
    public String pop_window_content_type;
    public String referrer;

    public String getMessageId() {
        return messageId;
    }

    /**
     * Returns the boxed value, so a parcel that held null yields null here; unboxing that into an
     * int would throw a NullPointerException.
     */
    public Integer getMessageLevel() {
        return messageLevel;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only title, content and primaryButton have setters; the other fields are public and are
     * assigned directly.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrimaryButton() {
        return primaryButton;
    }

    public void setPrimaryButton(String primaryButton) {
        this.primaryButton = primaryButton;
    }

    public String getPrimaryButtonId() {
        return primaryButtonId;
    }

    public String getSecondaryButton() {
        return secondaryButton;
    }

    public String getSecondaryButtonId() {
        return secondaryButtonId;
    }

    public String getPop_window_content_type() {
        return pop_window_content_type;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Leaves messageLevel at 0 and every other field null until they are set.
     */
    public MessageData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.messageId);
        // writeValue tags the value with its type, so null is stored as null and 0 as an int,
        // which writeInt could not tell apart.
        dest.writeValue(this.messageLevel);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.picUrl);
        dest.writeString(this.primaryButton);
        dest.writeString(this.primaryButtonId);
        dest.writeString(this.secondaryButton);
        dest.writeString(this.secondaryButtonId);
        dest.writeString(this.extraData);
        dest.writeString(this.secondaryExtraData);
        dest.writeString(this.pop_window_content_type);
        dest.writeString(this.referrer);
    }

    protected MessageData(Parcel in) {
        this.messageId = in.readString();
        // Must stay in the second slot to match writeToParcel. The field initializer runs first,
        // so a null read here replaces the default 0 with null.
        this.messageLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.picUrl = in.readString();
        this.primaryButton = in.readString();
        this.primaryButtonId = in.readString();
        this.secondaryButton = in.readString();
        this.secondaryButtonId = in.readString();
        this.extraData = in.readString();
        this.secondaryExtraData = in.readString();
        this.pop_window_content_type = in.readString();
        this.referrer = in.readString();
    }

    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel source) {
            return new MessageData(source);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };
}
