/*
 * Hosts two ranking child fragments, points and goals, in one frame and switches between them with
 * two tab labels. initData reuses or creates the children by tag, adds any that are missing, hides
 * both, then shows the points tab. checkTab records tabIndex, marks the chosen label selected and
 * swaps which child is shown. refresh forwards to the child of the current tab, and
 * onHiddenChanged reapplies that tab.
 */
package com.zy.fbcenter.fragments.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zy.fbcenter.R
import com.zy.fbcenter.fragments.FbBaseFragment
import com.zy.fbcenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.fb_fragment_rank.*

class ZyFbRankFragment : FbBaseFragment(), SwipeRefreshInterface {
    private var mUnionMatchId: String? = null
    // 0 means the points tab and 1 the goal tab. Only checkTab changes it, and both refresh and
    // onHiddenChanged read it.
    private var tabIndex: Int = 0
    private lateinit var mGoalFragment: ZyFbRankGoalFragment
    private lateinit var mPointFragment: ZyFbRankPointsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUnionMatchId = arguments?.getString(ARG_PARAM1)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            checkTab(tabIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fb_fragment_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        super.initData()
        // Looking up by tag first reuses children the child manager already holds, for example
        // after recreation, so none are created twice.
        mPointFragment = childFragmentManager.findFragmentByTag(TAG_POINT) as? ZyFbRankPointsFragment
                ?: ZyFbRankPointsFragment.newInstance(mUnionMatchId)
        mGoalFragment = childFragmentManager.findFragmentByTag(TAG_GOAL) as? ZyFbRankGoalFragment
                ?: ZyFbRankGoalFragment.newInstance(mUnionMatchId)
        // Children not yet in the manager are added, and both are hidden in one transaction; checkTab
        // then shows exactly one. The lateinit fields must be set before onHiddenChanged or refresh run.
        val transaction = childFragmentManager.beginTransaction()
        // Adding a child that is already added would fail, so only missing children are added.
        if (!mPointFragment.isAdded) transaction.add(R.id.frame_layout, mPointFragment, TAG_POINT)
        if (!mGoalFragment.isAdded) transaction.add(R.id.frame_layout, mGoalFragment, TAG_GOAL)
        transaction.hide(mPointFragment).hide(mGoalFragment).commitAllowingStateLoss()
        // Every view creation starts on the points tab, even if tabIndex was 1 before.
        checkTab(0)

        tv_point_tab.setOnClickListener {
            // A tap on the tab already showing is ignored, so no transaction is committed.
            if (tabIndex != 0) {
                checkTab(0)
            }
        }
        tv_goal_tab.setOnClickListener {
            if (tabIndex != 1) {
                checkTab(1)
            }
        }
    }

    private fun checkTab(index: Int) {

        // Any index other than 0 or 1 changes nothing, including tabIndex.
        when (index) {
            0 -> {
                tabIndex = 0
                tv_point_tab.isSelected = true
                tv_goal_tab.isSelected = false
                // commitAllowingStateLoss lets the switch go through even after the state has been
                // saved, at the cost of that change possibly not being kept.
                childFragmentManager.beginTransaction().hide(mGoalFragment).show(mPointFragment).commitAllowingStateLoss()
            }
            1 -> {
                tabIndex = 1
                tv_point_tab.isSelected = false
                tv_goal_tab.isSelected = true
                childFragmentManager.beginTransaction().hide(mPointFragment).show(mGoalFragment).commitAllowingStateLoss()
            }
        }
    }

    override fun refresh() {
        // Only the visible child reloads; the hidden one keeps its data.
        when (tabIndex) {
            0 -> {
                mPointFragment.refresh()
            }
            1 -> {
                mGoalFragment.refresh()
            }
        }
    }

    companion object {
        private val ARG_PARAM1 = "unionMatchId"
        /**
         * These tags are how initData finds existing children again, so they must stay unique
         * within this fragment's child manager.
         */
        private const val TAG_POINT = "rank_point_tab"
        private const val TAG_GOAL = "rank_goal_tab"
        fun newInstance(unionMatchId: String): ZyFbRankFragment {
            val fragment = ZyFbRankFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.arguments = args
            return fragment
        }
    }

}
