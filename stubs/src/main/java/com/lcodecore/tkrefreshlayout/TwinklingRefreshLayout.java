// Stand-in for the TwinklingRefreshLayout library, written from the app's calls: a frame around
// one scrolling child (RecyclerView or ScrollView). Pulling the child down at its top and letting
// go past the header's height calls onRefresh once and keeps the header open until
// finishRefreshing(); pulling up at its bottom does the same for onLoadMore / finishLoadmore()
// unless load-more is off. It never refreshes by itself.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULLING_DOWN = 1, PULLING_UP = 2, REFRESHING = 3, LOADING = 4;

    /** Height of the header and the footer, and the pull needed to trigger them. */
    private final int barHeight;
    private final int touchSlop;
    private SinaRefreshView header;
    private LoadingView footer;
    private boolean enableLoadmore = true;
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(SinaRefreshView view) {
        if (header != null) removeView(header);
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        moveTo(offset);
    }

    public void setBottomView(LoadingView view) {
        if (footer != null) removeView(footer);
        footer = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));
        moveTo(offset);
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void finishRefreshing() {
        if (state == REFRESHING) reset();
    }

    public void finishLoadmore() {
        if (state == LOADING) reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) startPull(dy);
                if (state == PULLING_DOWN) {
                    moveTo(Math.max(0, Math.min(dy / 2, 2 * barHeight)));
                    if (header != null) header.setState(offset >= barHeight ? SinaRefreshView.RELEASE : SinaRefreshView.PULL);
                } else if (state == PULLING_UP) {
                    moveTo(Math.min(0, Math.max(dy / 2, -2 * barHeight)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULLING_DOWN && released && offset >= barHeight) {
                    state = REFRESHING;
                    moveTo(barHeight);
                    if (header != null) header.setState(SinaRefreshView.REFRESHING);
                    if (listener != null) listener.onRefresh(this);
                } else if (state == PULLING_UP && released && -offset >= barHeight) {
                    state = LOADING;
                    moveTo(-barHeight);
                    if (listener != null) listener.onLoadMore(this);
                } else if (state == PULLING_DOWN || state == PULLING_UP) {
                    reset();
                }
                break;
        }
        return true;
    }

    /** Starts a pull when the move passes the slop towards an edge the child has reached. */
    private boolean startPull(float dy) {
        View content = content();
        if (state != IDLE || content == null) return false;
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            state = PULLING_UP;
        }
        return state != IDLE;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    /** Shifts the child by y and keeps the header just above it and the footer just below. */
    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) content.setTranslationY(y);
        if (header != null) header.setTranslationY(y - barHeight);
        if (footer != null) footer.setTranslationY(y + barHeight);
    }

    private void reset() {
        state = IDLE;
        moveTo(0);
        if (header != null) header.setState(SinaRefreshView.PULL);
    }
}
