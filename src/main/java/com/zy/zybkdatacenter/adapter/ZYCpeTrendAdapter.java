/*
 * Feeds a list of ZYCpeTrendBean into an AdapterView, where each row shows four strings as a top
 * pair and a bottom pair. One adapter-wide index decides which pair every row highlights: 0 marks
 * the top pair selected with white text, and any other value does the same for the bottom pair.
 * refreshData changes that index and asks the view to rebind, and rows are recycled through a
 * tag-held view holder.
 */
package com.zy.zybkdatacenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zy.zybkdatacenter.R;

import java.util.List;

public class ZYCpeTrendAdapter extends BaseAdapter {
    /**
     * The list is held by reference and must be non-null, since getCount calls size() on it.
     * Changes made to it elsewhere appear only after notifyDataSetChanged.
     */
    private List<ZYCpeTrendBean> list;
    private LayoutInflater mInflater;
    /**
     * This applies to every row, not to one position. It defaults to 0, so the top pair is
     * highlighted until refreshData is called.
     */
    private int index;

    public ZYCpeTrendAdapter(Context context, List<ZYCpeTrendBean> list) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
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
        ZYCpeTrendBean bean = getItem(position);
        ZYCpeTrendAdapterHolder zyCpeTrendAdapterHolder;
        // A new row is inflated and its four TextViews are looked up once. A recycled row reuses
        // the holder stored in its tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            zyCpeTrendAdapterHolder = new ZYCpeTrendAdapterHolder();
            convertView = mInflater.inflate(R.layout.zy_cpe_trend_item_bk, parent, false);
            zyCpeTrendAdapterHolder.leftTopTextView = (TextView) convertView.findViewById(R.id.leftTopTextView);
            zyCpeTrendAdapterHolder.leftBottomTextView = (TextView) convertView.findViewById(R.id.leftBottomTextView);
            zyCpeTrendAdapterHolder.rightTopTextView = (TextView) convertView.findViewById(R.id.rightTopTextView);
            zyCpeTrendAdapterHolder.rightBottomTextView = (TextView) convertView.findViewById(R.id.rightBottomTextView);
            convertView.setTag(zyCpeTrendAdapterHolder);
        } else {
            zyCpeTrendAdapterHolder = (ZYCpeTrendAdapterHolder) convertView.getTag();
        }

        zyCpeTrendAdapterHolder.leftTopTextView.setText(bean.getLeftTopString());
        zyCpeTrendAdapterHolder.rightTopTextView.setText(bean.getRightTopString());
        zyCpeTrendAdapterHolder.leftBottomTextView.setText(bean.getLeftBottomString());
        zyCpeTrendAdapterHolder.rightBottomTextView.setText(bean.getRightBottomString());

        // Both branches set the selected state and text colour of all four views. This matters
        // because a recycled row keeps whatever state its last bind left behind. For example,
        // index 1 makes the bottom pair selected and white, and greys the top pair.
        if (index == 0) {
            zyCpeTrendAdapterHolder.leftTopTextView.setSelected(true);
            zyCpeTrendAdapterHolder.rightTopTextView.setSelected(true);
            zyCpeTrendAdapterHolder.leftTopTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.rightTopTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.leftBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightBottomTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftBottomTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightBottomTextView.setTextColor(Color.parseColor("#999999"));
        } else {
            zyCpeTrendAdapterHolder.leftTopTextView.setSelected(false);
            zyCpeTrendAdapterHolder.rightTopTextView.setSelected(false);
            zyCpeTrendAdapterHolder.leftTopTextView.setTextColor(Color.parseColor("#666666"));
            zyCpeTrendAdapterHolder.rightTopTextView.setTextColor(Color.parseColor("#999999"));
            zyCpeTrendAdapterHolder.leftBottomTextView.setSelected(true);
            zyCpeTrendAdapterHolder.rightBottomTextView.setSelected(true);
            zyCpeTrendAdapterHolder.leftBottomTextView.setTextColor(Color.parseColor("#ffffff"));
            zyCpeTrendAdapterHolder.rightBottomTextView.setTextColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

    /**
     * Stores the index and triggers a rebind, so getView reads the new value for every visible
     * row. The synchronized modifier covers only this method.
     */
    public synchronized void refreshData(int index) {
        this.index = index;
        this.notifyDataSetChanged();
    }

    /**
     * Caches the four TextViews of one inflated row. It is stored as the row's tag.
     */
    private final class ZYCpeTrendAdapterHolder {
        public TextView leftTopTextView;
        public TextView leftBottomTextView;
        public TextView rightTopTextView;
        public TextView rightBottomTextView;
    }
}
