/*
 * A click listener that holds one BottomPaintPop and dismisses it whenever the view it is set on
 * is clicked.
 */
package lib.base.app.listener;

import android.view.View;

import com.dratevex.photoadvert.weight.BottomPaintPop;

/**
 * Close button of BottomPaintPop: dismisses the pop.
 */
public final class BottomPaintPopClickListener implements View.OnClickListener {
    public final BottomPaintPop pop;

    public BottomPaintPopClickListener(BottomPaintPop bottomPaintPop) {
        this.pop = bottomPaintPop;
    }

    @Override
    public final void onClick(View view) {
        pop.dismiss();
    }
}
