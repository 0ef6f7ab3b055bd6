/*
 * Binds company odds entries to RecyclerView rows that show the current home, handicap and away
 * values above their earlier values, and color them by a trend code. Each trend field is parsed as
 * an integer with 2 as the fallback, then picks arrow visibility and text color for its column.
 * The constructor takes the match id and union match id from the hosting FbDataCenterActivity, and
 * a row click opens ZYAhpDetailsActivity with them, the row's company id and name, and the
 * activity's base data read at click time.
 */
package com.zy.fbcenter.adapters.yapei;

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
import com.zenvavex.httpclient.model.httpresponse.ZYAhpCompanyDetailsBean;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpOddHistoryBean;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.activitys.ZYAhpDetailsActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZYAhpCommonAdapter extends RecyclerView.Adapter<ZYAhpCommonAdapter.ZYAhpCommonAdapterHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<ZYAhpCompanyDetailsBean> list;
    private String matchId;
    private String unionMatchId;

    /**
     * The unchecked cast requires the context to be an FbDataCenterActivity; any other context
     * throws ClassCastException before the adapter is usable.
     */
    public ZYAhpCommonAdapter(Context context, List<ZYAhpCompanyDetailsBean> list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
        matchId = ((FbDataCenterActivity) context).getMatchId();
        unionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ZYAhpCommonAdapter.ZYAhpCommonAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fb_zy_ahp_common_item, parent, false);
        ZYAhpCommonAdapterHolder holder = new ZYAhpCommonAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZYAhpCommonAdapter.ZYAhpCommonAdapterHolder holder, int position) {
        ZYAhpCompanyDetailsBean bean = list.get(position);
        // The odd history is used for every value and trend below with no null check, so each bean
        // must carry one.
        ZYAhpOddHistoryBean oddHistoryBean = bean.getOddHistory();
        final String companyName = bean.getCompanyName();
        // 处理标示显示逻辑
        showCompanyType(holder.ivBiaoshi,bean.getCompanyType());
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(bean.getLatestUpdateTime());
        holder.tvZhuDui.setText(oddHistoryBean.getHome());
        holder.tvPankou.setText(oddHistoryBean.getHandicap());
        holder.tvKeDui.setText(oddHistoryBean.getAway());

        // The lower text views take the Pre fields, so each column shows the current value above
        // its earlier one.
        holder.tvBelowZhuDui.setText(oddHistoryBean.getHomePre());
        holder.tvBelowPankou.setText(oddHistoryBean.getHandicapPre());
        holder.tvBelowKeDui.setText(oddHistoryBean.getAwayPre());
        // 2 is the fallback: a null, empty or non-numeric trend makes parseInt throw, the
        // exception is swallowed, and the column is drawn with neither arrow and the neutral
        // color.
        int z_i = 2;
        try {
            z_i = Integer.parseInt(oddHistoryBean.getHomeTrend());
        } catch (Exception e) {
        }
        int p_i = 2;
        try {
            p_i = Integer.parseInt(oddHistoryBean.getHandicapTrend());
        } catch (Exception e) {
        }
        int k_i = 2;
        try {
            k_i = Integer.parseInt(oddHistoryBean.getAwayTrend());
        } catch (Exception e) {
        }
        // Home column: 1 shows the bottom arrow with "#00d37d" text, 2 hides both arrows with
        // "#333333" text, and any other value, such as 0 or 3, shows the top arrow with "#e92a20"
        // text. Both arrows are set in every branch so a recycled row loses its earlier arrow.
        if (z_i == 1) {
            holder.ivZhuDuiTop.setVisibility(View.GONE);
            holder.ivZhuDuiBottom.setVisibility(View.VISIBLE);
            holder.tvZhuDui.setTextColor(Color.parseColor("#00d37d"));
        } else if (z_i == 2) {
            holder.ivZhuDuiTop.setVisibility(View.GONE);
            holder.ivZhuDuiBottom.setVisibility(View.GONE);
            holder.tvZhuDui.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.ivZhuDuiTop.setVisibility(View.VISIBLE);
            holder.ivZhuDuiBottom.setVisibility(View.GONE);
            holder.tvZhuDui.setTextColor(Color.parseColor("#e92a20"));
        }
        // The handicap column has no arrows; only its text color follows the same 1, 2, other
        // mapping.
        if (p_i == 1) {
            holder.tvPankou.setTextColor(Color.parseColor("#00d37d"));
        } else if (p_i == 2) {
            holder.tvPankou.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.tvPankou.setTextColor(Color.parseColor("#e92a20"));
        }
        // The away column uses the same mapping as the home column, except that its neutral color
        // for 2 is "#999999" rather than "#333333".
        if (k_i == 1) {
            holder.ivKeDuiTop.setVisibility(View.GONE);
            holder.ivkeDuiBottom.setVisibility(View.VISIBLE);
            holder.tvKeDui.setTextColor(Color.parseColor("#00d37d"));
        } else if (k_i == 2) {
            holder.ivKeDuiTop.setVisibility(View.GONE);
            holder.ivkeDuiBottom.setVisibility(View.GONE);
            holder.tvKeDui.setTextColor(Color.parseColor("#999999"));
        } else {
            holder.ivKeDuiTop.setVisibility(View.VISIBLE);
            holder.ivkeDuiBottom.setVisibility(View.GONE);
            holder.tvKeDui.setTextColor(Color.parseColor("#e92a20"));
        }
        final String companyId = bean.getCompanyId();
        // The listener is replaced on each bind, so a recycled row always opens the details for
        // the bean it now shows; companyId and companyName are captured as finals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started only when the context is an
                // FbDataCenterActivity; otherwise the click does nothing.
                if (context instanceof FbDataCenterActivity) {
                    FbCenterBaseData data = ((FbDataCenterActivity) context).getMBaseData();
                    Intent intent = new Intent(context, ZYAhpDetailsActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("unionMatchId", unionMatchId);
                    intent.putExtra("teamdata", data);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("matchId", matchId);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * companyType 为空或为 "3" 时隐藏标示，否则显示
     * @param ivBiaoshi  标示组件
     * @param companyType 公司类型
     */
    protected void showCompanyType(ImageView ivBiaoshi, final String companyType){
        // StringUtils.isEmpty covers both null and "", and the short-circuit keeps equals from
        // running on null.
        if(StringUtils.isEmpty(companyType) || companyType.equals("3")){
            ivBiaoshi.setVisibility(View.GONE);
        }else {
            ivBiaoshi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner holder that caches all thirteen row views, including the four arrow images and three
     * lower value views, so onBindViewHolder never repeats findViewById.
     */
    public class ZYAhpCommonAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuDui;
        public TextView tvPankou;
        public TextView tvKeDui;
        public ImageView ivZhuDuiTop;
        public ImageView ivZhuDuiBottom;
        public ImageView ivKeDuiTop;
        public ImageView ivkeDuiBottom;
        public TextView tvBelowZhuDui;
        public TextView tvBelowPankou;
        public TextView tvBelowKeDui;

        public ZYAhpCommonAdapterHolder(View view) {
            super(view);
            initView(view);
        }

        private void initView(View view) {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);
            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            tvZhuDui = (TextView) view.findViewById(R.id.tvZhuDui);
            tvPankou = (TextView) view.findViewById(R.id.tvPankou);
            tvKeDui = (TextView) view.findViewById(R.id.tvKeDui);
            ivZhuDuiTop = (ImageView) view.findViewById(R.id.ivZhuDuiTop);
            ivZhuDuiBottom = (ImageView) view.findViewById(R.id.ivZhuDuiBottom);
            ivKeDuiTop = (ImageView) view.findViewById(R.id.ivKeDuiTop);
            ivkeDuiBottom = (ImageView) view.findViewById(R.id.ivkeDuiBottom);
            tvBelowZhuDui = (TextView) view.findViewById(R.id.tvBelowZhuDui);
            tvBelowPankou = (TextView) view.findViewById(R.id.tvBelowPankou);
            tvBelowKeDui = (TextView) view.findViewById(R.id.tvBelowKeDui);
        }
    }

}
