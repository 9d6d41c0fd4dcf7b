package com.dratevex.photoadvert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Test helper: runs the stand-in server on the port that the tests' HTTP proxy setting names
 * (the pom's surefire argLine), so that every host the app calls is answered on 127.0.0.1.
 * Use as {@code @ClassRule public static final StandIn standIn = new StandIn();}.
 */
public class StandIn extends ExternalResource {
    public StubServer server;
    /** The server of the class rule now running, for helpers that have no rule of their own. */
    public static StubServer running;

    @Override
    protected void before() throws Throwable {
        // The JDK's default hostname verifier refuses every name, where Android's checks the
        // certificate; the OSS client checks the object store's name with it over https.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        server = new StubServer();
        server.start(Integer.getInteger("http.proxyPort"));
        running = server;
    }

    /**
     * The device has the app installed signed with a certificate (Robolectric gives it none): here
     * the stand-in's own, which is not the one the app expects.
     */
    public static void installSigned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] certificate = Files.readAllBytes(Paths.get("target/stub-server/stub.cer"));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new Signature[] {new Signature(certificate)};
    }

    /** A POST of JSON to the stand-in's API, as a test's own call (not through the app); answers "data". */
    public static JsonElement api(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("http.proxyPort") + "/api/" + path)
                .openConnection(Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (reply.get("c").getAsInt() != 0) {
                throw new AssertionError(path + ": " + reply);
            }
            return reply.get("data");
        }
    }

    @Override
    protected void after() {
        running = null;
        server.stop();
    }
}
