/*
 * Draws index letters evenly down the view's height and turns touch positions into letter indexes.
 * The field current remembers the last reported index during a gesture, so the listener hears only
 * changes. It is cleared when the finger lifts and whenever setLetters replaces the letters.
 * letterOf gives the letter under which a name is filed.
 */
package com.lorbeDor.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbeDor.client.utils.DigitalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of index letters beside a list. Touching or sliding over it reports the letter
 * under the finger, once each time it changes.
 */
public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener listener;
    /**
     * A value of −1 means nothing has been reported yet in this gesture, so the first touch always
     * reports, even if it lands on the same letter as the last gesture.
     */
    private int current = -1;

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /** The index key of a name: "#" for a name of digits only, else the first letter of its pinyin (or of the name). */
    public static String letterOf(String name, String pinyin) {
        if (DigitalUtils.isDigital(name)) {
            return "#";
        }
        return (TextUtils.isEmpty(pinyin) ? name : pinyin).substring(0, 1).toUpperCase();
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        current = -1;
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            // Paint ascent is negative and descent is positive, so subtracting half their sum
            // moves the baseline down by half the text height. This centres each letter vertically
            // in its cell.
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without letters or a height, nothing is claimed. This also keeps the division and the
        // list lookup below from running on zero.
        if (letters.isEmpty() || getHeight() == 0) {
            return false;
        }
        // Lifting or cancelling does not report a letter, even at a new position. It only resets
        // current.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            current = -1;
            return true;
        }
        // For example, with a height of 400 and 10 letters, y = 180 gives index 4. Because a drag
        // can leave the view, y values below zero or past the bottom are clamped to 0 and 9.
        int index = Math.max(0, Math.min(letters.size() - 1, (int) (event.getY() * letters.size() / getHeight())));
        if (index != current) {
            current = index;
            if (listener != null) {
                listener.onLetterChange(index, letters.get(index));
            }
        }
        return true;
    }
}
