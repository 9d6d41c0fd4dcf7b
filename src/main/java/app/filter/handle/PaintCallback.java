/*
 * Reacts to the bottom paint popup by driving the activity's drawView, the ivPaint and ivPhoto
 * views, and several shared flags. Strokes live in drawView. saveBitmap folds the canvas bitmap
 * into a two-layer drawable on ivPhoto and queues CollectPixelsTask, while dontSave drops the
 * current path. resetPaint and setPaintType both rebuild drawView through paintFactory with the
 * current picture size, brush and color. pendingFlag marks a reset since the last save or discard;
 * both of those clear it and set needsMerge, which ApplyGradientTask reads.
 */
package app.filter.handle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;
import com.dratevex.photoadvert.weight.BottomPaintPop;

import app.pay.util.PayUtils;
import app.util.DeviceUtils;

/**
 * 绘制回调接口
 * 处理画笔操作的各种回调，包括保存、撤销、重做等操作
 */
public class PaintCallback implements BottomPaintPop.Callback {

    public final FilterViewActivity activity;

    public PaintCallback(FilterViewActivity activity) {
        this.activity = activity;
    }

    /**
     * With no pending reset, the canvas is flushed and shown in ivPaint before the current path is
     * removed and reset. After a reset, the freshly built view is left untouched.
     */
    @Override
    public void dontSave() {
        if (!activity.pendingFlag) {
            activity.drawView.flushCanvas();
            activity.binding.ivPaint.setImageBitmap(activity.drawView.getmBitmap());
            activity.drawView.removeThisPath();
            activity.drawView.resetThisPath();
        }
        activity.pendingFlag = false;
        activity.needsMerge = true;


    }

    @Override
    public void redo() {
        activity.drawView.redo();
    }

    @Override
    public void resetPaint() {
        // paintMode is forced to 0 before the factory call, so the rebuilt view uses type 0
        // whatever setPaintType chose earlier.
        activity.pendingFlag = true;
        activity.paintMode = 0;
        activity.drawView.getmBitmap();
        // The old view is detached from flPaint before its replacement is created, so the
        // container holds only one draw view.
        activity.binding.flPaint.removeAllViews();
        activity.drawView = null;

        // picWidth and picHeight are static on the activity, so the new canvas matches the current
        // picture size, while brush size and color carry over.
        activity.drawView = activity.paintFactory.createPaint(activity, activity.paintMode, FilterViewActivity.picWidth, FilterViewActivity.picHeight, activity.brushSize, activity.paintColorIndex, activity.paintColor);

        activity.drawView.undo();
        activity.drawView.redo();

        activity.binding.flPaint.addView(activity.drawView, activity.drawViewParams);
        activity.drawView.invalidate();
        activity.drawView.flushCanvas();
        activity.drawView.removeThisPath();
        activity.drawView.resetThisPath();
        // The empty canvas in flPaint is shown and ivPaint hidden. setHuanyuanSelect and
        // setChongzhiSelect are both set false before initHuanyuanChongzhi runs.
        activity.binding.flPaint.setVisibility(View.VISIBLE);
        activity.binding.ivPaint.setVisibility(View.INVISIBLE);
        activity.bottomPaintPop.setHuanyuanSelect(false);
        activity.bottomPaintPop.setChongzhiSelect(false);
        activity.bottomPaintPop.initHuanyuanChongzhi();
    }

