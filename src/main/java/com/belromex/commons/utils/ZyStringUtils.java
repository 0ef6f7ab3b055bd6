/*
 * Builds SpannableStrings that style the first occurrence of a substring inside a larger text,
 * using color, background, absolute pixel size or underline. Each method finds the substring with
 * indexOf and applies its spans over the range from its start to start plus its length.
 * setFixedTextUnderlineColor is the only method that checks its inputs. The other methods require
 * the substring to be present in the text.
 */
package com.belromex.commons.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

public class ZyStringUtils {
	/**
	 * <p>将指定字符串 变为指定颜色</p>
	 */
	public static SpannableString setFixedTextColor(String allText, String needVaryText, int colorId) {
		SpannableString spannableString = new SpannableString(allText);
		ForegroundColorSpan span0 = new ForegroundColorSpan(colorId);
		// If needVaryText is missing, indexOf returns -1 and setSpan throws
		// IndexOutOfBoundsException. Only the first match is styled, so "ab ab" with "ab" colors
		// only characters 0 to 2.
		int startPos = allText.indexOf(needVaryText);
		// INCLUSIVE_INCLUSIVE lets the color extend over text inserted at either edge if the spans
		// are copied into editable text.
		spannableString.setSpan(span0, startPos, startPos + needVaryText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spannableString;
	}

	/**
	 * <p>将指定字符串 变为指定颜色、指定背景颜色、指定字体大小</p>
	 */
	public static SpannableString setFixedTextColorBg(String allText, String needVaryText, int colorId,
													  int bgColorId, float textSize) {
		SpannableString spannableString = new SpannableString(allText);
		ForegroundColorSpan span0 = new ForegroundColorSpan(colorId);
		BackgroundColorSpan span1 = new BackgroundColorSpan(bgColorId);
		// The int cast truncates fractional sizes, so 14.7f becomes 14, and AbsoluteSizeSpan(int)
		// reads the value as pixels.
		AbsoluteSizeSpan span2 = new AbsoluteSizeSpan((int) textSize);
		int startPos = allText.indexOf(needVaryText);
		// All three spans cover the same range; only the foreground color uses inclusive edges.
		spannableString.setSpan(span1, startPos, startPos + needVaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(span0, startPos, startPos + needVaryText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannableString.setSpan(span2, startPos, startPos + needVaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * <p>将指定字符串 变为指定字体大小(像素)</p>
	 */
	public static SpannableString setFixedTextSize(String allText, String needVaryText, float textSize) {
		SpannableString spannableString = new SpannableString(allText);
		// Like the other methods, the size is truncated to whole pixels, and the substring has to
		// be present.
		AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) textSize);
		int startPos = allText.indexOf(needVaryText);
		spannableString.setSpan(span, startPos, startPos + needVaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	/**
	 * <p>将指定字符串 变为指定字体大小(像素)和指定颜色</p>
	 */
	public static SpannableString setFixedTextColorSize(String allText, String needVaryText, float textSize, int colorId) {
		SpannableString spannableString = new SpannableString(allText);
		ForegroundColorSpan span0 = new ForegroundColorSpan(colorId);
		AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) textSize);
		int startPos = allText.indexOf(needVaryText);
		spannableString.setSpan(span, startPos, startPos + needVaryText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(span0, startPos, startPos + needVaryText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return spannableString;
	}

	/**
	 * <p>给字符串设置下划线和颜色</p>
	 *
	 * @param source     一整个字符串 （包括需要改颜色的字符串）
	 * @param colorChars 需要改颜色的字符串
	 * @param color      颜色值
	 */
	public static SpannableString setFixedTextUnderlineColor(String source, String colorChars, int color) {

		SpannableString spannableString;
		// Empty text, an empty target or a target that is not found returns the text unstyled
		// instead of throwing.
		if (TextUtils.isEmpty(source) || TextUtils.isEmpty(colorChars) || !source.contains(colorChars)) {
			spannableString = new SpannableString(source);
		} else {
			spannableString = new SpannableString(source);            //声明一个SpannableString对象，将我们的字符串放到里面
			UnderlineSpan spanLine = new UnderlineSpan();           //设置下划线
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);    //设置前景颜色
			int startPosition = source.indexOf(colorChars);                //指定开始的位置
			spannableString.setSpan(spanLine, startPosition, startPosition + colorChars.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //设置下划线
			spannableString.setSpan(colorSpan, startPosition, startPosition + colorChars.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);    //设置字体前景色
		}
		return spannableString;
	}
}
