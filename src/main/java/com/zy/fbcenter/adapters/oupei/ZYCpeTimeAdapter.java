/*
 * Shows each time bean's time string in a single TextView per row, reusing recycled rows through a
 * holder stored in the view's tag.
 */
package com.zy.fbcenter.adapters.oupei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.fbcenter.R;
import com.zy.fbcenter.beans.ZYCpeTimeBean;

import java.util.List;

public class ZYCpeTimeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ZYCpeTimeBean> list;

    public ZYCpeTimeAdapter(Context cxt, List<ZYCpeTimeBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(cxt);
    }

    @Override
    public ZYCpeTimeBean getItem(int position) {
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
        final ZYCpeTimeAdapterHolder zyCpeTimeAdapterHolder;
        // Views are inflated and looked up only when no recycled row is passed in; otherwise the
        // cached holder from the tag is reused.
        if (convertView == null) {
            zyCpeTimeAdapterHolder = new ZYCpeTimeAdapterHolder();
            convertView = mInflater.inflate(R.layout.fb_zy_cpe_time_item, parent,
                    false);
            zyCpeTimeAdapterHolder.tvTextView = (TextView) convertView
                    .findViewById(R.id.tvTextView);
            convertView.setTag(zyCpeTimeAdapterHolder);
        } else {
            zyCpeTimeAdapterHolder = (ZYCpeTimeAdapterHolder) convertView.getTag();
        }

        ZYCpeTimeBean bean = getItem(position);
        // Runs on every call, new or recycled, so a reused row always shows its own bean's time
        // instead of the earlier one.
        zyCpeTimeAdapterHolder.tvTextView.setText(bean.getTime());
        return convertView;
    }

    private final class ZYCpeTimeAdapterHolder {
        public TextView tvTextView;
    }
}
