/*
 * Forwards each radio-group selection to the BActivity given at construction, passing the checked
 * button's id unchanged to its setOrientationMode method.
 */
package app.ad.listener;

import android.widget.RadioGroup;

import com.dratevex.photoadvert.activity.home.test.BActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 单选按钮切换时把选中的 id 交给 BActivity
 */
public final class BActivityCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final BActivity activity;

    public BActivityCheckListener(BActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        BActivity activity = this.activity;
        int ZERO = BActivity.ZERO;
        // Throws a NullPointerException before forwarding if the listener was built with a null
        // activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setOrientationMode(checkedId);
    }

}
