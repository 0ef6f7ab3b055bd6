/*
 * Feeds a list of strings into an AdapterView, one view per entry. The text color is picked by the
 * isTime flag, which is fixed at construction. getCount and getItem read the caller's list
 * directly, so its current contents are what each view shows.
 */
package com.zy.fbcenter.adapters.yapei;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.fbcenter.R;

import java.util.List;

/**
 * One text per column under the Asian handicap chart; the time row (isTime) is written in grey so
 * it stands apart from the update-time row above it.
 */
public class HorizontalAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> list;
    private boolean isTime;

    public HorizontalAdapter(Context context, List<String> list, boolean isTime) {
        this.list = list;
        this.isTime = isTime;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused. Text and color are both set on every call, so a reused view
        // never keeps the previous entry's look.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fb_zy_cpe_time_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tvTextView);
        textView.setText(getItem(position));
        // For example, isTime true paints #999999 and false paints #333333, for every entry alike.
        textView.setTextColor(Color.parseColor(isTime ? "#999999" : "#333333"));
        return convertView;
    }
}
