package com.dratevex.photoadvert;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import app.listeners.AdaptWidthListener;
import app.listeners.UpgradeDialogListener;
import app.listeners.UpgradeStateCallback;

import com.dratevex.photoadvert.ext.AdertType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.zenretra.api.comm.QaAdConfig;
import com.zenretra.api.comm.QaAdSdk;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.OkHttpClient;

/**
 * The application: holds the API base URL, the ad switches and ad types read from the remote
 * config, the bitmaps handed between the editor and the order screens, and starts the SDKs once
 * the privacy terms are agreed to.
 */
public class MApplication extends Application {
    public static MApplication instance;
    public static Context appContext;
    public static OkHttpClient httpClient;

    // Remaining time of the SMS countdowns, kept here so a screen opened again resumes them.
    public static long adTimeoutMillis;
    public static long adIntervalMillis;
    public static long countDownTime;

    public static String versionName;
    public static int versionCode;

    /** The API base URL (ServerInfo.txt "adbaseurl"), stored as pref app/server_api_url. */
    public String channelName;
    /** Set from the remote config's "ads open" flag. */
    public boolean agreedPrivacy;

    // Ad network chosen per place by the remote config's rates (ConfigResponseCallback).
    public AdertType splashAdType = AdertType.other;
    public AdertType screenAdvertType = AdertType.other;
    public AdertType bannerAdvertType = AdertType.other;
    public AdertType accAdvertType = AdertType.other;
    public AdertType abountAdvertType = AdertType.other;
    public AdertType rewardAdType = AdertType.other;
    public AdertType orderAdvertType = AdertType.other;
    public AdertType orderDetailAdvertType = AdertType.other;
    public AdertType createOrderAdvertType = AdertType.other;
    public AdertType submitOrderAdvertType = AdertType.other;

    /** The composed photo that is uploaded for the order. */
    public Bitmap cachedBitmap;
    /** The whole edited frame. */
    public Bitmap savedBitmap;
    public int launchCount;

    public static MApplication getInstance() {
        return instance;
    }

    /** The one shared client; FeedBackActivity may replace it with one that has a cache. */
    public static OkHttpClient createHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        channelName = getSharedPreferences("app", MODE_PRIVATE).getString("server_api_url", null);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Beta.upgradeListener = new UpgradeDialogListener(this);
        Beta.upgradeStateListener = new UpgradeStateCallback(this);
        AutoSizeConfig.getInstance().setOnAdaptListener(new AdaptWidthListener(this, ScreenUtils.getScreenSize(this)[0]));
        if (getSharedPreferences("app", MODE_PRIVATE).getBoolean("private_agree", false)) {
            initSdks();
        }
    }

    /** Starts the SDKs; called only once the privacy terms are agreed to. */
    public void initSdks() {
        Bugly.init(this, getString(R.string.bugly_app_id), false);
        QaAdSdk.init(this, new QaAdConfig(getResources().getInteger(R.integer.qa_ad_app_key)));
    }

    public boolean isAgreedPrivacy() {
        return agreedPrivacy;
    }

    public Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    public void setCachedBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    public Bitmap getSavedBitmap() {
        return savedBitmap;
    }

    public void setSavedBitmap(Bitmap bitmap) {
        savedBitmap = bitmap;
    }

    /** The filter screen's result: its photo and its layer stand for the saved and cached ones. */
    public void setPhotoBitmap(Bitmap bitmap) {
        savedBitmap = bitmap;
    }

    public void setLayerBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
    }

    public Bitmap getFinalBitmap() {
        return savedBitmap;
    }

    public Bitmap getFinalMaskBitmap() {
        return cachedBitmap;
    }
}
