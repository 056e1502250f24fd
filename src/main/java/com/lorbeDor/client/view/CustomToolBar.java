/*
 * Inflates its layout into itself and keeps the back, title and right views for the setters. A
 * back click goes to the listener from setBackOnClickListener if one is set, otherwise up the
 * context chain to the host Activity, which is finished. Right text and right icon exclude each
 * other, so the last of setRightText or setRightIcon decides which shows.
 */
package com.lorbeDor.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbeDor.client.R;

/**
 * The screens' title bar: a centred title, a back icon on the left and a right slot showing either
 * a text or an icon. Back and right stay hidden until they are set. Without a back listener the
 * back icon finishes the host Activity.
 */
public class CustomToolBar extends RelativeLayout {
    private final ImageView backIv;
    private final TextView titleTv;
    private final TextView rightTv;
    private final ImageView rightIv;
    private View.OnClickListener backListener;

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the inflated views inside this bar, which the findViewById
        // calls below need.
        LayoutInflater.from(context).inflate(R.layout.view_custom_toolbar, this, true);
        // A background set in XML is kept; only a bar without one gets the main colour.
        if (getBackground() == null) {
            setBackgroundResource(R.color.main_color);
        }
        backIv = findViewById(R.id.iv_toolbar_back);
        titleTv = findViewById(R.id.tv_toolbar_title);
        rightTv = findViewById(R.id.tv_toolbar_right);
        rightIv = findViewById(R.id.iv_toolbar_right);
        backIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each click, so setting null brings back the finish.
                if (backListener != null) {
                    backListener.onClick(v);
                    return;
                }
                Context c = getContext();
                // The view's context may be a wrapper around the Activity, so base contexts are
                // unwrapped until an Activity turns up; if none does, the click does nothing.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setBackIcon(int drawableRes) {
        backIv.setImageResource(drawableRes);
        backIv.setVisibility(VISIBLE);
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backListener = listener;
    }

    public void setRightText(String text) {
        rightTv.setText(text);
        rightTv.setVisibility(VISIBLE);
        rightIv.setVisibility(GONE);
    }

    public void setRightIcon(int drawableRes) {
        rightIv.setImageResource(drawableRes);
        rightIv.setVisibility(VISIBLE);
        rightTv.setVisibility(GONE);
    }

    /**
     * Both right views get the listener, so it keeps working whichever one is shown later.
     */
    public void setRightOnClickListener(View.OnClickListener listener) {
        rightTv.setOnClickListener(listener);
        rightIv.setOnClickListener(listener);
    }
}
