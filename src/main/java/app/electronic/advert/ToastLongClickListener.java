package app.electronic.advert;

import android.view.View;

public final class ToastLongClickListener implements View.OnLongClickListener {
    /**
     * A single shared instance is enough because the listener keeps no state.
     */
    public static final ToastLongClickListener instance = new ToastLongClickListener();

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Consumes the long click without any further action.
        return true;
    }
}
