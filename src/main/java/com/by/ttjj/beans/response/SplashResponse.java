/*
 * Holds splash data (an image URL, a duration and a target URL), compares instances by value over
 * all three fields, and copies them through an Android Parcel in image, duration, target order.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class SplashResponse implements Parcelable {

    private String imageUrl;
    private long duration;
    private String targetUrl;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public SplashResponse() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashResponse that = (SplashResponse) o;

        // The long is compared first; the string fields are then compared null-safely, so two
        // nulls count as equal.
        if (duration != that.duration) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        return targetUrl != null ? targetUrl.equals(that.targetUrl) : that.targetUrl == null;

    }

    @Override
    public int hashCode() {
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        // Folds the long's high and low halves into an int; for a duration of 3000 the high half
        // is zero, so this step adds 3000 to 31 times the image hash.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        // Uses the same three fields as equals, so equal objects always get equal hash codes.
        result = 31 * result + (targetUrl != null ? targetUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeLong(this.duration);
        dest.writeString(this.targetUrl);
    }

    /**
     * Reads image URL, duration and target URL, mirroring writeToParcel.
     */
    protected SplashResponse(Parcel in) {
        this.imageUrl = in.readString();
        this.duration = in.readLong();
        this.targetUrl = in.readString();
    }

    public static final Creator<SplashResponse> CREATOR = new Creator<SplashResponse>() {
        @Override
        public SplashResponse createFromParcel(Parcel source) {
            return new SplashResponse(source);
        }

        @Override
        public SplashResponse[] newArray(int size) {
            return new SplashResponse[size];
        }
    };
}
