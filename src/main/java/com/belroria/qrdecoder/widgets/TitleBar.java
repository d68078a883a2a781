/*
 * Wraps the title-bar views of a BaseActivity's layout so a screen can set its left button, title,
 * right button, background and date text. The constructor finds each view by id and makes the left
 * button close the activity with an animation. Later calls only change text, drawables, sizes and
 * visibility of those same views. Calling setTitleActionListener replaces that default with one
 * handler that reports clicks on both buttons as LEFT or RIGHT.
 */
package com.belroria.qrdecoder.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroria.qrdecoder.BaseActivity;
import com.belroria.qrdecoder.util.ViewUtil;
import com.belroria.tbgeneral.R;
import com.torvalio.util.CheckUtil;

public class TitleBar {

    /**
     * Receives the clicked view together with which of the two buttons it was.
     */
    public interface TitleActionListener {
        public void doTitleAction(View nv, TitleBar.BT_SOURCE source);
    }
    public enum BT_SOURCE {LEFT,RIGHT}

    BaseActivity mBaseActivity;
    TitleActionListener mActionListener;

    View mRootView;
    Button mLeftBt;
    Button mRightBt;
    TextView mTitleTv;
    ImageView mBgIv;
    TextView mDateTv;
    ImageView backArrow;
    /**
     * The activity's content view must already hold these ids, since findViewById returns null
     * otherwise and the listener setup below would throw.
     */
    public TitleBar(BaseActivity act) {
        mBaseActivity = act;

        mRootView = act.findViewById(R.id.common_title_bar);
        backArrow = act.findViewById(R.id.titleBackArrowIv);
        mLeftBt =  act.findViewById(R.id.leftBt);
        mRightBt = act.findViewById(R.id.rightBt);

        mTitleTv = act.findViewById(R.id.titleTv);
        mBgIv = act.findViewById(R.id.bgIv);
        mDateTv = act.findViewById(R.id.dateTv);

        // Default left action, kept only until setTitleActionListener installs its own handler.
        mLeftBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TitleBar.this.mBaseActivity.finishWithAnimation();
            }
        });
    }

    public void setTitle(String title){
        mTitleTv.setText(title);
    }

    public String getTitle(){
        return mTitleTv.getText().toString();
    }
    /**
     * @param rightText 右边的button内容
     * @param leftBackground 左边的button的背景 或 0
     * @param rightBackground 右边的button的背景 或 0
     */
    public void setTitleAppearance(String leftText,String midText,String rightText, int leftBackground, int rightBackground){
        // The left side is hidden only when there is neither text nor a background; INVISIBLE
        // keeps its layout space.
        if (leftText == null && leftBackground == 0){
            backArrow.setVisibility(View.INVISIBLE);
            mLeftBt.setVisibility(View.INVISIBLE);
        }else{
            backArrow.setVisibility(View.VISIBLE);
            mLeftBt.setVisibility(View.VISIBLE);
            mLeftBt.setBackgroundResource(leftBackground);
            mLeftBt.setText(leftText);
            ViewGroup.LayoutParams lp = mLeftBt.getLayoutParams();
            // Text makes the button wrap its content, while an icon-only button gets a fixed width
            // of 40 dp.
            if (!CheckUtil.isEmpty(leftText)) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.width = ViewUtil.dipToPx(mBaseActivity, 40);
            }
        }

        mTitleTv.setText(midText);

        // Null or empty text leads here, where a zero background hides the button and any other
        // background shows it as an icon.
        if (rightText == null || rightText.isEmpty()) {
            if(rightBackground == 0){
                mRightBt.setVisibility(View.INVISIBLE);
            }else{
                mRightBt.setVisibility(View.VISIBLE);
                mRightBt.setBackgroundResource(rightBackground);
                mRightBt.setText(rightText);
                ViewGroup.LayoutParams lp = mRightBt.getLayoutParams();
                int pix = ViewUtil.dipToPx(mBaseActivity, 24);
                if (!CheckUtil.isEmpty(rightText)) {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewUtil.dipToPx(mBaseActivity, 40);
                } else {
                    // With no text the icon is 24 by 24 dp, except group_setting, which gets 32.4
                    // dp width at the same 24 dp height.
                    lp.width = (rightBackground == R.drawable.group_setting ? ViewUtil.dipToPx(mBaseActivity, 32.4f) : pix);
                    lp.height = pix;
                }

            }
        }else{
            // Text was given, so the button wraps its width and is 40 dp tall.
            mRightBt.setVisibility(View.VISIBLE);
            mRightBt.setBackgroundResource(rightBackground);
            mRightBt.setText(rightText);
            ViewGroup.LayoutParams lp=mRightBt.getLayoutParams();
            int pix = ViewUtil.dipToPx(mBaseActivity, 24);
            if (!CheckUtil.isEmpty(rightText)) {
                lp.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewUtil.dipToPx(mBaseActivity, 40);
            } else {
                lp.width = (rightBackground == R.drawable.group_setting ? ViewUtil.dipToPx(mBaseActivity, 32.4f) : pix);
                lp.height = pix;
            }
        }
    }

    public void setTitleBarBackgroundColor(int color) {
        // The value goes to setImageResource, so callers must pass a drawable resource id rather
        // than a color value.
        mBgIv.setImageResource(color);
    }
    public void setRightButton(int background){
        // Only the drawable and visibility change here; any text set earlier stays on the button.
        if(background==0)
            mRightBt.setVisibility(View.INVISIBLE);
        else{
            mRightBt.setVisibility(View.VISIBLE);
            mRightBt.setBackgroundResource(background);
        }
    }

    public void setTitleActionListener(TitleActionListener al){
        mActionListener = al;
        View.OnClickListener ocl = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Matched by identity, so any view other than the left button is reported as
                // RIGHT.
                TitleBar.BT_SOURCE s = (v==mLeftBt)?TitleBar.BT_SOURCE.LEFT:TitleBar.BT_SOURCE.RIGHT;
                mActionListener.doTitleAction(v, s);
            }

        };
        // This replaces the constructor's finish handler, so the left button stops closing the
        // activity unless the listener does it.
        mLeftBt.setOnClickListener(ocl);
        mRightBt.setOnClickListener(ocl);
    }
    public void setDateTv(String dateString){
        mDateTv.setText(dateString);
        // Nothing in this class hides the date view again once it is shown.
        mDateTv.setVisibility(View.VISIBLE);
    }
    public void toggleTitleBar(){
        // A GONE bar counts as not visible, so it becomes VISIBLE.
        if (mRootView.getVisibility() == View.VISIBLE)mRootView.setVisibility(View.INVISIBLE);
        else mRootView.setVisibility(View.VISIBLE);
    }
}
