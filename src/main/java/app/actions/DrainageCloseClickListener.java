/*
 * Click handler that only finishes the activity held by the DrainageCallback, closing the drainage
 * screen without saving anything.
 */
package app.actions;

import android.view.View;

public class DrainageCloseClickListener implements View.OnClickListener {

    public final DrainageCallback controller;

    public DrainageCloseClickListener(DrainageCallback controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.activity.finish();
    }

}
