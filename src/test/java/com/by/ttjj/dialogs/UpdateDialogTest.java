/*
 * Starts the app and inspects the version-check request the backend recorded, and the update
 * dialog that the check's answer produces. The first test compares the request's push item with
 * the push service's own device id. The second copies the backend data into a temporary folder and
 * rewrites the version-check answer before starting.
 */
package com.by.ttjj.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.by.ttjj.R;
import com.by.zyzq.start.AppLauncher;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * The version check (000002) the home screen sends at its start (the data file says current); it
 * also registers the push device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateDialogTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theCheckRegistersThePushDeviceIdAndTheProduct() throws Exception {
        app.home(new File("stubs/backend"));
        // The check is sent after the home screen starts, so the test waits until the backend has
        // recorded it.
        app.waitFor(() -> app.backend().lastRequest("000002") != null);
        JsonObject check = app.backend().lastRequest("000002");
        // Only the first push item is checked.
        JsonObject item = check.getAsJsonObject("data").getAsJsonArray("pushItemList").get(0).getAsJsonObject();
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), item.get("deviceId").getAsString());
        assertEquals(2, item.get("vendorType").getAsInt());
        assertEquals("52", check.getAsJsonObject("clientInfo").get("product").getAsString());
    }

    @Test
    public void aForcedUpdateCannotBePutOff() throws Exception {
        File data = AppLauncher.copyOfTheData(temp.getRoot());
        File check = new File(data, "mapi/000002.json");
        // A plain text replace, so it only takes effect if the answer file has that exact key and
        // spacing; otherwise nothing changes and the dialog assertions fail.
        Files.write(check.toPath(), new String(Files.readAllBytes(check.toPath()), "UTF-8")
                .replace("\"versionEnableStatus\": 0", "\"versionEnableStatus\": 2").getBytes("UTF-8"));
        app.home(data);
        UpdateDialog dialog = (UpdateDialog) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertEquals("发现新版本 0.3.0", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());
        // A forced status hides the cancel button and makes the dialog not cancelable, so back
        // cannot dismiss it.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(dialog.isCancelable());
    }
}
