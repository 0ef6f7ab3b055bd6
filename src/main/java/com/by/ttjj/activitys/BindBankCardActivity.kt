/*
 * The bank list request starts as the screen opens, and the banks from a code-0 answer go into
 * mBanks; until then the picker lists nothing. The chosen bank name fills tv_bank_name. The
 * matching entry's requireBranch flag shows or hides the branch field. CheckEditTextUtil enables
 * submit from the card, bank, province and city fields, and the branch is sent only while its
 * field is visible.
 */
package com.by.ttjj.activitys

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.by.ttjj.R
import com.by.ttjj.beans.response.WithdrawCash
import com.by.ttjj.dialogs.SelectBankDialog
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.utils.JsonUtil
import com.belromex.commons.utils.CheckEditTextUtil
import com.belromex.commons.utils.ZYReferConfig
import com.belromex.commons.utils.getInputtedText
import kotlinx.android.synthetic.main.tt_activity_bind_bank_card.*

/**
 * 绑定银行卡 (100114): card number, a bank picked from the bank list (300004), province, city and,
 * for banks that require one, the branch; closes once the server accepts.
 */
class BindBankCardActivity : BaseActivity() {

    // It stays empty until the list answers, and a parse without data leaves it unchanged.
    private var mBanks: List<WithdrawCash.WithDrawCashBank> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_bind_bank_card)
        CheckEditTextUtil.setButtonEnableListener(tv_submit, et_card_num, tv_bank_name, et_province, et_city)
        tv_bank_name.setOnClickListener { showBanks() }
        tv_submit.setOnClickListener { startBindRequest() }
        LotterHttpClient.getInstance(this).doGetWithDrawBankList(ZYReferConfig.getInstance().changeBankFragment(), mapiCallBack {
            if (it.code == 0) {
                JsonUtil.getInstance().convertString2Bean(it.data, WithdrawCash::class.java)?.data?.let { banks -> mBanks = banks }
            }
        })
    }

    private fun showBanks() {
        val dialog = SelectBankDialog.newInstance(0, ArrayList(mBanks.map { it.name }))
        dialog.onSelectListener = object : SelectBankDialog.OnSelectListener {
            override fun onSelected(v: View, type: Int, value: String) {
                tv_bank_name.text = value
                // The lookup is by name, so duplicate names resolve to the first match. A name not
                // in mBanks counts as needing no branch.
                val requireBranch = mBanks.firstOrNull { it.name == value }?.requireBranch == "Y"
                et_branch.visibility = if (requireBranch) View.VISIBLE else View.GONE
                dialog.dismiss()
            }

            override fun onDismiss(dialog: DialogInterface?) {
            }
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun startBindRequest() {
        // Null instead of the text while the field is hidden, so a branch typed for an earlier
        // bank is not sent.
        val branch = if (et_branch.visibility == View.VISIBLE) et_branch.getInputtedText() else null
        LotterHttpClient.getInstance(this).doChangeBankCardNum(et_province.getInputtedText(), et_city.getInputtedText(),
                tv_bank_name.getInputtedText(), branch, et_card_num.getInputtedText(), null,
                ZYReferConfig.getInstance().changeBankFragment(), closeOnSuccess())
    }
}
