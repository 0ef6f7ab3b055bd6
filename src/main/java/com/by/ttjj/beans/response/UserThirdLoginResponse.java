package com.by.ttjj.beans.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the result of a third-party login: the platform type, a Y/N flag for whether an account
 * exists, and four token or ID strings. It carries them through a Parcel. Every value is a string,
 * stored and returned as given, and it is written and read in one fixed order.
 */
public class UserThirdLoginResponse implements Parcelable {

    /**
     * 第三方平台类型
     */
    private String thirdPartyType;

    /**
     * 是否有账户 Y-N
     */
    private String yesNoStatus;

    /**
     * 验证Token
     */
    private String verifyToken;

    /**
     * 用户openID
     */
    private String userOpenId;

    /**
     * 用户token
     */
    private String userToken;

    /**
     * 会话token
     */
    private String sessionToken;


    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    /**
     * Returned unparsed. Code that branches on whether an account exists has to compare the string
     * itself.
     */
    public String getYesNoStatus() {
        return yesNoStatus;
    }

    public void setYesNoStatus(String yesNoStatus) {
        this.yesNoStatus = yesNoStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: type, status, verifyToken, userOpenId, userToken, sessionToken. The Parcel
        // constructor must read in exactly this order. The four token fields are all strings, so a
        // mismatch would not fail; it would silently put one token into another's field.
        dest.writeString(this.thirdPartyType);
        dest.writeString(this.yesNoStatus);
        dest.writeString(this.verifyToken);
        dest.writeString(this.userOpenId);
        dest.writeString(this.userToken);
        dest.writeString(this.sessionToken);
    }

    public UserThirdLoginResponse() {
    }

    /**
     * Mirrors writeToParcel field by field. A change to either method has to be made to both at
     * the same position.
     */
    protected UserThirdLoginResponse(Parcel in) {
        this.thirdPartyType = in.readString();
        this.yesNoStatus = in.readString();
        this.verifyToken = in.readString();
        this.userOpenId = in.readString();
        this.userToken = in.readString();
        this.sessionToken = in.readString();
    }

    /**
     * Lets Android rebuild the login result, for example from Intent extras, through the protected
     * constructor.
     */
    public static final Parcelable.Creator<UserThirdLoginResponse> CREATOR = new Parcelable.Creator<UserThirdLoginResponse>() {
        @Override
        public UserThirdLoginResponse createFromParcel(Parcel source) {
            return new UserThirdLoginResponse(source);
        }

        @Override
        public UserThirdLoginResponse[] newArray(int size) {
            return new UserThirdLoginResponse[size];
        }
    };
}
