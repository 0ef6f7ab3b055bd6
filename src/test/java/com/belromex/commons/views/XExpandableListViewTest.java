/*
 * Feeds synthetic touch sequences straight into an XExpandableListView's onTouchEvent and counts
 * onRefresh calls. With load-more off and pull-refresh on, a 300-pixel drag must start one
 * refresh, and a further drag must start no second one until stopRefresh. A 60-pixel drag, or any
 * drag once refresh is disabled, must start none.
 */
package com.belromex.commons.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pull-to-refresh of the match lists (today, followed, my focus). */
@RunWith(RobolectricTestRunner.class)
public class XExpandableListViewTest {

    private XExpandableListView list;
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new XExpandableListView(activity);
        activity.setContentView(list);
        list.setPullLoadEnable(false);
        list.setPullRefreshEnable(true);
        list.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    /**
     * A downward drag from y 0 in two moves, half-way and then the full distance, followed by the
     * release at the final y; times 0 to 30 ms keep the events in order.
     */
    private void pull(float distance) {
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, distance / 2, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 0, distance, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 0, distance, 0));
    }

    @Test
    public void pullingPastTheHeaderRefreshesOnceUntilStopRefresh() {
        pull(300);
        assertEquals(1, refreshes);
        pull(300);
        assertEquals("no second refresh while one runs", 1, refreshes);

        list.stopRefresh();
        pull(300);
        assertEquals(2, refreshes);
    }

    @Test
    public void aShortPullOrADisabledRefreshDoesNothing() {
        // 60 pixels is expected to stay short of the header's refresh threshold, while 300 goes
        // past it.
        pull(60);
        assertEquals(0, refreshes);
        list.setPullRefreshEnable(false);
        pull(300);
        assertEquals(0, refreshes);
    }
}
