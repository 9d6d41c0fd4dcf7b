// Stand-in for the OPPO ad SDK (not served here): a load answers at once with one ad titled "Ad" (one image with an empty URL).
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.view.View;

import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.listener.INativeAdListener;
import com.oppo.mobad.api.params.INativeAdData;
import com.oppo.mobad.api.params.INativeAdFile;
import com.oppo.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

import stubs.ads.AdStub;

public class NativeAd {
    private final INativeAdListener listener;

    /**
     * The context and posId are dropped here, while the real SDK asks for ads for that position.
     */
    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStub.answer(MobAdManager.noAd, () -> listener.onAdFailed(new NativeAdError(MobAdManager.NO_AD_CODE, "no ad")), () -> {
            INativeAdData ad = new INativeAdData() {
                @Override
                public boolean isAdValid() {
                    return true;
                }

                @Override
                public String getTitle() {
                    return "Ad";
                }

                @Override
                public String getDesc() {
                    return "Ad";
                }

                @Override
                public List<INativeAdFile> getImgFiles() {
                    INativeAdFile image = () -> "";
                    return Collections.singletonList(image);
                }

                // Does nothing here, while the real ad data records the show that the app reports.
                @Override
                public void onAdShow(View view) {
                }
            };
            listener.onAdSuccess(Collections.singletonList(ad));
        });
    }
}
