package com.solraro.mfg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.data.DataManager;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.okgo.OkGoHttp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Test helper: starts a fresh backend stand-in on a free port and points the app at it through
 * the "mfg.server" property; waits for answers by idling the paused main looper.
 */
public final class Backend {
    public static final String PHONE = "13800138000";

    private Backend() {
    }

    /** Call from @BeforeClass, before the Application starts. */
    public static StubServer start() throws IOException {
        StubServer server = StubServer.start(0);
        System.setProperty(OkGoHttp.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, for ten
     * seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Runs a step while the stand-in can't be reached: the requests it sends fail. */
    public static void offline(StubServer server, Runnable step) {
        System.setProperty(OkGoHttp.SERVER_PROPERTY, "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty(OkGoHttp.SERVER_PROPERTY, server.baseUrl());
        }
    }

    /** Waits until the app has no request on its way, then runs the answers that came in. */
    public static void settle() throws ReflectiveOperationException {
        Field http = HttpProxy.class.getDeclaredField("iHttp");
        http.setAccessible(true);
        Field client = OkGoHttp.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(http.get(HttpProxy.instance()))).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife takes one click per frame through a static flag; a test that stopped within a
     * frame leaves it unset for the tests after it. Call from @Before.
     */
    public static void enableClicks() throws ReflectiveOperationException {
        Field oneClick = DebouncingOnClickListener.class.getDeclaredField("enabled");
        oneClick.setAccessible(true);
        oneClick.setBoolean(null, true);
    }

    /** Logs the seed user in by SMS on the stand-in and stores the token as LoginActivity does. */
    public static String login(StubServer server) throws IOException {
        return login(server, PHONE);
    }

    /** Logs a phone in by SMS, as a new user on its first login. */
    public static String login(StubServer server, String phone) throws IOException {
        call(server.baseUrl() + "/adminApi/customer/getVerifyCode?mobile=" + phone, null, null);
        String body = call(server.baseUrl() + "/adminApi/customer/smsLogin", null,
                "{\"mobile\":\"" + phone + "\",\"verifyCode\":\"" + server.verifyCode(phone) + "\"}");
        String access = body.replaceAll("(?s).*\"access_token\":\"([^\"]+)\".*", "$1");
        String type = body.replaceAll("(?s).*\"token_type\":\"([^\"]+)\".*", "$1");
        String token = type + " " + access;
        DataManager.getInstance().saveToken(token);
        DataManager.getInstance().saveUserPhone(phone);
        HttpProxy.instance().addTokenHeader(token);
        return token;
    }

    /** Calls the stand-in, as the user of the token when one is given: a GET, or a POST of JSON. */
    public static String call(String url, String token, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (token != null) {
            connection.setRequestProperty("AccessCode", token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes("UTF-8"));
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
