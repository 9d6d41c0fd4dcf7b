/*
 * Pauses or resumes a native ad's app download on click. It first shows the toast 123, then checks
 * the ad's status. At status 4 it pauses the download after toast 1. At status 32 it resumes the
 * download after toast 2.
 */
package app.ad.listener;

import android.view.View;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.dratevex.photoadvert.activity.home.test.IActivity;
import com.dratevex.photoadvert.base.BaseActivity;

import app.util.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class IActivityAdClickListener implements View.OnClickListener {

    public final IActivity activity;
    public final NativeUnifiedADData ad;

    public IActivityAdClickListener(IActivity activity, NativeUnifiedADData ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void onClick(View it) {
        BaseActivity activity = this.activity;
        NativeUnifiedADData ad = this.ad;
        int WHAT_AD_READY = IActivity.WHAT_AD_READY;
        // Throws a NullPointerException if the activity or ad passed at construction was null,
        // before any toast is shown.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(ad, "$ad");
        activity.getActivityContext();
        DeviceUtils.showToast(activity, "123");
        if (ad.getAppStatus() == 4) {
            activity.getActivityContext();
            DeviceUtils.showToast(activity, "1");
            ad.pauseAppDownload();
        } else {
            // The status is read again here, and any value other than 4 or 32 leaves the download
            // untouched after the first toast.
            if (ad.getAppStatus() == 32) {
                activity.getActivityContext();
                DeviceUtils.showToast(activity, "2");
                ad.resumeAppDownload();
            }
        }
    }

}
