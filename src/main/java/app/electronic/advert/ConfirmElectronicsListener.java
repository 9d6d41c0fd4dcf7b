/*
 * Confirm handler for the compress dialog. It reads which compression checkbox in the dialog's
 * binding is ticked and turns that into a mode code of 1, 2 or 3. It posts an ElectronicsEvent
 * with that code and the dialog's serveBean on the default EventBus, then dismisses the dialog.
 */
package app.electronic.advert;

import android.view.View;

import com.dratevex.photoadvert.activity.submit.PhotoCompressDialog;
import com.dratevex.photoadvert.bean.event.ElectronicsEvent;
import com.dratevex.photoadvert.databinding.DialogPhotoCompressBinding;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmElectronicsListener implements View.OnClickListener {
    public final PhotoCompressDialog dialog;

    public ConfirmElectronicsListener(PhotoCompressDialog photoCompressDialog) {
        this.dialog = photoCompressDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoCompressDialog dialog = this.dialog;
        DialogPhotoCompressBinding binding = dialog.binding;
        // compressCheck is tested before extraCompressCheck, so with both ticked the code is 2.
        // With neither ticked the fallback code is 1.
        if (binding.compressCheck.isChecked()) {
            ElectronicsEvent event = new ElectronicsEvent(2, dialog.serveBean);
            EventBus.getDefault().post(event);
        } else {
            DialogPhotoCompressBinding currentBinding = dialog.binding;
            if (currentBinding.extraCompressCheck.isChecked()) {
                ElectronicsEvent event = new ElectronicsEvent(3, dialog.serveBean);
                EventBus.getDefault().post(event);
            } else {
                ElectronicsEvent event = new ElectronicsEvent(1, dialog.serveBean);
                EventBus.getDefault().post(event);
            }
        }
        // Runs after the post in every branch, so the event is sent before the dialog closes.
        dialog.dismiss();
    }
}
