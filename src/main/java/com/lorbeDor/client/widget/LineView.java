/*
 * Draws a line chart. setData stores the x labels, the series and their colours and asks for a
 * redraw. Each onDraw finds the largest value across all series for the vertical scale, divides
 * the width into one slot per x label, writes the labels, and then draws each series as dots
 * joined by segments.
 */
package com.lorbeDor.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart: one polyline per series, in the series' colour, with a point per x label, scaled
 * to the largest value (written at the top left). Empty lists draw an empty chart.
 */
public class LineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private List<String> xAxis = new ArrayList<>();
    private List<List<Integer>> series = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setStrokeWidth(2 * dp);
    }

    /**
     * Each series needs a colour at the same index. Points are placed by the number of x labels,
     * so a series should hold one value per label.
     */
    public void setData(List<String> xAxis, List<List<Integer>> series, List<Integer> colors) {
        this.xAxis = xAxis;
        this.series = series;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 16 * dp;
        float right = getWidth() - 16 * dp;
        float top = 24 * dp;
        float bottom = getHeight() - 20 * dp;
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // max starts at 1, so empty or all-zero data never divides by zero.
        int max = 1;
        for (List<Integer> values : series) {
            for (int v : values) {
                max = Math.max(max, v);
            }
        }
        canvas.drawText(String.valueOf(max), left, top - 8 * dp, paint);
        // Math.max keeps the step finite when there are no labels; the loops below then draw
        // nothing along the x axis.
        float step = (right - left) / Math.max(xAxis.size(), 1);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xAxis.size(); i++) {
            canvas.drawText(xAxis.get(i), left + (i + 0.5f) * step, bottom + 14 * dp, paint);
        }
        // Alignment is set back to LEFT so the max label on the next pass is again drawn from the
        // left edge.
        paint.setTextAlign(Paint.Align.LEFT);
        for (int s = 0; s < series.size(); s++) {
            paint.setColor(colors.get(s));
            List<Integer> values = series.get(s);
            for (int i = 0; i < values.size(); i++) {
                // A point sits at the centre of its label's slot: with step 50, point 2 is at left
                // + 125.
                float x = left + (i + 0.5f) * step;
                float y = bottom - (bottom - top) * values.get(i) / max;
                canvas.drawCircle(x, y, 2 * dp, paint);
                if (i > 0) {
                    // The previous point is recomputed from values.get(i − 1) instead of being
                    // stored, so each segment joins consecutive points of the same series.
                    canvas.drawLine(left + (i - 0.5f) * step, bottom - (bottom - top) * values.get(i - 1) / max, x, y, paint);
                }
            }
        }
    }
}
