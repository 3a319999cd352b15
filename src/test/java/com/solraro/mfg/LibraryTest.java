package com.solraro.mfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import com.amap.api.services.a.bf;
import com.amap.api.services.a.dd;
import com.amap.api.services.a.de;
import com.solraro.mfg.module.LocationActivity;
import com.solraro.mfg.server.StubServer;
import com.solraro.mfglib.util.Compress;
import com.solraro.mfglib.util.EncryptUtil;
import com.solraro.mfglib.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/** J28 (dd's POST with its retry) and J29 (Compress, FileUtils, EncryptUtil, LocationActivity). */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private static StubServer backend;
    private static HttpServer http;
    /**
     * Shared by the server's handler thread and the tests. It goes up once per request on any
     * path, so a test that counts hits sets it to 0 first.
     */
    private static final AtomicInteger hits = new AtomicInteger();

    @BeforeClass
    public static void start() throws Exception {
        backend = Backend.start();
        // /echo answers empty the first time it is hit, then echoes the body; /fail always fails.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                // The request body is read in full before any response header is sent, and it is
                // what /echo sends back.
                body = in.readAllBytes();
            }
            // Only the very first hit since the last reset can be empty, and only if it went to
            // /echo. A first hit on /fail uses that turn up, which is why each counted block
            // resets hits before it starts.
            boolean empty = hits.incrementAndGet() == 1 && exchange.getRequestURI().getPath().equals("/echo");
            int code = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
            // Example: a second hit on /echo with body "a=1" answers the 8 bytes "echo a=1"; an
            // empty first hit or any /fail hit answers no bytes.
            byte[] answer = empty || code != 200 ? new byte[0] : ("echo " + new String(body, "UTF-8")).getBytes("UTF-8");
            // For HttpServer, -1 means no response body; 0 would instead start a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server without waiting for exchanges still in progress.
        http.stop(0);
        backend.stop();
    }

    /**
     * The de subclass returns this server's URL for the path from i() and the body bytes from r(),
     * encoded with the platform's default charset.
     */
    private static de post(String path, String body) {
        return new de() {
            @Override
            public String i() {
                return "http://127.0.0.1:" + http.getAddress().getPort() + path;
            }

            @Override
            public byte[] r() {
                return body.getBytes();
            }
        };
    }

    @Test
    public void ddPostsAndRetriesOnce() throws Exception {
        hits.set(0);
        // The first /echo hit answers empty, so getting "echo a=1" back after exactly 2 hits means
        // the answer came from a second request.
        assertEquals("echo a=1", new String(dd.a(false).b(post("/echo", "a=1")), "UTF-8"));
        assertEquals(2, hits.get());

        hits.set(0);
        try {
            // /fail answers 500 on every hit; the test expects bf only after 2 hits, not after 1
            // and not after more.
            dd.a(false).b(post("/fail", "a=1"));
            fail("a failing server ends in bf");
        } catch (bf expected) {
            assertEquals(2, hits.get());
        }
    }

    @Test
    public void compressWritesSmallerFileToCache() throws Exception {
        // 400 x 400 opaque pixels in random colours from a fixed seed barely compress as a PNG at
        // quality 100. This gives a large source file that the result must beat.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // The OR sets the alpha byte to 0xff, so only the random low 24 bits of colour
                // vary.
                bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0x1000000));
            }
        }
        File source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "source.png");
        try (OutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A one-element array lets the anonymous callback hand the file back. onError turns any
        // failure into an AssertionError inside the callback.
        File[] result = new File[1];
        Compress.getInstance().compress(RuntimeEnvironment.getApplication(), source.getPath(),
                new Compress.CompressCallback() {
                    public void onStart() {
                    }

                    public void onSuccess(File file) {
                        result[0] = file;
                    }

                    public void onError(Throwable e) {
                        throw new AssertionError(e);
                    }
                });
        // Compress reports through the callback, so the test polls until onSuccess has stored a
        // file.
        Backend.waitFor(() -> result[0] != null);
        // The result has to sit under the cache directory and be non-empty, yet smaller than the
        // source.
        assertTrue(result[0].getPath().startsWith(FileUtils.getCacheDirectory(null)));
        assertTrue(result[0].length() > 0 && result[0].length() < source.length());
    }

    @Test
    public void cacheFolderWithAFileIsCleared() {
        String folder = FileUtils.getCacheDirectory("") + "cleared";
        FileUtils.writeStrToFile("kept", folder, "a.txt");
        // What is read back ends with a newline that was not in the string written.
        assertEquals("kept\n", FileUtils.readFile(folder + "/a.txt"));
        // Only the folder name is passed, not the full path built above; the whole folder has to
        // be gone afterwards.
        FileUtils.clearCacheFile(RuntimeEnvironment.getApplication(), "cleared");
        assertFalse(new File(folder).exists());
    }

    @Test
    public void encryptedTextDecryptsBack() {
        String secret = EncryptUtil.encryptAES("13800138000");
        assertNotNull(secret);
        // The ciphertext, with surrounding whitespace trimmed, must differ from the input; the
        // untrimmed value is what goes to decryptAES.
        assertNotEquals("13800138000", secret.trim());
        assertEquals("13800138000", EncryptUtil.decryptAES(secret));
    }

    @Test
    public void locationActivityOpens() {
        // setup() takes the activity through create, start and resume, so a crash in any of those
        // fails the test.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
