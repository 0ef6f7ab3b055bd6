/*
 * Shows hot-tip items in a RecyclerView with two row layouts, picked per item by whether it has a
 * picture URL. getItemViewType chooses the type, onCreateViewHolder inflates the matching layout
 * into OneViewHolder or TwoViewHolder, and onBindViewHolder fills the match line, title and
 * reporter. For picture rows it also loads the image, and for both types it wires a click that
 * logs an event and asks the owning LiveGuessFragment to open the data center. The list stays
 * shared with callers until setData swaps it and forces a full rebind.
 */
package com.by.ttjj.adapters.home

import android.annotation.SuppressLint
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.Space
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.by.ttjj.R
import com.by.ttjj.fragments.home.LiveGuessFragment
import com.zenvavex.httpclient.model.ttjj.HomeHotTipsInfo
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.zy.zybkdatacenter.activity.BkDataCenterActivity

/**
 * The fragment is held for the adapter's whole lifetime, as the Glide lifecycle scope and as the
 * target of gotoDataCenter on click.
 */
class HomeNewsAdapter(private  var data: MutableList<HomeHotTipsInfo>, private var mFragment: LiveGuessFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant's ordinal is the integer view type, so One is 0 and Two is 1; reordering the
     * constants changes those numbers.
     */
    private enum class ViewType {
        One,
        Two
    }

    /**
     * Only the reference is replaced, so later changes to the passed list appear on the next bind;
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun setData(data: ArrayList<HomeHotTipsInfo>){
        this.data = data
        notifyDataSetChanged()
    }
    // Items without a picture use the text-only layout
    override fun getItemViewType(position: Int): Int {
        return if (data[position].picUrl.isNullOrEmpty()) ViewType.One.ordinal else ViewType.Two.ordinal
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any type other than the two ordinals falls back to the text-only layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var viewH :RecyclerView.ViewHolder
        if (viewType == ViewType.One.ordinal){
            val view = (LayoutInflater.from(parent?.context).inflate(R.layout.tt_item_home_news_one, parent, false))
            viewH = OneViewHolder(view)

        }else if (viewType == ViewType.Two.ordinal){
            val view = (LayoutInflater.from(parent?.context).inflate(R.layout.tt_item_home_news_two, parent, false))
            viewH = TwoViewHolder(view)
        }else{
            val view = (LayoutInflater.from(parent?.context).inflate(R.layout.tt_item_home_news_one, parent, false))
            viewH = OneViewHolder(view)
        }

        return viewH
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // Any exception thrown while binding is printed and swallowed, so the row keeps whatever
        // text and listeners it held from its previous bind.
        try {
            val viewType = getItemViewType(position)
            val tipsInfo = data[position]
            if (viewType == ViewType.One.ordinal){
                if (holder is OneViewHolder){
                    // For sportType 1 the home name comes before matchBeginTime and the away name
                    // after it; any other value reverses the order, away first.
                    if (tipsInfo.sportType == 1){
                        holder.tvleft?.text = "${tipsInfo.leagueName} ${tipsInfo.homeName} ${tipsInfo.matchBeginTime} ${tipsInfo.awayName}"
                    }else {
                        holder.tvleft?.text = "${tipsInfo.leagueName} ${tipsInfo.awayName} ${tipsInfo.matchBeginTime} ${tipsInfo.homeName}"
                    }
                    holder.tvTitle?.text = tipsInfo.titleS
                    holder.tvAuthor?.text = "爆料人: ${tipsInfo.authorName} ${tipsInfo.reportTime}"
                    // The listener is set anew on every bind and captures this tipsInfo, so a
                    // recycled row opens the item it now shows; sportType 1 passes tab 3, other
                    // types pass BK_TAB_BAO_LIAO.
                    holder.clParent?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(it: View?) {
                            SensorTrackClickUtil.trackClickEvent("首页-今日看点-详情")
                            mFragment.gotoDataCenter(tipsInfo.sportType,tipsInfo.unionMatchId, if (tipsInfo.sportType == 1) 3 else BkDataCenterActivity.BK_TAB_BAO_LIAO)
                        }
                    })
                }
            }else if (viewType == ViewType.Two.ordinal){
                if (holder is TwoViewHolder){
                    // The top spacer is hidden only for the first row, so a picture row at the
                    // very top sits flush while later picture rows get a gap above.
                    if (position == 0){
                        holder.sTop?.visibility = View.GONE
                    }else{
                        holder.sTop?.visibility = View.VISIBLE
                    }
                    // The bottom spacer appears only when a following item exists and has no
                    // picture; for items [picture, text, picture], row 0 shows it, while row 2 is
                    // last and hides it.
                    if (position +1 < data.size && TextUtils.isEmpty(data[position +1].picUrl)){
                        holder.sBottom?.visibility = View.VISIBLE
                    }else{
                        holder.sBottom?.visibility  = View.GONE
                    }
                    if (tipsInfo.sportType == 1){
                        holder.tvleft?.text = "${tipsInfo.leagueName} ${tipsInfo.homeName} ${tipsInfo.matchBeginTime} ${tipsInfo.awayName}"
                    }else {
                        holder.tvleft?.text = "${tipsInfo.leagueName} ${tipsInfo.awayName} ${tipsInfo.matchBeginTime} ${tipsInfo.homeName}"
                    }

                    holder.tvTitle?.text = tipsInfo.titleS
                    holder.tvAuthor?.text = "爆料人: ${tipsInfo.authorName} ${tipsInfo.reportTime}"
                    // The bitmap is loaded straight into ivIcon, so placeholder and error drawables
                    // apply and a recycled holder drops the earlier item's pending request.
                    holder.ivIcon?.let { iv ->
                        GlideApp.with(mFragment).asBitmap().load(tipsInfo.picUrl)
                                .placeholder(R.drawable.tt_news_default_icon)
                                .error(R.drawable.tt_news_default_icon)
                                .into(iv)
                    }
                    holder.clParent?.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(it: View?) {
                            SensorTrackClickUtil.trackClickEvent("首页-今日看点-详情")
                            mFragment.gotoDataCenter(tipsInfo.sportType,tipsInfo.unionMatchId,  if (tipsInfo.sportType == 1) 3 else BkDataCenterActivity.BK_TAB_BAO_LIAO)
                        }
                    })
                }
            }

        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * Views are looked up once per inflated row; the fields are nullable and every use goes
     * through a safe call, so a missing id just skips that field.
     */
    inner class OneViewHolder(itemView :View) : RecyclerView.ViewHolder(itemView){
        var tvTitle : TextView? = itemView.findViewById<TextView>(com.by.zyzq.R.id.tv_title)
        var tvleft : TextView? = itemView.findViewById<TextView>(com.by.zyzq.R.id.tv_left)
        var tvAuthor : TextView? = itemView.findViewById<TextView>(R.id.tv_author)
        var clParent : ConstraintLayout? = itemView.findViewById<ConstraintLayout>(R.id.cl_parent)
    }
    inner class TwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tvTitle : TextView? = itemView.findViewById<TextView>(com.by.zyzq.R.id.tv_title)
        var tvleft : TextView? = itemView.findViewById<TextView>(com.by.zyzq.R.id.tv_left)
        var tvAuthor : TextView? = itemView.findViewById<TextView>(R.id.tv_author)
        var ivIcon : ImageView? = itemView.findViewById<ImageView>(R.id.iv_icon)
        /**
         * The cl_parent id is typed as LinearLayout here but as ConstraintLayout in OneViewHolder,
         * so the cast must match the view each layout actually holds.
         */
        var clParent : LinearLayout? = itemView.findViewById<LinearLayout>(R.id.cl_parent)
        var sTop : Space? = itemView.findViewById<Space>(R.id.s_top)
        var sBottom : Space? = itemView.findViewById<Space>(R.id.s_bottom)
    }


}
