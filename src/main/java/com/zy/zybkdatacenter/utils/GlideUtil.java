/*
 * Wraps Glide through the generated GlideApp so that a URL loads into an ImageView, with one
 * drawable shown while loading and one on failure. Public methods take an Activity,
 * FragmentActivity or Context and forward to the private load overload for that type. Both default
 * configurations pass tt_team_icon_default for both slots. Java picks the overload by the
 * argument's static type, so a FragmentActivity held in an Activity variable goes through the
 * Activity version.
 */
package com.zy.zybkdatacenter.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.belromex.commons.beans.GlideApp;
import com.zy.zybkdatacenter.R;

/**
 * 对 glide 做一次封装。
 */

public class GlideUtil {

    /**
     * Every overload builds the same request chain; only the with() argument differs. Glide ties
     * the request's lifetime to that activity, fragment or context, so loads for a destroyed
     * screen are dropped.
     */
    private static void load(Activity activity, String url, @DrawableRes int placeholder, @DrawableRes int errorholder, ImageView imageView) {
        GlideApp.with(activity)
                .load(url)
                .placeholder(placeholder)
                .error(errorholder)
                .into(imageView);
    }

    private static void load(Fragment fragment, String url, @DrawableRes int placeholder, @DrawableRes int errorholder, ImageView imageView) {
        GlideApp.with(fragment)
                .load(url)
                .placeholder(placeholder)
                .error(errorholder)
                .into(imageView);
    }

    private static void load(android.support.v4.app.Fragment fragment, String url, @DrawableRes int placeholder, @DrawableRes int errorholder, ImageView imageView) {
        GlideApp.with(fragment)
                .load(url)
                .placeholder(placeholder)
                .error(errorholder)
                .into(imageView);
    }

    private static void load(FragmentActivity activity, String url, @DrawableRes int placeholder, @DrawableRes int errorholder, ImageView imageView) {
        GlideApp.with(activity)
                .load(url)
                .placeholder(placeholder)
                .error(errorholder)
                .into(imageView);
    }

    private static void load(Context context, String url, @DrawableRes int placeholder, @DrawableRes int errorholder, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(errorholder)
                .into(imageView);
    }

    /**
     * 占位图和错误图使用同一个图标
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeHolderIcon
     */
    public static void loadWithSameIcon(Context context, String url, ImageView imageView, @DrawableRes int placeHolderIcon) {
        // Calls GlideApp.with(context) directly instead of a private overload, so the caller picks
        // the drawable rather than getting the team default.
        GlideApp.with(context).load(url).placeholder(placeHolderIcon).error(placeHolderIcon).into(imageView);
    }

    /**
     * The Fb and BkTeam variants resolve to the same placeholder and error drawable, so switching
     * a caller from one to the other changes nothing visible.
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

    public static void loadWithDefaultBkTeamConfig(FragmentActivity fragmentActivity, String url, ImageView imageView) {
        load(fragmentActivity, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }

    public static void loadWithDefaultBkTeamConfig(Activity activity, String url, ImageView imageView) {
        load(activity, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }

    public static void loadWithDefaultBkTeamConfig(Context context, String url, ImageView imageView) {
        load(context, url, R.drawable.tt_team_icon_default, R.drawable.tt_team_icon_default, imageView);
    }
}
