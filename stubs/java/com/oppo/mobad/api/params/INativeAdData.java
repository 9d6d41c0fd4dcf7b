// Stand-in for the OPPO ad SDK (not served here): a native ad's data.
package com.oppo.mobad.api.params;

import android.view.View;

import java.util.List;

public interface INativeAdData {
    boolean isAdValid();

    String getTitle();

    String getDesc();

    List<INativeAdFile> getImgFiles();

    /** The app reports that the ad is on screen. */
    void onAdShow(View view);
}
