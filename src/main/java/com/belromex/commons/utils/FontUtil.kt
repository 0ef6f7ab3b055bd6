/*
 * Shows text in a TextView using a typeface loaded from the app's assets and cached in a companion
 * field shared by all callers.
 */
package com.belromex.commons.utils

import android.graphics.Typeface
import android.widget.TextView

class FontUtil {
    companion object {

        var customTypeface: Typeface? = null

        fun setCustomFont(textView: TextView, charSequence: CharSequence) {
            // The font is loaded on the first call only, and later calls reuse the cached
            // typeface.
            if (customTypeface==null) {
                kotlin.run {
                    customTypeface = Typeface.createFromAsset(textView.context.assets, "fonts/din_simple.ttf")
                }
            }
            textView.typeface = customTypeface
            textView.text = charSequence
        }

    }
}
