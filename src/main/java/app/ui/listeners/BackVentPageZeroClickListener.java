/*
 * Click handler that moves the fragment's ViewPager back to the first page (index 0) and calls
 * updateTabColors(0), so the tab highlight and the visible page stay on the same index.
 */
package app.ui.listeners;

import android.view.View;

import com.dratevex.photoadvert.fragment.BackVentFragment;

public final class BackVentPageZeroClickListener implements View.OnClickListener {
    public final BackVentFragment fragment;

    public BackVentPageZeroClickListener(BackVentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BackVentFragment fragment = this.fragment;
        int i = BackVentFragment.defaultPage;
        fragment.updateTabColors(0);
        fragment.getBinding().viewPager.setCurrentItem(0);
    }
}
