/*
 * Confirms the deletion of one ScanData. The scan given at construction is handed back unchanged
 * to the listener when the user confirms.
 */
package com.belroria.dialog;

import android.content.Context;

import com.belroria.entity.ScanData;
import com.belroria.tbgeneral.R;

/**
 * Asks whether to delete a stored scan.
 */
public class DelDataDialog extends DelConfirmDialog {

    private ScanData data;
    /**
     * When null, confirm only closes the box.
     */
    private ClickListener listener;

    public DelDataDialog(Context context, ScanData data, ClickListener listener) {
        super(context, context.getString(R.string.dialog_delete_data_message));
        this.data = data;
        this.listener = listener;
    }

    @Override
    void confirm() {
        if (listener != null) {
            listener.confirmClick(data);
        }
    }

    public interface ClickListener {
        void confirmClick(ScanData data);
    }
}
