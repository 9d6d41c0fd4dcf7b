/*
 * Click handler that moves the fragment's ViewPager to page index 2 and calls updateTabColors(2),
 * so the tab highlight and the visible page point at the same index.
 */
package app.ui.listeners;

import android.view.View;

import com.dratevex.photoadvert.fragment.BackVentFragment;

public final class BackVentPageTwoClickListener implements View.OnClickListener {
    public final BackVentFragment fragment;

    public BackVentPageTwoClickListener(BackVentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BackVentFragment fragment = this.fragment;
        int i = BackVentFragment.defaultPage;
        fragment.updateTabColors(2);
        fragment.getBinding().viewPager.setCurrentItem(2);
    }
}
