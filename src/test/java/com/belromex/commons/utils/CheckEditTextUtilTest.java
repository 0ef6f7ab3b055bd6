/*
 * Wires a plain View as the submit button to two EditTexts and checks its enabled state after each
 * text change. The button must turn on only when both fields hold non-blank text, and turn off
 * again as soon as either is cleared.
 */
package com.belromex.commons.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The submit button of the real-name and phone dialogs follows their fields' inputted text. */
@RunWith(RobolectricTestRunner.class)
public class CheckEditTextUtilTest {

    @Test
    public void buttonIsEnabledOnlyWhileEveryFieldHasText() {
        Context context = RuntimeEnvironment.getApplication();
        View submit = new View(context);
        submit.setEnabled(false);
        EditText name = new EditText(context);
        EditText id = new EditText(context);
        CheckEditTextUtil.INSTANCE.setButtonEnableListener(submit, name, id);

        name.setText("张三");
        assertFalse(submit.isEnabled());
        // Whitespace alone counts as empty, while the padded id in the next step still counts as
        // input.
        id.setText("   ");
        assertFalse("blanks are no input", submit.isEnabled());
        id.setText(" 110101199001011234 ");
        assertTrue(submit.isEnabled());
        name.setText("");
        assertFalse(submit.isEnabled());
    }
}
