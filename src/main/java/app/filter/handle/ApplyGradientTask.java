/*
 * Runs when a dismiss callback fires and repaints the photo backdrop from the activity's selected
 * color value, then refreshes the photo. The value is split on semicolons. Two or more parts give
 * a top-to-bottom gradient from the first two parts. One part gives a flat fill, built as a
 * gradient with equal ends, unless DeviceUtils reports that part as origin mode. On every path
 * that does not return early, the value is stored as currentMode, and needsMerge decides between
 * mergeLayers and showing sourceBitmap directly.
 */
package app.filter.handle;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.dratevex.photoadvert.activity.handle.FilterViewActivity;

import common.helper.StringUtils;
import app.util.DeviceUtils;
import app.util.OnDismissCallback;

/**
 * 应用渐变色背景
 * 根据用户选择的颜色设置渐变背景
 */
public class ApplyGradientTask implements OnDismissCallback {

    /**
     * Activity whose sourceBitmap, colorBean, binding views and merge flags this task reads and
     * writes.
     */
    public final FilterViewActivity activity;

    public ApplyGradientTask(FilterViewActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, the value "ff0000;0000ff" splits into two parts and gives a two-stop gradient.
     * The value "ff0000" splits into one part, which feeds both stops. Parts after the second are
     * ignored.
     */
    @Override
    public void onDismiss() {

        // 如果图片为空，不做任何处理
        if (activity.sourceBitmap == null) return;

        // 获取颜色值，格式可能是 "color1;color2" 或 "color"
        String[] gradientColors = activity.colorBean.getValue().split(";");

        // 如果有两个颜色值，创建渐变背景
        if (gradientColors.length > 1) {
            // 创建从上到下的渐变色
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            StringUtils.toColorInt(StringUtils.startBuilder("#"), gradientColors[0]),
                            StringUtils.toColorInt(StringUtils.startBuilder("#"), gradientColors[1])
                    });

            // 设置背景
            activity.binding.viewBackground.setBackground(gradientDrawable);

            // 校验颜色值，非法时抛出异常
            Color.parseColor(StringUtils.startBuilder("#").append(gradientColors[0]).toString());
            Color.parseColor("#" + gradientColors[1]);
        }
        // 如果只有一个颜色值
        else {
            // 如果是原始模式，直接返回
            if (DeviceUtils.isOriginMode(gradientColors[0])) {
                // Origin mode exits before currentMode is updated and before any redraw, so the
                // current background and photo stay as they are.
                return;
            }


            // 创建纯色渐变（两个颜色相同）
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            StringUtils.toColorInt(StringUtils.startBuilder("#"), gradientColors[0]),
                            StringUtils.toColorInt(StringUtils.startBuilder("#"), gradientColors[0])
                    });

            // 设置背景
            activity.binding.viewBackground.setBackground(gradientDrawable);

            // 校验颜色值，非法时抛出异常
            Color.parseColor(StringUtils.startBuilder("#").append(gradientColors[0]).toString());
            Color.parseColor("#" + gradientColors[0]);
        }

        // 更新当前模式
        activity.currentMode = activity.colorBean.getValue();

        // 如果需要合并图层，调用合并方法，否则直接显示原图
        if (activity.needsMerge) {
            // PaintCallback sets needsMerge to true after each stroke save or discard, so after
            // painting, a background change goes through mergeLayers rather than showing the plain
            // source bitmap.
            activity.mergeLayers();
        } else {
            activity.binding.ivPhoto.setImageBitmap(activity.sourceBitmap);
        }
    }

}
