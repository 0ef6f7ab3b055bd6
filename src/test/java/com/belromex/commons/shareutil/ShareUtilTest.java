/*
 * Builds a share configuration from media codes, opens the share dialog on a bare Robolectric
 * activity and looks at what it shows. Exactly one package is registered as installed through the
 * package manager shadow, so the platform grid is expected to offer one entry. With none
 * installed, no dialog fragment is added and no toast appears. The finish callback sets finished,
 * and a failed share must leave it false.
 */
package com.belromex.commons.shareutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.belromex.commons.R;
import com.zenvavex.httpclient.model.httpresponse.ShareInfoListResponse;
import com.zenvavex.httpclient.model.httpresponse.ShareInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The platform picker offers only installed apps; a share through the stand-in fails. */
@RunWith(RobolectricTestRunner.class)
public class ShareUtilTest {

    /**
     * Set only by the callback passed to openShareDialog, so it stays false unless that callback
     * runs.
     */
    private boolean finished;

    /**
     * Makes one ShareInfoResponse per media code, all with the same title and loopback link, so
     * only the media value differs between entries; with no codes the list is empty.
     */
    private ShareInfoListResponse config(int... medias) {
        ArrayList<ShareInfoResponse> list = new ArrayList<>();
        for (int media : medias) {
            ShareInfoResponse info = new ShareInfoResponse();
            info.media = media;
            info.title = "今日比赛";
            info.shareLink = "http://127.0.0.1/share";
            list.add(info);
        }
        ShareInfoListResponse data = new ShareInfoListResponse();
        data.setData(list);
        return data;
    }

    private FragmentActivity open(ShareInfoListResponse data) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Idling the main looper lets the work queued by openShareDialog run before the caller
        // inspects the fragment manager.
        ShareUtil.openShareDialog(activity, data, null, null, 1, () -> finished = true, "test");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pickerOffersInstalledAppsAndTheShareFails() throws Exception {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Only this one package is registered, so of codes 0, 2 and 4 exactly one entry is
        // expected in the grid.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        FragmentActivity activity = open(config(0, 2, 4));
        ZYShareDialog dialog = (ZYShareDialog) activity.getSupportFragmentManager().getFragments().get(0);
        GridView grid = dialog.getDialog().findViewById(R.id.gv_share_list);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("微信好友", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tvShareName)).getText().toString());
        grid.performItemClick(null, 0, 0);
        // The result arrives later. The loop polls up to 200 times, 10 ms apart, idling the looper
        // each time, which is about two seconds in all, until the failure toast shows. The assert
        // after the loop reports a timeout.
        for (int i = 0; i < 200 && !"分享失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(finished);
    }

    @Test
    public void noInstalledAppShowsNothing() {
        FragmentActivity activity = open(config(0, 1, 2, 3, 4));
        // With no installed app the dialog is never added, so the fragment manager stays empty and
        // no toast is shown.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
