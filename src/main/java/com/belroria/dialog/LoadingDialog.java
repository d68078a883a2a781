/*
 * Shows a full-screen loading layout until someone dismisses it. Unlike the other dialogs, it
 * wires its click through ButterKnife: binding in init connects viewClick to the li_all backdrop,
 * so a tap anywhere closes it.
 */
package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.tbgeneral.R;

/**
 * Full-screen spinner shown while a request runs; the caller dismisses it. A tap closes it early.
 */
public class LoadingDialog extends Dialog implements DialogInterface {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_untran);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        // Connects the @OnClick method to li_all in this inflated view. Without this step a tap
        // would not close the dialog.
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @OnClick({com.torvalio.R.id.li_all})
    public void viewClick(View view) {
        // The id check repeats the annotation's filter. isShowing avoids a second dismiss of a
        // dialog that is already closed.
        if (view.getId() == com.torvalio.R.id.li_all) {
            if (isShowing()) {
                dismiss();
            }
        }
    }
}
