package com.belroria.dialog;

import android.content.Context;

import com.belroria.entity.EmailData;

/**
 * The same confirmation as DelEmailDialog; its own listener type lets DialogUtil tell the two
 * showDelDialog methods apart.
 */
public class DelDialog extends DelEmailDialog {

    public DelDialog(Context context, EmailData emailData, ClickListener listener) {
        super(context, emailData, listener);
    }

    public interface ClickListener extends DelEmailDialog.ClickListener {
    }
}
