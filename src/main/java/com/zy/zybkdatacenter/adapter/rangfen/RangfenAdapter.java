/*
 * Binds a list of per-company odds beans into RecyclerView rows and opens a detail screen when a
 * row is tapped. Each row shows the company name, the current odd's update time and three odd
 * values, a progress bar and percentage from the pay rate, and a badge chosen by company type. The
 * holder looks up its child views once per inflated row, and onBindViewHolder refills them on
 * every bind, including when a row is recycled. A tap passes the company, the match id and, when
 * available, the host activity's base data to FenShuActivity.
 */
package com.zy.zybkdatacenter.adapter.rangfen;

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
import com.zy.zybkdatacenter.activity.charts.FenShuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RangfenAdapter extends RecyclerView.Adapter<RangfenAdapter.RangfenAdapterHolder> {

    private Context context;
    private String unionMatchId;
    private LayoutInflater mInflater;
    /**
     * The caller's list is stored by reference, so item count and bound rows follow later changes
     * to it.
     */
    private List<ZYBKShengfuContentBean> list;
    /**
     * The pattern has no required integer digit, so 0.5 formats as ".50" rather than "0.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(".00");

    public RangfenAdapter(Context context, List<ZYBKShengfuContentBean> list, String unionMatchId){
        this.context = context;
        this.unionMatchId = unionMatchId;
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RangfenAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rangfen_all_item, parent, false);
        return new RangfenAdapterHolder(view);
    }


    @Override
    public void onBindViewHolder(RangfenAdapterHolder holder, int position) {
        final ZYBKShengfuContentBean bean = list.get(position);
        ZYBKCurrentOdd oddHistoryBean = bean.getCurrentOdd();
        final String companyName = bean.getCompanyName();
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(oddHistoryBean.getUpdateTime());
        holder.tvZhuSheng.setText(oddHistoryBean.getAway());
        holder.tvPingJu.setText(oddHistoryBean.getHome());
        holder.tvKeSheng.setText(oddHistoryBean.getHandicap());
        // parseFloat throws on a null or non-numeric pay rate, so the bean must carry a number
        // here.
        float payRate = Float.parseFloat(oddHistoryBean.getPayRate());
        // Zero is spelled out because the format would render it as ".00%".
        if (payRate == 0f) {
            holder.progressBar.setSmoothPercent(0f);
            holder.tvProgress.setText("0.00%");

        } else {
            holder.progressBar.setSmoothPercent(payRate);
            // The pay rate is a fraction: 0.935 fills the bar to 0.935 and shows "93.50%".
            holder.tvProgress.setText(decimalFormat.format(100 * payRate) + "%");
        }
        showCompanyType(holder.ivBiaoshi, bean.getCompanyType());
        final String companyId = bean.getCompanyId();
        // A new listener is set on every bind so that a recycled row opens the company it now
        // shows, captured through the final locals.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(companyId,companyName);
            }
        });

    }

    protected void gotoDetails(String companyId,String companyName) {
        BkBasicInfoResponseBean data = new BkBasicInfoResponseBean();
        // Outside BkDataCenterActivity the empty bean created above is sent instead.
        if (context instanceof BkDataCenterActivity)
            data=((BkDataCenterActivity) context).getMBaseData();
        Intent intent = new Intent(context, FenShuActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("teamdata", data);
        intent.putExtra("companyName", companyName);
        intent.putExtra("unionMatchId", unionMatchId);
        // Index 0 is always passed from this adapter.
        intent.putExtra("index", 0);
        context.startActivity(intent);

    }

    protected void showCompanyType(ImageView imageView, String type) {
        // Null, empty or "3" hides the badge; "1" picks one drawable and any other value the
        // other.
        if (!StringUtils.isEmpty(type) && !type.equals("3")) {
            if (type.equals("1")) {
                imageView.setBackgroundResource(R.drawable.guangfang);
            } else
                imageView.setBackgroundResource(R.drawable.zhuliu);
            // Visibility is set on both paths because a recycled view may still carry the previous
            // row's state.
            imageView.setVisibility(View.VISIBLE);
        } else
            imageView.setVisibility(View.GONE);
    }
    public class RangfenAdapterHolder extends RecyclerView.ViewHolder {
        public RangfenAdapterHolder(View view) {
            super(view);
            initView(view);
        }

        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public TextView tvPingJu;
        public TextView tvKeSheng;
        public MagicProgressBar progressBar;
        public TextView tvProgress;

        /**
         * Runs once per inflated view, so binding reuses these references instead of searching the
         * view tree each time.
         */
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
