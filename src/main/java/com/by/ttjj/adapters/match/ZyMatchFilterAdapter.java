/*
 * Builds each row of the list by hand: the section's letter goes into a TextView, and each league
 * of the section becomes a fixed-height cell made by a fresh ZyMatchFilterChildAdapter. That child
 * adapter receives the fragment and the shared league map. getPositionForSelection lets a letter
 * index jump to the matching row.
 */
package com.by.ttjj.adapters.match;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.beans.ZyMatchFilterBean;
import com.by.ttjj.fragments.match.ZyMatchFilterFragment;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * League filter list with one row per pinyin section: the letter, then its leagues as cells of
 * ZyMatchFilterChildAdapter. notifyDataSetChanged rebuilds the cells, so they show the fragment's
 * current selection.
 */
public class ZyMatchFilterAdapter extends BaseAdapter {

    private ZyMatchFilterFragment filterFragment;
    /**
     * Sections in row order. getCount, getItem and getPositionForSelection all index this list.
     */
    private ArrayList<ZyMatchFilterBean> pinYinBeans;
    private TreeMap<String, ArrayList<FilterBean>> filterMactchMap;

    public ZyMatchFilterAdapter(ZyMatchFilterFragment filterFragment, ArrayList<ZyMatchFilterBean> pinYinBeans,
                                TreeMap<String, ArrayList<FilterBean>> filterMactchMap) {
        this.filterFragment = filterFragment;
        this.pinYinBeans = pinYinBeans;
        this.filterMactchMap = filterMactchMap;
    }

    @Override
    public int getCount() {
        return pinYinBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return pinYinBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_match_filter, null);
        }
        ZyMatchFilterBean bean = pinYinBeans.get(position);
        ((TextView) convertView.findViewById(R.id.tv_letter)).setText(bean.getFirstPinYin());
        LinearLayout llLeagues = convertView.findViewById(R.id.ll_leagues);
        // A recycled row still holds the previous section's cells. Without clearing them, cells
        // would pile up on every rebind.
        llLeagues.removeAllViews();
        ZyMatchFilterChildAdapter childAdapter = new ZyMatchFilterChildAdapter(filterFragment, bean.getLeagues(), filterMactchMap);
        // Converts 36dp to pixels for the device density, truncated. At density 2.75 that is 99
        // px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, parent.getResources().getDisplayMetrics());
        for (int i = 0; i < childAdapter.getCount(); i++) {
            // Each cell is built with no recycled view (null) and fills the row's width at that
            // fixed height.
            llLeagues.addView(childAdapter.getView(i, null, llLeagues), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        return convertView;
    }

    /**
     * The row of the section whose letter is the given one, or -1 when there is none.
     */
    public int getPositionForSelection(int letter) {
        for (int i = 0; i < pinYinBeans.size(); i++) {
            // letter is compared as a char code, so 'B' means 66. The first section starting with
            // it wins, and each section's letter must be non-empty for charAt(0).
            if (pinYinBeans.get(i).getFirstPinYin().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
