/*
 * Click handler that closes the camera screen by finishing the activity that hosts the preview
 * fragment.
 */
package app.ui.listeners;

import android.view.View;

import com.dratevex.photoadvert.fragment.CameraPreviewFragment;

public class CameraCloseClickListener implements View.OnClickListener {
    public final CameraPreviewFragment fragment;

    public CameraCloseClickListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getActivity().finish();
    }
}
