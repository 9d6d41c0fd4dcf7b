package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dratevex.photoadvert.bean.DrainageBean;

/**
 * The action of a type 0 pop-up: opens the address the bean names, then closes the pop-up.
 */
public class DrainageOpenClickListener implements View.OnClickListener {

    public final DrainageCallback controller;

    public final DrainageBean bean;

    public DrainageOpenClickListener(final DrainageCallback controller, final DrainageBean bean) {
        this.controller = controller;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        controller.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getName())));
        controller.activity.finish();
    }
}
