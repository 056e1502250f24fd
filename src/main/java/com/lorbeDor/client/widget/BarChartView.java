/*
 * Draws a bar chart. setValue stores the labels, values and colours and triggers a redraw; onDraw
 * recomputes the scale from the largest value and the slot width from the number of values each
 * time it runs. onTouchEvent consumes every gesture and acts only when the finger lifts, choosing
 * the left arrow, the right arrow or other() by the x position.
 */
package com.lorbeDor.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart of the values given, one bar each in its colour with its label below and its value
 * above, between a left and a right paging arrow. A tap on an arrow calls onLeft / onRight, a tap
 * elsewhere other().
 */
public class BarChartView extends View {

    public interface OnArrowClickListener {
        void onLeft();

        void onRight();

        void other();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<String> labels = new ArrayList<>();
    private List<Integer> values = new ArrayList<>();
    private List<Integer> colors = new ArrayList<>();
    private OnArrowClickListener listener;

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Only values must cover every bar. Any bar beyond the end of colors is drawn grey, and any
     * bar beyond the end of labels gets no label. Values are unboxed, so a null entry throws.
     */
    public void setValue(List<String> labels, List<Integer> values, List<Integer> colors) {
        this.labels = labels;
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    public void setOnArrowClickListener(OnArrowClickListener listener) {
        this.listener = listener;
    }

    /** Width of each arrow's strip at the sides. */
    private float arrowWidth() {
        return 32 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP triggers a callback, so a press that is dragged across the view fires
        // once, at the point where it is released.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            if (event.getX() < arrowWidth()) {
                listener.onLeft();
            } else if (event.getX() > getWidth() - arrowWidth()) {
                listener.onRight();
            } else {
                listener.other();
            }
        }
        // Always returns true, so the view keeps the ACTION_DOWN and therefore receives the
        // matching ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), a = arrowWidth();
        float text = paint.getTextSize();
        paint.setColor(Color.GRAY);
        Path arrows = new Path();
        // The left chevron runs from 0.7a to 0.3a and points left; the right one mirrors it from
        // the right edge. Each is 2a/3 tall and centred vertically.
        arrows.moveTo(a * 0.7f, h / 2 - a / 3);
        arrows.lineTo(a * 0.3f, h / 2);
        arrows.lineTo(a * 0.7f, h / 2 + a / 3);
        arrows.moveTo(w - a * 0.7f, h / 2 - a / 3);
        arrows.lineTo(w - a * 0.3f, h / 2);
        arrows.lineTo(w - a * 0.7f, h / 2 + a / 3);
        arrows.close();
        canvas.drawPath(arrows, paint);
        // A floor of 1 keeps the division below from dividing by zero when there are no values or
        // all values are zero.
        int max = 1;
        for (Integer v : values) {
            max = Math.max(max, v);
        }
        int n = values.size();
        // Each value gets an equal slot between the two arrow strips. For example, width 400px
        // with a 64px strip and 4 values gives (400 − 128) / 4 = 68px per slot and a bar 34px wide
        // in its centre. With no values the loop does not run.
        float slot = n == 0 ? 0 : (w - 2 * a) / n;
        // Two text heights are kept free below the bars for the labels and two above for the value
        // of the tallest bar.
        float bottom = h - 2 * text, top = 2 * text;
        for (int i = 0; i < n; i++) {
            float cx = a + slot * (i + 0.5f);
            // For example, with bottom 300, top 40, value 3 and max 6, barTop is 300 − 260 × 3 / 6
            // = 170.
            float barTop = bottom - (bottom - top) * values.get(i) / max;
            paint.setColor(i < colors.size() ? colors.get(i) : Color.GRAY);
            canvas.drawRect(cx - slot / 4, barTop, cx + slot / 4, bottom, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(values.get(i)), cx, barTop - text / 3, paint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), cx, h - text / 2, paint);
            }
        }
    }
}
