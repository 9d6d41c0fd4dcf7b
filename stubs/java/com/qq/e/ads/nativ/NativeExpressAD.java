// Stand-in for the Tencent GDT ad SDK (not served here): loads express ads, each a view that renders a placeholder.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStub;

public class NativeExpressAD extends LiteAbstractAD {
    private final Context context;
    private final NativeExpressADListener listener;

    /**
     * The size and posId are dropped here, so the views take whatever layout they are given rather
     * than the size asked for.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Answers with count views through onADLoaded, or with onNoAD. */
    public void loadAD(int count) {
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), () -> {
            loaded = true;
            List<NativeExpressADView> views = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                views.add(new NativeExpressADView(context, listener));
            }
            listener.onADLoaded(views);
        });
    }

    /**
     * The params are dropped here.
     */
    public void loadAD(int count, LoadAdParams params) {
        loadAD(count);
    }

    public void setVideoOption(VideoOption option) {
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError adError);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
