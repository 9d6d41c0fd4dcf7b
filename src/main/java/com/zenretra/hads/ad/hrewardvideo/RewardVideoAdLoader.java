/*
 * Loads one reward video ad and then shows it. `requestAd` sends an encrypted JSON body with the
 * app id and device info, and the HTTP client answers through `onSuccess` or `onFailure`. A good
 * response's video is downloaded on a background thread, and the main-thread handler then marks
 * the ad ready. `showAd` copies the entity's HTML, URLs and tracker lists into Intent extras for
 * `HadsRewardVideoAdActivity` and starts it. The volatile `state` gates each step: `requestAd`
 * skips while loading, `showAd` needs state 2, and the failure paths set it back to 0.
 */
package com.zenretra.hads.ad.hrewardvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zenretra.ad.model.AdInfo;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.http.HttpResponse;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.core.util.DigestUtil;
import com.zenretra.common.util.AdUtils;
import com.zenretra.hads.device.DeviceInfo;
import com.zenretra.hads.device.DeviceInfoReporter;
import com.zenretra.hads.file.FileDownloader;
import com.zenretra.hads.file.ad.HadsKeys;
import com.zenretra.hads.file.ad.ReportCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * Registers itself as the `ResponseCallback` for the ad request and for the tracker requests it
 * fires, so every answer comes back through `onSuccess` and `onFailure`.
 */
public final class RewardVideoAdLoader implements HttpResponse.ResponseCallback {

    private AdInfo adRequest;
    public Context context;
    /**
     * Has one thread, so at most one video download runs at a time, and queued `cacheTask` runs
     * wait their turn.
     */
    private ThreadPoolExecutor executor;
    // 0 = idle, 1 = loading, 2 = ready to show
    public volatile int state;
    /**
     * Counts automatic re-requests after handler messages 277 and 278. A message that raises it
     * past 3 is reported to the listener instead of retried.
     */
    public int retryCount = 0;
    public HadsRewardVideoListener callback;
    /**
     * Set in `onSuccess` before caching starts, then read by `cacheTask`, by the 276 handler
     * branch and by `showAd`.
     */
    public VideoAdEntity adEntity;

    public RewardVideoAdLoader(Context paramContext, AdInfo paramAdInfo, HadsRewardVideoListener paramCallback) {
        this.context = paramContext;
        this.adRequest = paramAdInfo;
        // The device info reporter is initialised before any request, because `requestAd` reads
        // `DeviceInfo.deviceInfo` into the payload.
        DeviceInfoReporter.getInstance().initialize(paramContext);
        if (executor == null) {
            executor = ((ThreadPoolExecutor) Executors.newFixedThreadPool(1));
            // The worker thread ends once it has been idle for a while, and a new one starts with
            // the next download.
            executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
            executor.allowCoreThreadTimeOut(true);
        }
        this.callback = paramCallback;
    }

    public final void requestAd() {
        // A second call while a request is in flight is ignored rather than sending a duplicate
        // request.
        if (state == 1) {
            return;
        }
        try {
            state = 1;

            JSONObject localJSONObject = new JSONObject();
            // Key names come from `HadsKeys` and are turned into Strings here. The whole JSON text
            // is encrypted with `CryptoKeys.requestKey` and sent as a UTF-8 body.
            localJSONObject.put(new String(HadsKeys.appIdKey), this.adRequest.appId);
            localJSONObject.put(new String(HadsKeys.deviceInfoKey), DeviceInfo.deviceInfo);
            String str = CryptoUtil.encrypt(localJSONObject.toString(), CryptoKeys.requestKey);
            StringEntity localStringEntity = new StringEntity(str, "utf-8");

            // `VideoAdParser` turns the reply into `HttpResponse.data`, and the result reaches
            // this class through `onSuccess` or `onFailure`.
            HttpClient.request(this.adRequest.requestUrl, localStringEntity, new VideoAdParser(), this);
        } catch (Exception err) {
            if (callback != null) {
                callback.onError("参数错误");
            }
            state = 0;
        }
    }

    public final boolean isReady() {
        return state == 2;
    }

