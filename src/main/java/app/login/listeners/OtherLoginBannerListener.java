/*
 * On a banner tap, binds the native ad at the tapped position to the banner's current image holder
 * and the login screen's advert view so the ad SDK can track interaction. It builds a map from
 * views to numbers and registers it with the ad against the activity's ad container. When the ad's
 * interaction type is 1, it checks that the activity's presenter is set and then installs an empty
 * download listener.
 */
package app.login.listeners;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;
import com.dratevex.photoadvert.activity.login.OtherLoginActivity;
import com.dratevex.photoadvert.utils.banner.ImageAdapters;
import com.dratevex.photoadvert.utils.banner.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * 点击横幅广告时注册快手广告的交互视图
 */
public final class OtherLoginBannerListener implements OnBannerListener {

    public final OtherLoginActivity activity;
    public final List adList;
    public final ImageAdapters adapter;

    public OtherLoginBannerListener(OtherLoginActivity activity, List adList, ImageAdapters adapter) {
        this.activity = activity;
        this.adList = adList;
        this.adapter = adapter;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        OtherLoginActivity activity = this.activity;
        List adList = this.adList;
        BannerAdapter adapter = this.adapter;
        int DEFAULT_TYPE = OtherLoginActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adList, "$adList");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(data, "data");
        // The banner position indexes adList directly, so adList must hold the ads in banner order
        // and be at least as long.
        KsNativeAd ad = (KsNativeAd) adList.get(position);
        HashMap<View, Integer> map = new HashMap();
        // Each holder view comes from a fresh getViewHolder() call cast to ImageHolder; any other
        // holder type throws ClassCastException.
        map.put(((ImageHolder) adapter.getViewHolder()).contentView, 1);
        map.put(((ImageHolder) adapter.getViewHolder()).imageView, 2);
        Integer two = 2;
        View viewAdvert = activity.getBinding().viewAdvert;
        Intrinsics.checkNotNullExpressionValue(viewAdvert, "binding.viewAdvert");
        // viewAdvert maps to the same value as the image view. Because this is a HashMap, a view
        // already present would have its value replaced.
        map.put(viewAdvert, two);

        ad.registerViewForInteraction(activity, activity.getBinding().adContainer, map, new KsAdInteractionListener());
        int type = ad.getInteractionType();
        if (type == 1) {
            // otherLoginPersenter 尚未初始化时抛出异常
            if (activity.otherLoginPersenter == null) {
                // throwUninitializedPropertyAccessException always throws, so the throw null is
                // never reached and no download listener is set.
                Intrinsics.throwUninitializedPropertyAccessException("otherLoginPersenter");
                throw null;
            }
            Intrinsics.checkNotNullParameter(ad, "ad");
            ad.setDownloadListener(new EmptyAppDownloadListener()); // 下载相关事件的回调
        }
    }

}
