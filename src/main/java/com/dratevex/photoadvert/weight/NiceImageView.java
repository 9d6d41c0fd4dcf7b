package com.dratevex.photoadvert.weight;

import android.content.Context;
<<<<<<< HEAD
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
=======
>>>>>>> issue13
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
<<<<<<< HEAD
 * An image view with rounded corners (a quarter of the shorter side), as the colour swatches and ad
 * logos are shown.
 */
public class NiceImageView extends AppCompatImageView {
    private final Path clip = new Path();
=======
 * The image view of the avatar, the ad logos and the colour swatches.
 */
public class NiceImageView extends AppCompatImageView {
>>>>>>> issue13

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
<<<<<<< HEAD

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
=======
>>>>>>> issue13
}
