/*
 * Gives a TextView's text trimmed, either as a plain call or as an extension.
 */
package com.belromex.commons.utils

import android.widget.TextView

/**
 * 输入框中的文字，去掉首尾空白.
 */
fun getInputtedText(textView: TextView): String {
    return textView.text.toString().trim()
}

/**
 * The extension compiles to a static method with the same TextView parameter as the plain
 * function, so it needs its own JVM name.
 */
@JvmName("getInputtedTextOf")
fun TextView.getInputtedText(): String {
    return getInputtedText(this)
}
