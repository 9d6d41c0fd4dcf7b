/*
 * Runs each HTTP call as a task on a cached thread pool. fetch opens a fresh HttpURLConnection,
 * writes the body if there is one, requires a 2xx status and reads the reply as UTF-8 text, which
 * the optional parser then turns into the response data. Any exception along the way, whether from
 * the network, the status check or the parser, becomes a failure response with status -1. Only the
 * callback invocation is posted to the main Looper, so fetching and parsing never block the UI
 * thread.
 */
package com.zenretra.common.http;

import android.os.Handler;
import android.os.Looper;

import com.zenretra.hads.file.ad.BaseParser;

import org.apache.http.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP client: GET for reports and lookups, POST for ad requests. Work runs on a
 * background pool; the parsed result reaches the ResponseCallback on the main thread as an
 * HttpResponse carrying the request code the caller passed (256 for ad requests).
 */
public final class HttpClient {
    /** Request code of an ad request sent by post. */
    public static final int AD_REQUEST = 256;
    /**
     * A cached pool reuses idle threads and creates new ones as needed, so concurrent requests do
     * not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main Looper, so callbacks run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HttpClient() {
    }

    /**
     * get, send, report and the four-argument request behave identically: each issues a GET with
     * no body and returns code unchanged in the response.
     */
    public static void get(String url, int code, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        execute("GET", url, null, code, parser, callback);
    }

    public static void send(String url, int code, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        execute("GET", url, null, code, parser, callback);
    }

    public static void report(String url, int code, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        execute("GET", url, null, code, parser, callback);
    }

    public static void request(String url, int code, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        execute("GET", url, null, code, parser, callback);
    }

    /** POSTs a text body (the init request). */
    public static void request(String url, String body, int code, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        execute("POST", url, body, code, parser, callback);
    }

    public static void request(String url, StringEntity entity, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        // Delegates to post, so the response code is always AD_REQUEST, whatever the caller
        // intends.
        post(url, entity, parser, callback);
    }

    public static void post(String url, StringEntity entity, BaseParser<?> parser, HttpResponse.ResponseCallback callback) {
        String body;
        try {
            // The entity is read fully into a string on the caller's thread, before the task is
            // queued.
            body = readAll(entity.getContent());
        } catch (Exception e) {
            // If the entity cannot be read, the call is not failed; an empty body is POSTed
            // instead.
            body = "";
        }
        execute("POST", url, body, AD_REQUEST, parser, callback);
    }

    /** Connections are opened and closed per request, so nothing is held between requests. */
    public static void release() {
    }

    private static void execute(final String method, final String url, final String body, final int code,
                                final BaseParser<?> parser, final HttpResponse.ResponseCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response;
                boolean ok;
                try {
                    // Runs on a pool thread; fetch throws on connection errors and on any non-2xx
                    // status.
                    String text = fetch(method, url, body);
                    // Without a parser the raw response text becomes the data; an exception from
                    // the parser is caught below, the same as a network error.
                    Object data = parser != null ? parser.parse(text) : text;
                    response = new HttpResponse(code, data, null);
                    ok = true;
                } catch (Throwable e) {
                    // Status -1 marks every failure here, and the real HTTP status appears only
                    // inside the message, e.g. "http 404"; an exception with no message produces
                    // the text "null".
                    response = new HttpResponse(code, null, new HttpResponse.Error(-1, String.valueOf(e.getMessage())));
                    ok = false;
                }
                // With no callback the request is still sent and parsed, and the result is simply
                // dropped.
                if (callback == null) {
                    return;
                }
                // Copied into final locals because response and ok are assigned in two branches,
                // so the inner Runnable cannot capture them directly.
                final HttpResponse result = response;
                final boolean success = ok;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            // Both paths pass the HttpResponse itself typed as Object, so
                            // callbacks must cast it.
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(result);
                        }
                    }
                });
            }
        });
    }

    private static String fetch(String method, String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connect and read each time out after 10 seconds; a timeout throws and is reported
            // through onFailure.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            // Any non-null body, even an empty one, is written as UTF-8 plain text; a null body
            // sends nothing.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // A 204 passes, while a 304 or a 500 throws, so the caller receives onFailure.
            if (status < 200 || status >= 300) {
                throw new IllegalStateException("http " + status);
            }
            return readAll(connection.getInputStream());
        } finally {
            // Disconnects in finally, so the connection is released even when writing, the status
            // check or reading throws.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes the whole buffer at once, so a multi-byte UTF-8 character split across two
            // chunks still decodes intact.
            return out.toString("UTF-8");
        } finally {
            // Closes the stream even when reading fails; for a connection stream this happens
            // before fetch disconnects.
            in.close();
        }
    }
}
