package com.zy.fbcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.by.ttjj.BuildConfig;
import com.by.ttjj.fragments.user.UserScreens;
import com.by.zyzq.start.AppLauncher;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.utils.PrefUtils;
import com.zy.fbcenter.activitys.FbDataCenterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

/**
 * The football data centre's tests: the backend stand-in on the tests' address serving
 * stubs/backend (the finished match) or, with its live/ files over it, the live match; the data
 * centre opened with its callers' extras; and what the screens show.
 */
public final class FbCenter {

    /**
     * unionMatchId values: FINISHED is served from stubs/backend, and LIVE only once the live/qapi
     * files are copied over it.
     */
    public static final String FINISHED = "2026121301";
    public static final String LIVE = "2026121302";

    private final BackendStandIn standIn;

    private FbCenter(BackendStandIn standIn) {
        this.standIn = standIn;
    }

    /** The stand-in serving a copy of stubs/backend in dir, with the live match when asked. */
    public static FbCenter backend(File dir, boolean liveMatch) throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        // The app's own BuildConfig values, unlike the test keys in LotterHttpClientTest.
        Constant.initMapiConfig(BuildConfig.appAccept, BuildConfig.publicApkey, BuildConfig.appId, BuildConfig.mapiEncrypt);
        AppLauncher.freshProcess();
        AppLauncher.copyOfTheData(dir);
        if (liveMatch) {
            // Live files overwrite qapi files of the same name and leave the others as copied.
            copy(new File("stubs/backend/live/qapi"), new File(dir, "qapi"));
        }
        // On Constant.API_BASE_URL's port, so the app's requests reach it without other changes.
        return new FbCenter(new BackendStandIn(URI.create(Constant.API_BASE_URL).getPort(), dir));
    }

    /** A signed-in user, as the login leaves it (following needs one). */
    public static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // No access token is set here.
        PrefUtils.setUserOpenID(app, "user-1");
        PrefUtils.setUserToken(app, "user-token");
        PrefUtils.setSessionToken(app, "session-1");
    }

    public void stop() {
        AppLauncher.quiet();
        standIn.stop();
    }

    /** Opens the data centre on a tab as the match lists, home cards and routes do. */
    public static FbDataCenterActivity open(String unionMatchId, int index) {
        return Robolectric.buildActivity(FbDataCenterActivity.class, intent(unionMatchId, index)).setup().get();
    }

    /** The intent those callers start the data centre with. */
    public static Intent intent(String unionMatchId, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbDataCenterActivity.class);
        intent.putExtra("lotteryType", "1");
        intent.putExtra("unionMatchId", unionMatchId);
        intent.putExtra("index", index);
        return intent;
    }

    /** Starts the activity the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns here, so each started activity is taken once.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Lets the app's answers arrive until the condition holds, as AppLauncher does for the app's screens. */
    public static void waitFor(BooleanSupplier condition) {
        new AppLauncher().waitFor(condition);
    }

    /** Waits until the view shows the text. */
    public static void waitForText(final View root, final String text) {
        waitFor(() -> UserScreens.texts(root).contains(text));
    }

    /** Taps the shown text: the nearest view holding it that reacts to a tap. */
    public static void click(View root, String text) {
        View view = find(root, text);
        // The text must be shown under root, and one of its ancestors must have a click listener;
        // otherwise this throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The shown TextView with that text under root. */
    public static TextView find(View root, String text) {
        // Hidden views and their whole subtrees are skipped. The match is exact, and the first one
        // found depth-first wins.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The fragment of that class among the given one's. */
    public static Fragment fragment(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // Throws rather than returning null, so a missing fragment fails at the lookup.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the view with that id inside root. */
    public static String text(View root, int id) {
        // The id must belong to a TextView under root; otherwise this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void copy(File from, File to) throws Exception {
        // from must exist, since listFiles returns null for a missing directory.
        to.mkdirs();
        for (File file : from.listFiles()) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
