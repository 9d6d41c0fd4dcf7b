package com.dratevex.photoid.camerax.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dratevex.photoadvert.R;

/**
 * Holds the text, icon and layout attributes declared in XML so that a parent tab container can
 * read them.
 */
public class TabItem extends View {
    /**
     * This is the text to show in the tab. May be {@code null}.
     */
    public final CharSequence text;

    /**
     * This is the icon to show in the tab. May be {@code null}.
     */
    public final Drawable icon;

    /**
     * This is a resource ID of a layout resource to be used as a custom view in the tab.
     * If not set this will be set to 0.
     */
    public final int resId;
    
    public TabItem(Context context) {
        this(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Values are read once at construction; the fields are final, so a change needs a new
        // instance.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        text = array.getText(R.styleable.TabItem_android_text);
        icon = array.getDrawable(R.styleable.TabItem_android_icon);
        resId = array.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Must come after the last read.
        array.recycle();
    }
}
