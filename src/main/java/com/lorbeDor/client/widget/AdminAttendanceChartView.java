/*
 * setData replaces the x labels, the series and their colours, then asks for a redraw. onDraw
 * works everything out from those lists on each pass: the largest value across all series sets the
 * vertical scale, and the number of labels sets the group and bar widths. onTouchEvent claims only
 * gestures that land in the arrow square, so touches anywhere else pass through to the views
 * behind.
 */
package com.lorbeDor.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped bar chart: one group per x label with one bar per series, in the series' colour, scaled
 * to the largest value (written at the top left). An arrow at the top right calls the
 * OnArrowClickListener when tapped. Empty lists clear the chart.
 */
public class AdminAttendanceChartView extends View {
    /**
     * One Paint serves lines, text and bars. onDraw changes its colour and alignment while drawing
     * and sets alignment back to LEFT at the end, so the max label on the next pass is drawn from
     * the left edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private List<String> xLabels = new ArrayList<>();
    private List<List<Integer>> series = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private OnArrowClickListener onArrowClickListener;

    public interface OnArrowClickListener {
        void click();
    }

    public AdminAttendanceChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * dp);
        paint.setStrokeWidth(2 * dp);
    }

    /**
     * The lists are kept as given, not copied. onDraw reads series.get(s).get(g) and
     * colors.get(s), so each series needs a value for every x label and there must be a colour for
     * every series, or drawing throws IndexOutOfBoundsException.
     */
    public void setData(List<String> xLabels, List<List<Integer>> series, List<Integer> colors) {
        this.xLabels = xLabels;
        this.series = series;
        this.colors = colors;
        invalidate();
    }

    public void setOnArrowClickListener(OnArrowClickListener onArrowClickListener) {
        this.onArrowClickListener = onArrowClickListener;
    }

    /** The arrow's square: 40dp at the top right. */
    private boolean onArrow(MotionEvent event) {
        return event.getX() >= getWidth() - 40 * dp && event.getY() <= 40 * dp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN outside the square means this view receives none of the
        // later events of that gesture.
        if (!onArrow(event)) {
            return false;
        }
        // Returning true for ACTION_DOWN keeps the gesture coming here, and the listener fires
        // only if the finger is also lifted inside the square.
        if (event.getAction() == MotionEvent.ACTION_UP && onArrowClickListener != null) {
            onArrowClickListener.click();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 8 * dp;
        float right = getWidth() - 8 * dp;
        float top = 40 * dp;
        float bottom = getHeight() - 20 * dp;
        float arrowX = getWidth() - 24 * dp;
        paint.setColor(Color.GRAY);
        canvas.drawLine(arrowX, 12 * dp, arrowX + 8 * dp, 20 * dp, paint);
        canvas.drawLine(arrowX + 8 * dp, 20 * dp, arrowX, 28 * dp, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // max starts at 1, so an empty chart or all-zero values never divide by zero: values {0,
        // 0} give max 1 and flat bars.
        int max = 1;
        for (List<Integer> values : series) {
            for (int v : values) {
                max = Math.max(max, v);
            }
        }
        canvas.drawText(String.valueOf(max), left, top - 4 * dp, paint);
        if (xLabels.isEmpty()) {
            return;
        }
        float groupWidth = (right - left) / xLabels.size();
        float barWidth = groupWidth * 0.8f / Math.max(series.size(), 1);
        // labelStep counts how many groups one "00-00"-wide label covers. For example, a 30px
        // label over 12px groups gives ceil(2.5) = 3, so only every third label is drawn and
        // labels do not overlap. Groups wider than the label give a step of 1.
        int labelStep = (int) Math.ceil(paint.measureText("00-00") / groupWidth);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int g = 0; g < xLabels.size(); g++) {
            // Bars take up the middle 80% of each group, leaving 10% on each side, and barWidth
            // splits that 80% evenly among the series.
            float x = left + g * groupWidth + groupWidth * 0.1f;
            for (int s = 0; s < series.size(); s++) {
                paint.setColor(colors.get(s));
                // Bar height is proportional to the value: with a 200px plot area, value 5 and max
                // 10, the bar is 100px tall.
                float h = (bottom - top) * series.get(s).get(g) / max;
                canvas.drawRect(x + s * barWidth, bottom - h, x + (s + 1) * barWidth, bottom, paint);
            }
            if (g % labelStep == 0) {
                paint.setColor(Color.GRAY);
                canvas.drawText(xLabels.get(g), left + (g + 0.5f) * groupWidth, bottom + 14 * dp, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }
}
