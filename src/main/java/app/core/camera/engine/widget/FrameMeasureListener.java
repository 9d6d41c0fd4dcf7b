/*
 * Reacts to each measure pass of the camera frame by making sure every CameraTextureView child is
 * centred; the measured size itself is not used.
 */
package app.core.camera.engine.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dratevex.photoid.camerax.widget.CameraMeasureFrameLayout;
import com.dratevex.photoid.camerax.widget.CameraTextureView;

/**
 * Keeps the camera preview centred in its frame whatever size the frame is measured to.
 */
public class FrameMeasureListener implements CameraMeasureFrameLayout.OnMeasureListener {
    public final CameraMeasureFrameLayout frame;

    public FrameMeasureListener(CameraMeasureFrameLayout frame) {
        this.frame = frame;
    }

    @Override
    public void onMeasure(int width, int height) {
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof CameraTextureView) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
                // Only changed params are written back: setLayoutParams requests a new layout, and
                // doing that on every measure would repeat without end. The cast assumes the frame
                // gives its children FrameLayout params.
                if (params.gravity != Gravity.CENTER) {
                    params.gravity = Gravity.CENTER;
                    child.setLayoutParams(params);
                }
            }
        }
    }
}
