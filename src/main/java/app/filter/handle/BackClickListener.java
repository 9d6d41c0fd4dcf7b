package app.filter.handle;

import android.view.View;

import com.dratevex.photoadvert.activity.handle.FilterActivity;

/**
 * Back never leaves directly: it opens a confirmation dialog through the presenter's activity, and
 * ExitDialogListener handles the answer.
 */
public final class BackClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public BackClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        ScreenshotSaver presenter = activity.filterPersenter;
        presenter.getFilterActivity().showConfirmDialog("\u8fd4\u56de\u540e\uff0c\u5f53\u524d\u9875\u9762\u7f8e\u56fe\u6548\u679c\u5c06\u65e0\u6cd5\u4fdd\u5b58\uff1f",
                "\u8fd4\u56de\u4e0a\u6b65", "\u7559\u5728\u8be5\u9875", false, new ExitDialogListener(presenter));
    }
}
