/*
 * Creates a Photo from the matting library, stores it in activity.photo and initialises it with
 * the activity's AssetManager, as a Runnable so the caller chooses the thread it runs on.
 */
package app.order.callback;

import com.library.matting.Photo;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoInitRunnable implements Runnable {
    public final ElectronicsOrderDetailActivity activity;

    public PhotoInitRunnable(ElectronicsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ElectronicsOrderDetailActivity activity = this.activity;
        int defaultZero = ElectronicsOrderDetailActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.photo = new Photo();
        activity.photo.Init(activity.getAssets());
    }
}
