// Stand-in for the TwinklingRefreshLayout library's pull header, written from the app's calls:
// an arrow and a text that follow the pull, a spinner while refreshing.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {
    public static final int PULL = 0;
    public static final int RELEASE = 1;
    public static final int REFRESHING = 2;

    private final ImageView arrow;
    private final ProgressBar spinner;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(size, size));
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(size, size));
        text = new TextView(context);
        text.setPadding(size / 2, 0, 0, 0);
        addView(text);
        setState(PULL);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /** Set by the layout as the pull goes on: PULL, RELEASE or REFRESHING. */
    public void setState(int state) {
        arrow.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
        arrow.setRotation(state == RELEASE ? 180 : 0);
        spinner.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        text.setText(state == PULL ? "下拉刷新" : state == RELEASE ? "释放刷新" : "正在刷新");
    }
}
