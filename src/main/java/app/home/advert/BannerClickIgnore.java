/*
 * Shared, stateless banner listener whose click handler only reads HomeActivity.DEFAULT_VALUE into
 * a local; BannerSetupRunnable installs it.
 */
package app.home.advert;

import com.dratevex.photoadvert.activity.home.HomeActivity;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickIgnore implements OnBannerListener<Object> {
    public static final BannerClickIgnore INSTANCE = new BannerClickIgnore();

    @Override
    public final void OnBannerClick(Object obj, int index) {
        int i = HomeActivity.DEFAULT_VALUE;
    }
}
