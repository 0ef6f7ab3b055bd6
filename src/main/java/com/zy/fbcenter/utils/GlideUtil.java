/*
 * Loads an image URL into an ImageView through the generated GlideApp API, showing a placeholder
 * drawable while loading and an error drawable if the load fails. The private load overloads
 * accept each kind of Glide host (Activity, framework Fragment, support Fragment,
 * FragmentActivity, Context), so Glide can tie the request to that host's lifecycle. The public
 * wrappers choose a host and set both drawables to the default team icon. loadWithSameIcon instead
 * lets the caller pick one drawable for both roles.
 */
package com.zy.fbcenter.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.belromex.commons.beans.GlideApp;
import com.zy.fbcenter.R;

/**
 * Description: Glide加载图片类
 */
public class GlideUtil {


    /**
     * Which overload runs is decided at compile time by the static type of the first argument.
     */
    private static void load(Activity activity, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes, ImageView imageView) {
        GlideApp.with(activity).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    private static void load(Fragment fragment, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes, ImageView imageView) {
        GlideApp.with(fragment).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * Takes the support-library Fragment, distinct from the framework Fragment overload above, so
     * both fragment kinds resolve here without casting.
     */
    private static void load(android.support.v4.app.Fragment fragment, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes, ImageView imageView) {
        GlideApp.with(fragment).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * A FragmentActivity passed under that static type lands here rather than in the Activity
     * overload.
     */
    private static void load(FragmentActivity activity, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes, ImageView imageView) {
        GlideApp.with(activity).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * With a plain Context, Glide follows an Activity's lifecycle only when the context is one; an
     * application context ties the request to the app's lifetime.
     */
    private static void load(Context context, String url, @DrawableRes int placeholderRes, @DrawableRes int errorRes, ImageView imageView) {
        GlideApp.with(context).load(url).placeholder(placeholderRes).error(errorRes).into(imageView);
    }


    /**
     * The caller's drawable is used as both placeholder and error image, so a failed load looks
     * the same as a pending one.
     */
    public static void loadWithSameIcon(Context context, String url, ImageView imageView, @DrawableRes int singleIcon) {
        GlideApp.with(context).load(url).placeholder(singleIcon).error(singleIcon).into(imageView);
    }


    /**
     * Placeholder and error use the same default team icon, so a missing or broken URL leaves that
     * icon showing.
     */
    public static void loadWithDefaultFbConfig(Activity activity, String url, ImageView imageView) {
        load(activity, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }

    public static void loadWithDefaultFbConfig(FragmentActivity fragmentActivity, String url, ImageView imageView) {
        load(fragmentActivity, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }

    public static void loadWithDefaultFbConfig(Context context, String url, ImageView imageView) {
        load(context, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }


    /**
     * Loads with the same drawables as loadWithDefaultFbConfig; the two method names behave
     * identically.
     */
    public static void loadWithDefaultFbTeamConfig(FragmentActivity fragmentActivity, String url, ImageView imageView) {
        load(fragmentActivity, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }


    public static void loadWithDefaultFbTeamConfig(Context context, String url, ImageView imageView) {
        load(context, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }

    /**
     * The request follows this support fragment's lifecycle.
     */
    public static void loadWithDefaultFbTeamConfig(android.support.v4.app.Fragment fragment, String url, ImageView imageView) {
        load(fragment, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }
}
