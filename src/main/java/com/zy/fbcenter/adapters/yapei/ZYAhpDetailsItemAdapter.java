/*
 * Lists one bar row per ZYAhpDetailsItem, each drawn by a BarViewCell against a shared maximum,
 * and shades rows in alternating bands whose bounds come from the index of each BarTopBean.
 * getView binds the cell, then walks beanList to find the row's band; refreshData changes the
 * maximum and rebinds the visible rows.
 */
package com.zy.fbcenter.adapters.yapei;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zy.fbcenter.R;
import com.zy.fbcenter.beans.BarTopBean;
import com.zy.fbcenter.beans.ZYAhpDetailsItem;
import com.zy.fbcenter.views.BarViewCell;

import java.util.List;

public class ZYAhpDetailsItemAdapter extends BaseAdapter {

    private List<ZYAhpDetailsItem> list;
    private int maxShowInteger;
    private LayoutInflater mInflater;
    private List<BarTopBean> beanList;

    public ZYAhpDetailsItemAdapter(Context context, List<ZYAhpDetailsItem> list ,int maxShowInteger,List<BarTopBean> beanList) {
        this.list = list;
        this.beanList = beanList;
        this.maxShowInteger = maxShowInteger;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ZYAhpDetailsItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated; a recycled row gets its cached cell back from the tag.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.fb_zy_ahp_details_item,parent,false);

            holder.barViewCell = (BarViewCell) convertView.findViewById(R.id.barViewCell);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.barViewCell.setData(getItem(position),maxShowInteger);
        // Band i runs from the previous bean's index, or 0 for the first bean, up to but not
        // including bean i's index. With indices 3 and 7, rows 0 to 2 form band 0 and stay
        // transparent, and rows 3 to 6 form band 1 and get the tint. Rows from 7 on match no band
        // and keep their current background.
        for (int i = 0; i < beanList.size(); i++) {
            BarTopBean bean = beanList.get(i);
            BarTopBean preBean = null;
            if(i>0){
                preBean = beanList.get(i-1);
            }
            int indexPosition = bean.getIndex();
            int preIndexPosition = 0;
            if(null != preBean){
                preIndexPosition = preBean.getIndex();
            }

            if(position < indexPosition &&  position >= preIndexPosition){
                if(i % 2 == 0){
                    convertView.setBackgroundColor(Color.parseColor("#00000000"));
                }else {
                    convertView.setBackgroundColor(Color.parseColor("#66ffefef"));
                }
            }

        }
        return convertView;
    }

    /**
     * Items and bands stay as they are; notifyDataSetChanged makes the visible rows run getView
     * again with the new maximum.
     */
    synchronized public void refreshData(int maxShowInteger) {
        this.maxShowInteger = maxShowInteger;
        notifyDataSetChanged();
    }
    /**
     * Caches the looked-up cell so findViewById runs once per inflated row.
     */
    private final class ViewHolder{
        public  BarViewCell barViewCell;
    }
}
