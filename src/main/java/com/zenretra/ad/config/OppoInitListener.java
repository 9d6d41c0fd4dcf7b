/*
 * Records the outcome of the MobAdManager initialization started in SdkInitManager.loadSettings in
 * the shared static oppoInitialized flag.
 */
package com.zenretra.ad.config;

import com.oppo.mobad.api.listener.IInitListener;

public final class OppoInitListener implements IInitListener {
            @Override
            public final void onFailed(String msg) {
                SdkInitManager.oppoInitialized = false;
            }

            @Override
            public final void onSuccess() {
                SdkInitManager.oppoInitialized = true;//初始化成功
            }
        }
