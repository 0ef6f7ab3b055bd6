package com.by.ttjj.fragments.user;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.zyzq.device.Device;
import com.by.zyzq.start.AppLauncher;

import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The user tab's tests: what the screen shows, and logging in from the tab as a user does. */
public final class UserScreens {
    private UserScreens() {}

    /** The tab titles of the screen on top. */
    public static List<String> tabs(AppLauncher app) {
        TabLayout tabs = app.top().findViewById(com.by.zyzq.R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null" rather than failing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** The code button asks for a phone, then for a well-formed one, before any code is sent. */
    public static void codeNeedsAWellFormedPhone(AppLauncher app) {
        app.command("tap ctv_get_code");
        assertEquals("请输入手机号码", AppLauncher.lastToast());
        // Seven digits, which is too short for the well-formed check.
        app.command("type et_phone 1380013");
        app.command("tap ctv_get_code");
        assertEquals("请输入正确的手机号", AppLauncher.lastToast());
    }

    /** "我的", then the header's login screen, a password login. */
    public static void logIn(AppLauncher app) {
        app.command("tap 我的");
        app.command("tap cl_header");
        app.command("type et_phone 13800138000");
        app.command("type et_password secret");
        app.command("tap tv_login");
    }

    /** A copy of the stand-in's data with one Mapi command answering json instead. */
    public static File dataWith(TemporaryFolder tmp, String command, String json) throws IOException {
        // Each call copies into a fresh folder, so tests never share edits.
        Path to = AppLauncher.copyOfTheData(tmp.newFolder()).toPath();
        // Replaces the whole answer for this Mapi command.
        Files.write(to.resolve("mapi/" + command + ".json"), json.getBytes(StandardCharsets.UTF_8));
        return to.toFile();
    }

    /** The shown views with this id in the topmost window that has any. */
    public static List<View> shown(int id) {
        List<View> found = new ArrayList<>();
        List<View> roots = Device.roots();
        // Searches the topmost window first and stops at the first one with a match, so a dialog
        // wins over the screen beneath it.
        for (int i = roots.size() - 1; i >= 0 && found.isEmpty(); i--) collect(roots.get(i), v -> v.getId() == id, found);
        return found;
    }

    /** The texts of the shown text views with this id in the topmost window that has any. */
    public static List<String> texts(int id) {
        return textsOf(shown(id));
    }

    /** The texts of the shown text views under root, in screen order. */
    public static List<String> texts(View root) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView, found);
        return textsOf(found);
    }

    public static String text(int id) {
        // Throws IndexOutOfBoundsException when no shown view has the id.
        return texts(id).get(0);
    }

    private static List<String> textsOf(List<View> views) {
        List<String> texts = new ArrayList<>();
        // Every view must be a TextView, or the cast fails.
        for (View v : views) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    private static void collect(View v, Predicate<View> wanted, List<View> found) {
        // A hidden view's whole subtree is skipped. The pre-order walk gives screen order.
        if (!v.isShown()) return;
        if (wanted.test(v)) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), wanted, found);
    }
}
