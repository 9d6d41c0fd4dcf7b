/*
 * A FrameLayout that wraps its background in a CustomDrawable when constructed. After every layout
 * pass it hands that drawable the rectangle of a descendant with id hole_view as the area to cut
 * out.
 */
package com.dratevex.photoadvert.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratevex.photoadvert.R;

public class CustomLayout extends FrameLayout {
    private Context mContext;
    private CustomDrawable background;
    public CustomLayout(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context, attrs, 0);
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The super constructor has already applied any XML background, so getBackground returns
        // it here; the wrapper then replaces it as this view's background.
        background = new CustomDrawable(getBackground());
        setBackground(background);
    }

    @SuppressLint("NewApi")
    private void resetBackgroundHoleArea() {
        // hole_view's bounds are relative to its own parent, so they match this layout's
        // coordinates when it is a direct child.
        View holeView = findViewById(R.id.hole_view);
        Path holePath = null;
        if (holeView != null) {
            holePath = new Path();
            // The corner radius is 0, so the hole is a plain rectangle matching hole_view's
            // bounds.
            holePath.addRoundRect(holeView.getLeft(), holeView.getTop(), holeView.getRight(), holeView.getBottom(), dp2Px(getContext(), 0f), dp2Px(getContext(), 0f), Path.Direction.CW);
        }

        // When no hole_view is found, the drawable keeps whatever path it was given before.
        if (holePath != null) {
            // 设置需要镂空的路径
            background.setSrcPath(holePath);
        }
    }

    public int dp2Px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are laid out first, so hole_view's bounds are current when the hole is rebuilt.
        super.onLayout(changed, left, top, right, bottom);
        resetBackgroundHoleArea();
    }
}
