/*
 * Binds company odds entries to RecyclerView rows showing company name, latest update time, and
 * the home, handicap and away values from each entry's odd history. The constructor reads the
 * match id and union match id from the hosting FbDataCenterActivity once, and a click on a row
 * opens ZYAhpDetailsActivity with those ids, the row's company id and name, and the activity's
 * base data. An image marker on each row is hidden or shown from the company type.
 */
package com.zy.fbcenter.adapters.yapei;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpCompanyDetailsBean;
import com.zy.fbcenter.R;
import com.zy.fbcenter.activitys.FbDataCenterActivity;
import com.zy.fbcenter.activitys.ZYAhpDetailsActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ZYAhpAllAdapter extends RecyclerView.Adapter<ZYAhpAllAdapter.ZYAhpAllAdapterHolder> {

    private Context context;
    private List<ZYAhpCompanyDetailsBean> list;
    private LayoutInflater mInflater;
    private String matchId;
    private String unionMatchId;

    public ZYAhpAllAdapter(Context context, List<ZYAhpCompanyDetailsBean> list) {
        this.context = context;
        this.list = list;
        // The context is cast without a check, so building this adapter with any context other
        // than an FbDataCenterActivity throws ClassCastException; the ids are captured here and
        // not refreshed later.
        matchId = ((FbDataCenterActivity) context).getMatchId();
        unionMatchId = ((FbDataCenterActivity) context).getMUnionMatchId();
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ZYAhpAllAdapter.ZYAhpAllAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fb_zy_ahp_all_item, parent, false);
        ZYAhpAllAdapterHolder holder = new ZYAhpAllAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZYAhpAllAdapter.ZYAhpAllAdapterHolder holder, int position) {
        ZYAhpCompanyDetailsBean bean = list.get(position);
        final String companyName = bean.getCompanyName();
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(bean.getLatestUpdateTime());
        // getOddHistory() is dereferenced three times with no null check, so each bean must carry
        // an odd history.
        holder.tvZhuDui.setText(bean.getOddHistory().getHome());
        holder.tvPankou.setText(bean.getOddHistory().getHandicap());
        holder.tvKeDui.setText(bean.getOddHistory().getAway());
        final String companyId = bean.getCompanyId();
        // 处理标示显示逻辑
        showCompanyType(holder.ivBiaoshi, bean.getCompanyType());
        // companyId and companyName are captured as finals for the listener, while the base data
        // is fetched from the activity at click time, so the latest value held by the activity is
        // sent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is only built and started when the context is an
                // FbDataCenterActivity; otherwise the click does nothing.
                if (context instanceof FbDataCenterActivity) {
                    FbCenterBaseData data = ((FbDataCenterActivity) context).getMBaseData();
                    Intent intent = new Intent(context, ZYAhpDetailsActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("matchId", matchId);
                    intent.putExtra("unionMatchId", unionMatchId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("teamdata", data);
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * companyType 为空或为 "3" 时隐藏标示，否则显示
     *
     * @param ivBiaoshi   标示组件
     * @param companyType 公司类型
     */
    protected void showCompanyType(ImageView ivBiaoshi, final String companyType) {
        // StringUtils.isEmpty is true for both null and "", and the short-circuit keeps equals
        // from being called on null.
        if (StringUtils.isEmpty(companyType) || companyType.equals("3")) {
            ivBiaoshi.setVisibility(View.GONE);
        } else {
            ivBiaoshi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inner (non-static) holder that looks up and caches the six row views once when the holder is
     * created.
     */
    public class ZYAhpAllAdapterHolder extends RecyclerView.ViewHolder {
        public TextView tvZhuDui;
        public TextView tvPankou;
        public TextView tvKeDui;
        public TextView tvCompanyName;
        public TextView tvTime;
        public ImageView ivBiaoshi;

        public ZYAhpAllAdapterHolder(View view) {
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

        }
    }
}
