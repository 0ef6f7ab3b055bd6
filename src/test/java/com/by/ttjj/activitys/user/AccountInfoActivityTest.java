/*
 * Logs in through the shared UserScreens helpers, opens the account screen from the user tab's
 * header and fills each security form with AppLauncher commands. The forms must keep submit
 * disabled until their fields are filled and show a toast for unequal passwords. They must close
 * after an accepted submit, checked by the account screen being on top again or by a form field no
 * longer being shown. The third test swaps in an account answer with empty fields through
 * dataWith.
 */
package com.by.ttjj.activitys.user;

import static com.by.ttjj.fragments.user.UserScreens.dataWith;
import static com.by.ttjj.fragments.user.UserScreens.logIn;
import static com.by.ttjj.fragments.user.UserScreens.shown;
import static com.by.ttjj.fragments.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** 账户信息 from the user tab's header: the account's security forms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountInfoActivityTest {

    /**
     * Holds the changed backend data that dataWith writes for the third test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final AppLauncher app = new AppLauncher();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void passwordAndBankCardFormsCloseOnceAccepted() throws Exception {
        app.home(new File("stubs/backend"));
        logIn(app);
        app.command("tap cl_header");
        // Kept so each accepted form can be checked, by identity, to return to this same account
        // screen.
        Activity info = app.top();
        app.command("tap ll_change_password");
        assertFalse(app.top().findViewById(R.id.tv_submit).isEnabled());
        app.command("type et_old_password old1");
        app.command("type et_new_password new1");
        // Unequal passwords still enable submit; the mismatch is only reported when submit is
        // tapped.
        app.command("type et_again_password new2");
        assertTrue(app.top().findViewById(R.id.tv_submit).isEnabled());
        app.command("tap tv_submit");
        assertEquals("两次密码不一致", AppLauncher.lastToast());
        app.command("type et_again_password new1");
        app.command("tap tv_submit");
        assertTrue(app.top() == info);

        app.command("tap ll_bank_card");
        // Picking a bank from the list fills in the bank name and leaves exactly one branch field
        // shown.
        app.command("tap tv_bank_name");
        app.command("tap 招商银行");
        assertEquals("招商银行", text(R.id.tv_bank_name));
        assertEquals(1, shown(R.id.et_branch).size());
        app.command("type et_card_num 6225880000000000");
        app.command("type et_province 广东");
        app.command("type et_city 深圳");
        app.command("type et_branch 科技园支行");
        // With every bank field filled, submit closes the form back to the account screen.
        app.command("tap tv_submit");
        assertTrue(app.top() == info);
    }

    @Test
    public void theRealNameFormWaitsForNameAndIdThenCloses() throws Exception {
        app.home(new File("stubs/backend"));
        logIn(app);
        app.command("tap cl_header");
        app.command("tap ll_real_name");
        assertFalse(shown(R.id.tv_submit).get(0).isEnabled());
        app.command("type et_name 王小明");
        app.command("type et_id 110101199001011234");
        assertTrue(shown(R.id.tv_submit).get(0).isEnabled());
        app.command("tap tv_submit");
        // No id field left on screen means the real-name form has closed.
        assertTrue(shown(R.id.et_id).isEmpty());
    }

    @Test
    public void anAccountWithoutNameOrPhoneIsCompletedFromItsRows() throws Exception {
        // The account answer has an empty username, phone, id card and bank card. The rows are
        // therefore expected to prompt for setting a name and password and for binding a phone.
        app.home(dataWith(tmp, "100111", "{\"data\": {\"username\": \"\", \"phone\": \"\", \"idCard\": \"\", \"bankCard\": \"\", \"withPassword\": \"0\", \"gender\": \"2\"}}"));
        logIn(app);
        app.command("tap cl_header");
        assertEquals("设置用户名和密码", text(R.id.tv_user_name));
        assertEquals("绑定手机", text(R.id.tv_phone));

        app.command("tap ll_user_name");
        app.command("type et_user_name qiumi");
        app.command("type et_new_password pass1");
        app.command("type et_again_password pass2");
        app.command("tap tv_submit");
        assertEquals("两次密码不一致", AppLauncher.lastToast());
        app.command("type et_again_password pass1");
        // The mismatch toast came first; with matching passwords the username form closes.
        app.command("tap tv_submit");
        assertTrue(shown(R.id.et_user_name).isEmpty());

        app.command("tap ll_phone");
        app.command("type et_phone 13800138000");
        // Asking for a code starts a countdown, so the button text begins with the retry prefix.
        app.command("tap ctv_get_code");
        assertTrue(text(R.id.ctv_get_code).startsWith("重新获取("));
        app.command("type et_verification_code 123456");
        app.command("tap tv_submit");
        assertTrue(shown(R.id.et_verification_code).isEmpty());
    }
}
