package com.dratevex.photoadvert;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * Test helper: runs the stand-in server on the port that the tests' HTTP proxy setting names
 * (the pom's surefire argLine), so that every host the app calls is answered on 127.0.0.1.
 * Use as {@code @ClassRule public static final StandIn standIn = new StandIn();}.
 */
public class StandIn extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer();
        server.start(Integer.getInteger("http.proxyPort"));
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
        server.stop();
    }
}
