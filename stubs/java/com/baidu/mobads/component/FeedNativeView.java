// Stand-in for the older Baidu ad SDK (not served here): lays out a feed ad, here as a placeholder "Ad".
package com.baidu.mobads.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.XAdNativeResponse;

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
