/*
 * Shows an UpdateBean's title and detail in a dialog and passes taps on its two buttons to an
 * OnClickBottomListener together with the dialog itself, leaving what follows to the caller. The
 * views are looked up in onCreate, so setProgress and setProgressStart need the dialog to have
 * been shown first. setProgressStart then swaps the buttons for the progress bar.
 */
package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratevex.photoadvert.R;
import com.dratevex.photoadvert.bean.UpdateBean;

/**
 * The in-house update dialog for an UpdateBean: its title and detail, "update now" and, unless the
 * update is forced, "later". Once the download runs, the buttons give way to its progress.
 */
public class UpdateDialog extends Dialog {
    public final UpdateBean bean;
    public OnClickBottomListener onClickBottomListener;
    private TextView agree;
    private TextView refuse;
    private ProgressBar progressBar;

    public UpdateDialog(Context context, UpdateBean bean) {
        super(context, R.style.BottomDialog);
        this.bean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_layout);
        // A forced update can only be accepted.
        boolean force = Boolean.TRUE.equals(bean.getForce());
        // Boolean.TRUE.equals treats a null force as not forced; the back key cancels only then,
        // while a tap outside never does.
        setCancelable(!force);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.title)).setText(bean.getTitle());
        ((TextView) findViewById(R.id.message)).setText(bean.getDetail());
        progressBar = findViewById(R.id.update_progress);
        agree = findViewById(R.id.yes);
        refuse = findViewById(R.id.no);
        refuse.setVisibility(force ? View.GONE : View.VISIBLE);
        // Both listeners read onClickBottomListener at tap time, so it may be set before or after
        // the dialog is shown.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onAgreeClick(UpdateDialog.this);
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRefuseClick(UpdateDialog.this);
                }
            }
        });
    }

    /**
     * Returns this so that the listener can be set in the same expression that builds the dialog.
     */
    public UpdateDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public void setProgress(int progress) {
        // The value goes straight to the bar, so it counts against the bar's own maximum.
        progressBar.setProgress(progress);
    }

    /**
     * The download has begun: the progress replaces the buttons.
     */
    public void setProgressStart() {
        progressBar.setVisibility(View.VISIBLE);
        agree.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);
    }

    public interface OnClickBottomListener {
        void onAgreeClick(Dialog dialog);

        void onRefuseClick(Dialog dialog);
    }
}
