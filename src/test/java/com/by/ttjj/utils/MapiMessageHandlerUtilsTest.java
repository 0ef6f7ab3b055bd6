/*
 * Each test writes a 600302 answer with one messageLevel into a temporary copy of the data, then
 * opens the shop on it as a logged-in user. It finds the dialog among the shop's fragments and
 * taps its buttons by their text. The toast that follows is read from its tv_content, and the
 * backend's request log shows whether 420521 was asked at all.
 */
package com.by.ttjj.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belromex.commons.dialogs.BigImgBtnDialog;
import com.belromex.commons.dialogs.NoIconDialog;
import com.by.ttjj.activitys.GetFishBallActivity;
import com.by.ttjj.activitys.GetFishBallActivityTest;
import com.by.zyzq.R;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Server-driven dialogs: a Mapi answer (here the shop's item list, 600302) carrying messageLevel
 * and messageData opens the dialog of its level; a button with data answers it (420521), whose own
 * message (a toast) is shown in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapiMessageHandlerUtilsTest {

    /**
     * Holds the copied data; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void level2000ShowsTheTextDialogWhoseRightButtonAnswers() throws Exception {
        GetFishBallActivity shop = shopAnswering(2000);
        assertTrue(shop.getSupportFragmentManager().getFragments().toString(), dialog(shop) instanceof NoIconDialog);
        assertEquals("请先完成实名认证", ((TextView) dialog(shop).getDialog().findViewById(R.id.tv_content)).getText().toString());
        // 去认证 is the primaryButton text from messageData, so tapping it by text presses the right
        // button.
        app.command("tap 去认证");
        assertEquals("已收到", toast());
    }

    @Test
    public void level2210ShowsTheBigImageDialogWhoseLeftButtonAnswers() throws Exception {
        GetFishBallActivity shop = shopAnswering(2210);
        assertTrue(dialog(shop) instanceof BigImgBtnDialog);
        // 稍后 is the secondaryButton text, so this time the left button is the one that answers.
        app.command("tap 稍后");
        assertEquals("已收到", toast());
    }

    /** 2221, a big image dialog too: its close button closes it and answers nothing. */
    @Test
    public void level2221sCloseButtonClosesTheDialogWithoutAnAnswer() throws Exception {
        GetFishBallActivity shop = shopAnswering(2221);
        assertTrue(dialog(shop) instanceof BigImgBtnDialog);
        app.command("tap tv_close");
        // dialog() returns null once no DialogFragment is left in the shop.
        assertNull(dialog(shop));
        // No 420521 request reached the backend.
        assertNull(app.backend().lastRequest("420521"));
    }

    /** The shop opened on a backend whose item list answer carries a message of the level. */
    private GetFishBallActivity shopAnswering(int level) throws Exception {
        Path data = AppLauncher.copyOfTheData(folder.getRoot()).toPath();
        // The item list is empty, so the shop's screen depends only on the message; the title,
        // content and button texts come from messageData.
        Files.write(data.resolve("mapi/600302.json"), ("{\"data\": [], \"messageLevel\": " + level + ", \"messageData\": {"
                + "\"title\": \"提示\", \"content\": \"请先完成实名认证\", \"secondaryButton\": \"稍后\", \"primaryButton\": \"去认证\","
                + " \"secondaryExtraData\": \"later\", \"extraData\": \"auth\"}}").getBytes(StandardCharsets.UTF_8));
        // Login state is set before home() runs, so the shop opens for a logged-in user.
        GetFishBallActivityTest.loggedIn();
        app.home(data.toFile());
        Activity home = app.top();
        // Started from home; the settle behind the screen command puts it on AppLauncher's stack
        // and on top.
        home.startActivity(new Intent(home, GetFishBallActivity.class));
        app.command("screen");
        return (GetFishBallActivity) app.top();
    }

    /**
     * Returns the first DialogFragment among the shop's fragments, or null when there is none.
     */
    private static android.support.v4.app.DialogFragment dialog(GetFishBallActivity shop) {
        for (android.support.v4.app.Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof android.support.v4.app.DialogFragment) return (android.support.v4.app.DialogFragment) f;
        }
        return null;
    }

    private static String toast() {
        // The app's toast carries its own view, and its text sits in that view's tv_content.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }
}
