// Shared by the ad SDK stand-ins in stubs/java (no SDK class of its own): main-thread posting and the placeholder ad.
package stubs.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdStub {

    /** Runs r on the main thread, after the current call has returned. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The answer to a load, on the main thread: noAd (the SDK's no-ad switch, read now) picks onNoAd, else found. */
    public static void answer(boolean noAd, Runnable onNoAd, Runnable found) {
        post(noAd ? onNoAd : found);
    }

    /** A solid-colour view with the word "Ad" on it; each click runs onClick (when not null). */
    public static View view(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setMinimumHeight(120);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        return view;
    }

    /** Runs onShown once (posted), when view is first on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /**
     * Shows the placeholder over the whole screen: onShown runs once it is shown, onClick on each
     * click, onClosed once it is closed (back key, or dismiss()).
     */
    public static Dialog showFullScreen(Context context, Runnable onShown, Runnable onClick, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(context, onClick));
        dialog.setOnShowListener(d -> onShown.run());
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
