/*
 * Click handler that stores show_drainage = true in the private "app" preferences and then
 * finishes the drainage activity.
 */
package app.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class DrainageConfirmClickListener implements View.OnClickListener {

    public final DrainageCallback controller;

    public DrainageConfirmClickListener(DrainageCallback controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor edit = controller.activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        edit.putBoolean("show_drainage", true);
        // apply writes to disk asynchronously, so finishing right afterwards does not wait for the
        // write.
        edit.apply();
        controller.activity.finish();
    }

}
