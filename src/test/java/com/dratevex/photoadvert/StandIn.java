package com.dratevex.photoadvert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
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

    @Override
    protected void after() {
        running = null;
        server.stop();
    }
}
