// Stand-in for the older Baidu ad SDK (not served here).
package com.baidu.mobad.feeds;

public class RequestParameters {

    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
