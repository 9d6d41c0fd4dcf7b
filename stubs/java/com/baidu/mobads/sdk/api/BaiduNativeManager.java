// Stand-in for the Baidu ad SDK (not served here): a feed load answers at once with one ad, or with the no-ad error.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import stubs.ads.AdStub;

public class BaiduNativeManager {

    public BaiduNativeManager(Context context, String placeId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onNoAd(BDAdConfig.NO_AD_CODE, "no ad"),
                () -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
