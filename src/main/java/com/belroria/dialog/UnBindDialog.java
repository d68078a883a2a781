/*
 * Shows a full-screen dialog whose cancel view and li_all area both close it and then notify the
 * finished listener. The constructor inflates the layout and binds the click handlers. onCreate
 * stretches the window to the whole screen.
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

public class UnBindDialog extends Dialog implements DialogInterface{

    private FinishedListener listener;
    private Context tmpContext = null;

    public UnBindDialog(Context context,FinishedListener listener) {
        super(context, R.style.dialog_untran);
        tmpContext = context;
        this.listener=listener;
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
        View view = View.inflate(context, R.layout.dialog_unbind, null);
        ButterKnife.bind(this,view);
        setContentView(view);
    }

    @OnClick({R.id.tv_cancel, com.torvalio.R.id.li_all})
    public void viewClick(View view){
        int id = view.getId();
        // Both views take the same path: dismiss if showing, then call finishedCallBack, which
        // runs even if the dialog was no longer showing.
        if(id == com.torvalio.R.id.li_all || id == R.id.tv_cancel){
            if(isShowing()) {
                dismiss();
            }
            // The listener is optional; without it a tap only closes the dialog.
            if(listener!=null){
                listener.finishedCallBack();
            }

        }

    }

    @Override
    public void show() {
        super.show();
    }

    public interface FinishedListener{
        void finishedCallBack();
    }

}
