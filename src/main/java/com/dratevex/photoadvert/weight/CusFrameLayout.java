/*
 * A FrameLayout that, while edit mode is on, sends each intercepted touch through its own
 * onTouchEvent. That method passes the down, move and up positions to its PreViewActivity, which
 * shows or hides a magnifier there. Outside edit mode, touch handling is FrameLayout's own. init
 * builds a centre-crop matrix that fits the view's drawing cache into its measured size.
 */
package com.dratevex.photoadvert.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.activity.PreViewActivity;

public class CusFrameLayout extends FrameLayout {
    private boolean isEditCloth = false;
    private PreViewActivity activity;

    /**
     * Centre-crop transform built by init; it is reset each time init runs.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private int mLastX;
    private int mLastY;

    private boolean mIsDraw;

    private Bitmap mCacheBitmap;
    private volatile Bitmap mMagnifierBitmap;

    public CusFrameLayout(Context context) {
        super(context);
    }

    public CusFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets activity, so edit mode needs a view inflated from XML inside
        // PreViewActivity. The alternate editor inflates this view too and has no magnifier.
        if (context instanceof PreViewActivity) {
            activity = (PreViewActivity) context;
        }
    }

    public CusFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getName() {
        switch (getId()) {
            case R.id.tv_tint:
                return "tv_tint";
            case R.id.tv_mask:
                return "tv_mask";
            case R.id.canvas_layout:
                return "canvas_layout";
            case R.id.likeView:
                return "likeView";
            case R.id.sticker_view:
                return "sticker_view";
            default:
                return "00000";
        }
    }

    private void showLog(String func, String str) {
        getName();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MotionEventCompat.getActionMasked(ev);

        boolean result = super.dispatchTouchEvent(ev);
        return result;
    }

    /**
     * 初始化
     */
    public void init() {
        //获取视图Layout
        float dw = getMeasuredWidth();
        float dh = getMeasuredHeight();

        //获取图片Bitmap
        float bitmapWidth = getDrawingCache().getWidth();
        float bitmapHeight = getDrawingCache().getHeight();

        // Clearing first keeps repeated init calls from stacking scales and offsets.
        mBaseMatrix.reset();
        //计算缩放比例
        float scale = Math.max(dw / bitmapWidth, dh / bitmapHeight);
        //缩放
        mBaseMatrix.postScale(scale, scale);

        // The larger of the two ratios makes the scaled cache cover the whole view, and the
        // overflow is split evenly on both sides. Example: a 1000×1000 view and a 500×250 cache
        // give scale max(2, 4) = 4, an image of 2000×1000, translateX = (1000 − 2000) / 2 = −500
        // and translateY = 0.
        float translateX = (dw - bitmapWidth * scale) / 2f;
        float translateY = (dh - bitmapHeight * scale) / 2f;
        //居中显示
        mBaseMatrix.postTranslate(translateX, translateY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEventCompat.getActionMasked(ev);
        if (isEditCloth) {
            // In edit mode every event reaching this layout also passes through onTouchEvent here,
            // so the magnifier follows the finger even over children. The returned value decides
            // whether the children are cut off from the gesture.
            return onTouchEvent(ev);
        }
        boolean result = super.onInterceptTouchEvent(ev);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        // Coordinates are local to this view and truncated to whole pixels before going to the
        // activity.
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (isEditCloth) {
            switch (action) {
                // Down and move show the magnifier at the touch point; up hides it, still passing
                // the last position.
                case MotionEvent.ACTION_DOWN:
                    activity.showMagnifier(true, x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    activity.showMagnifier(false, x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    activity.showMagnifier(true, x, y);
                    break;
                default:
                    break;
            }
        }
        // The magnifier calls are side effects only; FrameLayout decides whether the event is
        // consumed.
        boolean b = super.onTouchEvent(event);
        return b;
    }


    /**
     * Turns magnifier reporting and interception on or off; it takes effect from the next touch
     * event.
     */
    public void setEditCloth(boolean editCloth) {
        isEditCloth = editCloth;
    }

}
