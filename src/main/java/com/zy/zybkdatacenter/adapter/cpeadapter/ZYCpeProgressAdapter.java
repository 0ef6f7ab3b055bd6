/*
 * Binds ZYCpeProgressBean rows to a progress bar plus a percentage label. Each row's progress
 * string is read as a fraction, with empty or "null" text treated as 0. The raw value goes to
 * MagicProgressBar, and the same value times 100 is formatted to two decimals for the label. Rows
 * are recycled through a tag-held view holder.
 */
package com.zy.zybkdatacenter.adapter.cpeadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.zybkdatacenter.R;
import com.zy.zybkdatacenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class ZYCpeProgressAdapter extends BaseAdapter {
    private List<ZYCpeProgressBean> list;
    private LayoutInflater mInflater;
    private DecimalFormat decimalFormat;

    public ZYCpeProgressAdapter(Context context, List<ZYCpeProgressBean> list) {
        this.list = list;
        // The pattern ".00" forces two decimals but no integer digit, so a fraction of 0.005
        // becomes 0.5 and is printed as ".50". DecimalFormat rounds half-even by default.
        decimalFormat = new DecimalFormat(".00");
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public ZYCpeProgressBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZYCpeProgressAdapterHolder zyCpeTimeAdapterHolder;
        if (convertView == null) {
            zyCpeTimeAdapterHolder = new ZYCpeProgressAdapterHolder();
            convertView = mInflater.inflate(R.layout.zy_cpe_progress_item, parent, false);
            zyCpeTimeAdapterHolder.progressBar = (MagicProgressBar) convertView.findViewById(R.id.progressBar);
            zyCpeTimeAdapterHolder.tvProgress = (TextView) convertView.findViewById(R.id.tvProgress);
            convertView.setTag(zyCpeTimeAdapterHolder);
        } else {
            zyCpeTimeAdapterHolder = (ZYCpeProgressAdapterHolder) convertView.getTag();
        }

        ZYCpeProgressBean bean = getItem(position);
        String progress = bean.getProgress();
        // Null, empty and the literal text "null" all become "0", so parseFloat does not throw on
        // them. Any other non-numeric text still throws NumberFormatException.
        if (TextUtils.isEmpty(progress) || progress.equals("null")) {
            progress = "0";
        }

        zyCpeTimeAdapterHolder.progressBar.setSmoothPercent(Float.parseFloat(progress));

        // The string is parsed a second time for the label. For example, "0.4567" gives 45.67 and
        // the label "45.67%".
        float fraction = Float.parseFloat(progress);
        // Zero is handled on its own because the ".00" pattern would render it as ".00%".
        if (fraction == 0f) {
            zyCpeTimeAdapterHolder.tvProgress.setText("0.00%");
        } else {
            zyCpeTimeAdapterHolder.tvProgress.setText(decimalFormat.format(fraction * 100f) + "%");
        }

        return convertView;
    }

    /**
     * Caches the label and bar of one inflated row. It is kept in the row's tag.
     */
    private final class ZYCpeProgressAdapterHolder {
        public TextView tvProgress;
        public MagicProgressBar progressBar;
    }
}
