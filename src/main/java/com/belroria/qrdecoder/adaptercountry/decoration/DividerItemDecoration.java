/*
 * Draws a thin line of one colour under each RecyclerView child but the last, kept inside the
 * list's horizontal padding. getItemOffsets reserves dividerHeight pixels below every item, and
 * onDraw paints into that gap beneath the children.
 */
package com.belroria.qrdecoder.adaptercountry.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroria.tbgeneral.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private float dividerHeight;

    public DividerItemDecoration(Context ctx) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ctx.getResources().getColor(R.color.dark_gray_line));
        // 0.5dp converted to pixels; at a density of 3 this is 1.5, which the int cast in
        // getItemOffsets truncates to 1, while onDraw still uses the full float.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                ctx.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(out, view, parent, state);
        out.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Stops at childCount - 1, so the last child currently laid out gets no line even though
        // the space below it is still reserved.
        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, mPaint);
        }
    }
}
