// Stand-in for the Kuaishou ad SDK (not served here): what a load asks for (only the number of ads counts here).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private int adNum = 1;

    public int getAdNum() {
        return adNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        /**
         * posId is dropped here, and so is every setting below except adNum, while the real scene
         * sends them with the request.
         */
        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder height(int height) {
            return this;
        }

        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder needShowMiniWindow(boolean show) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
