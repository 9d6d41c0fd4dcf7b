/*
 * On a banner click, takes the native ad at the clicked position and registers three views with it
 * as clickable areas: the current banner item's content view, its image view, and the activity's
 * viewAdvert. Ads with interaction type 1 also get an AppDownloadListener.
 */
package app.home.advert;

import android.view.View;
import android.widget.ImageView;

import app.login.listeners.EmptyAppDownloadListener;

import com.kwad.sdk.api.KsNativeAd;
import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.dratevex.photoadvert.utils.banner.ImageAdapters;
import com.dratevex.photoadvert.utils.banner.ImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;

/**
 * 横幅广告点击监听器
 * 处理横幅广告的点击事件，注册广告互动并处理下载监听
 */
public final class BannerAdClickListener implements OnBannerListener<Object> {
    public final HomeActivity activity;
    public final List adList;
    public final ImageAdapters adapter;

    public BannerAdClickListener(HomeActivity activity, List adList,
                          ImageAdapters adapter) {
        this.activity = activity;
        this.adList = adList;
        this.adapter = adapter;
    }

    @Override
    public final void OnBannerClick(Object obj, int position) {
        // position indexes adList directly, so the list must line up with the banner items; a
        // position past its end throws IndexOutOfBoundsException.
        KsNativeAd ad = (KsNativeAd) adList.get(position);
        HashMap<View, Integer> clickViews = new HashMap<>();
        // The map values are the click types passed to registerViewForInteraction: the content
        // view gets 1, while the image view and viewAdvert both get 2.
        clickViews.put(((ImageHolder) adapter.getViewHolder()).contentView, 1);
        ImageView imageView = ((ImageHolder) adapter.getViewHolder()).imageView;
        Integer clickType = 2;
        clickViews.put(imageView, clickType);
        View view = activity.getBinding().viewAdvert;
        clickViews.put(view, clickType);
        ad.registerViewForInteraction(activity, activity.getBinding().banner, clickViews, new HomeNativeAdListener());
        if (ad.getInteractionType() == 1) {
            ad.setDownloadListener(new AppDownloadListener());
        }
    }
}
