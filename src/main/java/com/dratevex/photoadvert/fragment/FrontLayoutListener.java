/*
 * Runs once the control layout has been measured while the front camera is active. It sizes
 * frameTwo to the screen height left between the top and bottom bars and records the screen width
 * and preview height in static fields. It then posts FrontPreviewRunnable and FrontFrameRunnable,
 * which scale from frameTwo's new height.
 */
package com.dratevex.photoadvert.fragment;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import me.jessyan.autosize.utils.ScreenUtils;

public class FrontLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CameraPreviewFragment fragment;
    public final int index;

    public FrontLayoutListener(CameraPreviewFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes each registration from applyPreviewLayout run only once.
        fragment.binding.controlLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.binding.frameTwo.getLayoutParams();
        // For example, 2340 pixels of screen height minus bars of 500 and 432 leaves 1408, the
        // reference height the runnables divide by.
        int height = ScreenUtils.getScreenSize(fragment.getContext())[1] - fragment.binding.bottomBinding.rightContainer.getMeasuredHeight() - fragment.binding.topBinding.topContainer.getMeasuredHeight();
        layoutParams.height = height;
        fragment.binding.frameTwo.setLayoutParams(layoutParams);
        CameraPreviewFragment.screenWidth = ScreenUtils.getScreenSize(fragment.getContext())[0];
        CameraPreviewFragment.previewHeight = layoutParams.height;
        fragment.binding.imageTwo.post(new FrontPreviewRunnable(this, layoutParams));
        fragment.binding.frameOne.post(new FrontFrameRunnable(this, layoutParams));
    }
}
