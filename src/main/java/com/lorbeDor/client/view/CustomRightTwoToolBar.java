package com.lorbeDor.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lorbeDor.client.R;

/**
 * The title bar with two icons on the right: right1 beside right2, right2 at the edge.
 */
public class CustomRightTwoToolBar extends CustomToolBar {
    private final ImageView right1Iv;

    public CustomRightTwoToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        right1Iv = findViewById(R.id.iv_toolbar_right1);
    }

    public void setRight1Icon(int drawableRes) {
        right1Iv.setImageResource(drawableRes);
        right1Iv.setVisibility(VISIBLE);
    }

    public void setRight1OnClickListener(View.OnClickListener listener) {
        right1Iv.setOnClickListener(listener);
    }

    /** The second right icon (the callers' name for setRight2Icon). */
    public void setRight21Icon(int drawableRes) {
        setRightIcon(drawableRes);
    }

    public void setRight2OnClickListener(View.OnClickListener listener) {
        setRightOnClickListener(listener);
    }
}
