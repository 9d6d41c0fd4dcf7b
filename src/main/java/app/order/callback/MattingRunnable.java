/*
 * Produces a matted copy of the order photo for the detail screen. It waits 1500 ms, runs the
 * activity's Photo processor from a mutable ARGB_8888 copy of the original into a new bitmap of
 * the same size and config, then stores the output on the order controller.
 */
package app.order.callback;

import android.graphics.Bitmap;

import com.library.matting.Photo;
import com.dratevex.photoadvert.activity.order.ElectronicsOrderDetailActivity;

public final class MattingRunnable implements Runnable {
    public final ElectronicsOrderDetailActivity activity;
    public final Bitmap originBitmap;
    @Override
    public final void run() {
        try {
            // The sleep and the processing block, so this belongs off the UI thread.
            Thread.sleep(1500L);
            OrderAdPayController presenter = this.activity.electronicsOrderDetailPersenter;
            // The original bitmap is not changed; Process reads from this mutable copy and writes
            // into outBitmap.
            Bitmap bitmap = this.originBitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Photo photo = this.activity.photo;
            photo.Process(bitmap, outBitmap, 0, false);
            // Set only on success; an interrupt during the sleep or a failure in Process
            // leaves it unset.
            presenter.bitmap = outBitmap;
        } catch (Throwable thrown) {
            // Any failure is swallowed; only an interrupt is passed on, by restoring the thread's
            // interrupt flag.
            if (thrown instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public MattingRunnable(ElectronicsOrderDetailActivity electronicsOrderDetailActivity, Bitmap bitmap) {
        this.activity = electronicsOrderDetailActivity;
        this.originBitmap = bitmap;
    }
}
