/*
 * A two-choice male/female selector whose state is the boolean sex_male. The state is shown by
 * swapping highlighted and plain backgrounds on two indicator views. ButterKnife binds the
 * indicator views and routes taps on either option row to viewClick, which calls setSex_male.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroria.tbgeneral.R;

public class SexRadioGroupView extends LinearLayout {
    @BindView(R.id.view_male)
    View viewMale;
    @BindView(R.id.view_female)
    View viewFemale;

    public boolean isSex_male() {
        return sex_male;
    }

    /**
     * The views must be bound first, since this sets backgrounds on viewMale and viewFemale
     * directly.
     */
    public void setSex_male(boolean sex_male) {
        this.sex_male = sex_male;
        if(sex_male){
            viewMale.setBackgroundResource(R.drawable.single_selection_higlight_xxhdpi);
            viewFemale.setBackgroundResource(R.drawable.single_selection__xxhdpi);
        }else{
            viewMale.setBackgroundResource(R.drawable.single_selection__xxhdpi);
            viewFemale.setBackgroundResource(R.drawable.single_selection_higlight_xxhdpi);
        }
    }

    //true --男 false --女
    boolean sex_male =true;
    Context context;
    public SexRadioGroupView(Context context) {
        super(context);
        initView(context);
    }

    public SexRadioGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SexRadioGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Binding must come before setSex_male, which would otherwise dereference null views. The
        // call then resets the selection to male regardless of the field initializer.
        ButterKnife.bind(this, View.inflate(context, R.layout.sexradiogroup_layout, this));
        setSex_male(true);
    }

    @OnClick({R.id.li_male, R.id.li_female})
    protected void viewClick(View v) {
        switch (v.getId()) {
            case R.id.li_male:
                setSex_male(true);
                break;
            case R.id.li_female:
                setSex_male(false);
                break;
        }
    }
}
