/*
 * Shows a list of ZYCpeTimeBean rows, one TextView per row filled from getTime(). It uses the same
 * pattern as the other adapters: inflate once, keep a holder in the view's tag, and rebind
 * recycled rows on each getView.
 */
package com.zy.zybkdatacenter.adapter.cpeadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.zybkdatacenter.R;

import java.util.List;

public class ZYCpeTimeAdapter extends BaseAdapter {
    /**
     * Held by reference and must be non-null, because getCount calls size() on it.
     */
    private List<ZYCpeTimeBean> list;
    private LayoutInflater mInflater;

    public ZYCpeTimeAdapter(Context context, List<ZYCpeTimeBean> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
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
        ZYCpeTimeAdapterHolder zyCpeTimeAdapterHolder;
        // Only a new row is inflated and looked up. A recycled convertView already carries its
        // holder as the tag.
        if (convertView == null) {
            zyCpeTimeAdapterHolder = new ZYCpeTimeAdapterHolder();
            convertView = mInflater.inflate(R.layout.zy_cpe_time_item, parent, false);
            zyCpeTimeAdapterHolder.tvTextView = (TextView) convertView.findViewById(R.id.tvTextView);
            convertView.setTag(zyCpeTimeAdapterHolder);
        } else {
            zyCpeTimeAdapterHolder = (ZYCpeTimeAdapterHolder) convertView.getTag();
        }

        ZYCpeTimeBean bean = getItem(position);
        // The text is set on every bind, so a recycled row never shows the previous item's time.
        zyCpeTimeAdapterHolder.tvTextView.setText(bean.getTime());

        return convertView;
    }

    /**
     * Caches the row's single TextView so rebinding skips findViewById.
     */
    private final class ZYCpeTimeAdapterHolder {
        public TextView tvTextView;

    }
}
