/*
 * Acts as the launch screen. Unless it was brought to the front of an existing task, it either
 * shows a privacy dialog or, once agreement is stored, calls DatabaseHolder.getSession in the
 * background, requests two remote config files and routes the user. Routing waits 1500 ms, then
 * sends first-time users to LeadActivity. Otherwise, depending on adertOpen and adertType, it
 * shows a SplashAD in binding.frameLayout, opens SplashScreenViewActivity or goes straight to
 * HomeActivity. The SplashAD listener callbacks on this class finish that route, and every launch
 * also resets usage counters held in the "app" preferences.
 */
package com.dratevex.photoadvert.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.actions.ConfigResponseCallback;
import app.actions.PrivacyDialogListener;
import app.db.DatabaseHolder;
import app.util.AdUtils;
import app.util.DeviceUtils;
import app.util.PrefsUtil;
import app.util.SignatureChecker;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;
import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.activity.home.SplashScreenViewActivity;
import com.dratevex.photoadvert.databinding.ActivityWelcomeBinding;
import com.dratevex.photoadvert.ext.AdertType;
import com.dratevex.photoadvert.weight.PrivateDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity implements SplashADZoomOutListener {
    /**
     * Read only when the delayed route runs, so the value held 1500 ms after loadConfigAndRoute
     * starts decides whether any splash ad is tried; false sends returning users straight home.
     */
    public boolean adertOpen = false;
    public String splashPosId = "YOUR_SPLASH_POS_ID";
    /**
     * Chooses the full-screen SplashAD fetch and also whether the developer logo from the launch
     * intent is applied.
     */
    public boolean fullScreenAd = true;
    /**
     * Fallback for the developer_logo extra when the launch intent carries none.
     */
    public static final int DEFAULT_FLAG = 0;
    public ActivityWelcomeBinding binding;
    /**
     * Picks the ad path once adertOpen is true: tencent shows SplashAD here, ks opens
     * SplashScreenViewActivity, and any other value, including null, goes home.
     */
    public AdertType adertType;

    /**
     * The result is only stored for later use; nothing in the routing waits for this request.
     */
    public final void fetchServerInfo() {
        Request request = new Request.Builder()
                .url("https://config.example/product/ServerInfo.txt")
                .build();
        // enqueue runs the callback on an OkHttp background thread, so the preference write and
        // channelName update may land after routing has already moved on.
        MApplication.createHttpClient().newCall(request).enqueue(new Callback() {

            // Network failures are dropped, so any server_api_url saved earlier stays in place.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it, which is why only the
                        // unsuccessful branch closes the response explicitly.
                        String rawResponse = response.body().string();
                        try {
                            JSONObject json = new JSONObject(rawResponse);
                            SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            // getString throws JSONException when adbaseurl is missing, which
                            // skips both this write and the in-memory update below.
                            editor.putString("server_api_url", json.getString("adbaseurl"));
                            editor.apply();
                            MApplication.instance.channelName = json.getString("adbaseurl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    /**
     * Starts the config request, clears the update and drainage flags, then routes only if the
     * signature check passes; the config callback gets this activity and may complete before or
     * after the delayed route runs.
     */
    public final void loadConfigAndRoute() {
        Request request = new Request.Builder()
                .url("https://assets.example/tool/zjz_ad/Config.json")
                .build();
        MApplication.createHttpClient().newCall(request).enqueue(new ConfigResponseCallback(this));
        //更新升级
        SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Both flags are reset on each launch, so they start out false until something sets them
        // again.
        editor.putBoolean("show_update", false);
        editor.apply();

        //引流
        SharedPreferences settings2 = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = settings2.edit();
        editor2.putBoolean("show_drainage", false);
        editor2.apply();

        // Only continue into the app when the signature check passes, otherwise go to SMS verification
        SignatureChecker signatureChecker = new SignatureChecker(this, PrefsUtil.getSign(this));
        boolean passed = signatureChecker.isSignatureValid();
        if (passed) {
            // Posting on the image view keeps the welcome image up for 1500 ms; the runnable reads
            // adertOpen, adertType and fullScreenAd when it runs, not when it is posted.
            binding.imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
                    // first defaults to true, so a fresh install with nothing stored goes to
                    // LeadActivity.
                    boolean firstUse = settings.getBoolean("first", true);
                    if (firstUse) {
                        startActivity(new Intent(WelcomeActivity.this, LeadActivity.class));
                        finish();
                    } else {
                        if (adertOpen) {
                            if (adertType == AdertType.tencent) {
                                SplashAD splashAD;
                                if (!TextUtils.isEmpty("")) {
                                    splashAD = new SplashAD(WelcomeActivity.this, splashPosId,
                                            WelcomeActivity.this, 0, "");
                                } else {
                                    splashAD = new SplashAD(WelcomeActivity.this, splashPosId,
                                            WelcomeActivity.this, 0);
                                }
                                if (fullScreenAd) {
                                    // The logo int comes from the launch intent; 0 is passed when
                                    // the extra is absent.
                                    splashAD.setDeveloperLogo(getIntent().getIntExtra("developer_logo", DEFAULT_FLAG));
                                }
                                splashAD.setLoadAdParams(AdUtils.buildLoadAdParams("splash"));
                                if (fullScreenAd) {
                                    // The ad draws into binding.frameLayout and this activity
                                    // stays open until onADDismissed or onNoAD moves on.
                                    splashAD.fetchFullScreenAndShowIn(binding.frameLayout);
                                } else {
                                    splashAD.fetchAndShowIn(binding.frameLayout);
                                }
                            } else if (adertType == AdertType.ks) {
                                startActivity(new Intent(WelcomeActivity.this, SplashScreenViewActivity.class));
                                finish();
                            } else {
                                startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                                finish();
                            }
                        } else {
                            startActivity(new Intent(WelcomeActivity.this, HomeActivity.class));
                            finish();
                        }
                    }
                }
            }, 1500);
        } else {
            startActivity(new Intent(WelcomeActivity.this, SmsActivity.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Flags come from the launch intent so a relaunch into an already running task can be
        // detected below.
        final int flag = getIntent().getFlags();
        super.onCreate(savedInstanceState);
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DeviceUtils.makeStatusBarTransparent(this);
        // Launched again while the task already exists: just close this screen
        if ((flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
            boolean agree = settings.getBoolean("private_agree", false);
            if (agree) {
                // Keeps DatabaseHolder.getSession off the UI thread.
                AsyncTask.execute(DatabaseHolder::getSession);
                fetchServerInfo();
                loadConfigAndRoute();
            } else {
                // Without stored agreement nothing is fetched or routed here; the listener
                // receives both the activity and the dialog to act on the user's choice.
                PrivateDialog privateDialog = new PrivateDialog(this);
                privateDialog.setOnClickBottomListener(new PrivacyDialogListener(this, privateDialog));
                privateDialog.show();
            }
        }
        // Runs on every create, including the brought-to-front case that has already called
        // finish().
        SharedPreferences settings = getSharedPreferences("app", MODE_PRIVATE);
        long lastDate = settings.getLong("un_pay_time", 0);
        long nowDate = System.currentTimeMillis();
        boolean isSame = false;
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            // Formatting and reparsing truncates both times to whole seconds; the comparison uses
            // era, year and day of year in the default time zone, so 23:59 and 00:01 on
            // consecutive days count as different days.
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            String str1 = simpleDateFormat1.format(lastDate);
            String str2 = simpleDateFormat2.format(nowDate);
            Date date1 = simpleDateFormat1.parse(str1);
            Date date2 = simpleDateFormat2.parse(str2);
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            int e1 = calendar1.get(Calendar.ERA);
            int e2 = calendar2.get(Calendar.ERA);
            int y1 = calendar1.get(Calendar.YEAR);
            int y2 = calendar2.get(Calendar.YEAR);
            int d1 = calendar1.get(Calendar.DAY_OF_YEAR);
            int d2 = calendar2.get(Calendar.DAY_OF_YEAR);
            // A stored value of 0, meaning nothing saved yet, falls in a different year from the
            // current time, so the first launch resets the counters.
            isSame = e1 == e2 && y1 == y2 && d1 == d2;
        } catch (Exception e) {
            // If parsing fails, isSame stays false and the counters are reset as on a new day.
            e.printStackTrace();
        }
        // On a new calendar day the timestamp is renewed and un_pay_main and un_pay_fifty restart
        // at 0; within the same day they keep their values.
        if (!isSame) {
            //清理打开非会员次数
            SharedPreferences settings2 = getSharedPreferences("app", MODE_PRIVATE);
            SharedPreferences.Editor editor2 = settings2.edit();
            editor2.putLong("un_pay_time", System.currentTimeMillis());
            editor2.apply();
            //清理打开主页面次数
            SharedPreferences settings3 = getSharedPreferences("app", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = settings3.edit();
            editor3.putInt("un_pay_main", 0);
            editor3.apply();
            SharedPreferences settings4 = getSharedPreferences("app", MODE_PRIVATE);
            SharedPreferences.Editor editor4 = settings4.edit();
            editor4.putInt("un_pay_fifty", 0);
            editor4.apply();
        }
        // show_main and un_pay_fifty_time are reset on every launch, not only once a day.
        SharedPreferences settings5 = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor6 = settings5.edit();
        editor6.putBoolean("show_main", false);
        editor6.apply();
        //清理合成50张次数
        SharedPreferences settings6 = getSharedPreferences("app", MODE_PRIVATE);
        SharedPreferences.Editor editor7 = settings6.edit();
        editor7.putInt("un_pay_fifty_time", 0);
        editor7.apply();
    }

    /**
     * After the splash ad is dismissed, go home and drop this screen from the back stack.
     */
    @Override
    public void onADDismissed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * When this network has no ad, fall back to SplashScreenViewActivity instead of going home.
     */
    @Override
    public void onNoAD(AdError adError) {
        startActivity(new Intent(WelcomeActivity.this, SplashScreenViewActivity.class));
        finish();
    }

    @Override
    public void onADPresent() {
    }

    /**
     * Clicks, exposures and loads are each logged as separate analytics events against the
     * application context.
     */
    @Override
    public void onADClicked() {
        MobclickAgent.onEvent(MApplication.instance, "wecome_qq_advert_click");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
        MobclickAgent.onEvent(MApplication.instance, "wecome_qq_advert_success");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        MobclickAgent.onEvent(MApplication.instance, "wecome_qq_advert_load");
    }

    /**
     * Returning true tells SplashAD this screen accepts zoom-out mode; the zoom-out callbacks
     * below do nothing.
     */
    @Override
    public boolean isSupportZoomOut() {
        return true;
    }

    @Override
    public void onZoomOut() {

    }

    @Override
    public void onZoomOutPlayFinish() {
    }

}
