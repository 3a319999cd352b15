/*
 * Checks HttpProxy's area handling and the request forms of its OkGoHttp client against a
 * StubServer started once for the class. One test feeds dealData a flat, unordered list and reads
 * the tree back from App, another makes the area call first hit a server answering without data
 * and then a dead port, so App's lists can only come back from a cache. The last test sends a GET,
 * a JSON post, a form post and a cancelled post, collecting each callback in an AtomicReference
 * that waitFor polls while the main looper runs.
 */
package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.App;
import com.solraro.mfglib.http.HttpProxy;
import com.solraro.mfglib.http.IHttp;
import com.solraro.mfglib.http.okgo.ISimpleCallback;
import com.solraro.mfglib.http.okgo.OkGoHttp;
import com.solraro.mfglib.model.Area;
import com.solraro.mfglib.model.HttpResponse;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** J2 (the area tree) and OkGoHttp's request forms, through HttpProxy against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * Started once for the class; its base URL is what the server property is reset to after each
     * redirect.
     */
    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Built from JSON with Gson, so the fields are filled the way a server answer would fill them.
     */
    private static Area area(int id, int parentId, int level, String name) {
        return new Gson().fromJson("{\"id\":" + id + ",\"parentId\":" + parentId + ",\"level\":" + level
                + ",\"name\":\"" + name + "\"}", Area.class);
    }

    @Test
    public void areaTreeIsBuiltFromFlatList() {
        // Out of order on purpose: the district comes before its parents, one area's parent is
        // missing, and one has parent 0 but level 4.
        HttpProxy.instance().dealData(new ArrayList<>(Arrays.asList(
                area(3, 2, 3, "district"), area(1, 0, 1, "province"), area(2, 1, 2, "city"),
                area(9, 8, 3, "orphan"), area(7, 0, 4, "other"))));
        App app = App.getInstance();
        // Only the level-1 area counts as a province; the level-4 one with parent 0 does not.
        assertEquals(1, app.getProvince().size());
        assertEquals("city", app.getCity().get(0).get(0).getName());
        assertEquals("district", app.getArea().get(0).get(0).get(0).getName());
        // The orphan, whose parent 8 is not in the list, is left out of the districts.
        assertEquals(1, app.getArea().get(0).get(0).size());
    }

    @Test
    public void failedAreaCallRebuildsFromCache() throws Exception {
        App app = App.getInstance();
        // Waits for the areas the app loaded from the server at start, so there is something to
        // cache.
        Backend.waitFor(() -> app.getProvince() != null && !app.getProvince().isEmpty());
        int provinces = app.getProvince().size();
        // Cleared so the later wait can only end when a call rebuilds the list.
        app.setProvince(null);
        // A server that refuses the call first: its answer, without data, leaves the cache alone.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"isSuccess\":false,\"errorCode\":500,\"message\":\"down\"}".getBytes("UTF-8");
            // Status 200 with isSuccess false: the call succeeds at the HTTP level but carries no
            // data.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        System.setProperty(OkGoHttp.SERVER_PROPERTY, "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            HttpProxy.instance().getAllArea();
            // Waits until this call's answer has arrived and been handled before the server goes
            // away.
            Backend.settle();
            refusing.stop(0);
            // Port 1 has no listener, so the second call fails outright.
            System.setProperty(OkGoHttp.SERVER_PROPERTY, "http://127.0.0.1:1");
            HttpProxy.instance().getAllArea();
            Backend.waitFor(() -> app.getProvince() != null);
        } finally {
            System.setProperty(OkGoHttp.SERVER_PROPERTY, server.baseUrl());
        }
        // The rebuilt list is as long as the one loaded from the server before.
        assertEquals(provinces, app.getProvince().size());
    }

    @Test
    public void requestFormsAndCancel() {
        // GET with a null parameter left out
        Map<String, Object> query = new HashMap<>();
        query.put("cate", "GoodsType");
        // The null value is left out of the query rather than sent.
        query.put("other", null);
        AtomicReference<HttpResponse<List<Object>>> got = new AtomicReference<>();
        HttpProxy.instance().get(HttpProxy.buildUrl(IHttp.GET_GOODS_TYPE), query,
                new ISimpleCallback<HttpResponse<List<Object>>>() {
                    @Override
                    public void onSuccess(HttpResponse<List<Object>> response) {
                        got.set(response);
                    }
                });
        Backend.waitFor(() -> got.get() != null);
        assertTrue(got.get().isSuccess());
        assertFalse(got.get().getData().isEmpty());

        // post(): the parameters as a JSON body; a wrong code fails with a message
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", Backend.PHONE);
        // A code the server will not accept, so the login answer reports failure.
        body.put("verifyCode", "000000x");
        AtomicReference<HttpResponse> posted = new AtomicReference<>();
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SMS_LOGIN), this, body, new ISimpleCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                posted.set(response);
            }
        });
        Backend.waitFor(() -> posted.get() != null);
        assertFalse(posted.get().isSuccess());
        assertNotNull(posted.get().getMessage());

        // simplePost(): a form to LOGIN_HOST, answered by a bare object
        Map<String, String> form = new HashMap<>();
        form.put("username", Backend.PHONE);
        form.put("password", "wrong");
        // The grant type this login endpoint expects with a username and password.
        form.put("grant_type", "bee_shop_login");
        AtomicReference<JSONObject> token = new AtomicReference<>();
        HttpProxy.instance().simplePost(HttpProxy.getLoginUrl(), this, form, new ISimpleCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                token.set(response);
            }
        });
        Backend.waitFor(() -> token.get() != null);
        // A wrong password is answered with an error description rather than a token.
        assertTrue(token.get().has("error_description"));

        // cancel by tag: neither callback runs
        Object tag = new Object();
        AtomicReference<Object> any = new AtomicReference<>();
        HttpProxy.instance().post(HttpProxy.buildUrl(IHttp.SMS_LOGIN), tag, body, new ISimpleCallback<HttpResponse>() {
            @Override
            public void onSuccess(HttpResponse response) {
                any.set(response);
            }

            @Override
            public void onFail(Throwable e) {
                any.set(e);
            }
        });
        // Cancelled right after it is sent, before the answer can arrive.
        HttpProxy.instance().cancelHttp(tag);
        try {
            // waitFor asserts after ten seconds, so the expected timeout is caught here.
            Backend.waitFor(() -> any.get() != null);
        } catch (AssertionError expected) {
            // nothing arrived
        }
        // Neither callback ran for the cancelled request.
        assertNull(any.get());
    }
}
