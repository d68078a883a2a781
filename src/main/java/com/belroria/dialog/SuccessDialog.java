/*
 * Shows a full-screen dialog that closes after viewShowTime milliseconds or when the li_all area
 * is tapped, and tells the listener once per showing. show clears the isCancel flag and posts a
 * delayed MSG_CANCEL to the handler. Whichever comes first of that message, a tap or another
 * dismiss call runs the real dismiss. That dismiss removes the pending message and calls
 * cancelCallBack; later calls do nothing until the next show.
 */
package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.tbgeneral.R;

public class SuccessDialog extends Dialog implements DialogInterface{

    CancelListener listener;

    /**
     * Set by the first dismiss after each show, so dismiss has an effect once per showing.
     */
    Boolean isCancel;
    /**
     * Message code the handler treats as the auto-dismiss signal; also removed from the queue on
     * dismiss.
     */
    public final int MSG_CANCEL = 10000;
    private Context tmpContext = null;

    private int viewShowTime = 0;//数据显示时间
    /**
     * Created with no looper argument, so it binds to the looper of the thread constructing the
     * dialog and MSG_CANCEL is handled there.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_CANCEL){
                dismiss();
            }
            super.handleMessage(msg);
        }
    };

    public SuccessDialog(Context context, int viewShowTime, CancelListener listener) {
        super(context, R.style.dialog_untran);
        this.viewShowTime = viewShowTime;
        tmpContext = context;
        // Starts false so the first dismiss goes through.
        isCancel = false;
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
        View view = View.inflate(context, R.layout.dialog_success, null);
        ButterKnife.bind(this,view);
        setContentView(view);
    }

    @OnClick({com.torvalio.R.id.li_all})
    public void viewClick(View view){
        int id = view.getId();
        if(id == com.torvalio.R.id.li_all){
            if(isShowing()) {
                dismiss();
            }
        }

    }

    @Override
    public void show() {
        // Re-arms dismiss so a dialog shown again can close and report again.
        isCancel = false;
        // The timer is posted before super.show; with viewShowTime 3000 the dialog closes about
        // three seconds after show unless closed earlier.
        handler.sendEmptyMessageDelayed(MSG_CANCEL,viewShowTime);
        super.show();
    }

    @Override
    public void dismiss() {
        synchronized (isCancel){
            // Repeated calls return here, so the timer, a tap and outside calls together trigger
            // cancelCallBack once per showing.
            if(isCancel){
                return;
            }
            isCancel = true;
            // Drops the pending auto-dismiss so it cannot fire after a manual close or during a
            // later showing.
            handler.removeMessages(MSG_CANCEL);
            if(listener != null){
                // The listener runs before the window is actually dismissed.
                listener.cancelCallBack();
            }
            super.dismiss();
        }

    }

    public interface CancelListener{
        void cancelCallBack();
    }
}
