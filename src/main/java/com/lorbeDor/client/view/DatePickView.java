package com.lorbeDor.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A date picker view: declared by RecordActivity and never used, so it has nothing of its own.
 */
public class DatePickView extends View {
    public DatePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
