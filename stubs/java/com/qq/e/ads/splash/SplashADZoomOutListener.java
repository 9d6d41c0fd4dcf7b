// Stand-in for the Tencent GDT ad SDK (not served here).
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADZoomOutListener {
    void onADLoaded(long expireTimestamp);

    void onNoAD(AdError adError);

    void onADPresent();

    void onADExposure();

    void onADTick(long millisUntilFinished);

    void onADClicked();

    void onADDismissed();

    boolean isSupportZoomOut();

    void onZoomOut();

    void onZoomOutPlayFinish();
}
