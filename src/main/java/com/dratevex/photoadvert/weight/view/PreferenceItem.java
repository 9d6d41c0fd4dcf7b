package com.dratevex.photoadvert.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
<<<<<<< HEAD
 * One row of the user centre's settings list; its title and icon come from the layout.
=======
 * One row of the user centre's settings list; its label and any value are its child views.
>>>>>>> issue13
 */
public class PreferenceItem extends LinearLayout {

    public PreferenceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
