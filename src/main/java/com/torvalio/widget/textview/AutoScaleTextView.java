/*
 * Each text or width change measures the text with a private copy of the paint, stepping the size
 * down 1 px at a time from the starting size until the text fits the width inside the padding or
 * reaches half that size.
 */
package com.torvalio.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size, down to half of the size it was given, until the text
 * fits its width on one line.
 */
public class AutoScaleTextView extends TextView {
    private float maxTextSize;
    private Paint testPaint;

    public AutoScaleTextView(Context context) {
        super(context);
        init();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The size from construction is read once and is the upper bound every refit starts from.
        maxTextSize = getTextSize();
        // A separate paint, so trial sizes do not alter the drawn text until the final size is
        // set.
        testPaint = new Paint(getPaint());
    }

    private void refitText(String text, int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // Before layout the width is 0, so the first fit happens in onSizeChanged; testPaint is
        // null while TextView's own constructor sets the text, before init has run.
        if (testPaint == null || available <= 0) {
            return;
        }
        float size = maxTextSize;
        testPaint.setTextSize(size);
        // With a 40 px maximum and text measuring 300 px against 260 px available, width shrinks
        // about linearly, so the loop stops near 34 px; it stops at 20 px even if the text still
        // overflows.
        while (size > maxTextSize / 2 && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width can change the fit.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
