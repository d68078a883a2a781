/*
 * Drives a countdown on a TextView. While the timer runs, the view is disabled and shows the
 * remaining whole seconds, so 59500 ms shows "59". When it ends, the view gets back its "Send
 * Verify Code" text, background, enabled state and clickability, and isFinished turns true.
 */
package com.belroria.qrdecoder.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belroria.tbgeneral.R;

public class TimeCount extends CountDownTimer {

    public TextView tv;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
        finished = false;
    }

    @Override
    public void onFinish() {
        tv.setText("Send Verify Code");
        tv.setEnabled(true);
        tv.setBackgroundResource(R.drawable.result_bt_bg);
        tv.setClickable(true);
        finished = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setEnabled(false);
        tv.setText(millisUntilFinished / 1000 + "");
        finished = false;
    }

    private boolean finished;

    public boolean isFinished() {
        return finished;
    }
}