    /**
     * Turning the drawing cache off, then on, and rebuilding it makes getDrawingCache reflect
     * ivPhoto's current content, which the single-layer branch captures as its base.
     */
    @Override
    public void saveBitmap() {

        //关闭图片的缓存
        activity.binding.ivPhoto.setDrawingCacheEnabled(false);
        //开启图片的缓存
        activity.binding.ivPhoto.setDrawingCacheEnabled(true);
        //开启创建缓存
        activity.binding.ivPhoto.buildDrawingCache();

        // 检查图片是否由双图层叠加而成
        if (activity.binding.ivPhoto.getDrawable() instanceof LayerDrawable) {
            // A LayerDrawable means an earlier save already split the photo: layer 0 holds the
            // base and layer 1 accumulates strokes.
            LayerDrawable layerDrawable = (LayerDrawable) activity.binding.ivPhoto.getDrawable();

            // 获取原有图层的Bitmap
            BitmapDrawable oldLayer1 = (BitmapDrawable) layerDrawable.getDrawable(0);
            Bitmap bitmap1 = oldLayer1.getBitmap();

            BitmapDrawable oldLayer2 = (BitmapDrawable) layerDrawable.getDrawable(1);
            Bitmap bitmap2 = oldLayer2.getBitmap();


            // The previous strokes bitmap and the current canvas are combined by
            // PayUtils.overlayBitmap. The result becomes the new layer 1 and is also what
            // CollectPixelsTask scans.
            Bitmap layers = PayUtils.overlayBitmap(bitmap2, activity.drawView.getmBitmap());

            // 创建新的LayerDrawable并替换原有图层
            Drawable[] layersArray = new Drawable[2];
            layersArray[0] = new BitmapDrawable(bitmap1);
            layersArray[1] = new BitmapDrawable(layers);

            LayerDrawable newDrawable = new LayerDrawable(layersArray);

            // 替换原有图层
            layerDrawable.setDrawableByLayerId(0, layersArray[0]);
            layerDrawable.setDrawableByLayerId(1, layersArray[1]);

            // 更新显示的图片
            activity.binding.ivPhoto.setDrawable(newDrawable);

            DeviceUtils.subscribeOnIo(new CollectPixelsTask(activity, layers));

        }
        // 如果是单图层模式
        else {
            // The first save captures what ivPhoto currently shows as the base layer and the
            // canvas bitmap as the strokes layer, so later saves take the branch above.
            Bitmap bitmap0 = Bitmap.createBitmap(activity.binding.ivPhoto.getDrawingCache());
            Bitmap bitmap1 = Bitmap.createBitmap(activity.drawView.getmBitmap());

            // 创建新的LayerDrawable
            Drawable[] layers = new Drawable[2];
            layers[0] = new BitmapDrawable(bitmap0);
            layers[1] = new BitmapDrawable(bitmap1);

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // Zero insets keep both layers on the full drawable bounds, so strokes sit over the
            // same pixels of the photo beneath.
            layerDrawable.setLayerInset(0, 0, 0, 0, 0);
            layerDrawable.setLayerInset(1, 0, 0, 0, 0);

            activity.binding.ivPhoto.setDrawable(layerDrawable);

            // 后台收集绘制点
            DeviceUtils.subscribeOnIo(new CollectPixelsTask(activity, bitmap1));

        }
        activity.fromColorPicker = true;
        activity.drawView.flushCanvas();
        // With a pending reset, the path is removed and then reset, as in dontSave; without one,
        // it is only reset.
        if (activity.pendingFlag) {
            activity.drawView.removeThisPath();
            activity.drawView.resetThisPath();
        } else {
            activity.drawView.resetThisPath();
        }
        // Both branches end with pendingFlag false and needsMerge true, so the next background
        // change in ApplyGradientTask calls mergeLayers.
        activity.pendingFlag = false;
        activity.needsMerge = true;
    }

    @Override
    public void setPaintSize(int size) {

        // The size is used directly as the pixel width and height of both the cursor and the size
        // preview; for example, size 40 makes each a 40x40 box.
        activity.brushSize = size;
        activity.drawView.setPaintSize(activity.brushSize);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.binding.viewPaintCursor.getLayoutParams();
        layoutParams.height = activity.brushSize;
        layoutParams.width = activity.brushSize;
        activity.binding.viewPaintCursor.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) activity.binding.viewPaintSize.getLayoutParams();
        layoutParams2.height = activity.brushSize;
        layoutParams2.width = activity.brushSize;
        activity.binding.viewPaintSize.setLayoutParams(layoutParams2);
        // The preview stays visible until setPaintSizeFinish sets it to GONE.
        activity.binding.viewPaintSize.setVisibility(View.VISIBLE);

    }

    @Override
    public void setPaintSizeFinish() {
        activity.binding.viewPaintSize.setVisibility(View.GONE);

    }

    @Override
    public void setPaintType(int type) {
        // Picking the current type again does nothing, so the existing strokes survive. A new type
        // rebuilds the view like resetPaint, but leaves pendingFlag, view visibility and the popup
        // state alone.
        if (type != activity.paintMode) {
            activity.paintMode = type;
            activity.drawView.getmBitmap();
            activity.binding.flPaint.removeAllViews();
            activity.drawView = null;

            activity.drawView = activity.paintFactory.createPaint(activity, activity.paintMode, FilterViewActivity.picWidth, FilterViewActivity.picHeight, activity.brushSize, activity.paintColorIndex, activity.paintColor);
            activity.drawView.undo();
            activity.drawView.redo();

            activity.binding.flPaint.addView(activity.drawView, activity.drawViewParams);
            activity.drawView.invalidate();
        }

    }

    @Override
    public void undo() {
        activity.drawView.undo();
    }

}
