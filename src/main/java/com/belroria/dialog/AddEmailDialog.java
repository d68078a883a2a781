/*
 * Collects one e-mail address in a full-screen box and hands it on together with a stored device
 * number. The view is inflated and wired in the constructor, so it exists before the dialog is
 * first shown; onCreate only stretches the window to fill the screen. Every wired click goes
 * through onClick. The confirm button validates the address first, and every other wired view
 * simply closes the box.
 */
package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.belroria.tbgeneral.R;
import com.torvalio.util.EmailUtil;
import com.torvalio.util.StringUtils;
import com.torvalio.util.ToastUtil;

/**
 * Asks for an e-mail address. Confirm checks it, closes and reports it with the device number of
 * the last scan; cancel or a tap outside the box closes without a callback.
 */
public class AddEmailDialog extends Dialog implements DialogInterface, View.OnClickListener {

    /**
     * May be null; confirm then still checks the address and closes the box, but reports nothing.
     */
    private ClickListener listener;
    private EditText et_email;

    public AddEmailDialog(Context context, ClickListener listener) {
        super(context, R.style.dialog_untran);
        this.listener = listener;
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

    /**
     * Runs from the constructor. li_all is the full-screen backdrop, so a tap outside the inner
     * box reaches onClick as a plain close.
     */
    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_add_email, null);
        et_email = view.findViewById(R.id.et_add_email);
        view.findViewById(com.torvalio.R.id.li_all).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            String email = StringUtils.getEditTextText(et_email);
            // An invalid address keeps the box open and shows a toast, so the user can correct the
            // text without typing it again.
            if (!EmailUtil.isEmail(email)) {
                ToastUtil.showToast(R.string.email_error, getContext());
                return;
            }
            // Dismissed before the listener runs, so the listener always sees the box already
            // closed.
            dismiss();
            if (listener != null) {
                // The device number is read from the default preferences under uMachineID at the
                // moment of confirming. It is the empty string when nothing has been stored under
                // that key.
                String sn = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("uMachineID", "");
                listener.confirmClick(email, sn);
            }
        } else if (isShowing()) {
            dismiss();
        }
    }

    public interface ClickListener {
        void confirmClick(String emails, String sn);
    }
}
