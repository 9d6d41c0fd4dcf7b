/*
 * Button handler for the CheckDialog shown for one background color. The agree button only
 * dismisses the dialog, while the refuse button applies the color and then dismisses.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.dratevex.photoadvert.adapter.BackgroundAdapter;
import com.dratevex.photoadvert.bean.ColorBean;
import com.dratevex.photoadvert.fragment.BackgroundFragment;
import com.dratevex.photoadvert.weight.CheckDialog;

public class BackgroundColorDialogListener implements CheckDialog.OnClickBottomListener {
    public final ColorBean color;
    public final BackgroundFragment.ColorClickListener clickListener;
    public final int position;

    public BackgroundColorDialogListener(BackgroundFragment.ColorClickListener clickListener, int position, ColorBean color) {
        this.clickListener = clickListener;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onAgreeClick(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRefuseClick(Dialog dialog) {
        // The adapter may be null; in that case the highlight isn't moved, but the color is still
        // passed to the fragment's listener.
        BackgroundAdapter backgroundAdapter = this.clickListener.fragment.adapter;
        if (backgroundAdapter != null) {
            backgroundAdapter.selectedPosition = this.position;
            // Redraws every row so the earlier selection loses its highlight and the row at
            // position gains it.
            backgroundAdapter.notifyDataSetChanged();
        }
        this.clickListener.fragment.listener.onColorSelected(this.color);
        dialog.dismiss();
    }
}
