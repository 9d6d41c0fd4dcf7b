/*
 * Records in the shared static ttInitialized flag whether the TTAdSdk initialization started in
 * SdkInitManager.loadSettings succeeded; the failure code and message are not kept.
 */
package com.zenretra.ad.config;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TtInitCallback implements TTAdSdk.InitCallback {
                    @Override
                    public final void fail(int i, String msg) {
                        SdkInitManager.ttInitialized = false;
                    }

                    @Override
                    public final void success() {
                        SdkInitManager.ttInitialized = true;//初始化成功
                    }
                }
