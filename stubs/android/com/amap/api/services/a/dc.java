/*
 * Stand-in for an internal class of the AMap search SDK (com.amap.api.services.a.dc): one HTTP
 * POST over HttpURLConnection with the request's timeouts and proxy. The type of a try says
 * where it goes: 2 is a first try that may be followed by a retry, 3 is that retry (to the
 * request's retry URL when it has one), 1 a try with no retry.
 */
package com.amap.api.services.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;

public class dc {
    private final int connectTimeout;
    private final int readTimeout;
    private final Proxy proxy;
    private final boolean followRedirects;

    public dc(int connectTimeout, int readTimeout, Proxy proxy, boolean followRedirects) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.proxy = proxy;
        this.followRedirects = followRedirects;
    }

    /**
     * The type of the first try of request: the one asked for, or 1 (no retry) for a request
     * without a URL, whose failure a retry cannot mend.
     */
    public static int a(int type, de request) {
        String url = request == null ? null : request.i();
        return url == null || url.isEmpty() ? 1 : type;
    }

    /**
     * Whether a try of this type may be followed by a retry.
     */
    public static boolean a(int type) {
        return type == 2;
    }

    /**
     * Posts body to url (params added to its query; a type 3 try goes to retryUrl when it is set)
     * and gives the answer's body and headers. Any answer but HTTP 200 and any I/O failure end in
     * a bf.
     */
    public dg a(String url, Map<String, String> headers, byte[] body, Map<String, String> params,
                String retryUrl, String contentType, boolean keepAlive, int type) throws bf {
        String target = type == 3 && retryUrl != null && !retryUrl.isEmpty() ? retryUrl : url;
        HttpURLConnection connection = null;
        try {
            URL address = new URL(withQuery(target, params));
            connection = (HttpURLConnection) (proxy == null ? address.openConnection() : address.openConnection(proxy));
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // A connection not kept alive is closed by disconnect() below; a "Connection: close"
            // header makes some servers reset the socket before the answer is read.
            if (keepAlive) {
                connection.setRequestProperty("Connection", "Keep-Alive");
            }
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (bk.b() != null) {
                connection.setRequestProperty("User-Agent", bk.b());
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] data = body == null ? new byte[0] : body;
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new bf("HTTP " + code + " from " + target);
            }
            dg response = new dg();
            response.b = connection.getHeaderFields();
            try (InputStream in = connection.getInputStream()) {
                response.a = readAll(in);
            }
            return response;
        } catch (SocketTimeoutException e) {
            throw new bf("timeout: " + target);
        } catch (UnknownHostException e) {
            throw new bf("unknown host: " + e.getMessage());
        } catch (IOException e) {
            throw new bf("I/O error: " + e.getMessage());
        } finally {
            if (connection != null && !keepAlive) {
                connection.disconnect();
            }
        }
    }

    private static String withQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!first) {
                query.append('&');
            }
            first = false;
            query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
