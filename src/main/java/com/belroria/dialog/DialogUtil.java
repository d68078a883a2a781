/*
 * Builds and shows the app's dialogs: each method creates one dialog, hands it the caller's
 * listener and shows it at once. A single lazily created instance is reached through getInstance.
 * Only uploadImageDialog builds its view here. It inflates a two-choice layout into a dialog from
 * UIDialogUtil and reports the choice as an int. The other methods pass their arguments to the
 * dialog classes' constructors. showLoadingDialog returns its dialog so the caller can close it
 * later.
 */
package com.belroria.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belroria.entity.EmailData;
import com.belroria.tbgeneral.R;

import java.util.List;
import java.util.Map;

public class DialogUtil {
    private static DialogUtil ourInstance;

    /**
     * Returns the same instance on every call after the first, creating it while the field is
     * still null.
     */
    public static DialogUtil getInstance() {
        if(ourInstance==null){
            ourInstance = new DialogUtil();
        }
        return ourInstance;
    }

    /**
     * buildDialog returns the dialog already showing, so this method only attaches click handlers.
     * Each choice reports a fixed code, 1 for the take-picture view and 2 for the from-album view,
     * then dismisses the dialog.
     */
    public void uploadImageDialog(Activity activity, final ChooseListener chooseListener){
        View view = View.inflate(activity, R.layout.dialog_upload_image, null);
        final Dialog dialog = UIDialogUtil.getInstance().buildDialog(activity, view, true);
        TextView tv_take_picture = view.findViewById(R.id.dialog_take_picture);
        TextView tv_from_album = view.findViewById(R.id.dialog_from_album);
        tv_take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.onChoose(1);
                dialog.dismiss();
            }
        });
        tv_from_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseListener.onChoose(2);
                dialog.dismiss();
            }
        });
    }

    public void showAddEmailDialog(Context context, AddEmailDialog.ClickListener clickListener){
        AddEmailDialog dialog  = new AddEmailDialog(context,clickListener);
        dialog.show();
    }

    public void showDelDialog(Context context, EmailData emailData, DelDialog.ClickListener clickListener){
        DelDialog dialog  = new DelDialog(context,emailData,clickListener);
        dialog.show();
    }

    /**
     * Overload picked by the listener type: a DelEmailDialog.ClickListener builds a DelEmailDialog
     * instead of a DelDialog.
     */
    public void showDelDialog(Context context, EmailData emailData, DelEmailDialog.ClickListener clickListener){
        DelEmailDialog dialog  = new DelEmailDialog(context,emailData,clickListener);
        dialog.show();
    }

    public void showUnBindDialog(Context context,UnBindDialog.FinishedListener finishedListener){
        UnBindDialog dialog  = new UnBindDialog(context,finishedListener);
        dialog.show();
    }
    /**
     * canCancel is applied after construction and before show, so it holds from the first showing;
     * viewShowTime is passed on as the auto-dismiss delay in milliseconds.
     */
    public void showSuccessDialog(Context context, int viewShowTime, SuccessDialog.CancelListener finishedListener, boolean canCancel){
        SuccessDialog dialog  = new SuccessDialog(context,viewShowTime,finishedListener);
        dialog.setCancelable(canCancel);

        dialog.show();
    }

    public void showSingleWheelDialog(Context context, List<String> itemData,SingleWheelDialog.SingleListener singleListener){
        SingleWheelDialog dialog  = new SingleWheelDialog(context,itemData,singleListener);
        dialog.show();
    }

    public void showDoubleWheelDialog(Activity context, String field1, String field2, List<String> itemKeyData, Map<String,List<String>> secondItemData, DoubleWheelDialog.DoubleListener listener){
        DoubleWheelDialog dialog  = new DoubleWheelDialog(context,field1, field2,itemKeyData,secondItemData,listener);
        dialog.show();
    }

    /**
     * Returns the shown dialog because nothing here dismisses it; the caller keeps it to close it
     * when its work ends.
     */
    public LoadingDialog showLoadingDialog(Activity context){
              LoadingDialog loadingDialog = new LoadingDialog(context);
                loadingDialog.show();
                return  loadingDialog;
    }

    /**
     * Callback for uploadImageDialog; chooseType is 1 or 2 as set by the two click handlers there.
     */
    public  interface ChooseListener{
        void onChoose(int chooseType);
    }



}
