/*
 * Draws the 27 section letters evenly down the view and turns a touch into the letter under the
 * finger. The height per letter is recomputed whenever the view's size or the reserved
 * navigation-bar height changes, and both onDraw and onTouchEvent depend on it. The touched index
 * is kept in mCurrentIndex and highlights that letter. It is reported to the listener and shown on
 * the overlay only when it changes. Lifting or cancelling the touch clears it and hides the
 * overlay.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belroria.tbgeneral.R;

/**
 * Vertical bar of section letters ("#" and A-Z, as UrlsMakeUtil.getSection gives them). Touching
 * or dragging over it reports the letter under the finger and shows it in the overlay view.
 */
public class SideIndexBar extends View {
    /**
     * The position passed to the listener is the index in this array, so 0 is "#" and 26 is "Z".
     */
    private static final String[] INDEX_ITEMS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private Paint mPaint;
    private int mTextColor;
    private int mTextTouchedColor;
    /**
     * -1 means no letter is touched, so none is highlighted.
     */
    private int mCurrentIndex = -1;
    private float mItemHeight;
    /**
     * Pixels left free at the bottom, subtracted before the height is divided among the letters.
     */
    private int mNavigationBarHeight;
    private TextView mOverlayTextView;
    private OnIndexTouchedChangedListener mOnIndexChangedListener;

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextColor = Color.GRAY;
        mTextTouchedColor = getResources().getColor(R.color.login_bt_bg_color);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * The bar may run under the navigation bar; that height is left free at the bottom.
     */
    public void setNavigationBarHeight(int height) {
        mNavigationBarHeight = height;
        computeItemHeight();
        invalidate();
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        mOverlayTextView = overlay;
        return this;
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        mOnIndexChangedListener = listener;
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeItemHeight();
    }

    private void computeItemHeight() {
        // With a height of 560, no padding and a bar of 20, 540 / 27 gives 20px per letter; a
        // negative remainder becomes 0.
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - mNavigationBarHeight;
        mItemHeight = Math.max(available, 0) / (float) INDEX_ITEMS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < INDEX_ITEMS.length; i++) {
            float centerY = getPaddingTop() + mItemHeight * i + mItemHeight / 2;
            // Moves the baseline by the midpoint of ascent and descent so each glyph is vertically
            // centred in its slot.
            float baseline = centerY - (fm.ascent + fm.descent) / 2;
            mPaint.setColor(i == mCurrentIndex ? mTextTouchedColor : mTextColor);
            canvas.drawText(INDEX_ITEMS[i], x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Before the first layout mItemHeight is 0, and dividing by it would not give a
                // usable index.
                if (mItemHeight <= 0) break;
                int index = (int) ((event.getY() - getPaddingTop()) / mItemHeight);
                // Touches above the first slot or below the last one, including touches in the
                // padding or navigation area, are clamped to "#" or "Z".
                index = Math.max(0, Math.min(index, INDEX_ITEMS.length - 1));
                // Moving within one slot fires nothing, so the listener hears each letter once
                // each time the finger enters it.
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(INDEX_ITEMS[index]);
                    }
                    if (mOnIndexChangedListener != null) {
                        mOnIndexChangedListener.onIndexChanged(INDEX_ITEMS[index], index);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(GONE);
                }
                invalidate();
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
