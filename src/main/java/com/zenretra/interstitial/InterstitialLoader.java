/*
 * Runs one interstitial request against a primary ad source and, when one is configured, a backup
 * source in parallel, across five SDKs chosen by AdInfo.dspType. LoadRunnable picks the primary
 * from the SourceConfig and the first non-null backup. LoadTask then dispatches the primary to a
 * load method, and that method starts the backup through loadCurrentAd. Every SDK listener reports
 * back through onAdLoaded or reportError, which record a status of 1 or 0 for its source and post
 * message 309 to the main-thread handler. The handler waits until the statuses settle the outcome,
 * fires the winner's trackers, sets pendingAd and tells the callback once.
 */
package com.zenretra.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.comm.managers.status.SDKStatus;
import com.zenretra.ad.config.SdkInitManager;
import com.zenretra.ad.model.AdCacheEntry;
import com.zenretra.ad.model.AdInfo;
import com.zenretra.sdk.config.AdSlotConfig;
import com.zenretra.sdk.config.SourceConfig;
import com.zenretra.common.crypto.CryptoKeys;
import com.zenretra.common.crypto.CryptoUtil;
import com.zenretra.common.http.HttpClient;
import com.zenretra.common.util.AdUtils;
import com.zenretra.common.util.MessageFactory;
import com.zenretra.hads.ad.banner.HadsAdListener;
import com.zenretra.hads.ad.popup.InterstitialAd2;
import com.zenretra.hads.file.ad.ReportCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public final class InterstitialLoader {
  /**
   * Held weakly, so get() may return null once the Context is collected. Each load method passes
   * the value straight to an SDK, and loadGdtAd and loadTtAd cast it to Activity.
   */
  public WeakReference<Context> contextRef;
  public String adId;
  /**
   * May be null; every use in this file checks it first.
   */
  public InterstitialErrorCallback callback;
  /**
   * The primary source, set by LoadRunnable from the first configured source.
   */
  public AdInfo currentAd = null;
  /**
   * The backup source picked by pickSubstituteAd; when it is null, loadCurrentAd marks the backup
   * as failed.
   */
  private AdInfo nextAd = null;
  /**
   * The source the handler chose as the winner; it is set at the moment the decision is made.
   */
  public AdInfo pendingAd = null;
  /**
   * Load status for each source: -1 means no result yet, 0 failed, 1 loaded. The handler reads it
   * together with backupStatus after each 309 message.
   */
  private int primaryStatus = -1;
  private int backupStatus = -1;
  /**
   * Set after loadBaiduAd's loadAd() returns and cleared by release(). LoadTask and loadCurrentAd
   * read it to choose between a single load and a load repeated after 1000 ms.
   */
  private boolean baiduLoading = false;
  public KsInterstitialAd ksAd;
  public TTNativeExpressAd ttAd;
  public UnifiedInterstitialAD gdtAd;
  public InterstitialAd2 hadsAd;
  public InterstitialAd baiduAd;
  public ExpressInterstitialAd baiduExpressAd;
  /**
   * Makes a second loadKsAd call start nothing while a load is in flight; KsLoadListener clears it
   * on either outcome.
   */
  private boolean ksLoading = false;
  /**
   * Counts the 309 messages handled, successes and failures alike; the handled branch compares it
   * with 3.
   */
  private int showCount = 0;
  public static boolean ttInitialized = false;
  /**
   * Set once the handler has delivered a result, so later 309 messages only reach the handled
   * branch.
   */
  private boolean handled = false;
  /**
   * True once a success was reported to the callback, either by the handler or by onAdLoaded for a
   * NOFILL ad. LoadTask.run sets it back to false.
   */
  private boolean noFill;
  public HashMap<String, AdCacheEntry> requestMap;
  /**
   * Optional receiver of video events from GdtVideoListener and KsInteractionListener; when it is
   * null those events are dropped.
   */
  public VideoEventListener videoListener;
  /**
   * Dispatches one AdInfo by dspType to its load method on the main thread. An unknown dspType or
   * a null ad goes straight to callback.onAdFailed, so no 309 message is sent and no backup is
   * started.
   */
  public final class LoadTask implements Runnable {
    public AdInfo ad;
    public LoadTask(AdInfo ad) {
      this.ad = ad;
    }
    @Override
    public final void run() {
      // Cleared for each new load so the handled branch of the handler can report a failure again.
      noFill = false;
      if (this.ad != null) {
        if (this.ad.dspType.equals("qa_gdt")) {
          InterstitialLoader.startGdtLoad(InterstitialLoader.this, this.ad);
          return;
        }
        if (this.ad.dspType.equals("qa_ks")) {
          InterstitialLoader.startKsLoad(InterstitialLoader.this, this.ad);
          return;
        }
        if (this.ad.dspType.equals("qa_bd")) {
          // Without BDAdConfig on the classpath the older InterstitialAd path is used; with it,
          // the else branch takes the express path.
          if (!InterstitialLoader.isBaiduSdkPresent()) {
            if (!InterstitialLoader.isBaiduLoading(InterstitialLoader.this)) {
              // When no such load is in progress, the load starts now and again after 1000 ms. The
              // second call destroys the first InterstitialAd and builds a fresh one.
              InterstitialLoader.startBaiduLoad(InterstitialLoader.this, this.ad);
              new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                  InterstitialLoader.startBaiduLoad(InterstitialLoader.this, ad);
                }
              }, 1000L);
            } else {
              InterstitialLoader.startBaiduLoad(InterstitialLoader.this, this.ad);
            }
          } else {
            InterstitialLoader.startBaiduExpressLoad(InterstitialLoader.this, this.ad);
          }
          return;
        }
        if (this.ad.dspType.equals("qa_hads")) {
          InterstitialLoader.startHadsLoad(InterstitialLoader.this, this.ad);
          return;
        }
        if (this.ad.dspType.equals("qa_tt")) {
          InterstitialLoader.startTtLoad(InterstitialLoader.this, this.ad);
          return;
        }
        // Reached for any dspType other than the five handled above.
        if (InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
          InterstitialLoader.getCallback(InterstitialLoader.this).onAdFailed("Request error 7006");
        }
      } else if (InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
        InterstitialLoader.getCallback(InterstitialLoader.this).onAdFailed("Request error 7007");
      }
    }
  }
  /**
   * Only stores its arguments; loading begins when a LoadRunnable runs.
   */
  public InterstitialLoader(Context context, String adId, InterstitialErrorCallback callback) {
    this.contextRef = new WeakReference<Context>(context);
    this.callback = callback;
    this.adId = adId;
  }
  // Message 309 reports that the primary or backup source has loaded or failed.
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public final void handleMessage(Message msg) {
      super.handleMessage(msg);
      // The handler is bound to the main looper, so decisions run one at a time in the order the
      // messages were posted.
      if (msg.what != 309) return;
      InterstitialLoader.incrementShowCount(InterstitialLoader.this);
      // msg.obj holds the failure text from handleFailure or loadCurrentAd, and is null for the
      // empty success messages from onAdLoaded.
      final String obj = (String) msg.obj;
      if (InterstitialLoader.isHandled(InterstitialLoader.this)) {
        // showCount was already incremented, so this fires on the third 309 message overall,
        // unless an ad was already reported loaded (noFill is set with each onAdLoaded).
        if (InterstitialLoader.getShowCount(InterstitialLoader.this) == 3 && !noFill && InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
          InterstitialLoader.getCallback(InterstitialLoader.this).onAdFailed(obj);
        }
        return;
      }
      // A primary success wins at once, even while the backup is still loading; for example,
      // primary 1 with backup -1 picks currentAd.
      if (InterstitialLoader.getPrimaryStatus(InterstitialLoader.this) == 1) {
        InterstitialLoader.markHandled(InterstitialLoader.this);
        InterstitialLoader.reportTrackers(InterstitialLoader.getCurrentAd(InterstitialLoader.this).winTrackers);
        InterstitialLoader.setPendingAd(InterstitialLoader.this, InterstitialLoader.getCurrentAd(InterstitialLoader.this));
        InterstitialLoader.setNoFill(InterstitialLoader.this, true);
        if (InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
          InterstitialLoader.getCallback(InterstitialLoader.this).onAdLoaded();
        }
      } else if (InterstitialLoader.getPrimaryStatus(InterstitialLoader.this) == 0 && InterstitialLoader.getBackupStatus(InterstitialLoader.this) == 1) {
        // The backup wins only after the primary has failed. Primary -1 with backup 1 matches no
        // branch and waits for the primary's own message.
        InterstitialLoader.markHandled(InterstitialLoader.this);
        InterstitialLoader.reportTrackers(InterstitialLoader.getNextAd(InterstitialLoader.this).winTrackers);
        InterstitialLoader.setPendingAd(InterstitialLoader.this, InterstitialLoader.getNextAd(InterstitialLoader.this));
        InterstitialLoader.setNoFill(InterstitialLoader.this, true);
        if (InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
          InterstitialLoader.getCallback(InterstitialLoader.this).onAdLoaded();
        }
      } else if (InterstitialLoader.getPrimaryStatus(InterstitialLoader.this) == 0 && InterstitialLoader.getBackupStatus(InterstitialLoader.this) == 0) {
        // Both sources failed, so the text of the last failure is passed on. Any other mix, such
        // as primary 0 with backup -1, waits for the next message.
        InterstitialLoader.markHandled(InterstitialLoader.this);
        if (InterstitialLoader.getCallback(InterstitialLoader.this) != null) {
          InterstitialLoader.getCallback(InterstitialLoader.this).onAdFailed(obj);
        }
      }
    }
  };
  /**
   * Probes for BDAdConfig by name; any Throwable, including a missing class, yields false.
   */
  public static boolean hasBaiduSdk() {
    boolean present = false;
    try {
      Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
      present = true;
    } catch (Throwable unused) {}
    return present;
  }
  /**
   * Sends each URL after filling its time macros. The try wraps the whole loop, so one request
   * that throws skips the rest, and a null list sends nothing.
   */
  private static void sendTrackers(final List<String> trackers) {
    try {
      for (String adm : trackers) {
        String str = adm;
        HttpClient.request(fillEventTimes(str), 261, new ReportCallback(), null);
      }
    } catch (Throwable unused) {}
  }
  /**
   * Entry point for the listener classes. Elements that are not Strings throw inside the swallowed
   * try of sendTrackers.
   */
  public static void reportTrackers(final List trackers) {
    sendTrackers(trackers);
  }
  // Replaces the event time macros; the end time is a few milliseconds after the start.
  private static String fillEventTimes(final String s) {
    final long currentTimeMillis = System.currentTimeMillis();
    String replace = s;
    try {
      if (replace.contains("__EVENT_TIME_START__")) {
        replace = replace.replace("__EVENT_TIME_START__", String.valueOf(currentTimeMillis));
      }
      // nextInt(60) gives 0 to 59, so the gap is 5 to 64 ms. For example, a start of 1000 gives an
      // end between 1005 and 1064, because both macros use the same currentTimeMillis.
      int nextInt = new Random().nextInt(60) + 5;
      if (replace.contains("__EVENT_TIME_END__")) {
        replace = replace.replace("__EVENT_TIME_END__", String.valueOf(currentTimeMillis + nextInt));
      }
    } catch (Throwable unused) {}
    return replace;
  }
  /**
   * Initialises the SDK by reflection according to its integration version, then builds and loads
   * a new UnifiedInterstitialAD. An init failure is only sent to the error-report URL and the load
   * is still tried; a load failure goes through handleFailure.
   */
  private void loadGdtAd(AdInfo ad) {
    try {
      int value = AdUtils.parseVersion(SDKStatus.getIntegrationSDKVersion());
      // Versions parsed into the range 1080 up to but not including 1310 use
      // GDTADManager.getInstance().initWith. Versions of 1310 and above use GDTAdSdk.init, and
      // lower values skip initialisation.
      if (value >= 1080 && value < 1310) {
        Class<?> forName = Class.forName("com.qq.e.comm.managers.GDTADManager");
        Constructor<?> declaredConstructor = forName.getDeclaredConstructor(new Class[0]);
        declaredConstructor.setAccessible(true);
        Object newInstance = declaredConstructor.newInstance(new Object[0]);
        Object invoke = forName.getDeclaredMethod("getInstance", new Class[0]).invoke(newInstance, new Object[0]);
        Method method = forName.getDeclaredMethod("initWith", Context.class, String.class);
        Object[] objs = new Object[]{contextRef.get(), ad.appId};
        method.invoke(invoke, objs);
      }
      if (value >= 1310) {
        Class<?> forName2 = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
        Object newInstance2 = forName2.newInstance();
        forName2.getDeclaredMethod("init", Context.class, String.class).invoke(newInstance2, contextRef.get(), ad.appId);
      }
    } catch (Throwable error) {
      reportErrorToServer(ad, "7100 catch", error.toString());
    }
    try {
      // Any previous ad is closed and destroyed, so only one UnifiedInterstitialAD is held at a
      // time.
      if (this.gdtAd != null) {
        this.gdtAd.close();
        this.gdtAd.destroy();
        this.gdtAd = null;
      }
      final GdtInterstitialListener gdtInterstitialListener = new GdtInterstitialListener(this, ad);
      // Throws ClassCastException when the Context is not an Activity; the catch turns that into
      // failure 7013.
      UnifiedInterstitialAD unifiedInterstitialAD2 = new UnifiedInterstitialAD((Activity) this.contextRef.get(), ad.placementId, gdtInterstitialListener);
      this.gdtAd = unifiedInterstitialAD2;
      this.gdtAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build());
      this.gdtAd.loadAD();
      // Request trackers are sent only after loadAD() returns without throwing; the other load
      // methods follow the same order.
      sendTrackers(ad.requestTrackers);
    } catch (Throwable unused2) {
      handleFailure(ad, "gdt load error 7013");
    }
    // Only the primary starts the backup, so the backup's own load does not recurse. This runs
    // even after the primary's load has failed.
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  private void loadKsAd(final AdInfo ad) {
    boolean init = false;
    try {
      // If init returns false or throws, the load is skipped and "init ks sdk error" is reported.
      init = KsAdSDK.init(contextRef.get(), new SdkConfig.Builder().appId(ad.appId).showNotification(true).build());
    } catch (Throwable unused) {}
    if (init) {
      try {
        // When a load is already in flight, nothing new starts and nothing is reported; that
        // earlier load's KsLoadListener reports instead.
        if (!this.ksLoading) {
          this.ksLoading = true;
          this.ksAd = null;
          // placementId must parse as a long. A NumberFormatException lands in the catch, which
          // clears ksLoading and reports 7018.
          KsScene build = new KsScene.Builder(Long.valueOf(ad.placementId).longValue()).build();
          final KsLoadListener ksLoadListener = new KsLoadListener(this, ad);
          KsAdSDK.getLoadManager().loadInterstitialAd(build, ksLoadListener);
          sendTrackers(ad.requestTrackers);
        }
      } catch (Throwable unused2) {
        this.ksLoading = false;
        handleFailure(ad, "ks load error 7018");
      }
    } else {
      handleFailure(ad, "init ks sdk error");
    }
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  public static boolean isBaiduSdkPresent() {
    return hasBaiduSdk();
  }
  /**
   * Builds an InterstitialAd2 whose listener follows the other sources: load and fill trackers on
   * load, onAdOpened plus onAdExposure on show, and release() before onAdClosed.
   */
  private void loadHadsAd(final AdInfo ad) {
    try {
      if (this.hadsAd != null) {
        this.hadsAd.destroy();
        this.hadsAd = null;
      }
      HadsAdListener hadsAdListener = new HadsAdListener() {
        @Override
        public final void onAdLoaded() {
          reportTrackers(ad.loadTrackers);
          reportTrackers(ad.fillTrackers);
          InterstitialLoader.onAdLoaded(InterstitialLoader.this, ad);
        }
        @Override
        public final void onAdShow() {
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdOpened();
            getCallback(InterstitialLoader.this).onAdExposure();
          }
          reportTrackers(ad.exposureTrackers);
        }
        @Override
        public final void onAdClick() {
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdClicked();
          }
          reportTrackers(ad.clickTrackers);
        }
        @Override
        public final void onAdClose() {
          release();
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdClosed();
          }
        }
        @Override
        public final void onAdFailed(final String s) {
          reportError(InterstitialLoader.this, ad, s);
        }
      };
      this.hadsAd = new InterstitialAd2(this.contextRef.get(), ad, hadsAdListener);
      this.hadsAd.load();
      sendTrackers(ad.requestTrackers);
    } catch (Throwable unused) {
      handleFailure(ad, "ht load error 7008");
    }
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  /**
   * Used when BDAdConfig is present: it initialises the SDK with ad.appId, sets its permission
   * flags and loads an ExpressInterstitialAd. Unlike loadBaiduAd, the previous ad is only dropped,
   * not destroyed.
   */
  private void loadBaiduExpressAd(final AdInfo ad) {
    try {
      new BDAdConfig.Builder().setAppsid(ad.appId).build(contextRef.get()).init();
      MobadsPermissionSettings.setPermissionReadDeviceID(true);
      MobadsPermissionSettings.setPermissionLocation(true);
      MobadsPermissionSettings.setPermissionStorage(true);
      MobadsPermissionSettings.setPermissionAppList(true);
      if (this.baiduExpressAd != null) {
        this.baiduExpressAd = null;
      }
      ExpressInterstitialAd expressInterstitialAd = new ExpressInterstitialAd(contextRef.get(), ad.placementId);
      this.baiduExpressAd = expressInterstitialAd;
      ExpressInterstitialListener listener = new ExpressInterstitialListener() {
        @Override
        public final void onADExposed() {
          reportTrackers(ad.exposureTrackers);
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdOpened();
            getCallback(InterstitialLoader.this).onAdExposure();
          }
        }
        @Override
        public final void onADExposureFailed() {}
        @Override
        public final void onADLoaded() {
          reportTrackers(ad.loadTrackers);
          reportTrackers(ad.fillTrackers);
          InterstitialLoader.onAdLoaded(InterstitialLoader.this, ad);
        }
        @Override
        public final void onAdClick() {
          reportTrackers(ad.clickTrackers);
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdClicked();
          }
        }
        public final void onAdClose() {
          release();
          if (getCallback(InterstitialLoader.this) != null) {
            getCallback(InterstitialLoader.this).onAdClosed();
          }
        }
        public final void onAdFailed(int errorCode, String message) {
          reportError(InterstitialLoader.this, ad, "bd fail=" + errorCode + "&&" + message);
        }
        @Override
        public final void onLpClosed() {}
        @Override
        public final void onNoAd(int errorCode, String message) {
          reportError(InterstitialLoader.this, ad, "bd no ad=" + errorCode + "&&" + message);
        }
        @Override
        public final void onVideoDownloadFailed() {}
        @Override
        public final void onVideoDownloadSuccess() {}
      };
      this.baiduExpressAd.setLoadListener(listener);
      this.baiduExpressAd.load();
      sendTrackers(ad.requestTrackers);
    } catch (Throwable error) {
      // A failure is both posted to the error-report URL and fed into handleFailure.
      reportErrorToServer(ad, "7021 catch", error.toString());
      handleFailure(ad, "bd load error 7021");
    }
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  /**
   * Sets the app id, destroys any previous InterstitialAd, binds a new listener, loads the ad and
   * marks baiduLoading.
   */
  private void loadBaiduAd(final AdInfo ad) {
    try {
      AdView.setAppSid(contextRef.get(), ad.appId);
      if (this.baiduAd != null) {
        this.baiduAd.destroy();
        this.baiduAd = null;
      }
      // Always true after the destroy above, so each new ad gets its own listener bound to the
      // current AdInfo.
      if (this.baiduAd == null) {
        this.baiduAd = new InterstitialAd(contextRef.get(), ad.placementId);
        this.baiduAd.setListener(new InterstitialAdListener() {
          public final void onAdClick(InterstitialAd interstitialAd) {
            if (getCallback(InterstitialLoader.this) != null) {
              getCallback(InterstitialLoader.this).onAdClicked();
            }
            InterstitialLoader.reportTrackers(ad.clickTrackers);
          }
          public final void onAdDismissed() {
            release();
            if (getCallback(InterstitialLoader.this) != null) {
              getCallback(InterstitialLoader.this).onAdClosed();
            }
          }
          public final void onAdFailed(String message) {
            InterstitialLoader.reportError(InterstitialLoader.this, ad, "bd fail=" + message);
          }
          public final void onAdPresent() {
            if (getCallback(InterstitialLoader.this) != null) {
              getCallback(InterstitialLoader.this).onAdOpened();
              getCallback(InterstitialLoader.this).onAdExposure();
            }
            InterstitialLoader.reportTrackers(ad.exposureTrackers);
          }
          public final void onAdReady() {
            InterstitialLoader.reportTrackers(ad.loadTrackers);
            InterstitialLoader.reportTrackers(ad.fillTrackers);
            InterstitialLoader.onAdLoaded(InterstitialLoader.this, ad);
          }
        });
      }
      this.baiduAd.loadAd();
      // baiduLoading is set only after loadAd() returns; a throw leaves it unchanged.
      this.baiduLoading = true;
      sendTrackers(ad.requestTrackers);
    } catch (Throwable error) {
      reportErrorToServer(ad, "7014 catch", error.toString());
      handleFailure(ad, "bd load error 7014");
    }
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  /**
   * Initialises the SDK when ttInitialized is false, then requests one interaction express ad
   * sized 300 by 300. An init throw reports 7015 and a request throw reports 7016.
   */
  private void loadTtAd(final AdInfo ad) {
    try {
      if (!ttInitialized) {
        TTAdConfig tTAdConfig = new TTAdConfig.Builder().appId(ad.appId).useTextureView(false).allowShowNotify(true).supportMultiProcess(false).build();
        TTAdSdk.InitCallback initCallback = new TTAdSdk.InitCallback() {
          public final void success() {
            SdkInitManager.ttInitialized = true;
          }
          public final void fail(int errorCode, String errorMsg) {
            SdkInitManager.ttInitialized = false;
          }
        };
        TTAdSdk.init(contextRef.get(), tTAdConfig, initCallback);
      }
      try {
        final AdSlot build = new AdSlot.Builder().setCodeId(ad.placementId).setAdCount(1).setExpressViewAcceptedSize(300.0f, 300.0f).build();
        (TTAdSdk.getAdManager().createAdNative((Activity)this.contextRef.get())).loadInteractionExpressAd(build, new TtLoadListener(this, ad));
        sendTrackers(ad.requestTrackers);
      } catch (Throwable unused2) {
        handleFailure(ad, "tt load error 7016");
      }
    } catch (Throwable unused) {
      handleFailure(ad, "tt load error 7015");
    }
    if (ad.isPrimary()) {
      loadCurrentAd();
    }
  }
  // Loads the backup ad chosen by pickSubstituteAd.
  private void loadCurrentAd() {
    // The dispatch follows LoadTask, but an unknown dspType goes through handleFailure. For a
    // non-NOFILL backup, that marks backupStatus 0 and posts 309.
    if (this.nextAd != null) {
      if (this.nextAd.dspType.equals("qa_gdt")) {
        loadGdtAd(this.nextAd);
      } else if (this.nextAd.dspType.equals("qa_ks")) {
        loadKsAd(this.nextAd);
      } else if (this.nextAd.dspType.equals("qa_bd")) {
        if (!hasBaiduSdk()) {
          if (!this.baiduLoading) {
            loadBaiduAd(this.nextAd);
            new Handler().postDelayed(new Runnable() {
              @Override
              public final void run() {
                // Reads nextAd when the timer fires, not when the Runnable was posted.
                InterstitialLoader.startBaiduLoad(InterstitialLoader.this, getNextAd(InterstitialLoader.this));
              }
            }, 1000L);
          } else {
            loadBaiduAd(this.nextAd);
          }
        } else {
          loadBaiduExpressAd(this.nextAd);
        }
      } else if (this.nextAd.dspType.equals("qa_hads")) {
        loadHadsAd(this.nextAd);
      } else if (this.nextAd.dspType.equals("qa_tt")) {
        loadTtAd(this.nextAd);
      } else {
        handleFailure(this.nextAd, "ad type error");
      }
    } else {
      // With no backup, its status is set to failed at once so that a primary failure alone can
      // end the request; primary 0 with backup 0 makes the handler report failure.
      this.backupStatus = 0;
      this.handler.sendMessage(MessageFactory.obtain(309, "ad type is null"));
    }
  }
  /**
   * Stores the first non-null entry of ad.backupAds in nextAd. If every entry is null, nextAd
   * keeps its earlier value.
   */
  public final void pickSubstituteAd(final AdInfo ad) {
    for (AdInfo adInfo : ad.backupAds) {
      if (adInfo != null) {
        this.nextAd = adInfo;
        break;
      }
    }
  }
  /**
   * NOFILL ads skip the race and fail straight to the callback. Other ads mark their own status 0
   * and post 309 with the text, so the handler decides whether the other source can still win.
   */
  private void handleFailure(final AdInfo ad, final String s) {
    if (ad.adType == AdInfo.AdType.NOFILL.value) {
      if (this.callback != null) {
        this.callback.onAdFailed(s);
      }
      return;
    }
    if (ad.isPrimary()) {
      this.primaryStatus = 0;
    } else {
      this.backupStatus = 0;
    }
    this.handler.sendMessage(MessageFactory.obtain(309, s));
  }
  /**
   * Destroys gdtAd, hadsAd, baiduAd and ttAd, and drops ksAd and baiduExpressAd. One try covers
   * every step, so a throw in an early destroy leaves the later fields set. Each close listener in
   * these files calls it before onAdClosed.
   */
  public final void release() {
    try {
      this.baiduLoading = false;
      if (this.gdtAd != null) {
        this.gdtAd.destroy();
        this.gdtAd = null;
      }
      if (this.hadsAd != null) {
        this.hadsAd.destroy();
        this.hadsAd = null;
      }
      if (this.baiduAd != null) {
        this.baiduAd.destroy();
        this.baiduAd = null;
      }
      if (this.ksAd != null) {
        this.ksAd = null;
      }
      if (this.baiduExpressAd != null) {
        this.baiduExpressAd = null;
      }
      if (this.ttAd != null) {
        this.ttAd.destroy();
        this.ttAd = null;
      }
    } catch (final Throwable t) {}
  }
  /**
   * Sends a JSON record of adId, dspType, errorCode and errorMsg, encrypted with
   * CryptoKeys.reportKey and URL-encoded, as the data parameter of adInfo.errorReportUrl. Nothing
   * is sent when the AdInfo or message is null, when the URL or adId is empty, or when encryption
   * returns null.
   */
  private void reportErrorToServer(final AdInfo adInfo, final String s, final String s2) {
    if (adInfo != null) {
      if (!TextUtils.isEmpty(adInfo.errorReportUrl)) {
        if (!TextUtils.isEmpty(this.adId)) {
          if (s2 != null) {
            try {
              final JSONObject jsonObject = new JSONObject();
              jsonObject.put("adId", this.adId);
              jsonObject.put("dspType", adInfo.dspType);
              jsonObject.put("errorCode", s);
              jsonObject.put("errorMsg", s2);
              final String encrypted = CryptoUtil.encrypt(jsonObject.toString(), CryptoKeys.reportKey);
              String encode = null;
              if (encrypted != null) {
                encode = URLEncoder.encode(encrypted);
              }
              final String s4 = encode;
              if (s4 != null) {
                final ArrayList<String> list = new ArrayList<String>();
                list.add(adInfo.errorReportUrl + "?data=" + s4);
                sendTrackers(list);
              }
            }
            catch (final Throwable t) {}
          }
        }
      }
    }
  }
  /**
   * Post-increment, so it returns the count from before this message; the handler reads the new
   * value through getShowCount.
   */
  public static int incrementShowCount(InterstitialLoader loader) {
    return loader.showCount++;
  }
  public static int getShowCount(InterstitialLoader loader) {
    return loader.showCount;
  }
  public static boolean isHandled(InterstitialLoader loader) {
    return loader.handled;
  }
  /**
   * These static accessors let the handler and the listener classes reach private state; each
   * setter returns the value it stored.
   */
  public static boolean markHandled(InterstitialLoader loader) {
    return loader.handled = true;
  }
  public static int getPrimaryStatus(InterstitialLoader loader) {
    return loader.primaryStatus;
  }
  public static AdInfo getCurrentAd(InterstitialLoader loader) {
    return loader.currentAd;
  }
  public static AdInfo getNextAd(InterstitialLoader loader) {
    return loader.nextAd;
  }
  public static void startGdtLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadGdtAd(ad);
  }
  public static void startBaiduLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadBaiduAd(ad);
  }
  public static InterstitialErrorCallback getCallback(InterstitialLoader loader) {
    return loader.callback;
  }
  public static void startBaiduExpressLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadBaiduExpressAd(ad);
  }
  public static void startKsLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadKsAd(ad);
  }
  public static int getBackupStatus(InterstitialLoader loader) {
    return loader.backupStatus;
  }
  public static void startHadsLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadHadsAd(ad);
  }
  public static void startTtLoad(InterstitialLoader loader, AdInfo ad) {
    loader.loadTtAd(ad);
  }
  public static boolean setNoFill(InterstitialLoader loader, boolean noFill) {
    return loader.noFill = noFill;
  }
  public static AdInfo setPendingAd(InterstitialLoader loader, AdInfo ad) {
    return loader.pendingAd = ad;
  }
  public static boolean isBaiduLoading(InterstitialLoader loader) {
    return loader.baiduLoading;
  }
  public static KsInterstitialAd setKsAd(InterstitialLoader loader, KsInterstitialAd ad) {
    return loader.ksAd = ad;
  }
  public static KsInterstitialAd getKsAd(InterstitialLoader loader) {
    return loader.ksAd;
  }
  public static boolean clearKsLoading(InterstitialLoader loader) {
    return loader.ksLoading = false;
  }
  /**
   * Success path that matches handleFailure. NOFILL ads report onAdLoaded directly and set noFill;
   * other ads mark their status 1 and post an empty 309, so msg.obj is null.
   */
  public static void onAdLoaded(InterstitialLoader loader, AdInfo ad) {
    if (ad.adType == AdInfo.AdType.NOFILL.value) {
      loader.noFill = true;
      if (loader.callback != null) {
        loader.callback.onAdLoaded();
      }
      return;
    }
    if (ad.isPrimary()) {
      loader.primaryStatus = 1;
    } else {
      loader.backupStatus = 1;
    }
    loader.handler.sendEmptyMessage(309);
  }
  public static UnifiedInterstitialAD getGdtAd(InterstitialLoader loader) {
    return loader.gdtAd;
  }
  public static TTNativeExpressAd getTtAd(InterstitialLoader loader) {
    return loader.ttAd;
  }
  public static TTNativeExpressAd setTtAd(InterstitialLoader loader, TTNativeExpressAd ttNativeExpressAd) {
    loader.ttAd = ttNativeExpressAd;
    return ttNativeExpressAd;
  }
  /**
   * Installs GdtVideoListener only when the current gdtAd reports pattern type 2; other ads get no
   * media listener, and any throwable is swallowed.
   */
  public static void attachGdtVideoListener(InterstitialLoader loader) {
    try {
      if (loader.gdtAd != null && loader.gdtAd.getAdPatternType() == 2) {
        final GdtVideoListener gdtVideoListener = new GdtVideoListener(loader);
        loader.gdtAd.setMediaListener(gdtVideoListener);
      }
    } catch (final Throwable t) {}
  }
  public HashMap<String, AdSlotConfig> configMap;
  public SourceConfig sourceConfig;
  /**
   * Reads the slot's sources from its configuration entry: the entry itself, tried first.
   */
  public final void refresh(SourceConfig config) {
    // The list is cleared first, so repeated refreshes never duplicate the entry; a null adInfo
    // leaves the list empty.
    config.sources.clear();
    if (config.adInfo != null) {
      config.sources.add(config.adInfo);
    }
  }
  /**
   * Starts a load from the slot's sources: the first one, and its first backup ad in parallel.
   */
  public final class LoadRunnable implements Runnable {
    private final SourceConfig config;
    public LoadRunnable(SourceConfig config) {
      this.config = config;
    }
    @Override
    public final void run() {
      // sources must hold at least one entry, since get(0) throws IndexOutOfBoundsException on an
      // empty list; refresh adds one when adInfo is set.
      currentAd = config.sources.get(0);
      // The backup is chosen before the task is queued, so the load method finds nextAd set when
      // it calls loadCurrentAd.
      if (currentAd.hasBackupAds()) {
        pickSubstituteAd(currentAd);
      }
      // Posting to the main-looper handler runs the SDK calls, and the new Handler() inside
      // LoadTask, on the main thread.
      handler.post(new LoadTask(currentAd));
    }
  }
  public static VideoEventListener getVideoListener(InterstitialLoader loader) {
    return loader.videoListener;
  }
  /**
   * Bridge the listener classes use to reach handleFailure.
   */
  public static void reportError(InterstitialLoader loader, AdInfo ad, String s) {
    loader.handleFailure(ad, s);
  }
}
