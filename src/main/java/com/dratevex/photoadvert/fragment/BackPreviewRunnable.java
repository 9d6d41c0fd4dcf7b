/*
 * Sizes and positions the imageTwo outline for the back camera from the screen width and from
 * frameTwo's height, which arrives as outerParams. It then sets the back_body drawable as the
 * outline's background.
 */
package com.dratevex.photoadvert.fragment;

import android.widget.FrameLayout;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class BackPreviewRunnable implements Runnable {
    public final BackLayoutListener listener;
    public final FrameLayout.LayoutParams outerParams;

    public BackPreviewRunnable(BackLayoutListener listener, FrameLayout.LayoutParams outerParams) {
        this.listener = listener;
        this.outerParams = outerParams;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listener.fragment.binding.imageTwo.getLayoutParams();
        // On a 1080-wide screen with a 1408-high container this gives 1000 × 1000 with a 155-pixel
        // top margin; other sizes scale proportionally with integer division.
        int width = ScreenUtils.getScreenSize(MApplication.instance)[0] * 1000 / 1080;
        layoutParams.width = width;
        int height = this.outerParams.height * 1000 / 1408;
        layoutParams.height = height;
        layoutParams.setMargins(0, this.outerParams.height * 155 / 1408, 0, 0);
        listener.fragment.binding.imageTwo.setLayoutParams(layoutParams);
        listener.fragment.binding.imageTwo.setBackground(listener.fragment.getResources().getDrawable(R.drawable.back_body));
    }
}
