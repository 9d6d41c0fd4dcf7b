package com.zenretra.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenretra.ad.model.AdInfo;

/**
 * The frame a native splash ad is shown in. While hidden is true it takes no touches, so the
 * ad underneath is not reached.
 */
public class AdContainerView extends FrameLayout {
    public boolean hidden = true;
    private AdInfo adInfo;

    public AdContainerView(Context context) {
        super(context);
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return hidden || super.onInterceptTouchEvent(ev);
    }
}
