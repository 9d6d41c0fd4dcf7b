package com.dratevex.photoadvert.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One row of the user centre's settings list; its title and icon come from the layout.
 */
public class PreferenceItem extends LinearLayout {

    public PreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
