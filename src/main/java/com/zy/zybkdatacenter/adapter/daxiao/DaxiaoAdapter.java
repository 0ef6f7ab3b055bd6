/*
 * Shows one row per company's current over/under odds in a RecyclerView, with a pay-rate progress
 * bar and a badge chosen by company type. Each holder looks up its child views once when created,
 * and onBindViewHolder refills them from the list entry at that position. Tapping a row opens
 * FenShuActivity with the company id and name, the match id given to the constructor, and basic
 * data taken from the hosting activity when it is a BkDataCenterActivity.
 */
package com.zy.zybkdatacenter.adapter.daxiao;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoContentBean;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoCurrentOddBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.activity.BkDataCenterActivity;
import com.zy.zybkdatacenter.activity.charts.FenShuActivity;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DaxiaoAdapter extends RecyclerView.Adapter<DaxiaoAdapter.RangfenAdapterHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private DecimalFormat decimalFormat = new DecimalFormat(".00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
    /**
     * Kept as passed, not copied; getItemCount and onBindViewHolder both read it directly.
     */
    private List<ZYBKDaxiaoContentBean> list;
    private String unionMatchId;

    public DaxiaoAdapter(Context context, List<ZYBKDaxiaoContentBean> list, String unionMatchId) {
        this.context = context;
        this.unionMatchId = unionMatchId;
        this.mInflater = LayoutInflater.from(context);
        this.list = list;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RangfenAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.rangfen_all_item, parent, false);
        RangfenAdapterHolder holder= new RangfenAdapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RangfenAdapterHolder holder, int position) {
        final ZYBKDaxiaoContentBean xData = list.get(position);
        // The current odd is dereferenced without a check, so every entry must carry one.
        ZYBKDaxiaoCurrentOddBean oddHistoryBean = xData.getCurrentOdd();
        final String companyName = xData.getCompanyName();
        holder.tvCompanyName.setText(companyName);
        holder.tvTime.setText(oddHistoryBean.getUpdateTime());
        holder.tvZhuSheng.setText(oddHistoryBean.getOver());
        holder.tvPingJu.setText(oddHistoryBean.getUnder());
        holder.tvKeSheng.setText(oddHistoryBean.getHandicap());
        // The pay rate must be numeric text: Float.parseFloat throws on null or non-numeric input.
        float currentProgress = Float.parseFloat(oddHistoryBean.getPayRate());
        // Zero gets a fixed label because the ".00" pattern would format 0 as ".00" with no
        // leading digit.
        if (currentProgress == 0) {
            //当前值为0 进度为0
            holder.progressBar.setSmoothPercent(0);
            holder.tvProgress.setText("0.00%");
        } else {
            holder.progressBar.setSmoothPercent(currentProgress);
            // The pay rate is a fraction, so it is scaled for the label only, e.g. 0.9512 becomes
            // 95.12 and shows as "95.12%", while the bar receives 0.9512 unscaled.
            holder.tvProgress.setText(decimalFormat.format(currentProgress * 100) + "%");
        }
        showCompanyType(holder.ivBiaoshi, xData.getCompanyType());
        final String companyId= xData.getCompanyId();
        // A new listener is set on every bind, so a recycled row opens the company it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDetails(companyId, companyName);
            }
        });
    }

    protected void gotoDetails(String companyId, String companyName) {
        // If the context is not a BkDataCenterActivity, an empty bean is sent instead.
        BkBasicInfoResponseBean data = new BkBasicInfoResponseBean();
        if (context instanceof BkDataCenterActivity) {
            data = ((BkDataCenterActivity) context).getMBaseData();
        }
        Intent intent = new Intent(context, FenShuActivity.class);
        intent.putExtra("companyId", companyId);
        intent.putExtra("teamdata", data);
        intent.putExtra("companyName", companyName);
        intent.putExtra("unionMatchId", unionMatchId);
        intent.putExtra("index", 1);
        context.startActivity(intent);
    }

    /**
     * "1" shows the guangfang badge, empty or "3" hides the image, and any other value shows
     * zhuliu.
     */
    protected void showCompanyType(ImageView imageView, String companyType) {
        if (StringUtils.isEmpty(companyType) || companyType.equals("3")) {
            imageView.setVisibility(View.GONE);
        } else {
            if (companyType.equals("1")) {
                imageView.setBackgroundResource(R.drawable.guangfang);
            } else {
                imageView.setBackgroundResource(R.drawable.zhuliu);
            }
            // Visibility must be reset here because a recycled view may still be GONE from an
            // earlier row.
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public class RangfenAdapterHolder extends RecyclerView.ViewHolder {
        public ImageView ivBiaoshi;
        public TextView tvCompanyName;
        public TextView tvTime;
        public TextView tvZhuSheng;
        public TextView tvPingJu;
        public TextView tvKeSheng;
        public TextView tvProgress;
        public MagicProgressBar progressBar;

        public RangfenAdapterHolder(View view) {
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
