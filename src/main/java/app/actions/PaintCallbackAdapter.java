/*
 * Bridges the bottom paint popup to the painting state of PreViewActivity. It replaces the drawing
 * view when the paint type changes or is reset, mirrors the brush size into the preview and cursor
 * views, and forwards undo and redo. On save, it merges the stroke bitmap into the photo's layered
 * drawable and schedules PixelCollectTask to record the painted pixels. The processing flag, set
 * by reset and cleared by save and don't-save, decides how the current path is dropped. Save and
 * don't-save also set needsRefresh, so later background changes rebuild the merged layers.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;

import com.dratevex.photoadvert.activity.PreViewActivity;
import com.dratevex.photoadvert.weight.BottomPaintPop;

public class PaintCallbackAdapter implements BottomPaintPop.Callback {

    public final PreViewActivity activity;

    public PaintCallbackAdapter(PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void resetPaint() {
        activity.processing = true;
        activity.paintType = 0;
        activity.drawView.getmBitmap();
        activity.binding.paintContainer.removeAllViews();
        activity.drawView = null;
        // The new view keeps the current brush size and colour, so only the strokes are reset.
        activity.drawView = activity.paintFactory.createPaint(activity, activity.paintType, PreViewActivity.picWidth, PreViewActivity.picHeight, activity.brushSize, activity.paintColorIndex, activity.paintColor);
        activity.drawView.undo();
        activity.drawView.redo();
        activity.binding.paintContainer.addView(activity.drawView, activity.drawViewLayoutParams);
        activity.drawView.invalidate();
        activity.drawView.flushCanvas();
        activity.drawView.removeThisPath();
        activity.drawView.resetThisPath();
        activity.binding.paintContainer.setVisibility(View.VISIBLE);
        activity.binding.paintImage.setVisibility(View.INVISIBLE);
        // Clears both the restore and the reset selections in the popup before it redraws their
        // state.
        activity.bottomPaintPop.setHuanyuanSelect(false);
        activity.bottomPaintPop.setChongzhiSelect(false);
        activity.bottomPaintPop.initHuanyuanChongzhi();
    }

    @Override
    public void setPaintSize(int paintSize) {
        activity.brushSize = paintSize;
        activity.drawView.setPaintSize(paintSize);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.binding.brushPreview.getLayoutParams();
        layoutParams.width = layoutParams.height = activity.brushSize;
        activity.binding.brushPreview.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams llp = (FrameLayout.LayoutParams) activity.binding.brushCursor.getLayoutParams();
        llp.width = llp.height = activity.brushSize;
        activity.binding.brushCursor.setLayoutParams(llp);
        activity.binding.brushCursor.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPaintSizeFinish() {
        // Hides the size cursor once the slider gesture ends; the preview view keeps its size.
        activity.binding.brushCursor.setVisibility(View.GONE);
    }

    @Override
    public void undo() {
        activity.drawView.undo();
    }

    @Override
    public void saveBitmap() {
        activity.binding.photoView.setDrawingCacheEnabled(false);
        activity.binding.photoView.setDrawingCacheEnabled(true);
        activity.binding.photoView.buildDrawingCache();

        // The photo already holds layers from an earlier save, so the top layer is overlaid with
        // the new strokes and the bottom layer is kept.
        if (activity.binding.photoView.getDrawable() instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) activity.binding.photoView.getDrawable();

            BitmapDrawable bottomDrawable = (BitmapDrawable) layerDrawable.getDrawable(0);
            // Both layers are cast to BitmapDrawable, so a non-bitmap layer at index 0 or 1 throws
            // ClassCastException.
            BitmapDrawable topDrawable = (BitmapDrawable) layerDrawable.getDrawable(1);
            Bitmap bitmap1 = bottomDrawable.getBitmap();
            Bitmap bitmap2 = topDrawable.getBitmap();


            Bitmap except = PayUtils.overlayBitmap(bitmap2, activity.drawView.getmBitmap());
            Drawable[] array = new Drawable[2];
            array[0] = new BitmapDrawable(bitmap1);
            array[1] = new BitmapDrawable(except);
            LayerDrawable rawDrawable = new LayerDrawable(array);
            layerDrawable.setDrawableByLayerId(0, array[0]);
            layerDrawable.setDrawableByLayerId(1, array[1]);
            activity.binding.photoView.setDrawable(rawDrawable);

            DeviceUtils.subscribeOnIo(new PixelCollectTask(activity, except));

        } else {
            // On the first save, the rendered photo and a copy of the stroke bitmap become the two
            // layers, with zero insets so both fill the same bounds.
            Bitmap bitmap2 = Bitmap.createBitmap(activity.binding.photoView.getDrawingCache());
            Bitmap bitmap3 = Bitmap.createBitmap(activity.drawView.getmBitmap());
            Drawable[] array = new Drawable[2];
            array[0] = new BitmapDrawable(bitmap2);
            array[1] = new BitmapDrawable(bitmap3);
            LayerDrawable layerDrawable = new LayerDrawable(array);
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
            layerDrawable.setLayerInset(1, 0, 0, 0, 0);
            activity.binding.photoView.setDrawable(layerDrawable);

            // Here pixel collection scans only the new stroke layer, whereas the layered branch
            // scans the combined top layer.
            DeviceUtils.subscribeOnIo(new PixelCollectTask(activity, bitmap3));
        }

        activity.colorChanged = true;
        activity.drawView.flushCanvas();
        // When processing was set by a reset, the path is removed as well as reset; otherwise it
        // is only reset.
        if (activity.processing) {
            activity.drawView.removeThisPath();
            activity.drawView.resetThisPath();
        } else {
            activity.drawView.resetThisPath();
        }
        activity.processing = false;
        this.activity.needsRefresh = true;
    }

    @Override
    public void dontSave() {
        // Pending strokes are discarded only outside a reset: the canvas is flushed and shown in
        // the static paint image before the path is dropped.
        if (!activity.processing) {
            activity.drawView.flushCanvas();
            activity.binding.paintImage.setImageBitmap(activity.drawView.getmBitmap());
            activity.drawView.removeThisPath();
            activity.drawView.resetThisPath();
        }
        activity.processing = false;
        this.activity.needsRefresh = true;
    }

    @Override
    public void setPaintType(int type) {
        // Selecting the type already in use is ignored, so the existing view and its strokes are
        // kept.
        if (type != activity.paintType) {
            activity.paintType = type;
            activity.drawView.getmBitmap();
            activity.binding.paintContainer.removeAllViews();
            activity.drawView = null;
            activity.drawView = activity.paintFactory.createPaint(activity, activity.paintType, PreViewActivity.picWidth, PreViewActivity.picHeight, activity.brushSize, activity.paintColorIndex, activity.paintColor);
            // The undo/redo pair runs only when getCurrent is non-zero, unlike resetPaint, which
            // always runs it.
            if (activity.drawView.getCurrent() != 0) {
                activity.drawView.undo();
                activity.drawView.redo();
            }
            activity.binding.paintContainer.addView(activity.drawView, activity.drawViewLayoutParams);
            activity.drawView.invalidate();
        }
    }

    @Override
    public void redo() {
        activity.drawView.redo();
    }

}
