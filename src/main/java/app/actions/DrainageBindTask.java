/*
 * Fills the drainage screen from a parsed DrainageBean: the title, the body text, the button
 * labels, and which handler the action button gets. A forced bean hides the cancel button;
 * otherwise cancel records the preference and closes. Any exception during binding is printed and
 * swallowed, which can leave the screen partly filled.
 */
package app.actions;

import android.view.View;

import app.util.OnDismissCallback;

import com.dratevex.photoadvert.bean.DrainageBean;

public final class DrainageBindTask implements OnDismissCallback {

    public final DrainageCallback controller;

    public final DrainageBean bean;

    public DrainageBindTask(final DrainageCallback controller,
                            final DrainageBean bean) {
        this.controller = controller;
        this.bean = bean;
    }

    @Override
    public final void onDismiss() {
        try {
            controller.activity.binding.titleText.setText(bean.getTitle());
            controller.activity.binding.contentText.setText(bean.getContent());
            // When the bean is forced, the cancel label is still set below even though the button
            // is hidden.
            if (bean.isForce()) {
                controller.activity.binding.cancelButton.setVisibility(View.GONE);
            } else {
                controller.activity.binding.cancelButton.setOnClickListener(new DrainageConfirmClickListener(controller));
            }
            controller.activity.binding.actionButton.setText(bean.getSub());
            controller.activity.binding.cancelButton.setText(bean.getCancel());
            // Type 0 opens through DrainageOpenClickListener and type 1 just closes. Any other
            // type, for example 2 or -1, copies the name and jumps to the other app.
            if (bean.getType() == 0) {
                controller.activity.binding.actionButton.setOnClickListener(new DrainageOpenClickListener(controller, bean));
            } else if (bean.getType() == 1) {
                controller.activity.binding.actionButton.setOnClickListener(new DrainageCloseClickListener(controller));
            } else {
                controller.activity.binding.actionButton.setOnClickListener(new CopyWechatClickListener(controller, bean));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
