/*
 * Adapter for a RecyclerView that shows one row per company's current odds: company name, update
 * time, two odds values, a pay-rate progress bar with a percentage label, and a company-type
 * badge. Rows are read from the list given to the constructor. Clicking a row opens
 * ShengfuActivity with that company's id and name and the match id stored at construction. When
 * the hosting context is a BkDataCenterActivity, that activity's base data is also sent along.
 */
package com.zy.zybkdatacenter.adapter.shengfu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.bk.shengfu.ZYBKCurrentOdd;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;
import com.zy.zybkdatacenter.activity.charts.ShengfuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 胜负
 *
 */

public class ShengfuAdapter extends RecyclerView.Adapter<ShengfuAdapter.RangfenAdapterHolder>
{

    private Context context;
    private LayoutInflater mInflater;

    private List<ZYBKShengfuContentBean> list;
    /**
     * Pattern with exactly two fraction digits and no forced integer digit, so 87.5 formats as
     * "87.50" but zero would format as ".00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(".00");
    private String     unionMatchId;

    public ShengfuAdapter(Context context, List<ZYBKShengfuContentBean> list, String unionMatchId)
    {
        this.context = context;
        this.unionMatchId = unionMatchId;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    @Override
    public RangfenAdapterHolder onCreateViewHolder(ViewGroup parent, final int viewType)
    {
        View view = mInflater
                .inflate(R.layout.shengfu_all_item, parent, false);
        return new RangfenAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final RangfenAdapterHolder holder, int position)
    {
        ZYBKShengfuContentBean bean          = list.get(position);
        // The current odd must be non-null, or the calls below throw and the bind fails.
        ZYBKCurrentOdd         oddHistoryBean = bean.getCurrentOdd();
        final String companyName   = bean.getCompanyName();

        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(oddHistoryBean.getUpdateTime());
        holder.tvZhuSheng.setText(oddHistoryBean.getAway());
        holder.tvPingJu.setText(oddHistoryBean.getHome());

        // The value is treated as a fraction, so the bar gets it unchanged while the label scales
        // it, e.g. "0.875" gives 87.5 and "87.50%". parseFloat throws on null or non-numeric text.
        float payRate = Float.parseFloat(oddHistoryBean.getPayRate());
        // Zero is handled separately because the ".00" pattern would otherwise show ".00%".
        if(payRate == 0){
            holder.progressBar.setSmoothPercent(0);
            holder.tvProgress.setText("0.00%");
        }else{
            holder.progressBar.setSmoothPercent(payRate);
            holder.tvProgress.setText(decimalFormat.format(payRate * 100) + "%");
        }

        showCompanyType(holder.ivBiaoshi, bean.getCompanyType());

        final String companyId = bean.getCompanyId();

        // A new listener is set on each bind so that a recycled holder opens the company of its
        // current row, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                gotoDetails(companyId,companyName);
            }
        });
    }

    protected void gotoDetails(String companyId, String companyName)
    {

        // An empty bean is the fallback when the adapter is hosted outside BkDataCenterActivity,
        // so the "teamdata" extra is still set.
        BkBasicInfoResponseBean data = new BkBasicInfoResponseBean();
        if(context instanceof BkDataCenterActivity){
            data = ((BkDataCenterActivity)context).getMBaseData();
        }
        Intent intent = new Intent(context, ShengfuActivity.class);
        intent.putExtra("companyId",companyId);
        intent.putExtra("teamdata",data);
        intent.putExtra("companyName",companyName);
        intent.putExtra("unionMatchId",unionMatchId);

        context.startActivity(intent);
    }

    /**
     * Null, empty or "3" hides the badge, "1" shows the guangfang drawable, and every other value
     * shows zhuliu.
     */
    protected void showCompanyType(ImageView ivBiaoshi, String companyType){
        if(StringUtils.isEmpty(companyType) || companyType.equals("3")){
            ivBiaoshi.setVisibility(View.GONE);
        }else{
            if(companyType.equals("1")){
                ivBiaoshi.setBackgroundResource(R.drawable.guangfang);
            }else {
                ivBiaoshi.setBackgroundResource(R.drawable.zhuliu);
            }
            // Visibility is set again because a recycled view may have been hidden by an earlier
            // bind.
            ivBiaoshi.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Looks up each child view once when the holder is created, so binding only sets values.
     */
    public class RangfenAdapterHolder extends RecyclerView.ViewHolder
    {

        public ImageView      ivBiaoshi;
        public TextView       tvCompanyName;
        public TextView       tvTime;
        public TextView       tvZhuSheng;
        public TextView       tvPingJu;
        public MagicProgressBar progressBar;
        public TextView tvProgress;


        public RangfenAdapterHolder(View view)
        {
            super(view);
            initView(view);
        }

        private void initView(View view)
        {
            ivBiaoshi = (ImageView) view.findViewById(R.id.ivBiaoshi);

            tvCompanyName = (TextView) view.findViewById(R.id.tvCompanyName);

            tvTime = (TextView) view.findViewById(R.id.tvTime);

            tvZhuSheng = (TextView) view.findViewById(R.id.tvZhuSheng);

            tvPingJu = (TextView) view.findViewById(R.id.tvPingJu);

            progressBar = (MagicProgressBar) view.findViewById(R.id.progressBar);

            tvProgress = (TextView) view.findViewById(R.id.tvProgress);
        }

    }
}
