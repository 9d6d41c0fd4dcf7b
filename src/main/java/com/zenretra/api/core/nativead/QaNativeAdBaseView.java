package com.zenretra.api.core.nativead;

import android.content.Context;
import android.util.AttributeSet;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * The container a native ad is bound into; layouts place it around the ad's views.
 */
public class QaNativeAdBaseView extends NativeAdContainer {

    public QaNativeAdBaseView(Context context) {
        super(context);
    }

    public QaNativeAdBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
