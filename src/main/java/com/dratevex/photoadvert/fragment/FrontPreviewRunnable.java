/*
 * Sizes and positions the imageTwo outline for the front camera from the screen width and from
 * frameTwo's height, which arrives as outerParams. It then sets the front_head drawable as the
 * outline's background.
 */
package com.dratevex.photoadvert.fragment;

import android.widget.FrameLayout;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.R;

import me.jessyan.autosize.utils.ScreenUtils;

public class FrontPreviewRunnable implements Runnable {
    public final FrontLayoutListener listener;
    public final FrameLayout.LayoutParams outerParams;

    public FrontPreviewRunnable(FrontLayoutListener listener, FrameLayout.LayoutParams outerParams) {
        this.listener = listener;
        this.outerParams = outerParams;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listener.fragment.binding.imageTwo.getLayoutParams();
        // On a 1080-wide screen this width is 1200, wider than the screen; with a 1408-high
        // container the height is 928 and the top margin 155, and other sizes scale proportionally
        // with integer division.
        int width = ScreenUtils.getScreenSize(MApplication.instance)[0] * 1200 / 1080;
        layoutParams.width = width;
        int height = this.outerParams.height * 928 / 1408;
        layoutParams.height = height;
        int topMargin = this.outerParams.height * 155 / 1408;
        layoutParams.setMargins(0, topMargin, 0, 0);
        listener.fragment.binding.imageTwo.setLayoutParams(layoutParams);
        listener.fragment.binding.imageTwo.setBackground(listener.fragment.getResources().getDrawable(R.drawable.front_head));
        int measuredHeight = listener.fragment.binding.bottomBinding.rightContainer.getMeasuredHeight();
        int measuredHeight2 = listener.fragment.binding.topBinding.topContainer.getMeasuredHeight();
        int height3 = this.outerParams.height;
    }
}
