// Stand-in for the charting library's pie chart, written from the app's use: a view inflated
// from XML that draws one slice per value, each in its colour, starting at twelve o'clock.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float[] values = new float[0];
    private int[] colors = new int[0];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One slice per value, coloured by the colour at the same index; all zero draws nothing. */
    public void setData(float[] values, int[] colors) {
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (float v : values) total += v;
        if (total <= 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            float sweep = 360 * values[i] / total;
            paint.setColor(colors[i % colors.length]);
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
