/*
 * Shows a full-screen dialog with one wheel of strings and reports the chosen item when the user
 * confirms. The constructor inflates and binds the layout and fills the wheel from itemData,
 * starting at the first item. Taps on li_all only close the dialog. On each show, the
 * li_dialog_all panel slides up with an animation loaded from the construction context.
 */
package com.belroria.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;
import com.torvalio.widget.wheel.WheelView;

import java.util.List;

public class SingleWheelDialog extends Dialog implements DialogInterface{
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.li_wheels)
    LinearLayout li_wheels;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.li_dialog_all)
    LinearLayout li_dialog_all;

    WheelView wheel1;
    SingleListener listener;
    List<String> itemData;

    /**
     * The context this dialog was built with, which start() animates with.
     */
    private Context tmpContext = null;

    /**
     * Fields are assigned before init because init reads itemData.
     */
    public SingleWheelDialog(Context context, List<String> itemData, SingleListener listener) {
        super(context, R.style.dialog_untran);
        this.listener = listener;
        tmpContext = context;
        this.itemData = itemData;
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to the full screen so the li_all area covers the whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_singlewheel, null);
        ButterKnife.bind(this,view);
        setContentView(view);
        wheel1 = view.findViewById(R.id.wv1);

        // With an empty item list the wheel is left unfilled.
        if(!CheckUtil.isEmpty(itemData)){
            wheel1.setOffset(2);
            wheel1.setItems(itemData);
            wheel1.setSeletion(0);
        }

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                start();
            }
        });
    }

    /**
     * li_all dismisses without a callback. Confirm reads the wheel, calls the listener if one was
     * given, then dismisses.
     */
    @OnClick({R.id.tv_confirm,com.torvalio.R.id.li_all})
    public void viewClick(View view){
        switch (view.getId()){
            case com.torvalio.R.id.li_all:
                if(isShowing()) {
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                String wheel1Select = wheel1.getSeletedItem();
                if(!CheckUtil.isEmpty(listener)){
                    listener.confirmClick(wheel1Select);
                }

                if(isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void start(){
        // Runs from the show listener set in init, so it repeats on every show.
        Animation animation = AnimationUtils.loadAnimation(tmpContext, com.torvalio.R.anim.drop_up_from_bottom);
        li_dialog_all.startAnimation(animation);
    }

    /**
     * Receives the wheel's current item on confirm.
     */
    public interface SingleListener{
        void confirmClick(String item);
    }


}
