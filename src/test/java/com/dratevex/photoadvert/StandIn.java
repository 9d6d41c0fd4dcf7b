package com.dratevex.photoadvert;

import org.junit.rules.ExternalResource;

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

    @Override
    protected void after() {
        server.stop();
    }
}
