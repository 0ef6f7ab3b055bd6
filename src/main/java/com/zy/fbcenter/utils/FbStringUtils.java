/*
 * Builds SpannableStrings that style the first occurrence of a target substring inside a larger
 * text with colour, background, size or underline spans. Each method wraps the original text,
 * finds the target with indexOf and attaches its spans over the range from that index up to the
 * index plus the target length. Only setFixedTextUnderlineColor checks for empty input or a
 * missing target; callers of the other methods must pass a target that occurs in the text, because
 * its index goes straight to setSpan.
 */
package com.zy.fbcenter.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

/**
 * Description: string params util
 */
public class FbStringUtils {


    /**
     * original string with a pattern text 指定文本颜色
     *
     * @return spannable string返回高亮后的文本
     */
    public static SpannableString setFixedTextColor(String originalText, String targetStr, int textColor) {
        SpannableString spannableString = new SpannableString(originalText);
        ForegroundColorSpan colorTargetStr = new ForegroundColorSpan(textColor);
        // indexOf returns only the first match: for text "3-3" and target "3", only characters 0
        // to 1 are coloured.
        int startIndex = originalText.indexOf(targetStr);
        // The span end is exclusive, so start 4 with a 3-character target covers characters 4, 5
        // and 6.
        spannableString.setSpan(colorTargetStr, startIndex, startIndex + targetStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * original string with a pattern text 指定两段文本颜色
     *
     * @return spannable string返回高亮后的文本
     */
    public static SpannableString setFixedTextColor(String originalText, String targetStr1, String targetStr2, int textColor1, int textColor2) {
        SpannableString spannableString = new SpannableString(originalText);
        ForegroundColorSpan colorTargetStr = new ForegroundColorSpan(textColor1);
        ForegroundColorSpan colorTargetStr2 = new ForegroundColorSpan(textColor2);

        // Each target is searched for separately, so equal targets both land on the same range and
        // overlapping targets give overlapping spans.
        int startIndex1 = originalText.indexOf(targetStr1);
        int startIndex2 = originalText.indexOf(targetStr2);

        spannableString.setSpan(colorTargetStr, startIndex1, startIndex1 + targetStr1.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorTargetStr2, startIndex2, startIndex2 + targetStr2.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * original string with a pattern text 指定文本颜色和背景
     *
     * @return spannable string返回高亮后的文本
     */
    public static SpannableString setFixedTextColorBg(String originalText, String targetStr, int textColor, int bgColor, float textsize) {
        SpannableString spannableString = new SpannableString(originalText);
        ForegroundColorSpan colorTargetStr = new ForegroundColorSpan(textColor);
        BackgroundColorSpan backgroundColorTargetStr = new BackgroundColorSpan(bgColor);
        // The float size is cut to whole pixels before use, e.g. 14.7f becomes 14; the
        // one-argument AbsoluteSizeSpan reads it as pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) textsize);
        int startIndex = originalText.indexOf(targetStr);
        // Background, foreground colour and size all cover the same range, so the target is
        // highlighted, recoloured and resized together.
        spannableString.setSpan(backgroundColorTargetStr, startIndex, startIndex + targetStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorTargetStr, startIndex, startIndex + targetStr.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(absoluteSizeSpan, startIndex, startIndex + targetStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * original string with a pattern text 指定文本大小
     *
     * @return spannable string返回高亮后的文本
     */
    public static SpannableString setFixedTextSize(String originalText, String targetStr, float absoluteSize) {
        SpannableString spannableString = new SpannableString(originalText);
        // As in setFixedTextColorBg, the size is truncated to an int number of pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) absoluteSize);
        int startIndex = originalText.indexOf(targetStr);
        spannableString.setSpan(absoluteSizeSpan, startIndex, startIndex + targetStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * original string with a pattern text 指定文本颜色和下划线
     *
     * @return spannable string返回高亮后的文本
     */
    public static SpannableString setFixedTextUnderlineColor(String originalText, String targetStr, int color) {
        // Returns the text unstyled when either string is empty or the target is absent, which
        // keeps the indexOf result below from being -1.
        if (TextUtils.isEmpty(originalText) || TextUtils.isEmpty(targetStr) || !originalText.contains(targetStr)) {
            return new SpannableString(originalText);
        }
        SpannableString spannableString = new SpannableString(originalText);
        UnderlineSpan connectCoachSpan = new UnderlineSpan();
        ForegroundColorSpan fcsYellow = new ForegroundColorSpan(color);
        // Only the first occurrence is underlined and coloured; later repeats of the target stay
        // plain.
        int connectCoachStartIndex = originalText.indexOf(targetStr);
        spannableString.setSpan(connectCoachSpan, connectCoachStartIndex,
                connectCoachStartIndex + targetStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(fcsYellow, connectCoachStartIndex,
                connectCoachStartIndex + targetStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
