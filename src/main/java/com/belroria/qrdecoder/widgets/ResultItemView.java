/*
 * An input row with an optional leading icon, an EditText, a clear icon and an info icon. The
 * clear icon shows only while the text field has focus, and a tap on it empties the field. The
 * info icon stays hidden until showInfo(true) and forwards taps to the registered
 * ResultItemViewListener.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroria.tbgeneral.R;
import com.torvalio.util.StringUtils;

import java.util.concurrent.ScheduledExecutorService;

public class ResultItemView extends LinearLayout implements View.OnClickListener{
    Context context;
    ImageView img_icon ;
    ImageView image_clear ;
    ImageView image_info ;
    TextView tv_hint;
    public EditText et_item;

    private ResultItemViewListener listener;
    private ScheduledExecutorService scheduledExecutorService;

    public ResultItemViewListener getListener() {
        return listener;
    }

    public void setListener(ResultItemViewListener listener) {
        this.listener = listener;
    }

    public ResultItemView(Context context) {
        super(context);
        init(context);
    }

    public ResultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResultItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        this.context=context;
        View view = View.inflate(context, R.layout.result_itemview_bg, this);
        img_icon = view.findViewById(R.id.img_icon);
        tv_hint = view.findViewById(R.id.tv_hint);
        image_clear = view.findViewById(R.id.image_clear);
        image_info = view.findViewById(R.id.image_info);
        et_item =  view.findViewById(R.id.et_item);

        image_clear.setOnClickListener(this);
        image_info.setOnClickListener(this);

        // INVISIBLE rather than GONE keeps the icon's space in the row, so the layout does not
        // shift when it is shown.
        image_info.setVisibility(View.INVISIBLE);


        et_item.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    image_clear.setVisibility(View.VISIBLE);
                } else {
                    image_clear.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    public void showInfo(boolean visibility){
        image_info.setVisibility(visibility?View.VISIBLE:View.INVISIBLE);
    }

    public String getContent(){
        return StringUtils.getEditTextText(et_item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_clear:
                et_item.setText("");
                break;
            case R.id.image_info:
                // Without a listener, a tap on the info icon does nothing.
                if(listener!=null){
                    listener.infoClick();
                }
                break;
        }

    }

    /**
     * Receives taps on the info icon.
     */
    public interface ResultItemViewListener{
        public void infoClick();
    }

    /**
     * A positive drawable id replaces the hint text with the icon. Zero or a negative id leaves
     * the hint showing and the icon as the layout defines it.
     */
    public void initView(int drawable){
        if(drawable>0){
            img_icon.setVisibility(VISIBLE);
            tv_hint.setVisibility(GONE);
            img_icon.setBackgroundResource(drawable);

        }
    }
    /**
     * Returns the same result as getContent.
     */
    public String getInputContent(){
        return StringUtils.getEditTextText(et_item);
    }
    public void setInputContent(String inputContent){
        // Input that StringUtils.isValid rejects leaves the current text unchanged rather than
        // clearing it.
        if(!StringUtils.isValid(inputContent))
            return;
        et_item.setText(inputContent);
    }


}
