// Stand-in for the Tencent GDT ad SDK (not served here): loads native ads that the app lays out itself.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.AdStub;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /** Answers with count ads through onADLoaded, or with onNoAD. */
    public void loadData(int count) {
        AdStub.answer(GDTAdSdk.noAd, () -> listener.onNoAD(GDTAdSdk.noAdError()), () -> {
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeUnifiedADData());
            }
            listener.onADLoaded(ads);
        });
    }

    public void setMaxVideoDuration(int seconds) {
    }
}
