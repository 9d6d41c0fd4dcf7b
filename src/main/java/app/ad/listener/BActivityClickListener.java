/*
 * Provides one shared click listener whose onClick only reads BActivity.ZERO and changes no state,
 * so clicks on its views do nothing.
 */
package app.ad.listener;

import android.view.View;

import com.dratevex.photoadvert.activity.home.test.BActivity;

/**
 * 空的点击监听，点击时不做任何处理
 */
public final class BActivityClickListener implements View.OnClickListener {

    public static final BActivityClickListener instance = new BActivityClickListener();

    @Override
    public final void onClick(View view) {
        int ZERO = BActivity.ZERO;
    }

}
