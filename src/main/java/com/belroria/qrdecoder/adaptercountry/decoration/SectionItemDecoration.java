/*
 * Reserves a band above each row that starts a new section and paints a grey bar with the
 * section's text in it. isSectionStart drives both steps: getItemOffsets pushes such a row down by
 * the band height, and onDraw fills the space that push left above the row's top. A row is
 * compared only with the row just above it, so the list has to keep each section's rows together;
 * a section split across the list gets a header at each part.
 */
package com.belroria.qrdecoder.adaptercountry.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belroria.qrdecoder.util.UrlsMakeUtil;
import com.belroria.tbgeneral.R;

import java.util.List;

/**
 * Draws a section header (the letter from UrlsMakeUtil.getSection) above the first row of each
 * section. The data must be the list the adapter shows.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    private List<String> mData;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private int mSectionHeight;
    private int mTextOffsetX;

    public SectionItemDecoration(Context context, List<String> data) {
        this.mData = data;
        mBgPaint = new Paint();
        mBgPaint.setColor(context.getResources().getColor(R.color.base_gray_bg));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        // Band height of 28dp and text inset of 16dp, converted to pixels once here, like the 14sp
        // text size above.
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mTextOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    /**
     * Has to be given the adapter's new list whenever the adapter's data changes; otherwise the
     * headers follow the old list.
     */
    public void setData(List<String> data) {
        this.mData = data;
    }

    private boolean isSectionStart(int position) {
        // Out-of-range positions get no header. This includes -1, the position RecyclerView
        // reports for a view that is being removed.
        if (mData == null || position < 0 || position >= mData.size()) return false;
        // Row 0 always starts a section. Any later row starts one only when its section differs
        // from the section of the row above it.
        return position == 0 || !UrlsMakeUtil.getSection(mData.get(position))
                .equals(UrlsMakeUtil.getSection(mData.get(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isSectionStart(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mSectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isSectionStart(position)) continue;
            // The band lies in the offset area above the child, from its top minus the band height
            // down to its top.
            int bottom = child.getTop();
            c.drawRect(left, bottom - mSectionHeight, right, bottom, mBgPaint);
            // Centres the text vertically. ascent is negative, so subtracting (ascent + descent) /
            // 2 from the band's middle line gives a baseline with the glyphs half above and half
            // below that line. Example: bottom 100 and a band of 56px give a middle line at 72;
            // with ascent -30 and descent 8 the baseline is 72 + 11 = 83.
            float baseline = bottom - mSectionHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(UrlsMakeUtil.getSection(mData.get(position)), left + mTextOffsetX, baseline, mTextPaint);
        }
    }
}
