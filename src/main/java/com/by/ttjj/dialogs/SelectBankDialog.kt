/*
 * Shows a full-screen, frameless, transparent dialog that lists strings in a RecyclerView and
 * reports the one picked together with a caller-supplied type code. newInstance puts the type and
 * the list into the arguments, and onCreate reads them back before the view exists. initData hands
 * both values to SelectBankAdapter and sends item clicks to onSelectListener. Every dismissal is
 * also passed to the listener.
 */
package com.by.ttjj.dialogs

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.by.ttjj.R
import com.by.ttjj.adapters.user.SelectBankAdapter
import kotlinx.android.synthetic.main.tt_fragment_select_bank_dialog.*

import kotlin.jvm.JvmStatic

class SelectBankDialog : DialogFragment() {
    /**
     * This is -1 until onCreate reads the arguments, and it goes unchanged to the adapter and to
     * every onSelected call.
     */
    var type: Int = -1
    lateinit var typeList: ArrayList<String>
    var onSelectListener: OnSelectListener? = null

    //region 系统回掉
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getInt(ARG_TYPE)
            // Create the dialog through newInstance: without arguments typeList is never set, and
            // initData throws when it reads it.
            typeList = getStringArrayList(ARG_TYPE_LIST)
        }
        // The style has to be set before the dialog is built, which is why it is set here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog.window
        // A transparent background and a match-parent window let the layout itself draw everything
        // on the full screen.
        dialogWindow.setBackgroundDrawable(ColorDrawable(resources.getColor(android.R.color.transparent)))
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        // Unlike the real-name dialog, the back key and outside taps close this one, and that
        // still reaches onDismiss.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_select_bank_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        recycler_view.layoutManager = layoutManager
        recycler_view.itemAnimator = DefaultItemAnimator()
        val mAdapter = SelectBankAdapter(type, typeList)
        // The selected value is the clicked item view's tag, cast to String, so the adapter must
        // tag each item view with a String or the cast throws.
        mAdapter.setOnItemClickListener { _, view, _ ->
            onSelectListener?.onSelected(view, type, view.tag as String)
        }
        recycler_view.adapter = mAdapter
    }
    //endregion

    //region 数据回调
    override fun onDismiss(dialog: DialogInterface?) {
        // The host is told about every dismissal, whatever closed the dialog.
        super.onDismiss(dialog)
        onSelectListener?.onDismiss(dialog)
    }
    //endregion

    interface OnSelectListener {
        fun onSelected(v: View, type: Int, value: String)
        fun onDismiss(dialog: DialogInterface?)
    }

    companion object {
        val ARG_TYPE = "type"
        val ARG_TYPE_LIST = "type_list"

        /**
         * JvmStatic lets Java callers use SelectBankDialog.newInstance without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(type: Int, typeList:ArrayList<String>?): SelectBankDialog {
            val fragment = SelectBankDialog()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            args.putStringArrayList(ARG_TYPE_LIST, typeList)
            fragment.arguments = args
            return fragment
        }
    }
}
