/*
 * Shows league names as filter rows, each with the league name, its match count from the map and a
 * selected state taken from the fragment. The fragment owns the selection: each row reads it
 * through getSelectLeagues when drawn and reports taps back through changeLeagues. Rows are
 * recycled, with their holder kept in the view tag.
 */
package com.by.ttjj.adapters.match;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.ttjj.R;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchFilterFragment;

import java.util.ArrayList;
import java.util.TreeMap;

public class ZyMatchFilterChildAdapter extends BaseAdapter {

    /**
     * Sets the row order; every name must be a key in filterMactchMap, because getView reads the
     * count from the map without a null check.
     */
    private ArrayList<String> leagueNames;
    ZyMatchFilterFragment filterFragment;
    TreeMap<String, ArrayList<FilterBean>> filterMactchMap;

    public ZyMatchFilterChildAdapter(ZyMatchFilterFragment filterFragment, ArrayList<String> leagueNames,
                                     TreeMap<String, ArrayList<FilterBean>> filterMactchMap) {
        this.leagueNames = leagueNames;
        this.filterFragment = filterFragment;
        this.filterMactchMap = filterMactchMap;
    }

    @Override
    public int getCount() {
        // A null name list shows as an empty list.
        return leagueNames != null ? leagueNames.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder viewHolder;
        // Inflate and bind only when no recycled view is given; a reused row already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_match_filter_child, null);
            viewHolder = new FilterViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FilterViewHolder) convertView.getTag();
        }
        String leaguesName = leagueNames.get(position);
        // The count is the size of that league's match list, so a list of 3 entries shows "3场".
        int count = filterMactchMap.get(leaguesName).size();
        viewHolder.tvLeagueName.setText(leaguesName);
        viewHolder.tvLeagueCount.setText(count + "场");
        // Selection is set both ways because a recycled row may still show the state of the league
        // it displayed before.
        if (filterFragment.getSelectLeagues().contains(leaguesName)) {
            viewHolder.lLParent.setSelected(true);
            viewHolder.tvLeagueName.setSelected(true);
            viewHolder.tvLeagueCount.setSelected(true);
        } else {
            viewHolder.lLParent.setSelected(false);
            viewHolder.tvLeagueName.setSelected(false);
            viewHolder.tvLeagueCount.setSelected(false);
        }
        // A new listener replaces the old one on every call, so a tap reports this row's league
        // and not the recycled view's earlier one.
        viewHolder.lLParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the row container, so after the flip v.isSelected() already holds the new
                // state passed to the fragment.
                viewHolder.lLParent.setSelected(!v.isSelected());
                viewHolder.tvLeagueName.setSelected(viewHolder.lLParent.isSelected());
                viewHolder.tvLeagueCount.setSelected(viewHolder.lLParent.isSelected());
                filterFragment.changeLeagues(leaguesName, v.isSelected());
            }
        });
        return convertView;
    }

    public class FilterViewHolder {
        @BindView(R.id.tv_league_name)
        TextView tvLeagueName;
        @BindView(R.id.tv_league_count)
        TextView tvLeagueCount;
        @BindView(R.id.ll_parent)
        LinearLayout lLParent;

        FilterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
