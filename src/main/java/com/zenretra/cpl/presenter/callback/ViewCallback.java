package com.zenretra.cpl.presenter.callback;

import android.view.View;

/**
 * Receives the view of a loaded ad.
 */
public interface ViewCallback {
    void onAdViewReady(View view);
}
