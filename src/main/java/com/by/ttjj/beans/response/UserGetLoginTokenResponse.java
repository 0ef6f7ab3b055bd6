/*
 * Holds a login token and a union login URL that arrive together, and copies both through an
 * Android Parcel, token first.
 */
package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserGetLoginTokenResponse implements Parcelable {
    /**
     * token : <token>
     * unionLoginUrl : https://login.example/interApp.do?command=userlogin&timestamp=<timestamp>&token=<token>
     */

    private String token;
    /**
     * Stored as one string; no parsing of its query happens here.
     */
    private String unionLoginUrl;

    public String getToken() {
        return token;
    }

    /**
     * Setters store values as given, with no checks.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionLoginUrl() {
        return unionLoginUrl;
    }

    public void setUnionLoginUrl(String unionLoginUrl) {
        this.unionLoginUrl = unionLoginUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Token then URL; the constructor reads in this order, and either string may be null.
        dest.writeString(this.token);
        dest.writeString(this.unionLoginUrl);
    }

    public UserGetLoginTokenResponse() {
    }

    protected UserGetLoginTokenResponse(Parcel in) {
        this.token = in.readString();
        this.unionLoginUrl = in.readString();
    }

    public static final Parcelable.Creator<UserGetLoginTokenResponse> CREATOR = new Parcelable.Creator<UserGetLoginTokenResponse>() {
        @Override
        public UserGetLoginTokenResponse createFromParcel(Parcel source) {
            return new UserGetLoginTokenResponse(source);
        }

        @Override
        public UserGetLoginTokenResponse[] newArray(int size) {
            // Slots start as null.
            return new UserGetLoginTokenResponse[size];
        }
    };
}
