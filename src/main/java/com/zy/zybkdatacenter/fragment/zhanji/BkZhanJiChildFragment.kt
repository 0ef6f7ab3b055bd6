/*
 * Shows recent results in rv_zj, which can collapse to the first ten rows and expand to the full
 * list. newInstance puts the name and results into the arguments, and onCreate reads them back.
 * initData builds the adapter only when both are present, then calls processData to measure the
 * heights and apply the right one. Tapping fl_more animates the list height between minHeight and
 * maxHeight, and isRunAnim blocks taps while an animation runs. upData swaps in new results and
 * measures again, keeping the current expanded or collapsed state.
 */
package com.zy.zybkdatacenter.fragment.zhanji

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvavex.httpclient.model.bkdatacenter.RecentResultInfo
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.zhanji.BkZhanJiChildAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.utils.AnimationUtils

import java.util.ArrayList

import kotlinx.android.synthetic.main.bk_fragment_zhanji_child.*

class BkZhanJiChildFragment: BkBaseFragment() {

    companion object {
        private val CURRENT_NAME = "current_name"
        private val RESULTS = "results"
        /**
         * A null name or list is left out of the bundle, so it reads back as null in onCreate and
         * initData skips creating the adapter.
         */
        fun newInstance(currentName: String?, results: ArrayList<RecentResultInfo>?): BkZhanJiChildFragment {
            val fragment = BkZhanJiChildFragment()
            val bundle = Bundle()
            currentName?.let {
                bundle.putString(CURRENT_NAME, it)
            }
            results?.let {
                bundle.putParcelableArrayList(RESULTS, it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mCurrentName: String? = null
    private var mResults: ArrayList<RecentResultInfo>? = null
    // This is set only when both name and results are non-null. If upData is called before that,
    // it throws UninitializedPropertyAccessException.
    private lateinit var bkZhanJiChildAdapter: BkZhanJiChildAdapter
    //是否展开
    private var isExtend = false
    //动画是否在继续
    private var isRunAnim: Boolean = false
    //最大高度
    private var maxHeight: Int = 0
    //最小高度
    private var minHeight: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCurrentName = it.getString(CURRENT_NAME)
            mResults = it.getParcelableArrayList(RESULTS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bk_fragment_zhanji_child, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        super.initData()

        // Both nested lets must pass. The fields are mutable properties, so the !! is still needed
        // inside the let.
        mCurrentName?.let {
            mResults?.let {
                bkZhanJiChildAdapter = BkZhanJiChildAdapter(mCurrentName!!,mResults!!)
                rv_zj.adapter = bkZhanJiChildAdapter
                processData()

            }
        }

        // The listener is set even when the adapter is not. processData decides whether fl_more is
        // visible.
        fl_more.setOnClickListener {
            // onAnimationStart sets isRunAnim and onAnimationEnd clears it, so a tap during the
            // animation does nothing.
            if (!isRunAnim){
                if (isExtend){
                    more(maxHeight,minHeight)
                    iv_more.setBackgroundResource(R.drawable.bk_arrow_down)
                }else{
                    more(minHeight,maxHeight)
                    iv_more.setBackgroundResource(R.drawable.bk_arrow_up)
                }
                // The flag is flipped right after the animation starts. processData reads it to
                // pick the height on the next refresh.
                isExtend = !isExtend
            }
        }

    }

    /**
     * 更多展开、隐藏
     */
    private fun more(startHeight:Int,endHeight:Int){
        AnimationUtils.startAnimatorofInt(rv_zj,startHeight, endHeight, object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                isRunAnim = false
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                isRunAnim = true
            }
        })
    }

    // isExtend is not reset here, so an expanded list stays expanded after new data arrives.
    fun upData(results: ArrayList<RecentResultInfo>) {
        mResults = results
        bkZhanJiChildAdapter.setNewData(mResults)

        processData()
    }

    fun processData() {
        // maxHeight is the value returned for argument 0 minus one per item. For example, 900 with
        // 15 results gives 885. This needs mResults to be non-null.
        val measuredHeight = AnimationUtils.getListViewHeight(rv_zj,0)
        maxHeight = measuredHeight - mResults!!.size
        // With 11 or more results, the toggle shows and minHeight comes from the argument-10
        // measurement minus 10. With 10 or fewer, the toggle is hidden and the full height is
        // used.
        if (mResults!!.size > 10){
            v_line.visibility = View.VISIBLE
            fl_more.visibility = View.VISIBLE
            minHeight = AnimationUtils.getListViewHeight(rv_zj,10) - 10
            if (isExtend){
                AnimationUtils.setListViewHeight(rv_zj,maxHeight)
            }else{
                AnimationUtils.setListViewHeight(rv_zj,minHeight)
            }
        }else{
            v_line.visibility = View.GONE
            fl_more.visibility = View.GONE
            AnimationUtils.setListViewHeight(rv_zj,maxHeight)
        }
    }
}
