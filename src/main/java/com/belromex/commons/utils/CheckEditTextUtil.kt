/*
 * Enables or disables a view according to whether every given text field holds non-empty input,
 * either continuously through text watchers or as a one-off check. Both paths test the fields in
 * order and stop at the first empty one.
 */
package com.belromex.commons.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

object CheckEditTextUtil {

    fun setButtonEnableListener(view: View, vararg editTexts: TextView) {
        for (editText in editTexts) {
            // Each field gets its own watcher, but every watcher rechecks all fields, so typing in
            // any one field reevaluates the whole group.
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    var isAllValid = true

                    //　检测所有的输入框是否都有内容.
                    for (it in editTexts) {
                        if (TextUtils.isEmpty(getInputtedText(it))) {
                            isAllValid = false
                            break
                        }
                    }

                    // Nothing runs at registration, so the view keeps its current state until the
                    // first text change.
                    view.setEnabled(isAllValid)
                }
            })
        }
    }

    /**
     * With no fields passed, the loop is skipped and the result is true.
     */
    fun isAllEditTextValid(vararg editTexts: TextView): Boolean {
        for (it in editTexts) {
            if (TextUtils.isEmpty(getInputtedText(it))) {
                return false;
            }
        }
        return true;
    }
}
