/*
 * Applies the selected colour entry as the photo background. A value with semicolon-separated
 * parts becomes a top-to-bottom gradient of its first two parts. A single value becomes a solid
 * fill, drawn as a two-stop gradient of the same colour. Both colours are kept in
 * gradientBackground. Afterwards the colour value is remembered, and the photo is either re-merged
 * with the painted layers or shown as the plain matte.
 */
package app.actions;

import android.graphics.drawable.GradientDrawable;

import common.helper.StringUtils;

import app.util.DeviceUtils;
import app.util.IntPair;
import app.util.OnDismissCallback;

import com.dratevex.photoadvert.activity.PreViewActivity;

public class PreviewGradientTask implements OnDismissCallback {

    public final PreViewActivity activity;

    public PreviewGradientTask(final PreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // There is nothing to draw behind until the matte has been downloaded.
        if (activity.matteBitmap == null) {
            return;
        }

        final String value = activity.selectedColorBean.getValue();
        final String[] colors = value.split(";");
        // Parts after the second are ignored; with three parts, only the first two are used.
        if (colors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0]),
                            StringUtils.parseColor(StringUtils.newBuilder("#"), colors[1])});
            activity.binding.photoBackground.setBackground(gradientDrawable);
            activity.gradientBackground = new IntPair(StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), colors[1]));
        } else {
            // Origin mode keeps the existing background and skips both storing colorValue and
            // redrawing.
            if (DeviceUtils.isOriginMode(colors[0])) {
              return;
            }
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0]),
                            StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0])});
            activity.binding.photoBackground.setBackground(gradientDrawable);
            activity.gradientBackground = new IntPair(StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0]), StringUtils.parseColor(StringUtils.newBuilder("#"), colors[0]));
        }
        this.activity.colorValue = this.activity.selectedColorBean.getValue();
        // needsRefresh is set after a paint save, so the layers are merged again instead of
        // showing only the matte and losing the painted strokes.
        if (this.activity.needsRefresh) {
            this.activity.mergeLayers();
        } else {
            activity.binding.photoView.setImageBitmap(activity.matteBitmap);
        }

    }

}
