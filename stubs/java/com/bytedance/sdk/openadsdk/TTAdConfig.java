// Stand-in for the Pangle ad SDK (not served here).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    /**
     * Drops every setting above, which Pangle's builder keeps.
     */
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
