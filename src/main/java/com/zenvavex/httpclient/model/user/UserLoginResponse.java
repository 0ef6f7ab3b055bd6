/*
 * Carries the identifiers and tokens returned by login plus a list of strings, and makes them
 * Parcelable so they can be passed between Android components. Serialization is positional:
 * writeToParcel writes three strings then the list, and the Parcel constructor reads them back in
 * that same order.
 */
package com.zenvavex.httpclient.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class UserLoginResponse implements Parcelable {
    private String userOpenId;
    private String userToken;
    private String sessionToken;
    //用户成长值增长参数
    private ArrayList<String> growthFeature;

    public ArrayList<String> getGrowthFeature() {
        return growthFeature;
    }

    public void setGrowthFeature(ArrayList<String> growthFeature) {
        this.growthFeature = growthFeature;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public UserLoginResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userOpenId);
        dest.writeString(this.userToken);
        dest.writeString(this.sessionToken);
        // A null list is written as a marker and comes back as null from createStringArrayList, so
        // callers should not assume a non-null list after unparcelling.
        dest.writeStringList(this.growthFeature);
    }

    /**
     * Read order must match writeToParcel exactly, so a new field has to go into the same slot in
     * both methods.
     */
    protected UserLoginResponse(Parcel in) {
        this.userOpenId = in.readString();
        this.userToken = in.readString();
        this.sessionToken = in.readString();
        this.growthFeature = in.createStringArrayList();
    }

    public static final Creator<UserLoginResponse> CREATOR = new Creator<UserLoginResponse>() {
        @Override
        public UserLoginResponse createFromParcel(Parcel source) {
            return new UserLoginResponse(source);
        }

        @Override
        public UserLoginResponse[] newArray(int size) {
            return new UserLoginResponse[size];
        }
    };
}
