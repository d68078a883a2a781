/*
 * Draws a line chart straight onto the canvas from the data given to setData, which stores the two
 * lists and the scale and then requests a redraw. onDraw first fixes a plot rectangle inside the
 * padding, leaving room for the Y labels on the left and the X labels below. It then draws the
 * grid lines, the X labels, the connecting path and finally a dot on each point. Nothing is drawn
 * until both maxValue and averageValue are positive.
 */
package com.belroria.qrdecoder.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belroria.tbgeneral.R;

import java.util.ArrayList;

/**
 * Line chart of daily values: a Y axis from 0 to maxValue in steps of averageValue, one point per
 * value, and X labels thinned out so they do not overlap.
 */
public class LineGraphicView extends View {
    private ArrayList<Double> yRawData = new ArrayList<>();
    private ArrayList<String> xRawData = new ArrayList<>();
    /**
     * Top of the Y scale: each value is drawn as a fraction of it.
     */
    private int maxValue;
    /**
     * Spacing between the Y grid lines, in data units.
     */
    private int averageValue;

    private Paint gridPaint;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint textPaint;
    private float density;

    public LineGraphicView(Context context) {
        this(context, null);
    }

    public LineGraphicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineGraphicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // density turns the dp distances used in onDraw into pixels.
        density = getResources().getDisplayMetrics().density;
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(getResources().getColor(R.color.av_line_lightblue_color));
        gridPaint.setStrokeWidth(density * 0.5f);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.av_line_blue_color));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density * 2);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(getResources().getColor(R.color.av_line_blue_color));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /**
     * yRawData and xRawData are read in parallel; averageValue must be above 0.
     */
    public void setData(ArrayList<Double> yRawData, ArrayList<String> xRawData, int maxValue, int averageValue) {
        this.yRawData = yRawData;
        this.xRawData = xRawData;
        this.maxValue = maxValue;
        this.averageValue = averageValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the grid loop, which would never end with a step of 0, and the divisions by
        // maxValue.
        if (maxValue <= 0 || averageValue <= 0) return;
        // The left margin is the width of maxValue's text plus a 6dp gap, so the Y labels fit to
        // the left of the plot.
        float left = getPaddingLeft() + textPaint.measureText(String.valueOf(maxValue)) + density * 6;
        float right = getWidth() - getPaddingRight() - density * 10;
        float top = getPaddingTop() + textPaint.getTextSize();
        // Two text heights below the plot are kept for the X labels, which sit 1.5 text sizes
        // under the bottom line.
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2;
        // A view too small to hold a plot area draws nothing, which also avoids negative scales.
        if (right <= left || bottom <= top) return;

        // Horizontal grid lines with their values.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // With maxValue 100 and averageValue 30, the lines fall at 0, 30, 60 and 90; a line at
        // maxValue itself appears only when averageValue divides it.
        for (int v = 0; v <= maxValue; v += averageValue) {
            // v / maxValue is a fraction of the plot height measured up from bottom, because
            // canvas y grows downward.
            float y = bottom - (bottom - top) * v / maxValue;
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(String.valueOf(v), left - density * 4, y + textPaint.getTextSize() / 3, textPaint);
        }

        // Points are drawn only as far as both lists reach, so the longer list is cut to the
        // length of the shorter one.
        int n = Math.min(yRawData.size(), xRawData.size());
        if (n == 0) return;
        // A single point has no spacing and is centred horizontally.
        float step = n > 1 ? (right - left) / (n - 1) : 0;
        float startX = n > 1 ? left : (left + right) / 2;

        // Every k-th label is drawn, so that each label gets room for its own width.
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelWidth = 0;
        for (int i = 0; i < n; i++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(xRawData.get(i)));
        }
        // every is the number of point slots a label needs. With labels 40px wide, a 4dp gap at
        // density 2 (8px) and a step of 20px, ceil(48 / 20) = 3, so points 0, 3, 6 and so on get
        // labels.
        int every = step > 0 ? Math.max(1, (int) Math.ceil((labelWidth + density * 4) / step)) : 1;

        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float x = startX + step * i;
            // Values are not clamped, so a value above maxValue is drawn above top.
            float y = bottom - (float) ((bottom - top) * yRawData.get(i) / maxValue);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (i % every == 0) {
                canvas.drawText(xRawData.get(i), x, bottom + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        canvas.drawPath(path, linePaint);
        // The dots are drawn in a second pass so they sit over the line rather than under it.
        for (int i = 0; i < n; i++) {
            float x = startX + step * i;
            float y = bottom - (float) ((bottom - top) * yRawData.get(i) / maxValue);
            canvas.drawCircle(x, y, density * 2.5f, pointPaint);
        }
    }
}
