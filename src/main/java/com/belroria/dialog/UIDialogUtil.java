/*
 * Builds dialogs around a view the caller supplies, returning them already shown. Each window has
 * a transparent background and spans the display width. Each builder has a short form that passes
 * -1 for gravity and animations, leaving the window's defaults in place. The dialog is shown
 * before setContentView is called on its window, and the width is applied after that. The width is
 * taken from Deeper.context, not from the context passed in.
 */
package com.belroria.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.util.ViewUtil;
import com.belroria.tbgeneral.R;

public class UIDialogUtil {
    private static UIDialogUtil instance;

    /**
     * Created lazily on first use and returned on every later call.
     */
    public static UIDialogUtil getInstance(){
        if(instance == null){
            instance = new UIDialogUtil();
        }
        return instance;
    }

    public Dialog buildDialog(Context context, View view, boolean canceledOnTouchOutside){
        // -1 fails both the gravity >= 0 and animations > 0 checks, so neither is set.
        return buildDialog(context, view, -1, -1, canceledOnTouchOutside);
    }

    public Dialog buildDialog(Context context, View view, int gravity, int animations, boolean canceledOnTouchOutside){
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        // Zero passes as a gravity value but not as an animation resource id.
        if (gravity >= 0) {
            window.setGravity(gravity);
        }
        if (animations > 0) {
            window.setWindowAnimations(animations);
        }
        // AlertDialog installs its own layout when it is first shown, so the custom view is set
        // after show to replace it; set earlier, it would be overwritten.
        alertDialog.show();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, from Deeper.context's display, and the height stays as the
        // window had it.
        lp.width = ViewUtil.getDisplayWidth(Deeper.context);
        window.setAttributes(lp);
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return alertDialog;
    }

    public ProgressDialog buildProgressDialog(Context context, View view, boolean canceledOnTouchOutside){
        return buildProgressDialog(context, view, -1, -1, canceledOnTouchOutside);
    }

    public ProgressDialog buildProgressDialog(Context context, View view, int gravity, int animations, boolean canceledOnTouchOutside){
        ProgressDialog progressDialog = new ProgressDialog(context);
        Window window = progressDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        if (gravity >= 0) {
            window.setGravity(gravity);
        }
        if (animations > 0) {
            window.setWindowAnimations(animations);
        }
        // ProgressDialog also installs its own layout on first show, so the same
        // show-then-setContentView order applies.
        progressDialog.show();
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewUtil.getDisplayWidth(Deeper.context);
        window.setAttributes(lp);
        progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return progressDialog;
    }

    /**
     * Callback pair: clickOk carries a result string, clickCancel carries nothing.
     */
    public interface DialogListener{
        void clickOk(String result);
        void clickCancel();
    }
}
