// Stand-in for the OPPO ad SDK (not served here): what a splash load asks for (nothing of it counts here).
package com.oppo.mobad.api.params;

public class SplashAdParams {

    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams();
        }
    }
}
