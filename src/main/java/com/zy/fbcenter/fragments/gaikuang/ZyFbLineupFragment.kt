/*
 * Shows one team's formation for a match on a pitch-shaped background, split into four vertical
 * player lists. newInstance stores the side flag and match data in the arguments bundle, and
 * onCreate reads them back into fields. onViewCreated then styles the pitch and calls
 * processFirstData to fill the lists. Type "0" shows the home lineup ordered goalkeeper to
 * attackers; any other value shows the away lineup ordered attackers to goalkeeper, so the two
 * sides mirror each other.
 */
package com.zy.fbcenter.fragments.gaikuang

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.gaikuang.ZyFbLineupAdapter
import com.zy.fbcenter.beans.ZyOverviewData
import kotlinx.android.synthetic.main.fb_fragment_lineup.view.*

/**
 * FBLineup 球员
 */
class ZyFbLineupFragment : Fragment() {
    // Side flag read from the arguments in onCreate; onViewCreated compares it with "1" and
    // processFirstData compares it with "0".
    private var mType: String? = null
    // Match data; processFirstData dereferences it with !!, so the fragment must be created
    // through newInstance with this data present.
    private var mData: ZyOverviewData? = null

    companion object {
        private val TYPE = "type"
        private val DATA = "data"

        /**
         * Putting the values in the arguments bundle lets them survive fragment recreation, which
         * constructor parameters would not.
         */
        fun newInstance(type: String, data: ZyOverviewData): ZyFbLineupFragment {
            val fragment = ZyFbLineupFragment()
            val args = Bundle()
            args.putString(TYPE, type)
            args.putParcelable(DATA, data)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mType = arguments!!.getString(TYPE)
            mData = arguments!!.getParcelable(DATA)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fb_fragment_lineup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type "1" gets the guess-side pitch with a 13dp right margin; any other value, "0"
        // included, gets the host-side pitch with a 13dp left margin.
        if ("1" == mType) {
            val llParams = view.ll_ground_bg.layoutParams as ConstraintLayout.LayoutParams
            view.ll_ground_bg.setBackgroundResource(R.drawable.dc_guess_ground)
            llParams.setMargins(0, 0, SizeUtils.dp2px(13f), 0)
            // Assigning the layoutParams back makes the view pick up the changed margins.
            view.ll_ground_bg.layoutParams = llParams
        } else {
            val llParams = view.ll_ground_bg.layoutParams as ConstraintLayout.LayoutParams
            view.ll_ground_bg.setBackgroundResource(R.drawable.dc_host_ground)
            llParams.setMargins(SizeUtils.dp2px(13f), 0, 0, 0)
            view.ll_ground_bg.layoutParams = llParams
        }
        processFirstData()
    }

    private fun processFirstData() {
        // Each list stacks one formation line's players vertically, and the four lists sit side by
        // side across the pitch.
        view!!.rv_one.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.rv_two.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.rv_three.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.rv_four.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        if ("0" == mType) {
            view!!.tv_coach.text = mData!!.lineup.home.coach
            view!!.tv_fomation.text = mData!!.lineup.home.formation
            val attackS = mData!!.lineup.home.lineup.attacker
            val midS = mData!!.lineup.home.lineup.midfielder
            val defenS = mData!!.lineup.home.lineup.defender
            val keepS = mData!!.lineup.home.lineup.goalKeeper
            // The adapter's second argument repeats the side flag of the team being shown.
            view!!.rv_one.adapter = ZyFbLineupAdapter(keepS, "0")
            view!!.rv_two.adapter = ZyFbLineupAdapter(defenS, "0")
            view!!.rv_three.adapter = ZyFbLineupAdapter(midS, "0")
            view!!.rv_four.adapter = ZyFbLineupAdapter(attackS, "0")
        } else {
            view!!.tv_coach.text = mData!!.lineup.away.coach
            view!!.tv_fomation.text = mData!!.lineup.away.formation
            val attackS = mData!!.lineup.away.lineup.attacker
            val midS = mData!!.lineup.away.lineup.midfielder
            val defenS = mData!!.lineup.away.lineup.defender
            val keepS = mData!!.lineup.away.lineup.goalKeeper
            // The reversed order mirrors the home layout, so the away goalkeeper ends up in the
            // last list.
            view!!.rv_one.adapter = ZyFbLineupAdapter(attackS, "1")
            view!!.rv_two.adapter = ZyFbLineupAdapter(midS, "1")
            view!!.rv_three.adapter = ZyFbLineupAdapter(defenS, "1")
            view!!.rv_four.adapter = ZyFbLineupAdapter(keepS, "1")
        }
    }
}
