package com.lorbeDor.client.deviceNew;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;

import org.junit.Before;

import java.time.Duration;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/** The device tab's tests: a signed-in user (张三, company c1) and helpers to drive its lists. */
public abstract class DeviceTestBase extends AppTestBase {

    @Before
    public void signInUser() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        signIn(USER);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return (F) child;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Stores a manual scene in the room, with the icon id. */
    void addScene(String roomId, String icon) {
        JsonObject scene = new JsonObject();
        scene.addProperty("name", "新场景");
        scene.addProperty("sceType", "1");
        scene.addProperty("icon", icon);
        scene.addProperty("companyId", "c1");
        scene.addProperty("roomId", roomId);
        server.store().insert("scenes", scene);
    }

    /** The picture a scene row shows. */
    static int sceneIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_scene)).getDrawable()).getCreatedFromResId();
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = list(root, id).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays out the list and returns the row view at position (scrolled into view). */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 470);
    }

    /** Taps the row at position. */
    static void tapRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Taps a view and runs what the tap posts (a bound view's tap blocks the next one until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the refresh layout down (refresh) or, at the end of its list, up (load more), then lets its one-second delay pass. */
    static void pull(View root, boolean up) {
        TwinklingRefreshLayout layout = root.findViewById(R.id.twinklingRefreshLayout);
        layout.getChildAt(0).scrollBy(0, up ? 1000000 : -1000000);
        long t = SystemClock.uptimeMillis();
        float y = 400, dy = up ? -600 : 600;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 6; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 6, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }
}
