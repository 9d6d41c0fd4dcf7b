/*
 * Opens FilterActivity from the photo-type dialog. It records an analytics event, points the
 * dialog's shared intent at FilterActivity, starts it and dismisses the dialog; unlike
 * LoginCheckClickListener it checks neither network nor login.
 */
package app.electronic.advert;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dratevex.photoadvert.MApplication;
import com.dratevex.photoadvert.activity.handle.FilterActivity;
import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;
import com.umeng.analytics.MobclickAgent;

public final class OpenFilterClickListener implements View.OnClickListener {
    public final ChoicePhotoTypeDialog dialog;
    @Override
    public final void onClick(View view) {
        ChoicePhotoTypeDialog dialog = this.dialog;
        MobclickAgent.onEvent(MApplication.appContext, "OPEN_FILTER");
        // setClass overwrites the intent's target but keeps its extras, so FilterActivity gets the
        // same data the dialog was given.
        Intent intent = dialog.intent;
        Context context = dialog.getContext();
        intent.setClass(context, FilterActivity.class);
        dialog.startActivity(dialog.intent);
        dialog.dismiss();
    }

    public OpenFilterClickListener(ChoicePhotoTypeDialog choicePhotoTypeDialog) {
        this.dialog = choicePhotoTypeDialog;
    }
}
