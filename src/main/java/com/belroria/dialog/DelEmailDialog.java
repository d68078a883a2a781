/*
 * Confirms the removal of one recipient, with the address shown inside the message text. On
 * confirm, the same EmailData object is handed back to the listener.
 */
package com.belroria.dialog;

import android.content.Context;

import com.belroria.entity.EmailData;
import com.belroria.tbgeneral.R;

/**
 * Asks whether to delete an e-mail recipient.
 */
public class DelEmailDialog extends DelConfirmDialog {

    private EmailData emailData;
    private ClickListener listener;

    public DelEmailDialog(Context context, EmailData emailData, ClickListener listener) {
        // The address fills the message's format argument, so emailData must not be null here.
        super(context, context.getString(R.string.dialog_delete_email_message, emailData.getEmailAddress()));
        this.emailData = emailData;
        this.listener = listener;
    }

    @Override
    void confirm() {
        if (listener != null) {
            listener.confirmClick(emailData);
        }
    }

    public interface ClickListener {
        void confirmClick(EmailData model);
    }
}
