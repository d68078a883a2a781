/*
 * A tappable row that inflates its own layout, binds its indicator and text view through
 * ButterKnife, starts checked, and flips both its state and its indicator drawable on every click.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvalio.R;
import com.torvalio.widget.textview.AutoScaleTextView;

public class CheckedTextView extends LinearLayout implements View.OnClickListener {

    Context context;
    boolean checked;
    @BindView(com.belroria.tbgeneral.R.id.view_agress)
    View viewAgress;
    @BindView(R.id.tv)
    AutoScaleTextView tv;

    public CheckedTextView(Context context) {
        super(context);
        initView(context);
    }


    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, com.belroria.tbgeneral.R.layout.checktextview_layout, null);
        // Binding must happen before setChecked below, which writes to viewAgress and would fail
        // on a null field.
        ButterKnife.bind(this, view);
        addView(view);
        // Every new instance begins checked, whatever attributes the layout passes; a caller that
        // wants it unchecked must call setChecked(false) afterwards.
        setChecked(true);
        setOnClickListener(this);

    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        int resource = checked ? com.belroria.tbgeneral.R.drawable.check_agree : com.belroria.tbgeneral.R.drawable.check_disagree;
        // The stored flag and the drawable are updated together, so isChecked matches what is
        // shown.
        viewAgress.setBackgroundResource(resource);

    }

    @Override
    public void onClick(View v) {
        setChecked(!checked);
    }

}
