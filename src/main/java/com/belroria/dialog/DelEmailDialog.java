package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belroria.entity.EmailData;
import com.belroria.tbgeneral.R;

/**
 * Asks whether to delete an e-mail recipient. Confirm closes and reports it; cancel or a tap
 * outside the box closes without a callback.
 */
public class DelEmailDialog extends Dialog implements DialogInterface, View.OnClickListener {

    private EmailData emailData;
    private ClickListener listener;

    public DelEmailDialog(Context context, EmailData emailData, ClickListener listener) {
        super(context, R.style.dialog_untran);
        this.emailData = emailData;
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

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_delete, null);
        ((TextView) view.findViewById(R.id.tv_delete_message)).setText(
                context.getString(R.string.dialog_delete_email_message, emailData.getEmailAddress()));
        view.findViewById(com.torvalio.R.id.li_all).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        if (isShowing()) {
            dismiss();
        }
        if (v.getId() == R.id.tv_confirm && listener != null) {
            listener.confirmClick(emailData);
        }
    }

    public interface ClickListener {
        void confirmClick(EmailData model);
    }
}
