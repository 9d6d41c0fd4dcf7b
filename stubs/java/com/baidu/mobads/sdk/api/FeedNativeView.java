// Stand-in for the Baidu ad SDK (not served here): lays out a feed ad, here as a placeholder "Ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import stubs.ads.AdStub;

public class FeedNativeView extends FrameLayout {
    public FeedNativeView(Context context) {
        super(context);
    }

    public void setAdData(XAdNativeResponse response) {
        removeAllViews();
        addView(AdStub.view(getContext(), null));
    }
}
