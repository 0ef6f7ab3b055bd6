package com.by.ttjj.adapters.match.bk;

import android.widget.ExpandableListView;

import com.by.ttjj.adapters.match.fb.ZyFbMatchTodayAdapter;
import com.by.ttjj.fragments.match.bk.ZyBkMatchTodayFragment;

/**
 * Today's basketball matches: the football list with sport 2, the away team first and rows
 * opening the basketball data centre.
 */
public class ZyBkMatchTodayAdapter extends ZyFbMatchTodayAdapter {

    public ZyBkMatchTodayAdapter(ExpandableListView listView, ZyBkMatchTodayFragment fragment) {
        // Sport 2 makes the away team lead and is the sportType sent with follow, reminder and
        // data-centre calls.
        super(listView, fragment, 2);
    }
}
