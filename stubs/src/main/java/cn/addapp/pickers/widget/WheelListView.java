// Stand-in for the picker library's wheel, written from the app's calls: a vertical list of
// strings that snaps the item nearest its middle line to the centre and reports it. After
// setItems it reports index 0 once (posted, so a listener set just after setItems gets it too),
// then each new item the user scrolls or taps to.
package cn.addapp.pickers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection lives in the selected field: select() sets it, repaints the adapter so only that row
 * is dark, and calls the listener with isUserScroll true, skipping repeats and indexes past the
 * list. When scrolling goes idle, snap() picks the child whose centre is nearest the view's centre
 * and smooth-scrolls it there; if it runs again while snapping is set and the row is still over a
 * pixel off, it calls setSelection instead. onMeasure gives five rows unless the height is exact,
 * pads top and bottom, and reselects when that padding changes; dispatchDraw frames the middle row
 * with two lines.
 */
public class WheelListView extends ListView {

    public interface OnWheelChangeListener {
        void onItemSelected(boolean isUserScroll, int index, String item);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final int itemHeight;
    private final List<String> items = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnWheelChangeListener listener;
    private int selected;
    private boolean snapping;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) convertView;
            if (text == null) {
                text = new TextView(getContext());
                text.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
                text.setGravity(Gravity.CENTER);
                text.setTextSize(16);
            }
            text.setText(items.get(position));
            text.setTextColor(position == selected ? 0xFF333333 : 0xFFAAAAAA);
            return text;
        }
    };

    public WheelListView(Context context) {
        this(context, null);
    }

    public WheelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFFDDDDDD);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setClipToPadding(false);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) snap();
                else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) snapping = false;
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                snapping = false;
                select(position);
                smoothScrollBy((view.getTop() + view.getBottom() - getHeight()) / 2, 150);
            }
        });
    }

    /** Elements are shown as strings; the selection goes back to the first one. */
    public void setItems(List list) {
        items.clear();
        for (Object o : list) items.add(String.valueOf(o));
        selected = 0;
        adapter.notifyDataSetChanged();
        setSelection(0);
        if (items.isEmpty()) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && selected < items.size())
                    listener.onItemSelected(false, selected, items.get(selected));
            }
        });
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = itemHeight * VISIBLE_ITEMS;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST)
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        // Padding of half the free height lets the first and the last item reach the centre.
        int pad = Math.max(0, (MeasureSpec.getSize(heightMeasureSpec) - itemHeight) / 2);
        boolean padChanged = getPaddingTop() != pad || getPaddingBottom() != pad;
        if (padChanged) setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (padChanged) setSelection(selected);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    /** Selects the item nearest the centre and scrolls it there; a second pass aligns exactly. */
    private void snap() {
        if (getChildCount() == 0) return;
        int best = 0;
        int dist = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int d = (child.getTop() + child.getBottom() - getHeight()) / 2;
            if (Math.abs(d) < Math.abs(dist)) {
                best = i;
                dist = d;
            }
        }
        int index = getFirstVisiblePosition() + best;
        select(index);
        if (Math.abs(dist) <= 1) {
            snapping = false;
        } else if (snapping) {
            snapping = false;
            setSelection(index);
        } else {
            snapping = true;
            smoothScrollBy(dist, 150);
        }
    }

    private void select(int index) {
        if (index == selected || index >= items.size()) return;
        selected = index;
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onItemSelected(true, index, items.get(index));
    }
}
