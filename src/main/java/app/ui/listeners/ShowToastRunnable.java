/*
 * Shows text as a short toast for the camera preview fragment. It cancels the fragment's previous
 * toast first, so a new message replaces the old one instead of queueing behind it.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

public final class ShowToastRunnable implements Runnable {
    public final CameraPreviewFragment fragment;
    public final String text;

    public ShowToastRunnable(CameraPreviewFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        CameraPreviewFragment fragment = this.fragment;
        String text = this.text;
        Toast toast = fragment.toast;
        if (toast != null) {
            toast.cancel();
        }
        // Duration 0 is Toast.LENGTH_SHORT. The new toast is stored back on the fragment so the
        // next run can cancel it.
        fragment.toast = Toast.makeText(fragment.getContext(), text, 0);
        fragment.toast.show();
    }
}
