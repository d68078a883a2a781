package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belroria.entity.ScanData;
import com.belroria.tbgeneral.R;

/**
 * Asks whether to delete a stored scan. Confirm closes and reports it; cancel or a tap outside the
 * box closes without a callback.
 */
public class DelDataDialog extends Dialog implements DialogInterface, View.OnClickListener {

    private ScanData data;
    private ClickListener listener;

    public DelDataDialog(Context context, ScanData data, ClickListener listener) {
        super(context, R.style.dialog_untran);
        this.data = data;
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
        ((TextView) view.findViewById(R.id.tv_delete_message)).setText(R.string.dialog_delete_data_message);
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
            listener.confirmClick(data);
        }
    }

    public interface ClickListener {
        void confirmClick(ScanData data);
    }
}