    public final void showAd() {
        try {

            // `showAd` returns silently unless an ad is ready (state 2) and both the context and
            // the entity are present.
            if ((state == 1) || (state == 0)) {
                return;
            }
            if ((context == null) || (adEntity == null)) {
                return;
            }
            String htmlSnippet = adEntity.htmlSnippet;
            // When `reportType` is 12, the snippet is wrapped in a full HTML page with a fixed
            // viewport and a no-cache meta tag before it is passed on.
            if (adEntity.reportType == 12) {
                StringBuilder localStringBuilder = new StringBuilder("<!DOCTYPE html>\n");
                localStringBuilder.append("<html id=\"html\">\n");
                localStringBuilder.append("<head>\n");
                localStringBuilder.append("<meta charset=\"UTF-8\">\n");
                localStringBuilder.append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0\" />\n");
                localStringBuilder.append("<meta HTTP-EQUIV=\"pragma\" CONTENT=\"no-cache\">\n");
                localStringBuilder.append("</head>\n");
                localStringBuilder.append("<body>");
                localStringBuilder.append(htmlSnippet);
                localStringBuilder.append("</body>\n");
                localStringBuilder.append("</html>");
                htmlSnippet = localStringBuilder.toString();
            }
            ArrayList<String> showTrackers = new ArrayList<String>();
            ArrayList<String> clickTrackers = new ArrayList<String>();
            ArrayList<String> videoStartTrackers = new ArrayList<String>();
            ArrayList<String> videoEndsTrackers = new ArrayList<String>();
            ArrayList<String> videoClickTrackers = new ArrayList<String>();
            ArrayList<String> downloadFinishAd = new ArrayList<String>();
            ArrayList<String> installFinishAd = new ArrayList<String>();
            ArrayList<String> packages = new ArrayList<String>();
            ArrayList<String> installStartAd = new ArrayList<String>();
            ArrayList<String> downloadStartAd = new ArrayList<String>();

            // `videoEndsTrackers` merges `videoEndUrl` and `videoClose`, so the activity gets both
            // sets under the single "video_complete" extra.
            showTrackers.addAll(adEntity.showFollowURL);
            videoEndsTrackers.addAll(adEntity.videoEndUrl);
            videoEndsTrackers.addAll(adEntity.videoClose);
            videoClickTrackers.addAll(adEntity.appActiveFinishFollowUrl);
            clickTrackers.addAll(adEntity.clickFollowURL);
            videoStartTrackers.addAll(adEntity.videoStartUrl);
            boolean isTouch = this.adEntity.touch;
            downloadFinishAd.addAll(this.adEntity.downloadFinishFollowURL);
            installFinishAd.addAll(this.adEntity.installFinishFollowURL);
            installStartAd.addAll(this.adEntity.installStartFollowURL);
            downloadStartAd.addAll(this.adEntity.downloadStartFollowURL);

            Intent localIntent = new Intent(this.context, HadsRewardVideoAdActivity.class);
            localIntent.putExtra(new String(HadsKeys.mainImgKey), this.adEntity.mainImg);
            localIntent.putExtra(new String(HadsKeys.showTrackersKey), showTrackers);
            localIntent.putExtra(new String(HadsKeys.clickTrackersKey), clickTrackers);
            localIntent.putExtra(new String(HadsKeys.videoStartTrackersKey), videoStartTrackers);
            localIntent.putExtra("video_complete", videoEndsTrackers);
            localIntent.putExtra("video_click", videoClickTrackers);
            localIntent.putExtra(new String(HadsKeys.touchKey), isTouch);
            localIntent.putExtra(new String(HadsKeys.downloadFinishTrackersKey), downloadFinishAd);
            localIntent.putExtra(new String(HadsKeys.installFinishTrackersKey), installFinishAd);
            localIntent.putExtra(new String(HadsKeys.packagesKey), packages);
            localIntent.putExtra(new String(HadsKeys.installStartTrackersKey), installStartAd);
            localIntent.putExtra(new String(HadsKeys.downloadStartTrackersKey), downloadStartAd);
            localIntent.putExtra(new String(HadsKeys.errorTrackersKey), this.adEntity.error);
            localIntent.putExtra(new String(HadsKeys.resumeTrackersKey), this.adEntity.resume);
            localIntent.putExtra(new String(HadsKeys.pauseTrackersKey), this.adEntity.pause);

            localIntent.putExtra(new String(HadsKeys.htmlKey), htmlSnippet);
            localIntent.putExtra(new String(HadsKeys.clickUrlKey), this.adEntity.clickURL);
            localIntent.putExtra(new String(HadsKeys.videoUrlKey), this.adEntity.videoUrl);
            localIntent.putExtra(new String(HadsKeys.packageNameKey), this.adEntity.packageName);
            // `appName` falls back to `adInfo` when empty. The fallback value is sent under
            // "adInfo", while `appNameKey` carries the raw `appName` field.
            String appName = this.adEntity.appName;
            if (TextUtils.isEmpty(appName)) {
                appName = this.adEntity.adInfo;
            }
            localIntent.putExtra(new String(HadsKeys.appNameKey), this.adEntity.appName);
            localIntent.putExtra("endcardhtml", this.adEntity.endcardhtml);
            localIntent.putExtra("title", this.adEntity.title);
            localIntent.putExtra("adInfo", appName);
            localIntent.putExtra("iocImg", this.adEntity.iocImg);

            localIntent.setFlags(268435456);
            this.context.startActivity(localIntent);
            // The listener is handed to the activity through a static setter. Setting state to 0
            // means `isReady` turns false, and the ad must be requested again before another show.
            HadsRewardVideoAdActivity.setListener(this.callback);
            state = 0;

            // Each `videoLoaded` tracker URL is requested once per show. Its response comes back
            // through this class's `onSuccess` and `onFailure`.
            for (String videoLoadedTrackerUrl : this.adEntity.videoLoaded) {
                HttpClient.request(videoLoadedTrackerUrl, 261, new ReportCallback(), this);
            }

        } catch (Throwable err) {
            err.printStackTrace();
            if (this.callback != null) {
                this.callback.onError(err.getMessage());
            }
            this.state = 0;
        }

    }

    @Override
    public final void onFailure(Object paramObject) {
        HttpResponse localHttpResponse = (HttpResponse) paramObject;

        if (localHttpResponse.code == 256) {
            if (this.callback != null) {
                this.callback.onError(localHttpResponse.error.message);
            }
            this.state = 0;
        }
    }

    @Override
    public final void onSuccess(Object paramObject) {
        HttpResponse localHttpResponse = (HttpResponse) paramObject;
        if (localHttpResponse.code == 256) {
            VideoAdEntity localInterstitialAdEntity = (VideoAdEntity) localHttpResponse.data;
            if (localInterstitialAdEntity == null) {
                if (this.callback != null) {
                    this.callback.onError("Video Ad not found");
                }
                this.state = 0;
                return;
            }
            if (localInterstitialAdEntity.code == 200) {
                // An empty video URL ends the load with "video url error" whatever the `showType`,
                // because nothing could be cached.
                if (TextUtils.isEmpty(localInterstitialAdEntity.videoUrl)) {
                    if ("CP".equalsIgnoreCase(localInterstitialAdEntity.showType)) {
                        if (this.callback != null) {
                            this.callback.onError("video url error");
                        }
                        this.state = 0;
                        return;
                    }
                    if (this.callback != null) {
                        this.callback.onError("video url error");
                    }
                    this.state = 0;
                    return;
                }
                this.adEntity = localInterstitialAdEntity;
                // The cache task is queued only if it is not already waiting, so repeated
                // successes do not stack duplicate downloads. State stays 1 until the handler gets
                // the result.
                if (!this.executor.getQueue().contains(this.cacheTask)) {
                    this.executor.execute(this.cacheTask);
                }
                return;
            }
            // Any entity code other than 200 forwards the server's `msg` text to the listener.
            if (this.callback != null) {
                this.callback.onError(localInterstitialAdEntity.msg);
            }
            this.state = 0;
        }
    }

    // 276: video cached, 277: caching failed, 278: ad not found
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 277:
                    state = 0;
                    // Example: the fourth failure raises `retryCount` to 4, which fails the `<= 3`
                    // test, so "Video cache error" is reported and no new request starts.
                    retryCount = retryCount + 1;
                    if (retryCount <= 3) {
                        requestAd();
                        return;
                    }
                    if (callback != null) {
                        callback.onError("Video cache error");
                    }
                    break;
                case 278:
                    state = 0;
                    retryCount = retryCount + 1;
                    if (retryCount <= 3) {
                        requestAd();
                        return;
                    }
                    if (callback != null) {
                        callback.onError("Video Ad not found...");
                    }
                    break;
                case 276:
                    // State becomes 2 before `onReady`, so `isReady()` already returns true inside
                    // the callback.
                    state = 2;
                    if (callback != null) {
                        callback.onReady();
                        // The `appActiveFinishFollowUrl` trackers are fired only when a listener
                        // exists. Braces are stripped from each URL first, and an exception in the
                        // loop is printed without undoing the ready state.
                        ArrayList<String> videoCompleteRequests = adEntity.appActiveFinishFollowUrl;
                        try {
                            for (String videoClickTracker : videoCompleteRequests) {
                                String str1 = videoClickTracker.replaceAll("\\{", "").replaceAll("\\}", "");
                                HttpClient.request(str1, 260, new ReportCallback(), null);
                            }
                        } catch (Exception localException2) {
                            localException2.printStackTrace();
                        }
                    }
                    break;
            }

        }
    };

    /**
     * The cache file name is the digest of the video URL plus ".mp4" in the ad cache directory, so
     * the same URL always maps to the same file. Success is judged only by whether that file
     * exists after the download, and any exception also sends 277.
     */
    private Runnable cacheTask = new Runnable() {
        public final void run() {
            try {
                VideoAdEntity localInterstitialAdEntity = adEntity;
                File localFile = new File(AdUtils.getCacheDir(context),
                        DigestUtil.digest(localInterstitialAdEntity.videoUrl.getBytes()) + ".mp4");
                FileDownloader.download(localFile, localInterstitialAdEntity.videoUrl);
                if (localFile.exists()) {
                    handler.sendEmptyMessage(276);
                    return;
                }
                handler.sendEmptyMessage(277);
            } catch (Exception err) {
                handler.sendEmptyMessage(277);
            }
        }
    };

}
