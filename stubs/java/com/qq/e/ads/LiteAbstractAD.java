// Stand-in for the Tencent GDT ad SDK (not served here): what its interstitial, reward and express ads share.
package com.qq.e.ads;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    /** Set when a load has answered with an ad; cleared by destroy(). */
    protected boolean loaded;
    protected boolean shown;

    /** A loaded ad that has not been shown yet. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void destroy() {
        loaded = false;
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }

    public String getAdNetWorkName() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
    }
}
