/*
 * Drives a RecyclerView of ZYCapCompanyBean rows in two layouts. When indexType is 4, the first
 * row uses fb_zy_cap_all_item and is bound the same way as a ZYCapAllAdapter row; every other row
 * uses dc_cap_common_item. getItemViewType picks the layout from the position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder sends the row to bindAllItem or
 * bindCommonItem. Common rows add a Pr value under each odd, coloured by its Kelly flag, plus
 * trend arrows and colours for the three odds, and a rate cell whose form depends on the draw
 * Kelly value. Both row kinds open ZYCpeDetailsActivity with the match ids captured at
 * construction.
 */
package com.zy.fbcenter.adapters.oupei;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.model.httpresponse.ZYCapCompanyBean;
import com.zenvavex.httpclient.model.httpresponse.ZYCapOddHistoryBean;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.activitys.ZYCpeDetailsActivity;
import com.zy.fbcenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZYCapCommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private LayoutInflater mInflater;
    private List<ZYCapCompanyBean> list;
    /**
     * Only the value 4 changes behaviour: it gives position 0 the fb_zy_cap_all_item layout. The
     * value is fixed for the adapter's lifetime.
     */
    private int indexType;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private String matchId;
    private final String unionMatchId;

    /**
     * The context is cast to FbDataCenterActivity before anything else is stored, so any other
     * context type fails right here. The match ids are copied once and never refreshed.
     */
    public ZYCapCommonAdapter(Context context,List<ZYCapCompanyBean> list,int indexType) {
        matchId = ((FbDataCenterActivity)context).getMatchId();
        unionMatchId = ((FbDataCenterActivity)context).getMUnionMatchId();
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.indexType = indexType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses the same badge mapping as ZYCapAllAdapter: null, empty or "3" hides it, "1" uses
     * dc_guangfang, and anything else uses dc_zhuliu.
     */
    protected void showCompanyType(ImageView imageView, String companyType) {
        if (StringUtils.isEmpty(companyType) || companyType.equals("3"))
            imageView.setVisibility(View.GONE);
        else {
            if (companyType.equals("1"))
                imageView.setBackgroundResource(R.drawable.dc_guangfang);
            else
                imageView.setBackgroundResource(R.drawable.dc_zhuliu);
            // The badge is made visible again because a recycled holder may have been hidden by an
            // earlier row.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With indexType 4, position 0 returns TYPE_ALLVIEW (ordinal 0) and position 1 onward
        // return TYPE_ITEM (ordinal 1). Any other indexType returns TYPE_ITEM for every position.
        if (indexType == 4) {
            return position == 0 ? VIEWTYPE.TYPE_ALLVIEW.ordinal() : VIEWTYPE.TYPE_ITEM.ordinal();
        } else
            return VIEWTYPE.TYPE_ITEM.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The incoming view type is one of the two enum ordinals from getItemViewType, and each
        // one inflates its own layout paired with its own holder class.
        if (viewType == VIEWTYPE.TYPE_ALLVIEW.ordinal()) {
            View view = mInflater.inflate(R.layout.fb_zy_cap_all_item, parent, false);
            ZYCapAllAdapterHolder holder = new ZYCapAllAdapterHolder(view);
            return holder;
        } else if (viewType == VIEWTYPE.TYPE_ITEM.ordinal()) {
            View view = mInflater.inflate(R.layout.dc_cap_common_item, parent, false);
            return new ZYCapCommonAdapterHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder. The literal 0
        // equals TYPE_ALLVIEW.ordinal() only because that constant is declared first, so
        // reordering the enum would send rows to the wrong binder and the cast would throw.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            bindAllItem((ZYCapAllAdapterHolder) holder,position);
        } else {
            bindCommonItem((ZYCapCommonAdapterHolder) holder, position);
        }

    }

    /**
     * Binds the fb_zy_cap_all_item row the same way ZYCapAllAdapter does: the three odds as text,
     * and the pay rate both as a bar fraction and as a percentage.
     */
    private void bindAllItem(ZYCapAllAdapterHolder holder, int position) {
        final ZYCapCompanyBean bean = list.get(position);
        final ZYCapOddHistoryBean oddHistoryBean = bean.getOddHistory();
        final String companyName = bean.getCompanyName();
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(bean.getLatestUpdateTime());
        holder.tvZhuSheng.setText(oddHistoryBean.getHome());
        holder.tvPingJu.setText(oddHistoryBean.getDraw());
        holder.tvKeSheng.setText(oddHistoryBean.getAway());
        // parseFloat throws on a null or non-numeric pay rate. For example, "0.95" gives a bar
        // value of 0.95 and the text "95.00%".
        float proress = Float.parseFloat(oddHistoryBean.getPayRate());
        if (proress == 0) {
            holder.progressBar.setSmoothPercent(0);
            holder.tvProgress.setText("0.00%");
        } else {
            holder.progressBar.setSmoothPercent(proress);
            holder.tvProgress.setText(decimalFormat.format(proress*100)+"%");
        }
        showCompanyType(holder.ivBiaoshi,bean.getCompanyType());
        final String companyId = bean.getCompanyId();
        // The listener is replaced on every bind and captures this row's company id and name, so
        // recycling never opens a stale company.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof FbDataCenterActivity) {
                    FbCenterBaseData mBaseData = ((FbDataCenterActivity)context).getMBaseData();
                    Intent intent = new Intent(context, ZYCpeDetailsActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("matchId",matchId);
                    intent.putExtra("unionMatchId", unionMatchId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("teamdata", mBaseData);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Binds a common row in four steps: first the badge, name, time and three odds as text; then
     * the three Pr values with their Kelly colours; then the rate cell in one of three forms; and
     * finally the trend arrows and odd colours.
     */
    private void bindCommonItem(final ZYCapCommonAdapterHolder holder, int position) {
        final ZYCapCompanyBean bean = list.get(position);
        final ZYCapOddHistoryBean oddHistoryBean = bean.getOddHistory();
        final String companyName = bean.getCompanyName();
        showCompanyType(holder.ivBiaoshi,bean.getCompanyType());
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(bean.getLatestUpdateTime());

        holder.tvZhuSheng.setText(oddHistoryBean.getHome());  // 主胜
        holder.tvPingJu.setText(oddHistoryBean.getDraw()); // 平局
        holder.tvKeSheng.setText(oddHistoryBean.getAway());  // 客胜
        holder.tvBelowZhuSheng.setText(oddHistoryBean.getHomePr());  // 主胜
        // Only a flag equal to exactly 1 gets the highlight colour, and every other value gets the
        // plain colour. Both branches set a colour so a recycled row drops an earlier highlight.
        if (oddHistoryBean.getHomeBiaoZhuKelly() == 1)
            holder.tvBelowZhuSheng.setTextColor(Color.parseColor("#e82c2c"));
        else
            holder.tvBelowZhuSheng.setTextColor(Color.parseColor("#999999"));
        holder.tvBelowPingJu.setText(oddHistoryBean.getDrawPr()); // 平局
        if (oddHistoryBean.getDrawBiaoZhuKelly() == 1)
            holder.tvBelowPingJu.setTextColor(Color.parseColor("#e82c2c"));
        else
            holder.tvBelowPingJu.setTextColor(Color.parseColor("#999999"));
        holder.tvBelowKeSheng.setText(oddHistoryBean.getAwayPr());  // 客胜
        if (oddHistoryBean.getAwayBiaoZhuKelly() == 1)
            holder.tvBelowKeSheng.setTextColor(Color.parseColor("#e82c2c"));
        else
            holder.tvBelowKeSheng.setTextColor(Color.parseColor("#999999"));

        // 返还率
        int payTag = Integer.parseInt(oddHistoryBean.getDrawKelly());
        // The mode comes from getDrawKelly through an Integer.parseInt call with no try, so a null
        // or non-numeric value throws here. Mode 0 shows a percentage with the bar, mode 2 shows
        // two stacked percentages, and any other number shows the raw rate.
        if(payTag == 0)
        {
            float proress = Float.parseFloat(oddHistoryBean.getPayRate());
            if (proress == 0) {
                holder.tvProgress.setText("0.00%");
            } else {
                holder.tvProgress.setText(decimalFormat.format(proress*100)+"%");
            }
            // The bar is shown explicitly because the other two modes hide it, and a recycled
            // holder may still carry that hidden state.
            holder.progressBar.setVisibility(View.VISIBLE);
            if (proress==0){
                holder.progressBar.setSmoothPercent(0);
            }else{
                holder.progressBar.setSmoothPercent(proress);
            }
        }else if(payTag == 2)//有两行显示的数据，上面是当前，下面是返还
        {
            holder.progressBar.setVisibility(View.GONE);
            // 当前数据
            float proress = Float.parseFloat(oddHistoryBean.getPayRate());
            // Each line defaults to "0.00%" and is replaced only when its value is above zero, so
            // a negative rate also prints "0.00%". For example, a pay rate of "0.93" and a
            // payRateFanHuan of "0.97" give "93.00%" over "97.00%".
            String topStr = "0.00%";
            if (proress > 0) {
                topStr = decimalFormat.format(proress*100)+"%";
            }
            String yieldTrends = oddHistoryBean.getPayRateFanHuan();  // 返还率
            // A null or empty payRateFanHuan falls back to "0.00" so that parseFloat gets a
            // number. A non-empty, non-numeric value would still throw.
            if (StringUtils.isEmpty(yieldTrends)) {
                yieldTrends = "0.00";
            }
            String bottomStr = "0.00%";
            float rateFanHuan = Float.parseFloat(yieldTrends);
            if (rateFanHuan > 0) {
                bottomStr = decimalFormat.format(rateFanHuan*100)+"%";
            }
            // The newline splits the cell into two lines: the current rate on top and the
            // payRateFanHuan value below.
            holder.tvProgress.setText(topStr + "\n" + bottomStr);
        }else//走势变化数据
        {
            // In this mode the rate is neither multiplied by 100 nor given a percent sign, e.g.
            // "1.5" shows as "1.50".
            float proress = Float.parseFloat(oddHistoryBean.getPayRate());
            holder.progressBar.setVisibility(View.GONE);
            if (proress == 0) {
                holder.tvProgress.setText("0.00");
            } else {
                holder.tvProgress.setText(decimalFormat.format(proress));
            }
        }



        // 设置箭头
        int zhuShengTrend=2;
        // Each trend starts at 2, and a failed parse (null or non-numeric) leaves it there, so a
        // missing trend shows neither arrow and the neutral colour.
        try{
            zhuShengTrend = Integer.parseInt(oddHistoryBean.getHomePrTrend());   // 主胜趋势
        }catch (Exception e){

        }
        int pingJuTrend=2;
        try{
            pingJuTrend = Integer.parseInt(oddHistoryBean.getDrawPrTrend());    // 平局趋势
        }catch (Exception e){

        }
        int keShengTrend=2;
        try{
            keShengTrend = Integer.parseInt(oddHistoryBean.getAwayPrTrend());  // 客胜趋势
        }catch (Exception e){

        }
        // Every branch sets both arrows and the odd's colour together, so a recycled row cannot
        // keep the previous row's arrow. Any parsed value other than 1 or 2, such as 0 or 3, takes
        // the last branch.
        if (zhuShengTrend==1) {  // 趋势箭头  1向下 2平 其他向上
            holder.ivZhuShengTop.setVisibility(View.GONE);
            holder.ivZhuShengBottom.setVisibility(View.VISIBLE);
            holder.tvZhuSheng.setTextColor(Color.parseColor("#00d37d"));
        } else if (zhuShengTrend==2) {
            holder.ivZhuShengTop.setVisibility(View.GONE);
            holder.ivZhuShengBottom.setVisibility(View.GONE);
            holder.tvZhuSheng.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.ivZhuShengTop.setVisibility(View.VISIBLE);
            holder.ivZhuShengBottom.setVisibility(View.GONE);
            holder.tvZhuSheng.setTextColor(Color.parseColor("#e92a20"));
        }
        // Applies the same trend mapping to the draw odd and its pair of arrows.
        if (pingJuTrend==1) {
            holder.tvPingJu.setTextColor(Color.parseColor("#00d37d"));
            holder.ivPingJuBottom.setVisibility(View.VISIBLE);
            holder.ivPingJuTop.setVisibility(View.GONE);
        } else if (pingJuTrend==2) {
            holder.tvPingJu.setTextColor(Color.parseColor("#333333"));
            holder.ivPingJuBottom.setVisibility(View.GONE);
            holder.ivPingJuTop.setVisibility(View.GONE);
        }else {
            holder.tvPingJu.setTextColor(Color.parseColor("#e92a20"));
            holder.ivPingJuBottom.setVisibility(View.GONE);
            holder.ivPingJuTop.setVisibility(View.VISIBLE);
        }
        // Applies the same trend mapping to the away odd and its pair of arrows.
        if (keShengTrend==1) {
            holder.ivKeShengTop.setVisibility(View.GONE);
            holder.ivKeShengBottom.setVisibility(View.VISIBLE);
            holder.tvKeSheng.setTextColor(Color.parseColor("#00d37d"));
        } else if (keShengTrend==2) {
            holder.ivKeShengTop.setVisibility(View.GONE);
            holder.ivKeShengBottom.setVisibility(View.GONE);
            holder.tvKeSheng.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.ivKeShengTop.setVisibility(View.VISIBLE);
            holder.ivKeShengBottom.setVisibility(View.GONE);
            holder.tvKeSheng.setTextColor(Color.parseColor("#e92a20"));
        }

        final String companyId = bean.getCompanyId();
        // This listener sends the same extra keys as bindAllItem's, so ZYCpeDetailsActivity
        // receives an identical set from either row kind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base data is read when the click happens, so it reflects the activity's
                // current state rather than its state at bind time.
                if (context instanceof FbDataCenterActivity) {
                    FbCenterBaseData mBaseData = ((FbDataCenterActivity)context).getMBaseData();
                    Intent intent = new Intent(context, ZYCpeDetailsActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("teamdata", mBaseData);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("matchId",matchId);
                    intent.putExtra("unionMatchId", unionMatchId);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * The ordinals of these constants are the integer view types that RecyclerView sees;
     * TYPE_ALLVIEW must stay at ordinal 0 because onBindViewHolder compares against that literal.
     */
    protected enum VIEWTYPE{
        TYPE_ALLVIEW,TYPE_ITEM
    }
    /**
     * Mirrors ZYCapAllAdapter's holder for the fb_zy_cap_all_item layout, looking up the same view
     * ids.
     */
    public class ZYCapAllAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;   // 广方主流标识
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;     // 水位
        public TextView tvPingJu;
        public TextView tvKeSheng;
        public MagicProgressBar progressBar;
        public TextView tvProgress;

        public ZYCapAllAdapterHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);
            tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);
            tvKeSheng = (TextView) view.findViewById(R.id.tvKeSheng);
            progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);
            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
        }
    }
    /**
     * Holder for dc_cap_common_item: each of the three odds has a text view with top and bottom
     * arrow images, and a Pr text view with its own arrow pair sits beneath it. Every id must
     * exist in that layout.
     */
    public class ZYCapCommonAdapterHolder extends RecyclerView.ViewHolder {
         public ImageView ivBiaoshi;   // 广方主流标识
         public TextView tvCompanyName;
         public TextView tvTime;
         public TextView tvZhuSheng;     // 水位和趋势箭头
         public ImageView ivZhuShengTop;
         public ImageView ivZhuShengBottom;
         public TextView tvPingJu;
         public ImageView ivPingJuTop;
         public ImageView ivPingJuBottom;
         public TextView tvKeSheng;
         public ImageView ivKeShengTop;
         public ImageView ivKeShengBottom;
         public MagicProgressBar progressBar;
         private TextView tvProgress;
         public TextView tvBelowZhuSheng;   // 下面的数据和趋势箭头
         public ImageView ivBelowZhuShengTop;
         public ImageView ivBelowZhuShengBottom;
         public TextView tvBelowPingJu;
         public ImageView ivBelowPingJuTop;
         public ImageView ivBelowPingJuBottom;
         public TextView tvBelowKeSheng;
         public ImageView ivBelowKeShengBottom;
         public ImageView ivBelowKeShengTop;

         /**
          * The constructor is private, yet the enclosing adapter can still call it, because Java
          * lets an outer class use private members of its inner classes.
          */
         private ZYCapCommonAdapterHolder(View view) {
            super(view);
            initHolder(view);
        }

        private void initHolder(View view) {
                ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
                tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
                tvTime = (TextView) view.findViewById(R.id.tvTime);
                tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);
                ivZhuShengTop = (ImageView) view.findViewById(R.id.ivZhuShengTop);
                ivZhuShengBottom = (ImageView) view.findViewById(R.id.ivZhuShengBottom);
                tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);
                ivPingJuTop = (ImageView) view.findViewById(R.id.ivPingJuTop);
                ivPingJuBottom = (ImageView) view.findViewById(R.id.ivPingJuBottom);
                tvKeSheng = (TextView) view.findViewById(R.id.tvKeSheng);
                ivKeShengTop = (ImageView) view.findViewById(R.id.ivKeShengTop);
                ivKeShengBottom = (ImageView) view.findViewById(R.id.ivKeShengBottom);
                progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);
                tvProgress = (TextView) view.findViewById(R.id.tvProgress);

                tvBelowZhuSheng = (TextView) view.findViewById(R.id.tvBelowZhuSheng);
                ivBelowZhuShengTop = (ImageView) view.findViewById(R.id.ivBelowZhuShengTop);
                ivBelowZhuShengBottom = (ImageView) view.findViewById(R.id.ivBelowZhuShengBottom);
                tvBelowPingJu = (TextView) view.findViewById(R.id.tvBelowPingJu);
                ivBelowPingJuTop = (ImageView) view.findViewById(R.id.ivBelowPingJuTop);
                ivBelowPingJuBottom = (ImageView) view.findViewById(R.id.ivBelowPingJuBottom);
                tvBelowKeSheng = (TextView) view.findViewById(R.id.tvBelowKeSheng);
                ivBelowKeShengBottom = (ImageView) view.findViewById(R.id.ivBelowKeShengBottom);
                ivBelowKeShengTop = (ImageView) view.findViewById(R.id.ivBelowKeShengTop);
        }
    }

}
