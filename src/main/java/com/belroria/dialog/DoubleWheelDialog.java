/*
 * Shows a full-screen dialog with two linked wheels, where the items in the second wheel depend on
 * the item picked in the first. The constructor inflates and binds the layout and sizes each wheel
 * to half the screen width. It fills the first wheel from itemKeyData and the second from the
 * matching list in secondItemData, selecting field1 and field2. Scrolling the first wheel refills
 * the second and resets it to its first item. Confirming passes both current items to the listener
 * and dismisses, and each show slides the content up with an animation loaded from the activity.
 */
package com.belroria.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.Map;

public class DoubleWheelDialog extends Dialog implements DialogInterface{
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.li_wheels)
    LinearLayout li_wheels;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.li_dialog_all)
    LinearLayout li_dialog_all;

    WheelView wheel1;
    WheelView wheel2;
    DoubleListener listener;
    List<String> itemKeyData;
    /**
     * Maps each first-wheel item to the item list of the second wheel; read again on every
     * first-wheel selection.
     */
    Map<String,List<String>> secondItemData;

    /**
     * The activity this dialog was built with, which start() animates with.
     */
    private Context tmpContext = null;

    /**
     * All setup runs here, before onCreate. listener, itemKeyData and secondItemData are assigned
     * before init because init reads them.
     */
    public DoubleWheelDialog(Activity activity, String field1, String field2, List<String> itemKeyData, Map<String,List<String>> secondItemData, DoubleListener listener) {
        super(activity, R.style.dialog_untran);
        this.listener = listener;
        tmpContext = activity;
        this.itemKeyData = itemKeyData;
        this.secondItemData = secondItemData;
        init(activity, field1, field2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after init has set the content view; stretches the window to the full screen in
        // both directions, so the li_all area whose tap dismisses covers the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void init(Activity activity, String field1, String field2) {
        View view = View.inflate(activity, R.layout.dialog_doublewheel, null);
        // bind fills the @BindView fields and wires viewClick; wheel1 and wheel2 are looked up by
        // hand because they have no binding.
        ButterKnife.bind(this,view);
        setContentView(view);
        wheel1 = view.findViewById(R.id.wv1);
        wheel2 = view.findViewById(R.id.wv2);

        WindowManager wm = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Half the screen width in pixels by integer division: on a 1080-pixel-wide display each
        // wheel gets 540.
        int width = outMetrics.widthPixels / 2;

        // each wheel takes half of the screen width
        ViewGroup.LayoutParams linearParams = wheel1.getLayoutParams();
        // The existing layout params object is changed in place without setLayoutParams; the views
        // are not laid out yet, so their first layout picks up the new width.
        linearParams.width = width;

        ViewGroup.LayoutParams linearParams2 = wheel2.getLayoutParams();
        linearParams2.width = width;

        // With an empty key list neither wheel is filled and the selection listener is not
        // attached.
        if(!CheckUtil.isEmpty(itemKeyData)){
            wheel1.setOffset(2);
            wheel1.setOnWheelViewListener(wheelViewListener);
            wheel1.setItems(itemKeyData);
            wheel1.setSeletion(field1);

            // Uses the item the first wheel reports after setSeletion(field1), so the second list
            // matches the first wheel's current item.
            initSecondWheel(wheel1.getSeletedItem(),field2);
        }

        // The slide-in starts when the window is shown, on every show, not at construction.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                start();
            }
        });
    }

    /**
     * 根据key 初始化WV2
     * @param key
     */
    private void initSecondWheel(String key){
        // Called from the first wheel's listener whenever the user moves it; index 0 is selected
        // because the new list replaces the old one.
        List<String> items_sec = secondItemData.get(key);
        wheel2.setOffset(2);
        wheel2.setItems(items_sec);
        wheel2.setSeletion(0);
    }
    /**
     * 根据key 初始化WV2
     * @param key
     */
    private void initSecondWheel(String key,String field2){
        // Called only from init, where field2 names the item to preselect instead of index 0.
        List<String> items_sec = secondItemData.get(key);
        wheel2.setOffset(2);
        wheel2.setItems(items_sec);
        wheel2.setSeletion(field2);
    }


    /**
     * Each time the first wheel settles on an item, the second wheel is rebuilt from that item's
     * list.
     */
    WheelView.OnWheelViewListener wheelViewListener = new WheelView.OnWheelViewListener(){

        @Override
        public void onSelected(int selectedIndex, String item) {
            initSecondWheel(item);
            super.onSelected(selectedIndex, item);
        }
    };

    /**
     * A tap on the li_all area closes the dialog without calling the listener. A tap on confirm
     * reports both wheels, then closes it.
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
                String wheel2Select = wheel2.getSeletedItem();
                // The listener is optional; confirm still dismisses without it.
                if(!CheckUtil.isEmpty(listener)){
                    listener.confirmClick(wheel1Select,wheel2Select);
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
        // Loaded from the constructor's activity on each show; it animates li_dialog_all, not the
        // window.
        Animation animation = AnimationUtils.loadAnimation(tmpContext, com.torvalio.R.anim.drop_up_from_bottom);
        li_dialog_all.startAnimation(animation);
    }

    /**
     * Receives the first and second wheel's current items on confirm.
     */
    public interface DoubleListener{
        void confirmClick(String item1,String item2);
    }


}
