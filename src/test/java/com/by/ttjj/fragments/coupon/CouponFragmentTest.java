/*
 * Tests the coupon screen reached from the user tab. Each test starts the app either on
 * stubs/backend or on a data set that dataWith builds in the temporary folder, logs in, taps
 * cl_coupon, and reads the list through the UserScreens helpers texts and shown. activateNeeding
 * makes the server answer an activation tap with a given error code, so tests can check which
 * real-name dialog opens.
 */
package com.by.ttjj.fragments.coupon;

import static com.by.ttjj.fragments.user.UserScreens.tabs;
import static com.by.ttjj.fragments.user.UserScreens.codeNeedsAWellFormedPhone;
import static com.by.ttjj.fragments.user.UserScreens.dataWith;
import static com.by.ttjj.fragments.user.UserScreens.logIn;
import static com.by.ttjj.fragments.user.UserScreens.shown;
import static com.by.ttjj.fragments.user.UserScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.zyzq.R;
import com.by.zyzq.start.AppLauncher;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;

/** 卡券 from the user tab: the lists by status, exchange, activation and the usage rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponFragmentTest {

    /**
     * dataWith writes its data files here; the folder is new for each test and is deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void unusedCouponsOfferExchangeOnlyWhenUsableHereAndShowTheirRules() throws Exception {
        app.home(new File("stubs/backend"));
        logIn(app);
        app.command("tap cl_coupon");
        // The tab label carries its count: four unused coupons in the backend data.
        assertTrue(tabs(app).toString(), tabs(app).contains("未使用(4)"));
        assertEquals(Arrays.asList("5.2", "10", "20", "3"), texts(R.id.tv_money));
        assertEquals(Arrays.asList("激活本卡券需进行 实名认证", "当前平台无法使用此卡券，请查看该卡券使用规则"), texts(R.id.tv_bottom_des));
        // Only one of the four rows offers the exchange button.
        assertEquals(1, shown(R.id.tv_exchange).size());

        app.command("tap tv_exchange");
        app.command("tap 确定");
        // After the exchange is confirmed, the list still shows the same four amounts in the same
        // order.
        assertEquals(Arrays.asList("5.2", "10", "20", "3"), texts(R.id.tv_money));

        // Opens the rules of the third rules link on screen and then checks that the rules text
        // appears in tv_desc.
        shown(R.id.tv_use_rule).get(2).performClick();
        app.command("screen");
        assertEquals(Arrays.asList("实名认证后激活", "激活后可兑换鱼丸"), texts(R.id.tv_desc));
    }

    @Test
    public void activatingWithoutRealNameAsksForIt() throws Exception {
        activateNeeding("500000002");
        // This error code opens a dialog that asks for an ID number but has no phone field.
        assertEquals(1, shown(R.id.et_id).size());
        assertTrue("the real-name dialog without phone", shown(R.id.et_phone).isEmpty());
    }

    @Test
    public void activatingWithoutRealNameAndPhoneChecksThePhoneBeforeAskingACode() throws Exception {
        activateNeeding("500000004");
        // Submit stays disabled until the name, phone and code fields are filled.
        assertFalse(shown(R.id.tv_submit).get(0).isEnabled());
        codeNeedsAWellFormedPhone(app);
        app.command("type et_name 王小明");
        app.command("type et_phone 13800138000");
        app.command("type et_verification_code 123456");
        assertTrue(shown(R.id.tv_submit).get(0).isEnabled());
        app.command("tap tv_submit");
        // Once the code field is gone, the dialog has been submitted and closed.
        assertTrue(shown(R.id.et_verification_code).isEmpty());
    }

    @Test
    public void historyCouponsAreStampedUsedOrExpired() throws Exception {
        // Replaces the reply for 100141 with two history coupons: one has status 3 and amount 100,
        // the other status 4 and amount 1234.
        app.home(dataWith(tmp, "100141", "{\"data\": {\"data\": ["
                + "{\"couponId\": 201, \"couponType\": 2, \"couponStatus\": 3, \"amount\": 100, \"name\": \"a\", \"limitUsage\": {\"fitPlatform\": 1}},"
                + "{\"couponId\": 202, \"couponType\": 1, \"couponStatus\": 4, \"amount\": 1234, \"name\": \"b\", \"limitUsage\": {\"fitPlatform\": 1}}]},"
                + " \"page\": {\"total\": 2}}"));
        logIn(app);
        app.command("tap cl_coupon");
        app.command("tap 历史卡券(2)");
        // Shown amounts are the amount divided by 100, with trailing zeros dropped: 100 gives "1"
        // and 1234 gives "12.34".
        assertEquals(Arrays.asList("1", "12.34"), texts(R.id.tv_money));
        // Both history rows get the stamp, and neither offers an exchange.
        assertEquals(2, shown(R.id.iv_used).size());
        assertEquals(0, shown(R.id.tv_exchange).size());
    }

    /** "我的" to 卡券 logged in, then a tap on the inactive coupon, which the server answers with this error. */
    private void activateNeeding(String errorCode) throws Exception {
        // The reply for 100143 becomes an error with status 400 and the given code.
        app.home(dataWith(tmp, "100143", "{\"error\": {\"status\": 400, \"code\": \"" + errorCode + "\", \"message\": \"请先实名认证\"}}"));
        logIn(app);
        app.command("tap cl_coupon");
        // Clicks the whole list row that holds the first bottom description, not the text view
        // alone.
        row(shown(R.id.tv_bottom_des).get(0)).performClick();
        app.command("screen");
    }

    /** The list row that holds v. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
