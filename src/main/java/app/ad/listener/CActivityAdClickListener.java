/*
 * Shows a toast naming a native ad's app when a view is clicked, using the CActivity and
 * KsNativeAd pair fixed at construction.
 */
package app.ad.listener;

import android.view.View;

import com.kwad.sdk.api.KsNativeAd;
import com.dratevex.photoadvert.activity.home.test.CActivity;
import com.dratevex.photoadvert.base.BaseActivity;

import app.util.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CActivityAdClickListener implements View.OnClickListener {

    public final CActivity activity;
    public final KsNativeAd ad;

    public CActivityAdClickListener(CActivity activity, KsNativeAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        KsNativeAd ad = this.ad;
        int defaultCode = CActivity.defaultCode;
        // These checks throw a NullPointerException if either constructor argument was null, so no
        // toast appears in that case.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ad, "$ad");
        // For an app name X the text reads 广告X不喜欢点击, and a null name is concatenated as the text
        // null.
        String format = "广告" + ad.getAppName() + "不喜欢点击";
        activity.getActivityContext();
        DeviceUtils.showToast(activity, format);
    }

}
