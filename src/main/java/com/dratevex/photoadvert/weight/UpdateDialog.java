package com.dratevex.photoadvert.weight;

import android.app.Dialog;
import android.content.Context;

import com.dratevex.photoadvert.bean.UpdateBean;

/**
 * The in-house update dialog for an UpdateBean. Only its type and constructor are here so far; its
 * view, buttons and progress bar come with the dialogs.
 */
public class UpdateDialog extends Dialog {
    public final UpdateBean bean;

    public UpdateDialog(Context context, UpdateBean bean) {
        super(context);
        this.bean = bean;
    }
}
