package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.ChoicePhotoTypeDialog;

/**
 * Dismisses ChoicePhotoTypeDialog without starting any activity.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final ChoicePhotoTypeDialog dialog;
    @Override
    public final void onClick(View view) { this.dialog.dismiss(); }

    public DismissDialogClickListener(ChoicePhotoTypeDialog choicePhotoTypeDialog) {
        this.dialog = choicePhotoTypeDialog;
    }
}
