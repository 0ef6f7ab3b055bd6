/*
 * Fills a RecyclerView with one fb_zy_cap_all_item row per ZYCapCompanyBean. Each row shows the
 * company name, the update time, the home, draw and away values from its odd history, a pay-rate
 * bar with percentage text, and a company-type badge. The constructor casts the context to
 * FbDataCenterActivity and copies its two match ids once. A row click reads that activity's base
 * data and starts ZYCpeDetailsActivity with the ids, the company id and the company name. The
 * caller's list is stored by reference, not copied.
 */
package com.zy.fbcenter.adapters.oupei;

import android.content.Context;
import android.content.Intent;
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

public class ZYCapAllAdapter extends RecyclerView.Adapter<ZYCapAllAdapter.ZYCapAllAdapterHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<ZYCapCompanyBean> list;
    private String matchId;
    private String unionMatchId;
    /**
     * The pattern always prints two decimals, so a rate of 0.9234 times 100 prints as "92.34".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * The context must be a FbDataCenterActivity because it is cast without a check. The match ids
     * are read only here, so later changes in the activity never reach the click extras.
     */
    public ZYCapAllAdapter(Context context, List<ZYCapCompanyBean> list) {
        this.context = context;
        matchId = ((FbDataCenterActivity)context).getMatchId();
        unionMatchId = ((FbDataCenterActivity)context).getMUnionMatchId();
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly, so an empty list shows no rows.
        return list.size();
    }

    @Override
    public ZYCapAllAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.fb_zy_cap_all_item,parent,false);
        ZYCapAllAdapterHolder holder = new ZYCapAllAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ZYCapAllAdapterHolder holder, int position) {
        // The odd history is dereferenced with no null check, so every bean must carry one.
        final ZYCapCompanyBean bean = list.get(position);
        final ZYCapOddHistoryBean oddHistoryBean = bean.getOddHistory();
        final String companyName = bean.getCompanyName();
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(bean.getLatestUpdateTime());
        holder.tvZhuSheng.setText(oddHistoryBean.getHome());
        holder.tvPingJu.setText(oddHistoryBean.getDraw());
        holder.tvKeSheng.setText(oddHistoryBean.getAway());
        // parseFloat throws on a null or non-numeric pay rate. The bar gets the raw fraction and
        // the text shows it times 100, e.g. "0.875" gives a bar value of 0.875 and the text
        // "87.50%".
        float proress = Float.parseFloat(oddHistoryBean.getPayRate());
        // Both branches set the bar and the text, so a recycled row never keeps the previous
        // company's rate.
        if (proress == 0) {
            holder.progressBar.setSmoothPercent(0);
            holder.tvProgress.setText("0.00%");
        } else {
            holder.progressBar.setSmoothPercent(proress);
            holder.tvProgress.setText(decimalFormat.format(proress*100)+"%");
        }
        showCompanyType(holder.ivBiaoshi,bean.getCompanyType());
        // 点击事件
        final String companyId = bean.getCompanyId();
        // A new listener is attached on every bind and captures this row's final locals, so a
        // recycled view opens the company it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base data is fetched when the click happens, not when the row is bound, so
                // it reflects the activity's state at that moment.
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
     * A null or empty type and "3" hide the badge, "1" uses dc_guangfang, and any other value uses
     * dc_zhuliu.
     */
    protected void showCompanyType(ImageView imageView, String companyType) {
        // companyType = [1:广方，3：不显示，其他：主流]，字符串类型
        if (StringUtils.isEmpty(companyType) || companyType.equals("3"))
            imageView.setVisibility(View.GONE);
        else {
            if (companyType.equals("1"))
                imageView.setBackgroundResource(R.drawable.dc_guangfang);
            else
                imageView.setBackgroundResource(R.drawable.dc_zhuliu);
            // Visibility is set back to VISIBLE because a recycled view may still be hidden from
            // an earlier row whose type hid the badge.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the row's child views once per holder. Every id must exist in fb_zy_cap_all_item,
     * otherwise findViewById leaves the field null and binding fails.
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
}
