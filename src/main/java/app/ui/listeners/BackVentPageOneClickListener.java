/*
 * Click handler that moves the fragment's ViewPager to page index 1 and calls updateTabColors(1),
 * so the tab highlight and the visible page point at the same index.
 */
package app.ui.listeners;

import android.view.View;

import com.dratevex.photoadvert.fragment.BackVentFragment;

public final class BackVentPageOneClickListener implements View.OnClickListener {
    public final BackVentFragment fragment;

    public BackVentPageOneClickListener(BackVentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BackVentFragment fragment = this.fragment;
        int i = BackVentFragment.defaultPage;
        fragment.updateTabColors(1);
        fragment.getBinding().viewPager.setCurrentItem(1);
    }
}
