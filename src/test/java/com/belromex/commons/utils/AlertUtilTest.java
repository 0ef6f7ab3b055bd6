package com.belromex.commons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belromex.commons.R;
import com.belromex.commons.dialogs.BaseAlertDialogFragment;
import com.belromex.commons.dialogs.BigImgBtnDialog;
import com.belromex.commons.dialogs.NoIconDialog;
import com.belromex.commons.interfaces.DialogClickListener;
import com.zenvavex.httpclient.model.httpresponse.MessageData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The message dialogs a Mapi answer asks for, chosen by message level, and their buttons. */
@RunWith(RobolectricTestRunner.class)
public class AlertUtilTest {

    private final List<String> answers = new ArrayList<>();
    private final DialogClickListener listener = new DialogClickListener() {
        @Override
        public void onLeftClick(View v) {
            answers.add("left");
        }

        @Override
        public void onRightClick(View v) {
            answers.add("right");
        }

        @Override
        public void onDeleteClick(View v) {
            answers.add("close");
        }
    };

    private Dialog show(int level) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MessageData data = new MessageData();
        data.messageLevel = level;
        data.title = "余额不足";
        data.content = "请先充值";
        data.secondaryButton = "取消";
        data.primaryButton = "去充值";
        BaseAlertDialogFragment fragment = AlertUtil.showProperAlertDialog(activity, activity.getSupportFragmentManager(), data, listener);
        shadowOf(Looper.getMainLooper()).idle();
        if (level == 2000) assertTrue(fragment instanceof NoIconDialog); else assertTrue(fragment instanceof BigImgBtnDialog);
        Dialog dialog = fragment.getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void level2000ShowsTheTextDialogAndItsRightButtonAnswers() {
        Dialog dialog = show(2000);
        assertEquals("余额不足", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("请先充值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog, R.id.tv_right);
        assertEquals("[right]", answers.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void level2210ShowsTheBigImageDialogWithTwoButtonsAndAClose() {
        Dialog dialog = show(2210);
        assertEquals("去充值", ((TextView) dialog.findViewById(R.id.tv_right)).getText().toString());
        click(dialog, R.id.tv_left);
        assertFalse(dialog.isShowing());
        click(show(2221), R.id.tv_close);
        assertEquals("[left, close]", answers.toString());
    }
}
