/*
 * Stand-in for Glide's RequestBuilder (com.bumptech.glide): into(imageView) clears the view, then
 * fetches the URL on a background thread (HttpURLConnection for http/https, the URL's own
 * connection otherwise), decodes it with BitmapFactory and sets the bitmap on the main thread,
 * unless the view has been handed another URL in the meantime (recycled list rows).
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private static final String TAG = "Glide";
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    /** The URL each view waits for; only the newest request of a view may fill it. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(final ImageView view) {
        view.setImageDrawable(null);
        synchronized (PENDING) {
            PENDING.put(view, url);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = fetch(url);
            MAIN.post(() -> {
                synchronized (PENDING) {
                    if (!url.equals(PENDING.get(view))) {
                        return;
                    }
                    PENDING.remove(view);
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap fetch(String url) {
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "HTTP " + ((HttpURLConnection) connection).getResponseCode() + " for " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            Log.w(TAG, "Cannot load " + url, e);
            return null;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
