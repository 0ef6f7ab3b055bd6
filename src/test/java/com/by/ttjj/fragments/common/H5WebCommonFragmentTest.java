package com.by.ttjj.fragments.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.activitys.AboutUsActivity;
import com.by.ttjj.activitys.H5WebCommonActivity;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.WebActivity;
import com.by.ttjj.utils.TtjjUrlParseUtil;
import com.by.zyzq.start.AppLauncher;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenvavex.httpclient.config.Constant;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** H5 pages, their JS bridge and links, plain web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5WebCommonFragmentTest {

    private final AppLauncher app = new AppLauncher();
    private final String base = System.getProperty(Constant.BACKEND_URL_PROPERTY);

    @BeforeClass
    public static void fresh() {
        AppLauncher.freshProcess();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The login screen on top: logs in (the stand-in takes any password). */
    public static void logIn(AppLauncher app) {
        app.command("type et_phone 13800000000");
        app.command("type et_password 123456");
        app.command("tap tv_login");
        app.command("wait 2");
    }

    /** From the start, 我的 -> 竞猜记录, which logs in on the way. */
    public static void openTheRecordPage(AppLauncher app, File data) throws Exception {
        app.home(data);
        app.command("tap tv_tab_user");
        app.command("tap cl_guess_record");
        logIn(app);
    }

    /** From the start, 我的 -> 关于我们. */
    public static void openAboutUs(AppLauncher app) throws Exception {
        app.home(new File("stubs/backend"));
        app.command("tap tv_tab_user");
        app.command("tap cl_about_us");
    }

    /** The record page, loaded as a WebView does. */
    private BridgeWebView recordPage() throws Exception {
        openTheRecordPage(app, new File("stubs/backend"));
        return loaded();
    }

    /** The H5 page on top, once its page has loaded (the bridge is in the page then). */
    private BridgeWebView loaded() {
        BridgeWebView web = ((H5WebCommonActivity) app.top()).findViewById(R.id.wv_web_view);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return web;
    }

    /** The page calls a handler (openScheme with json_params); the bridge's answer to its callback. */
    private String call(BridgeWebView web, String handler, String params) throws Exception {
        String data = handler.equals("openScheme") ? new JSONObject().put("url", "zyzq://h5?json_params=" + Uri.encode(params)).toString() : params;
        ((BridgeWebView.PageCalls) shadowOf(web).getJavascriptInterface("JsBridgeNative")).call(handler, data, "js_1");
        app.command("wait 1");
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The record page opens with the login token (100003) added to its URL. */
    @Test
    public void theRecordPageOpensWithTheLoginToken() throws Exception {
        BridgeWebView web = recordPage();
        assertEquals(base + "h5/bridge.html?userOpenId=standin-user&token=standin-h5-token", shadowOf(web).getLastLoadedUrl());
    }

    /** What each handler answers the page, and the handlers that open screens. */
    @Test
    public void theBridgeAnswersEachHandler() throws Exception {
        BridgeWebView web = recordPage();
        assertTrue(call(web, "verifyLBGamePage", "").contains("back,charge,record,login,initIBeacon,openurl,getLocation,getBalance,getUserOpenId,fishballParticulars,loginStatus,redirect,nativeRedirect"));
        assertTrue(call(web, "openScheme", "{\"type\":\"loginStatus\"}").contains("\\\"loginStatus\\\":\\\"1\\\""));
        assertTrue(call(web, "openScheme", "{\"type\":\"getUserOpenId\"}").contains("\\\"userOpenId\\\":\\\"standin-user\\\""));
        String login = call(web, "openScheme", "{\"type\":\"login\"}");
        assertTrue(login, login.contains("standin-h5-token") && login.contains("clientInfo"));
        assertTrue(call(web, "openScheme", "{\"type\":\"getLocation\"}").contains("clientInfo"));
        assertTrue(call(web, "openScheme", "{\"type\":\"getBalance\"}").contains("\\\"balance\\\":\\\"1500"));
        assertTrue(call(web, "openScheme", "{\"type\":\"redirect\"}").contains("_respond(\"js_1\",\"\")"));
        call(web, "openScheme", "{\"type\":\"openurl\",\"url\":\"" + base + "h5/bridge.html\",\"showTitle\":\"1\",\"titleName\":\"新页面\"}");
        assertEquals("新页面", ((TextView) app.top().findViewById(R.id.tv_title)).getText().toString());
        call(loaded(), "openScheme", "{\"type\":\"back\"}");
        assertTrue(app.top() instanceof H5WebCommonActivity && app.top().findViewById(R.id.wv_web_view) == web);
        call(web, "openScheme", "{\"type\":\"nativeRedirect\",\"url\":\"/user/about_us\"}");
        assertTrue(app.top() instanceof AboutUsActivity);
    }

    /** A page off the app's own hosts gets no login token, from the bridge or in the URL of a page it opens. */
    @Test
    public void anotherSitesPageGetsNoLoginToken() throws Exception {
        BridgeWebView web = recordPage();
        web.loadUrl("https://other.example/page.html");
        String login = call(web, "openScheme", "{\"type\":\"login\"}");
        assertTrue(login, login.contains("\\\"API-Error-Code\\\":\\\"403\\\"") && !login.contains("standin-h5-token"));
        call(web, "openScheme", "{\"type\":\"openurl\",\"url\":\"https://other.example/next.html\"}");
        assertEquals("https://other.example/next.html", shadowOf((BridgeWebView) app.top().findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    /** Logged out, a handler that needs a login opens the login screen; leaving it answers the page. */
    @Test
    public void aCancelledLoginIsAnsweredToThePage() throws Exception {
        app.home(new File("stubs/backend"));
        TtjjUrlParseUtil.Companion.parseUrl(app.top(), "/execute/openUrl?openMode=1&url=" + Uri.encode(base + "h5/bridge.html"), null);
        app.command("screen");
        BridgeWebView web = loaded();
        call(web, "openScheme", "{\"type\":\"fishballParticulars\"}");
        assertTrue(app.top() instanceof LoginActivity);
        // the page reloads meanwhile, so the app's calls to it wait for it (its onPageResume comes too)
        shadowOf(web).getWebViewClient().onPageStarted(web, base, null);
        app.command("back");
        java.lang.reflect.Field held = BridgeWebView.class.getDeclaredField("heldScripts");
        held.setAccessible(true);
        String answer = held.get(web).toString();
        assertTrue(answer, answer.contains("\\\"API-Error-Code\\\":\\\"401\\\"") && answer.contains("登录取消"));
    }

    /** tel: links dial, route links go to the router (reload, share, close). */
    @Test
    public void pageLinksDialReloadShareAndClose() throws Exception {
        BridgeWebView web = recordPage();
        String page = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:400-0000-000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        web.loadUrl("about:blank");
        assertTrue(client.shouldOverrideUrlLoading(web, base + "execute/webview/reload"));
        app.command("screen");
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, base + "execute/share?shareInfo=" + Uri.encode("{\"media\":0,\"contentType\":0,\"title\":\"比赛\",\"shareLink\":\"" + base + "\"}"));
        app.command("wait 1");
        assertEquals("分享失败", AppLauncher.lastToast());
        client.shouldOverrideUrlLoading(web, base + "execute/webview/close");
        app.command("screen");
        assertTrue(app.top() instanceof HomeActivity);
    }

    /** 我的 -> 关于我们 -> 关于 opens the ABOUT_US_URL page in WebActivity. */
    @Test
    public void theAboutPageOpensAsAPlainWebPage() throws Exception {
        openAboutUs(app);
        app.command("tap tv_about");
        WebActivity web = (WebActivity) app.top();
        assertEquals(base + "h5/about.html", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** /execute/openUrl opens an H5 page (openMode 1, zy-action title) or the browser. */
    @Test
    public void openUrlOpensAnH5PageOrTheBrowser() throws Exception {
        app.home(new File("stubs/backend"));
        String url = base + "h5/bridge.html?zy-action=" + Uri.encode("{\"showTitle\":\"1\",\"titleName\":\"活动\"}");
        TtjjUrlParseUtil.Companion.parseUrl(app.top(), "/execute/openUrl?openMode=1&url=" + Uri.encode(url), null);
        app.command("screen");
        assertEquals("活动", ((TextView) app.top().findViewById(R.id.tv_title)).getText().toString());
        TtjjUrlParseUtil.Companion.parseUrl(app.top(), "/execute/openUrl?openMode=0&url=" + Uri.encode(url), null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + url, browser.getAction() + " " + browser.getDataString());
    }
}
