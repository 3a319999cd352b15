/*
 * Every request goes from get, post or simplePost through resolve and newRequest, which adds the
 * shared headers and the tag, into enqueue, which runs it on OkHttp's dispatcher and parses the
 * body by the callback's type argument. client is set only in initHttp, so initHttp must run
 * before any request or cancelHttp. The header map is shared by every request built afterwards,
 * and addHeaders replaces an earlier value under the same key.
 */
package com.solraro.mfglib.http.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.solraro.mfglib.http.IHttp;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IHttp over OkHttp. GET sends its params in the query, post() as a JSON body and simplePost() as
 * a form; null values are left out of query and form. The second argument of post() and
 * simplePost() is the tag that cancelHttp cancels by. The answer is parsed into the callback's
 * type argument and handed over on the main thread.
 * <p>
 * The system property "mfg.server" (for example "http://127.0.0.1:4567"), when set, takes the
 * place of the HOST and LOGIN_HOST prefixes of every URL.
 */
public class OkGoHttp implements IHttp {
    public static final String SERVER_PROPERTY = "mfg.server";
    /**
     * Media type of the JSON body that post() sends.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private OkHttpClient client;
    /**
     * A concurrent map lets newRequest iterate the headers while addHeaders writes from another
     * thread, without a ConcurrentModificationException.
     */
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    /**
     * Every callback is posted through this handler, so onSuccess and onFail run on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    @Override
    public void initHttp(Application application) {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public void addHeaders(String key, String value) {
        headers.put(key, value);
    }

    @Override
    public <T> void get(String url, Map<String, ?> params, ISimpleCallback<T> callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, here on the caller's
        // thread, before anything is queued.
        HttpUrl.Builder builder = HttpUrl.get(resolve(url)).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // Values go through String.valueOf, so an Integer 5 is sent as "5".
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // GET requests carry a null tag, so cancelHttp never matches them.
        enqueue(newRequest(builder.build(), null).get().build(), callback);
    }

    @Override
    public <T> void post(String url, Object data, Map<String, Object> params, ISimpleCallback<T> callback) {
        // A null map is sent as the empty JSON object "{}".
        String json = gson.toJson(params == null ? new HashMap<String, Object>() : params);
        RequestBody body = RequestBody.create(json, JSON);
        enqueue(newRequest(HttpUrl.get(resolve(url)), data).post(body).build(), callback);
    }

    @Override
    public <T> void simplePost(String url, Object data, Map<String, String> params, ISimpleCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(newRequest(HttpUrl.get(resolve(url)), data).post(form.build()).build(), callback);
    }

    @Override
    public void cancelHttp(Object tag) {
        // A null tag cancels nothing; without this check, requests that have no tag would not be
        // matched anyway, since tag.equals needs a non-null tag.
        if (tag == null) {
            return;
        }
        // Both lists are scanned, because a call is either still waiting in the dispatcher or
        // already running.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Points the HOST and LOGIN_HOST prefixes at the server the system property names.
     */
    private static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        if (url.startsWith(HOST)) {
            return server + url.substring(HOST.length());
        }
        if (url.startsWith(LOGIN_HOST)) {
            return server + url.substring(LOGIN_HOST.length());
        }
        return url;
    }

    private Request.Builder newRequest(HttpUrl url, Object tag) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        // Headers are copied when the request is built, so a header added later applies only to
        // requests built after it.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * A cancelled call reports nothing.
     */
    private <T> void enqueue(Request request, ISimpleCallback<T> callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    handler.post(() -> callback.onFail(e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    // A missing body is parsed as an empty string.
                    String body = response.body() == null ? "" : response.body().string();
                    result = parse(body, callback);
                    // Gson returns null for an empty body, and that is reported to onFail, with
                    // the status, for example "HTTP 204: empty answer". The status code is not
                    // checked otherwise: any body that parses is handed to onSuccess.
                    if (result == null) {
                        throw new IOException("HTTP " + response.code() + ": empty answer");
                    }
                } catch (Exception e) {
                    Log.e("OkGoHttp", "onResponse: " + request.url(), e);
                    if (!call.isCanceled()) {
                        handler.post(() -> callback.onFail(e));
                    }
                    return;
                } finally {
                    // Runs on both paths, including the return in the catch block, so the
                    // connection is always released. The body has been read in full by then.
                    response.close();
                }
                if (!call.isCanceled()) {
                    handler.post(() -> callback.onSuccess(result));
                }
            }
        });
    }

    /**
     * Parses the body into the type argument of the callback's class.
     */
    @SuppressWarnings("unchecked")
    private <T> T parse(String body, ISimpleCallback<T> callback) throws Exception {
        // Needs a subclass that names a concrete type argument, for example new
        // ISimpleCallback<HttpResponse<List<Area>>>() {}. A raw subclass makes this cast throw,
        // and onResponse reports that through onFail.
        Type type = ((ParameterizedType) callback.getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
        if (type == String.class) {
            return (T) body;
        }
        // A body that is not a JSON object throws JSONException, which is reported through onFail.
        if (type == JSONObject.class) {
            return (T) new JSONObject(body);
        }
        // The full Type keeps nested arguments, so HttpResponse<List<Area>> is parsed with Area
        // elements rather than maps.
        return gson.fromJson(body, type);
    }
}
