/*
 * Fills list rows with six text cells, left and right columns across top, middle and bottom, and
 * highlights one of the three pairs. The highlighted pair comes from a single adapter-wide index,
 * so every row highlights the same pair whatever its position. refreshData changes that index and
 * calls notifyDataSetChanged, and getView then resets the selected state and text color of all six
 * cells on each bind so recycled rows never carry over an earlier highlight.
 */
package com.zy.fbcenter.adapters.oupei;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.fbcenter.R;
import com.zy.fbcenter.beans.ZYCpeTrendBean;

import java.util.List;

public class ZYCpeTrendAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ZYCpeTrendBean> list;
    /**
     * Selects which row pair is highlighted: 0 is the top pair, 1 the middle pair, and any other
     * value the bottom pair. It starts at 0, so the top pair is highlighted until refreshData is
     * first called.
     */
    private int index;

    public ZYCpeTrendAdapter(Context cxt, List<ZYCpeTrendBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(cxt);
    }

    @Override
    public ZYCpeTrendBean getItem(int position) {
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
        // The bean is read before the holder is set up; getItem passes position straight to
        // List.get, so an out-of-range position throws there.
        ZYCpeTrendBean bean = getItem(position);
        final ZYCpeTrendAdapterHolder zyCpeTrendAdapterHolder;
        // A new row is inflated and its six cells cached in the tag only when nothing is recycled;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            zyCpeTrendAdapterHolder = new ZYCpeTrendAdapterHolder();
            convertView = mInflater.inflate(R.layout.fb_zy_cpe_trend_item, parent,
                    false);
            zyCpeTrendAdapterHolder.leftTopTextView = (TextView) convertView.findViewById(R.id.leftTopTextView);
            zyCpeTrendAdapterHolder.leftMiddleTextView = (TextView) convertView.findViewById(R.id.leftMiddleTextView);
            zyCpeTrendAdapterHolder.leftBottomTextView = (TextView) convertView.findViewById(R.id.leftBottomTextView);
            zyCpeTrendAdapterHolder.rightTopTextView = (TextView) convertView.findViewById(R.id.rightTopTextView);
            zyCpeTrendAdapterHolder.rightMiddleTextView = (TextView) convertView.findViewById(R.id.rightMiddleTextView);
            zyCpeTrendAdapterHolder.rightBottomTextView = (TextView) convertView.findViewById(R.id.rightBottomTextView);
            convertView.setTag(zyCpeTrendAdapterHolder);
        } else {
            zyCpeTrendAdapterHolder = (ZYCpeTrendAdapterHolder) convertView.getTag();
        }
        zyCpeTrendAdapterHolder.leftTopTextView.setText(bean.getLeftTopString());
        zyCpeTrendAdapterHolder.rightTopTextView.setText(bean.getRightTopString());
        zyCpeTrendAdapterHolder.leftMiddleTextView.setText(bean.getLeftMiddleString());
        zyCpeTrendAdapterHolder.rightMiddleTextView.setText(bean.getRightMiddleString());
        zyCpeTrendAdapterHolder.leftBottomTextView.setText(bean.getLeftBottomString());
        zyCpeTrendAdapterHolder.rightBottomTextView.setText(bean.getRightBottomString());

        // Each branch sets all six cells, not just the highlighted pair, because a recycled row
        // may still hold another pair's selected state and colors.
        if (index == 0) {
            zyCpeTrendAdapterHolder.leftTopTextView.setSelected(true);
            zyCpeTrendAdapterHolder.rightTopTextView.setSelected(true);

            // The highlighted pair uses "#ffffff" text on both sides, while non-highlighted pairs
            // use "#666666" on the left and "#999999" on the right.
            zyCpeTrendAdapterHolder.leftTopTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.rightTopTextView.setTextColor(Color.parseColor("#ffffff"));


            zyCpeTrendAdapterHolder.leftMiddleTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightMiddleTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftMiddleTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightMiddleTextView.setTextColor(Color.parseColor("#999999"));


            zyCpeTrendAdapterHolder.leftBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftBottomTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightBottomTextView.setTextColor(Color.parseColor("#999999"));
        } else if (index == 1) {
            zyCpeTrendAdapterHolder.leftTopTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightTopTextView.setSelected(false);

            zyCpeTrendAdapterHolder.leftTopTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightTopTextView.setTextColor(Color.parseColor("#999999"));

            zyCpeTrendAdapterHolder.leftMiddleTextView.setSelected(true);
            zyCpeTrendAdapterHolder.rightMiddleTextView.setSelected(true);
            zyCpeTrendAdapterHolder.leftMiddleTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.rightMiddleTextView.setTextColor(Color.parseColor("#ffffff"));



            zyCpeTrendAdapterHolder.leftBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftBottomTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightBottomTextView.setTextColor(Color.parseColor("#999999"));
        } else {
            zyCpeTrendAdapterHolder.leftTopTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightTopTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftTopTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightTopTextView.setTextColor(Color.parseColor("#999999"));

            zyCpeTrendAdapterHolder.leftMiddleTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightMiddleTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftMiddleTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightMiddleTextView.setTextColor(Color.parseColor("#999999"));



            zyCpeTrendAdapterHolder.leftBottomTextView.setSelected(true);
            zyCpeTrendAdapterHolder.rightBottomTextView.setSelected(true);
            zyCpeTrendAdapterHolder.leftBottomTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.rightBottomTextView.setTextColor(Color.parseColor("#ffffff"));
        }
        return convertView;
    }

    private final class ZYCpeTrendAdapterHolder {
        public TextView leftTopTextView;
        public TextView leftMiddleTextView;
        public TextView leftBottomTextView;
        public TextView rightTopTextView;
        public TextView rightMiddleTextView;
        public TextView rightBottomTextView;
    }

    /**
     * Stores the new highlight index and asks the list to rebind its visible rows, so every row
     * picks up the new highlight in getView; the method is synchronized on the adapter.
     */
    public synchronized void refreshData(int index) {
        this.index = index;
        this.notifyDataSetChanged();
    }

}
