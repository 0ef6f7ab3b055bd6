/*
 * Reads the third-party login result from its intent. On each tap of the create button it sends
 * that result's type and verify token to MapiNetworkService, together with the third-create
 * referrer and the base class's login callback.
 */
package com.by.ttjj.activitys.user

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseLoginRegisterActivity
import com.by.ttjj.beans.response.UserThirdLoginResponse
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.belromex.commons.utils.ZYReferConfig
import kotlinx.android.synthetic.main.tt_activity_third_create_account.*

/**
 * 授权成功绑定账户: a third-party login (105000) found no account; this creates one from its verify
 * token (105007), which logs the user in.
 */
class ThirdCreateAccoutActivity : BaseLoginRegisterActivity() {

    companion object {
        /**
         * Intent extra that holds the parcelled UserThirdLoginResponse.
         */
        const val KEY_THIRD_LOGIN = "third_login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_third_create_account)
        // Read once per creation. If the extra is missing, thirdLogin is null and the request goes
        // out with a null type and token.
        val thirdLogin = intent.getParcelableExtra<UserThirdLoginResponse>(KEY_THIRD_LOGIN)
        tv_create.setOnClickListener {
            MapiNetworkService.getInstance(this).startThirdRegisterRequest(thirdLogin?.thirdPartyType, thirdLogin?.verifyToken,
                    ZYReferConfig.getInstance().thirdCreateAccount(), loginCallBack())
        }
    }
}
