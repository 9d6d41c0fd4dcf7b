/*
 * Sets up and starts the home banner from a list of ads, then reveals its container. Clicks go to
 * BannerClickIgnore.INSTANCE, so a banner tap triggers nothing here.
 */
package app.home.advert;

import android.widget.RelativeLayout;

import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.utils.banner.TencentImageAdapter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import app.common.ViewUtils;

/**
 * 横幅广告设置Runnable - 初始化横幅适配器，设置轮播监听器
 */
public final class BannerSetupRunnable implements Runnable {
    public final HomeAdvertManager outer;
    public final List ads;

    public BannerSetupRunnable(HomeAdvertManager outer, List ads) {
        this.outer = outer;
        this.ads = ads;
    }

    @Override
    public final void run() {
        HomeActivity activity = outer.homeActivity;
        // The banner is tied to the activity lifecycle, uses a circle indicator, and advances
        // every 5000 ms, which is 5 seconds per slide.
        activity.getBinding().banner.setAdapter(new TencentImageAdapter(ads)).addBannerLifecycleObserver(activity).setIndicator(new CircleIndicator(activity)).setLoopTime(5000L).setOnBannerListener(BannerClickIgnore.INSTANCE);
        activity.getBinding().banner.start();
        RelativeLayout llBanner = activity.getBinding().llBanner;
        // llBanner is shown only after start, so the container appears with the carousel already
        // turning.
        ViewUtils.show(llBanner);
    }
}
