/*
 * Tests LotterHttpClient and MapiNetworkService over real HTTP. They run against either
 * BackendStandIn serving a temp copy of shipped mapi files, or a MockWebServer, both on the port
 * of Constant.API_BASE_URL. Before each test, setUp configures Mapi with a test secret, an RSA
 * public key and an app id, and clears the network singletons. Each test then makes its calls with
 * a Result callback and runs the main looper through await() until an answer lands. Dispatchers
 * record requests into a shared list, so tests can then check headers, decrypted request data and
 * signatures. Any MockWebServer is shut down after each test.
 */
package com.zenvavex.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.by.zyzq.start.AppLauncher;
import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.exceptions.ApiResponseException;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.httpresponse.ZYBritishDetailsBean;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.zenvavex.httpclient.utils.CoreCodecUtils;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.zenvavex.httpclient.utils.PrefUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;

import backend.BackendStandIn;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network layer as the app calls it, against the backend stand-in or a MockWebServer on the
 * address the build gives the tests (system property zyzq.backend.url).
 */
/** A plain Application: the app's own start sends its config requests through the same client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotterHttpClientTest {

    /**
     * Mixed into every request signature; the firstRequests test rebuilds the signature with it.
     */
    private static final String SECRET = "test-secret";
    /**
     * Sent as the app id and also the first signed value.
     */
    private static final String APP_ID = "zyzq_android_52";
    /**
     * Made on the first setUp and reused while the field holds it, so later tests skip generating
     * a new 1024-bit pair.
     */
    private static KeyPair serverKeys;

    private Application app;
    private MockWebServer server;
    /**
     * Copy-on-write because dispatchers add on MockWebServer's threads while the test thread
     * reads.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        if (serverKeys == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            serverKeys = generator.generateKeyPair();
        }
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // The client gets only the Base64 public key; the private half stays here to decrypt what
        // the client sends in command 000001.
        Constant.initMapiConfig(SECRET, CoreCodecUtils.encryptBASE64(serverKeys.getPublic().getEncoded()), APP_ID, "3");
        // Without this, getInstance would return clients built earlier, bound to an older
        // Application and its stored tokens.
        AppLauncher.freshProcess();
    }

    @After
    public void tearDown() throws Exception {
        // Only tests that called serve() have a server to shut down.
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void loginThroughTheStandInStoresTheTokensAndUserCommandsGoOut() throws Exception {
        // the shipped handshake and login data, and no data for user info
        File mapi = temp.newFolder("mapi");
        // Only the handshake (000001) and login (100001) files are copied, so the user-info
        // command 100111 has no answer file.
        for (String command : Arrays.asList("000001", "100001")) {
            Files.copy(new File("stubs/backend/mapi/" + command + ".json").toPath(), new File(mapi, command + ".json").toPath());
        }
        // The same port as API_BASE_URL, so the client's requests reach it; the temp root holds
        // the mapi folder.
        BackendStandIn standIn = new BackendStandIn(URI.create(Constant.API_BASE_URL).getPort(), temp.getRoot());
        try {
            Result login = new Result();
            LotterHttpClient.getInstance(app).doUserLogin("anyone", "any password", null, login);
            await(login);
            assertEquals(0, login.finished.getCode());
            // These values come from the shipped 100001.json answer and show that login stored all
            // three tokens.
            assertEquals("standin-user", PrefUtils.getUserOpenID(app));
            assertEquals("standin-user-token", PrefUtils.getUserToken(app));
            assertEquals("standin-session", PrefUtils.getSessionToken(app));

            // logged in, a user command reaches the server; the stand-in has no data for it
            Result userInfo = new Result();
            LotterHttpClient.getInstance(app).doGetUserInfo(null, userInfo);
            await(userInfo);
            // Error type 16 carries an ApiResponseException; with no file for the command the
            // backend answers 404000001.
            ApiResponseException error = (ApiResponseException) userInfo.errorData;
            assertEquals(Integer.valueOf(16), userInfo.errorType);
            assertEquals("404000001", error.getErrorCode());
            // The detail is split on "&&&&&"; its second part is a response wrapper JSON whose
            // message names the missing command.
            ResponseDataWrapper shown = JsonUtil.getInstance().convertString2Bean(error.getErrorDetail().split("&&&&&")[1], ResponseDataWrapper.class);
            assertTrue(shown.getMessageData().getContent().contains("100111"));
        } finally {
            // In finally, so a failed assertion still frees the port for later tests.
            standIn.stop();
        }
    }

    @Test
    public void firstRequestsWaitForTheAccessTokenAndAreSignedWithIt() throws Exception {
        Result splash = new Result();
        Result banks = new Result();
        bankListHeldForTheToken(splash, banks, mapiAnswer("{}"));
        await(splash);
        await(banks);
        assertEquals(0, splash.finished.getCode());
        assertEquals(0, banks.finished.getCode());

        // the server learns the token from 000001 (RSA, hex) and checks the other requests with it
        assertEquals("000001", requests.get(0).getHeader("API-Execute-Command"));
        // The first request must be 000001; its data holds encryptedData, the access token
        // RSA-encrypted with the public key and written as hex.
        JSONObject apply = new JSONObject(mapiData(requests.get(0)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKeys.getPrivate());
        String token = new String(rsa.doFinal(hex(apply.getString("encryptedData"))), Charsets.UTF_8);
        assertEquals(token, PrefUtils.getAccessToken(app));
        List<String> commands = new ArrayList<>();
        // Every request after the token request must be signed with the token that request
        // carried.
        for (RecordedRequest request : requests.subList(1, requests.size())) {
            commands.add(request.getHeader("API-Execute-Command"));
            // Signature = SHA-1 hex of seven values, sorted as strings and joined with no
            // separator: app id, client id, secret, token, timestamp, nonce and the body's data
            // field. For instance, values "b" and "a" would be hashed as "ab".
            List<String> signed = new ArrayList<>(Arrays.asList(APP_ID, PrefUtils.getClientId(app), SECRET, token,
                    request.getHeader("API-Request-Timestamp"), request.getHeader("API-Request-Nonce"),
                    new JSONObject(request.getBody().readUtf8()).getString("data")));
            Collections.sort(signed);
            String expected = Hashing.sha1().hashString(String.join("", signed), Charsets.UTF_8).toString();
            assertEquals(expected, request.getHeader("API-Request-Signature"));
        }
        // each once: the request that asked for the token is not also replayed from the queue
        Collections.sort(commands);
        // Exactly the splash's 300003 and the bank list's 300004, once each; a replay of the
        // request that asked for the token would add a third entry.
        assertEquals(Arrays.asList("300003", "300004"), commands);
    }

    /** A request held for the access token, then failing, is answered once. */
    @Test
    public void aHeldRequestThatFailsIsAnsweredOnce() throws Exception {
        Result banks = new Result();
        // The held bank list gets a 500 with error code 500000009, while the splash and token
        // answers succeed.
        bankListHeldForTheToken(new Result(), banks, new MockResponse().setResponseCode(500).addHeader("API-Error-Code", "500000009").setBody("{}"));
        await(banks);
        // A further idle after the first answer lets any second callback land before answers is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("500000009", ((ApiResponseException) banks.errorData).getErrorCode());
        assertEquals(1, banks.answers);
    }

    /** Logged out, a user command and the logout are answered on the main thread, where the screens take them. */
    @Test
    public void loggedOutUserCommandsAreAnsweredOnTheMainThread() throws Exception {
        // An access token but no user tokens: the client is logged out.
        PrefUtils.setAccessToken(app, "access-1");
        Result userInfo = new Result();
        Result logout = new Result();
        LotterHttpClient.getInstance(app).doGetUserInfo(null, userInfo);
        LotterHttpClient.getInstance(app).doUserLogout(null, logout);
        await(userInfo);
        await(logout);
        assertEquals(Integer.valueOf(16), userInfo.errorType);
        assertEquals(0, logout.finished.getCode());
        // Both callbacks must run on the main looper's thread, not on a network thread.
        assertEquals(Looper.getMainLooper().getThread(), userInfo.thread);
        assertEquals(Looper.getMainLooper().getThread(), logout.thread);
    }

    @Test
    public void relogin401000001ClearsTheUserTokensAndReportsErrorType16() throws Exception {
        // Every request is refused with 401000001 and a percent-encoded API-Error-Message header.
        loggedIn("session-1");
        serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(401).addHeader("API-Error-Code", "401000001")
                        .addHeader("API-Error-Message", "%E8%AF%B7%E7%99%BB%E5%BD%95").setBody("{}");
            }
        });
        Result userInfo = new Result();
        LotterHttpClient.getInstance(app).doGetUserInfo(null, userInfo);
        await(userInfo);
        assertEquals(Integer.valueOf(16), userInfo.errorType);
        assertEquals("401000001", ((ApiResponseException) userInfo.errorData).getErrorCode());
        // The message header arrives percent-encoded and must reach the callback decoded.
        assertEquals("请登录", ((ApiResponseException) userInfo.errorData).getErrorMessage());
        // The relogin code clears all three user values that loggedIn() set.
        assertNull(PrefUtils.getUserToken(app));
        assertNull(PrefUtils.getUserOpenID(app));
        assertNull(PrefUtils.getSessionToken(app));
    }

    @Test
    public void expiredSession401000002IsRefreshedAndTheRequestReplayed() throws Exception {
        loggedIn("session-1");
        serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String command = request.getHeader("API-Execute-Command");
                // Command 100000 refreshes the session and always returns session-2.
                if ("100000".equals(command)) {
                    return mapiAnswer("{\"sessionToken\":\"session-2\"}");
                }
                // Any request still carrying the old session fails with 401000002, which triggers
                // the refresh.
                if ("session-1".equals(request.getHeader("API-Session-Token"))) {
                    return new MockResponse().setResponseCode(401).addHeader("API-Error-Code", "401000002").setBody("{}");
                }
                return mapiAnswer("{\"username\":\"球迷\"}");
            }
        });
        Result userInfo = new Result();
        LotterHttpClient.getInstance(app).doGetUserInfo(null, userInfo);
        await(userInfo);
        assertEquals("{\"username\":\"球迷\"}", userInfo.finished.getData());
        assertEquals("session-2", PrefUtils.getSessionToken(app));
        // Recorded order: 0 is the first 100111, 1 is the 100000 refresh sent with the user's open
        // id and token, and 2 is 100111 replayed with session-2. No 000001 appears because
        // loggedIn() already set an access token.
        assertEquals("100000", requests.get(1).getHeader("API-Execute-Command"));
        assertEquals("{\"userOpenId\":\"user-1\",\"userToken\":\"user-token\"}", mapiData(requests.get(1)));
        assertEquals("session-2", requests.get(2).getHeader("API-Session-Token"));
        assertEquals("100111", requests.get(2).getHeader("API-Execute-Command"));
    }

    @Test
    public void qapiListIsParsedIntoItsBean() throws Exception {
        serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Qapi answers are plain JSON with no Base64 data layer, unlike mapiAnswer.
                return new MockResponse().setBody("{\"code\":0,\"message\":\"\",\"data\":{\"banner\":\"http://127.0.0.1/b.png\","
                        + "\"data\":[{\"articleId\":\"7\",\"title\":\"前瞻\",\"publishTime\":\"2024-05-01 10:00:00\","
                        + "\"homeTeam\":\"A\",\"awayTeam\":\"B\",\"sportType\":\"1\"}]}}");
            }
        });
        final ZYBritishDetailsBean[] result = new ZYBritishDetailsBean[1];
        LotterHttpClient.getInstance(app).getArtticleListInfomation("4", 0, new QapiNetworkServiceCallBack<ZYBritishDetailsBean>() {
            public void onQapiServiceFinished(ZYBritishDetailsBean object) {
                result[0] = object;
            }

            public void onQapiServiceError(int errorCode, String errorMsg) {
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        assertEquals("http://127.0.0.1/b.png", result[0].banner);
        assertEquals("B", result[0].data.get(0).awayTeam);
        RecordedRequest request = requests.get(0);
        // Qapi sends its command and arguments in the query string: command 200020, articleType 4,
        // pageIndex 0.
        assertEquals("/command/execute?command=200020&articleType=4&pageIndex=0", request.getPath());
        // API-Client-Info is Base64 of a JSON object; its osType must be "02".
        JSONObject clientInfo = new JSONObject(new String(CoreCodecUtils.decryptBASE64(request.getHeader("API-Client-Info")), Charsets.UTF_8));
        assertEquals("02", clientInfo.getString("osType"));
    }

    /**
     * The splash asks for the access token; the bank list, asked while that answer is held, waits
     * in the queue (the splash waits in its retry); then the token's answer comes.
     */
    private void bankListHeldForTheToken(Result splash, Result banks, final MockResponse banksAnswer) throws Exception {
        // Released when 000001 arrives, so the bank list is asked only while the token answer is
        // pending.
        final CountDownLatch tokenAsked = new CountDownLatch(1);
        // Holds the dispatcher thread inside 000001 until the bank list has been queued.
        final CountDownLatch tokenAnswer = new CountDownLatch(1);
        serve(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                String command = request.getHeader("API-Execute-Command");
                if ("000001".equals(command)) {
                    tokenAsked.countDown();
                    // Blocks this server thread, so the client sees the token request as still
                    // pending.
                    tokenAnswer.await();
                }
                // Only 300004 gets the given answer; every other command gets an empty success.
                return "300004".equals(command) ? banksAnswer : mapiAnswer("{}");
            }
        });
        MapiNetworkService.getInstance(app).startSplashRequest(null, splash);
        tokenAsked.await();
        LotterHttpClient.getInstance(app).doGetWithDrawBankList(null, banks);
        // Read by reflection: the queue where requests wait for the token; one entry means the
        // bank list is held.
        final List<?> queue = (List<?>) field(MapiNetworkService.class, "requestQueneList").get(MapiNetworkService.getInstance(app));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return queue.size() == 1;
            }
        });
        // Releasing the answer lets the token arrive, and the queued bank list is sent after it.
        tokenAnswer.countDown();
    }

    private void loggedIn(String session) {
        // An access token plus user open id, user token and session: the client counts as logged
        // in without any handshake.
        PrefUtils.setAccessToken(app, "access-1");
        PrefUtils.setUserOpenID(app, "user-1");
        PrefUtils.setUserToken(app, "user-token");
        PrefUtils.setSessionToken(app, session);
    }

    private void serve(Dispatcher dispatcher) throws Exception {
        server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constant.API_BASE_URL).getPort());
    }

    private static MockResponse mapiAnswer(String data) {
        // A success answer: code 0, encrypt "0" and the data JSON as Base64.
        return new MockResponse().setBody("{\"code\":0,\"encrypt\":\"0\",\"data\":\""
                + CoreCodecUtils.encryptBASE64(data.getBytes(Charsets.UTF_8)) + "\"}");
    }

    /** The request bean JSON inside a Mapi request. */
    private static String mapiData(RecordedRequest request) throws Exception {
        // Reads a clone, so the body buffer stays readable for later reads of the same request.
        String data = new JSONObject(request.getBody().clone().readUtf8()).getString("data");
        return new String(CoreCodecUtils.decryptBASE64(data), Charsets.UTF_8);
    }

    private static byte[] hex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Two hex digits per byte, so "0aff" gives {10, -1}; with an odd length the last digit
            // is dropped.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        // The queue field is not public, so access must be forced.
        field.setAccessible(true);
        return field;
    }

    /** Runs the main looper (where the callbacks arrive) until done, for at most 10 s. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Fails with "timed out" after 10 s; each round idles the main looper, where callbacks are
        // posted, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Records either callback; call() turns true once any answer has arrived, which is what
     * await() polls.
     */
    private static class Result implements MapiNetworkServiceCallBack, Callable<Boolean> {
        ResponseDataWrapper finished;
        Integer errorType;
        Object errorData;
        /**
         * Counts both kinds of callback together, so a request answered twice shows 2.
         */
        int answers;
        /**
         * The thread of the latest callback, compared with the main looper's thread.
         */
        Thread thread;

        public void onMapiServiceFinished(ResponseDataWrapper responseData) {
            finished = responseData;
            answers++;
            thread = Thread.currentThread();
        }

        public void onMapiServiceError(int errorType, Object errorData) {
            this.errorType = errorType;
            this.errorData = errorData;
            answers++;
            thread = Thread.currentThread();
        }

        public Boolean call() {
            return finished != null || errorType != null;
        }
    }
}
