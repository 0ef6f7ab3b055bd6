/*
 * Drives a Banner as the home page does: an empty image list first, then a loader that renders
 * each path as a TextView and records it, then update() with three paths. Idling the main looper
 * in three-second steps samples the pager's current item to check the play order and its
 * wrap-around. After stopAutoPlay the item must stay put, and a click on the page showing b must
 * reach the listener with that page's position.
 */
package com.belromex.commons.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoaderInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home page banner as LiveGuessFragment drives it. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Every path handed to displayImage, in call order; the first assert expects each image
     * exactly once, in list order.
     */
    private final List<Object> displayed = new ArrayList<>();
    /**
     * Stays -1 until the banner listener fires, so a missing click is told apart from position 0.
     */
    private int clicked = -1;

    @Test
    public void showsEachImageTurnsEveryThreeSecondsAndReportsClicks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        banner.setImages(new ArrayList<>());
        banner.setImageLoader(new ImageLoaderInterface<TextView>() {
            @Override
            public void displayImage(Context context, Object path, TextView view) {
                displayed.add(path);
                view.setText((String) path);
            }

            @Override
            public TextView createImageView(Context context) {
                return new TextView(context);
            }
        });
        banner.setIndicatorGravity(Banner.INDICATOR_RIGHT);
        banner.start();
        banner.update(Arrays.asList("a", "b", "c"));
        banner.setOnBannerListener(position -> clicked = position);
        // Lets the pending main-looper work run so the pages are built before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("a", "b", "c"), displayed);
        // The pager is taken to be the banner's first child.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        List<Integer> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            pages.add(pager.getCurrentItem());
        }
        assertEquals("after the last image comes the first", Arrays.asList(1, 2, 0), pages);

        banner.stopAutoPlay();
        // Six seconds would be two turns under auto-play, so an item still at 0 shows that playing
        // stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, pager.getCurrentItem());

        // The page is found by its text, so the click does not depend on the order of the pager's
        // children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView page = (TextView) pager.getChildAt(i);
            if ("b".equals(page.getText().toString())) {
                page.performClick();
            }
        }
        assertEquals(1, clicked);
    }
}
