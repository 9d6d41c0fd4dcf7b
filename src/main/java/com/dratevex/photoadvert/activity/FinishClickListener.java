/*
 * Click handler that closes the activity it was constructed with, by calling finish on every
 * click.
 */
package com.dratevex.photoadvert.activity;

import android.view.View;

public class FinishClickListener implements View.OnClickListener {
    public final SafeActivity activity;
    public FinishClickListener(SafeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
