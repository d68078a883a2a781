/*
 * Shared base of the two delete confirmations. A subclass passes its message text and implements
 * confirm(); this class owns the full-screen layout and the three clickable views. The message is
 * set in the constructor, so it is in place before the dialog is shown, and onCreate only widens
 * the window.
 */
package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belroria.tbgeneral.R;

/**
 * The delete confirmation of DelDataDialog and DelEmailDialog: confirm closes and calls confirm();
 * cancel or a tap outside the box closes without a callback.
 */
abstract class DelConfirmDialog extends Dialog implements DialogInterface, View.OnClickListener {

    DelConfirmDialog(Context context, CharSequence message) {
        super(context, R.style.dialog_untran);
        View view = View.inflate(context, R.layout.dialog_delete, null);
        ((TextView) view.findViewById(R.id.tv_delete_message)).setText(message);
        // li_all is the backdrop that covers the screen, so a tap outside the box closes it just
        // as cancel does.
        view.findViewById(com.torvalio.R.id.li_all).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Every click closes the box first. Only the confirm button then goes on to the subclass.
        if (isShowing()) {
            dismiss();
        }
        if (v.getId() == R.id.tv_confirm) {
            confirm();
        }
    }

    /**
     * Runs after the dialog has already been dismissed.
     */
    abstract void confirm();
}
