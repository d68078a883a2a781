/*
 * A compound view built on the layout my_radio_new_layout, which holds one RadioGroup and two
 * RadioButtons bound by ButterKnife. It reports each change of the checked button as the button's
 * index in rblist, which is 0 for rb_uploaded and 1 for rb_history. initPostion sets the listener
 * and the starting button, and the isFirstInit flag makes the inner listener skip the event that
 * this starting check causes. setSelectpostion later checks a button by its index.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.belroria.tbgeneral.R;

import java.util.List;

public class MyRadioGroupOne extends LinearLayout {
    Context ctx;
    @BindViews({R.id.rb_uploaded, R.id.rb_history})
    List<RadioButton> rblist;
    int selectpostion = 0;
    @BindView(R.id.rg)
    RadioGroup rg;
    ChangeListener changeListener;
    boolean isFirstInit=false;
    /**
     * Finds the index by scanning rblist for checkedId; an id not in the list, such as -1 after a
     * cleared check, reports nothing.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener =new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Drops one event and resets itself, so every later change reaches the listener.
            if(isFirstInit){
                isFirstInit=false;
                return;
            }
            if (changeListener != null) {
                for (int j = 0; j < rblist.size(); j++) {
                    if(checkedId==rblist.get(j).getId()){
                        changeListener.onCheckedChanged(j);
                        break;
                    }                }
            }
        }
    };

    public MyRadioGroupOne(Context context) {
        super(context);
        init(context);
    }

    public MyRadioGroupOne(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyRadioGroupOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        this.ctx = context;
        isFirstInit=false;
        // Inflated with no parent and then attached by addView, which makes the layout a child of
        // this LinearLayout.
        View view = View.inflate(ctx, R.layout.my_radio_new_layout, null);
        // Fills rg and rblist; this must come before rg is used on the next lines.
        ButterKnife.bind(this, view);
        addView(view);
        rg.setOnCheckedChangeListener(checkedChangeListener);
    }


    /**
     * An index outside rblist throws before anything is checked; rg.check fires the inner listener
     * only if the checked button changes.
     */
    public void setSelectpostion(int selectpostio) {
        selectpostion = selectpostio;
        rg.check(rblist.get(selectpostion).getId());
    }

    /**
     * Example: button 1 is checked and position is 0. The flag becomes true and the check fires
     * one event, which is dropped.
     */
    public void initPostion(int position, ChangeListener listener) {
        // A position already checked fires no change, so the flag waits only for a real one.
        isFirstInit=rg.getCheckedRadioButtonId()!=rblist.get(position).getId();
        this.changeListener = listener;
        this.setSelectpostion(position);

    }

    public interface ChangeListener {

        void onCheckedChanged(int position);
    }


}
