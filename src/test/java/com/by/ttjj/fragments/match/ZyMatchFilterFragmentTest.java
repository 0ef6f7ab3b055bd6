/*
 * Tests the match filter screen on its own. open launches ZyMatchFilterActivity with an intent
 * holding five FilterBean matches, the saved leagues and a filter type of -1, 0 or 1. Each test
 * taps views, pressing confirm last, and result then checks that the activity is finishing and
 * returns its result intent. The main looper has to be idled after launch and after each click,
 * because the screen posts its updates there.
 */
package com.by.ttjj.fragments.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.beans.FilterBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The filter types -1 / 0 / 1, the preset, and a saved filter of another type. */
@RunWith(RobolectricTestRunner.class)
public class ZyMatchFilterFragmentTest {

    private ZyMatchFilterActivity open(int type, String... leagues) {
        // 英超 appears twice, so the list counts it as 2 games. 英超 and 西甲 are the only leagues with
        // a bean whose last flag is 1, and they are the leagues the game type returns.
        ArrayList<FilterBean> matches = new ArrayList<>(Arrays.asList(new FilterBean("英超", 1, 1),
                new FilterBean("英超", 1, 0), new FilterBean("中超", 0, 0), new FilterBean("西甲", 1, 1), new FilterBean("3人篮球", 0, 0)));
        Intent intent = new Intent()
                .putParcelableArrayListExtra(ZyMatchFilterActivity.Companion.getTODAY_MATCH_DATA(), matches)
                .putStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA(), new ArrayList<>(Arrays.asList(leagues)))
                .putExtra(ZyMatchFilterActivity.Companion.getTYPE(), type)
                .putExtra(ZyMatchFilterActivity.Companion.getINDEX(), 0)
                .putExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), leagues.length == 0);
        ZyMatchFilterActivity activity = Robolectric.buildActivity(ZyMatchFilterActivity.class, intent).setup().get();
        // Lets the posted layout and setup work run before the test reads any views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Taps a view of the tab on screen. */
    private static void tap(ZyMatchFilterActivity activity, int id) {
        View root = activity.findViewById(R.id.frame_layout);
        // The same id can exist in more than one tab, so a shown touchable under frame_layout is
        // clicked first. If none is found, the first view with that id in the activity is clicked
        // instead.
        for (View v : root.getTouchables()) {
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent result(ZyMatchFilterActivity activity) {
        // The result counts only if the activity is finishing and set FILTER_CALLBACK_RESULT_CODE.
        assertTrue(activity.isFinishing());
        assertEquals(ZyMatchFilterActivity.Companion.getFILTER_CALLBACK_RESULT_CODE(), shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    /** On the "有竞猜" tab with every league selected, confirm gives type 1 and the leagues with a game. */
    private static void confirmsTheGameTypeWithAllItsLeagues(ZyMatchFilterActivity activity) {
        activity.findViewById(R.id.tv_type_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // tv_confirm comes from the com.by.zyzq R class, not from com.by.ttjj.R.
        tap(activity, com.by.zyzq.R.id.tv_confirm);
        Intent data = result(activity);
        assertEquals(1, data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0));
        assertEquals("[英超, 西甲]", data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()).toString());
    }

    @Test
    public void leaguesAreGroupedByPinyinLetterAndTheLetterBarJumps() {
        ZyMatchFilterActivity activity = open(-1);
        ListView list = activity.findViewById(R.id.lv_league);
        StringBuilder shown = new StringBuilder();
        // Only the rows laid out as list children are read; each one shows a letter, a league name
        // and a game count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View section = list.getChildAt(i);
            shown.append(((TextView) section.findViewById(R.id.tv_letter)).getText()).append(' ')
                    .append(((TextView) section.findViewById(R.id.tv_league_name)).getText())
                    .append(((TextView) section.findViewById(R.id.tv_league_count)).getText()).append(' ');
        }
        // Leagues are grouped by the first letter of their pinyin, and a name starting with a
        // digit goes under #: 西甲 under X, 英超 under Y, 中超 under Z. 英超 shows 2 games.
        assertEquals("# 3人篮球1场 X 西甲1场 Y 英超2场 Z 中超1场 ", shown.toString());
        View bar = activity.findViewById(R.id.sb_letter);
        // Touching one pixel above the bar's bottom edge picks its last letter. The list then
        // selects position 3, the 中超 row under Z.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(3, list.getSelectedItemPosition());
    }

    @Test
    public void allLeaguesOfTypeZeroMeanNoFilter() {
        ZyMatchFilterActivity activity = open(-1);
        tap(activity, com.by.zyzq.R.id.tv_confirm);
        Intent data = result(activity);
        // Type -1 with every league selected comes back as -1 with an empty league list.
        assertEquals(-1, data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0));
        assertTrue(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()).isEmpty());
    }

    @Test
    public void theGameTypeKeepsItsLeagues() {
        ZyMatchFilterActivity activity = open(-1);
        confirmsTheGameTypeWithAllItsLeagues(activity);
    }

    @Test
    public void thePresetSendsTheFiveLeagues() {
        ZyMatchFilterActivity activity = open(-1);
        assertEquals("五大联赛", ((TextView) activity.findViewById(R.id.tv_leagues)).getText().toString());
        tap(activity, R.id.tv_leagues);
        tap(activity, com.by.zyzq.R.id.tv_confirm);
        Intent data = result(activity);
        // The preset returns type 0, the leagues flag set, and its five leagues in fixed order,
        // even though only 英超 and 西甲 are among the matches.
        assertEquals(0, data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), -1));
        assertTrue(data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false));
        assertEquals("[意甲, 英超, 西甲, 德甲, 法甲]", data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()).toString());
    }

    @Test
    public void noLeagueAndNoPresetIsRefused() {
        ZyMatchFilterActivity activity = open(-1);
        // Unchecking select-all leaves no league chosen, and the preset is not chosen either.
        tap(activity, R.id.cb_all_select);
        tap(activity, com.by.zyzq.R.id.tv_confirm);
        assertFalse(activity.isFinishing());
        android.widget.Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // The toast text comes from ShadowToast, or from the message view when the toast uses a
        // custom view and has no plain text.
        assertEquals("至少选择1个联赛", text != null ? text : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aSavedFilterOfTheOtherTypeStartsFromAll() {
        // The saved filter is type 0 with only 中超. Switching to the game tab still starts with all
        // of that tab's leagues selected.
        ZyMatchFilterActivity activity = open(0, "中超");
        confirmsTheGameTypeWithAllItsLeagues(activity);
    }
}
