/*
 * One page of a welcome sequence. newInstance packs an image resource ID and a last-page flag into
 * the arguments, and onCreate reads them back. onViewCreated then binds them, setting the
 * background and showing the start button only on the last page. That button opens HomeActivity
 * and finishes the host.
 */
package com.by.ttjj.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.by.ttjj.R
import com.by.ttjj.activitys.HomeActivity

class WelcomeFragment : BaseFragment() {

    private var imageResId: Int = -1
    private var isLast: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was built without arguments, as when newInstance is
        // bypassed.
        isLast = arguments!!.getBoolean(ARG_IS_LAST)
        imageResId = arguments?.getInt(ARG_IMAGE_RES_ID) ?: -1
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.tt_welcome_fragment_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        // The view!! calls rely on initData running only after onViewCreated.
        view!!.findViewById<ImageView>(R.id.iv_welcome_bg)
            .setBackgroundResource(imageResId)
        view!!.findViewById<ImageView>(R.id.btn_start).visibility =
            if (isLast) View.VISIBLE else View.GONE
        view!!.findViewById<ImageView>(R.id.btn_start).setOnClickListener {
            val intent = Intent(activity, HomeActivity::class.java)
            startActivity(intent)
            // Finishing the host means Back from HomeActivity does not return to the welcome
            // pages.
            activity?.finish()
        }
    }

    companion object {
        private const val ARG_IMAGE_RES_ID = "image_resource_id"
        private const val ARG_IS_LAST = "isLast"
        /**
         * Values travel in arguments rather than constructor parameters, so they survive fragment
         * recreation.
         */
        fun newInstance(imageResId: Int, isLast: Boolean): WelcomeFragment {
            val fragment = WelcomeFragment()
            val args = Bundle()
            args.putInt(ARG_IMAGE_RES_ID, imageResId)
            args.putBoolean(ARG_IS_LAST, isLast)
            fragment.arguments = args
            return fragment
        }
    }
}
