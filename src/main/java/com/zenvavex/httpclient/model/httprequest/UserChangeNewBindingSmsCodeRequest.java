package com.zenvavex.httpclient.model.httprequest;

/**
 * 001004 USER_CHANGENEW_BINDING_SMS_CODE: an SMS ("1") or voice ("2") code to a new phone.
 */
public class UserChangeNewBindingSmsCodeRequest extends UserApplySmsCodeRequest {
}
