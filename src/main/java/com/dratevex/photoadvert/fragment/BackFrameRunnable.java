/*
 * Sizes the frameOne overlay for the back camera from the preview container's new height. It then
 * publishes the resulting size and centring offset in CameraPreviewFragment's static fields, which
 * are later sent with a gallery pick.
 */
package com.dratevex.photoadvert.fragment;

import android.widget.FrameLayout;

import com.dratevex.photoadvert.MApplication;

import me.jessyan.autosize.utils.ScreenUtils;

public class BackFrameRunnable implements Runnable {
    public final BackLayoutListener listener;
    public final FrameLayout.LayoutParams outerParams;

    public BackFrameRunnable(BackLayoutListener listener, FrameLayout.LayoutParams outerParams) {
        this.listener = listener;
        this.outerParams = outerParams;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listener.fragment.binding.frameOne.getLayoutParams();
        // Height is 1200/1408 of the container height, so a 1408-pixel container gives 1200.
        int height = this.outerParams.height * 1200 / 1408;
        layoutParams.height = height;
        if (listener.fragment.imageInfos.get(listener.index).getHeightm() != 0) {
            // Width keeps the selected entry's widem:heightm ratio, for example 1200 × 25 / 35 =
            // 857 with integer division; a zero heightm falls back to that same 25:35 ratio.
            layoutParams.width = height * listener.fragment.imageInfos.get(listener.index).getWidem() / listener.fragment.imageInfos.get(listener.index).getHeightm();
        } else {
            layoutParams.width = layoutParams.height * 25 / 35;
        }
        listener.fragment.binding.frameOne.setLayoutParams(layoutParams);
        int width2 = layoutParams.width;
        CameraPreviewFragment.picWidth = width2;
        CameraPreviewFragment.picHeight = layoutParams.height;
        // The offset centres the frame horizontally: screen width 1080 and frame width 857 give
        // (1080 − 857) / 2 = 111.
        CameraPreviewFragment.previewLeftMargin = (ScreenUtils.getScreenSize(MApplication.instance)[0] - layoutParams.width) / 2;
    }
}
