/*
 * Provides the TLS pieces an HTTPS client needs (a socket factory, an X509 trust manager and a
 * hostname verifier), all taken from the platform defaults rather than custom checks. The factory
 * and the trust-manager lookup each call getTrustManager on their own, so every call builds a new
 * TrustManagerFactory and no state is shared between the methods.
 */
package com.dratevex.photoadvert.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketClient {

    // Returns the platform's default X509 trust manager, or null if it can't be obtained
    public static X509TrustManager createTrustAllManager() {
        // Remains null if no X509 manager is found or if building the managers throws, because the
        // exception is swallowed below.
        X509TrustManager x509TrustManager = null;
        try {
            for (TrustManager trustManager : getTrustManager()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    // The first X509 manager in the array wins, and any later ones are ignored.
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return x509TrustManager;
    }


    public static HostnameVerifier getHostnameVerifier() {

        // Delegates to whatever verifier HttpsURLConnection currently has as its default.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    public static SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered; server trust comes only
            // from getTrustManager.
            sc.init(null, getTrustManager(), new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            // Unlike createTrustAllManager, a failure here surfaces as an unchecked exception
            // instead of a null result.
            throw new RuntimeException(e);
        }
    }

    // Trust managers backed by the system's trusted certificates
    private static TrustManager[] getTrustManager() throws GeneralSecurityException {
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore is what makes the factory fall back to the system default trust store.
        trustManagerFactory.init((KeyStore) null);
        return trustManagerFactory.getTrustManagers();
    }

}
