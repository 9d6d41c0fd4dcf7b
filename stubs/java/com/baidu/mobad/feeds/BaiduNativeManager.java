// Stand-in for the older Baidu ad SDK (not served here): a feed load answers at once with one ad, or with the no-ad error.
package com.baidu.mobad.feeds;

import android.content.Context;

import com.baidu.mobads.sdk.api.BDAdConfig;

import java.util.Collections;
import java.util.List;

import stubs.ads.AdStub;

public class BaiduNativeManager {

    /**
     * Both arguments are ignored in this stub, unlike the Baidu SDK, which requests ads for this
     * place ID with the given parameters.
     */
    public BaiduNativeManager(Context context, String placeId) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onNativeFail(NativeErrorCode.NO_AD),
                () -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public void loadFeedAd(RequestParameters parameters, NativeLoadListener listener) {
        AdStub.answer(BDAdConfig.noAd, () -> listener.onLoadFail(NativeErrorCode.NO_AD.name()),
                () -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(NativeErrorCode error);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface NativeLoadListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onLoadFail(String message);
    }
}
