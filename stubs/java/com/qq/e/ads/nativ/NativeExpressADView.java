// Stand-in for the Tencent GDT ad SDK (not served here): an express ad view that renders a placeholder "Ad".
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

import stubs.ads.AdStub;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    /** Answers with onRenderSuccess, then onADExposure once the view is on screen. */
    public void render() {
        AdStub.post(() -> {
            removeAllViews();
            View ad = AdStub.view(getContext(), () -> listener.onADClicked(this));
            addView(ad, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            listener.onRenderSuccess(this);
            AdStub.whenShown(ad, () -> listener.onADExposure(this));
        });
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }

    public void destroy() {
        removeAllViews();
    }
}
