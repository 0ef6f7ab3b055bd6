/*
 * Carries a payment channel, an amount and a recharge action, set together by newInstance.
 * GotoRechargeDetailsActivity passes them to RechargeDetails as a for-result launch. When the
 * channel mode is "103", nothing is launched.
 */
package com.by.ttjj.utils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.by.ttjj.activitys.RechargeDetails;
import com.by.ttjj.beans.response.UserPaymentAbleInfo;
import com.zenvavex.httpclient.model.httpresponse.RechargeAction;

public class ZyPayUtils {
    /**
     * Callers match this request code in onActivityResult to recognise the RechargeDetails result.
     */
    public static final int REQUEST_CODE_PAY = 11111;
    private UserPaymentAbleInfo mInfo;
    private long rechargeNum;
    private RechargeAction mRechargeAction;

    public static ZyPayUtils newInstance(UserPaymentAbleInfo mInfo, long rechargeNum, RechargeAction action) {
        ZyPayUtils payUtils = new ZyPayUtils();
        payUtils.mInfo = mInfo;
        payUtils.rechargeNum = rechargeNum;
        payUtils.mRechargeAction = action;
        return payUtils;
    }

    public void GotoRechargeDetailsActivity(FragmentActivity activity) {
        // mInfo and its mode must be non-null, or this throws.
        if (!mInfo.getMode().equals("103")) {
            Intent intent1 = new Intent(activity, RechargeDetails.class);
            intent1.putExtra("rechargeNum", rechargeNum);
            intent1.putExtra("name", mInfo.getChannelName());
            Bundle bundle = new Bundle();
            // Both parcelables travel inside a nested Bundle under the extra "bundle", while the
            // amount and name are top-level extras.
            bundle.putParcelable("info", mInfo);
            bundle.putParcelable("rechargeAction", mRechargeAction);
            intent1.putExtra("bundle", bundle);
            activity.startActivityForResult(intent1, REQUEST_CODE_PAY);
        }
    }
}
