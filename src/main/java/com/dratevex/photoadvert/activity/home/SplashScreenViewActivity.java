/*
 * Hosts the second splash ad path: onCreate hides both containers, builds a KsScene from two
 * intent extras and passes this activity to SplashLoadListener for the load result. jumpToHome
 * starts false and is checked on each resume, where goToHome opens HomeActivity and finishes this
 * screen.
 */
package com.dratevex.photoadvert.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.home.advert.SplashLoadListener;
import app.util.DeviceUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.dratevex.photoadvert.R;

public class SplashScreenViewActivity extends Activity {

    public ViewGroup splashView;
    public ViewGroup adContainer;
    public boolean jumpToHome;
    public boolean closeSplashVPlus;
    public boolean coldStart;
    public boolean needShowMiniWindow;

    /**
     * Finishing after starting HomeActivity keeps the back button from returning to the splash.
     */
    public static void goToHome(SplashScreenViewActivity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_view);
        DeviceUtils.makeStatusBarTransparent(this);
        closeSplashVPlus = getIntent().getBooleanExtra("close_splash_v_plus", false);
        // cold_start defaults to true, so a launch without extras, as WelcomeActivity sends,
        // counts as cold and needShowMiniWindow ends up false.
        coldStart = getIntent().getBooleanExtra("cold_start",true);
        splashView = (ViewGroup) findViewById(R.id.splash_container);
        adContainer = (ViewGroup) findViewById(R.id.splash_ad_container);
        splashView.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        // Looking up the same id returns the same view, so after the next line both containers are
        // hidden.
        splashView = (ViewGroup) findViewById(R.id.splash_container);
        splashView.setVisibility(View.GONE);
        // The mini window is only shown on a hot start that has not closed the splash
        needShowMiniWindow = !coldStart && !closeSplashVPlus;
        KsScene scene = new KsScene.Builder(9099000001L).needShowMiniWindow(needShowMiniWindow).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashLoadListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on resume so a flag set while the activity was in the background leads home once
        // it returns to the foreground.
        if (jumpToHome) {
            goToHome(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
