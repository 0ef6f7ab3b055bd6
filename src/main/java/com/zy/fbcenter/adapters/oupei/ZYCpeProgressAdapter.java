/*
 * Binds a list of progress beans to list rows, each showing a MagicProgressBar and a percentage
 * label. getView reuses recycled rows through a holder kept in the row's tag, reads the bean's
 * progress string, maps an empty value or the literal text "null" to "0", and passes the parsed
 * number both to the bar and, multiplied by 100, to the label.
 */
package com.zy.fbcenter.adapters.oupei;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.fbcenter.R;
import com.zy.fbcenter.beans.ZYCpeProgressBean;
import com.zy.fbcenter.views.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class ZYCpeProgressAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ZYCpeProgressBean> list;
    private DecimalFormat decimalFormat;

    public ZYCpeProgressAdapter(Context cxt, List<ZYCpeProgressBean> list) {
        this.list = list;
        // The pattern has no required integer digit, so values below one lose their leading zero:
        // 0.005 gives 0.5 after scaling and is printed ".50".
        decimalFormat = new DecimalFormat(".00");// 格式化小数
        mInflater = LayoutInflater.from(cxt);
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
        final ZYCpeProgressAdapterHolder zyCpeTimeAdapterHolder;
        // A null convertView means no recycled row exists, so one is inflated and its child views
        // are looked up once and cached in the tag; later calls reuse that holder.
        if (convertView == null) {
            zyCpeTimeAdapterHolder = new ZYCpeProgressAdapterHolder();
            convertView = mInflater.inflate(R.layout.fb_zy_cpe_progress_item, parent,
                    false);
            zyCpeTimeAdapterHolder.progressBar = (MagicProgressBar) convertView
                    .findViewById(R.id.progressBar);
            zyCpeTimeAdapterHolder.tvProgress = (TextView) convertView
                    .findViewById(R.id.tvProgress);
            convertView.setTag(zyCpeTimeAdapterHolder);
        } else {
            zyCpeTimeAdapterHolder = (ZYCpeProgressAdapterHolder) convertView
                    .getTag();
        }

        ZYCpeProgressBean bean = getItem(position);
        String progress = bean.getProgress();
        // Only empty and "null" are replaced; any other non-numeric text still reaches
        // Float.parseFloat and throws NumberFormatException.
        if(TextUtils.isEmpty(progress) || progress.equals("null")){
            progress = "0";
        }
        zyCpeTimeAdapterHolder.progressBar.setSmoothPercent(Float.parseFloat(progress));
        float fraction = Float.parseFloat(progress);
        // Zero gets a fixed label because the ".00" pattern would format it as ".00" with no
        // leading digit.
        if (fraction == 0) {
            zyCpeTimeAdapterHolder.tvProgress.setText("0.00%");
        } else {
            // The value is scaled by 100 for display only, while the bar receives the raw value;
            // for example 0.256 becomes 25.6 and is shown as "25.60%".
            zyCpeTimeAdapterHolder.tvProgress.setText(decimalFormat.format(fraction * 100) + "%");
        }
        return convertView;
    }

    private final class ZYCpeProgressAdapterHolder {
        public MagicProgressBar progressBar;
        public TextView tvProgress;
    }
}
