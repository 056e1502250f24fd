/*
 * Shared helpers for the attendance tests. open builds and resumes an activity with string or long
 * extras, while day, date and endOf give Calendars at local midnight and day-end millis. pick
 * fills and confirms the latest date dialog, fetch turns one NetworkManager callback into a return
 * value, punch stores a punch, and the rest click views, find a fragment's view or read texts and
 * adapter counts. Every date sits at midnight, so its millis match what the screens put in
 * intents.
 */
package com.lorbeDor.client.attendance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorbeDor.client.AppTestBase;
import com.lorbeDor.client.R;
import com.lorbeDor.client.network.subscribers.ProgressSubscriber;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** The attendance screens' shared steps: open a screen, pick dates in the date dialogs, store punches. */
abstract class AttendanceTestBase extends AppTestBase {

    /**
     * Extras come as key/value pairs, and a value that is not a Long is cast to String, so any
     * other type throws ClassCastException; setup() takes the activity through create, start and
     * resume.
     */
    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Long) {
                intent.putExtra((String) extras[i], (Long) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A day counted from today (0 today, -1 yesterday), at 00:00. */
    static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        // add rolls over month and year ends: an offset of -1 on the first of a month gives the
        // last day of the month before.
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static Calendar date(int year, int month, int dayOfMonth) {
        Calendar c = day(0);
        // month is 1-based here while Calendar's is 0-based, hence month - 1; the time stays at
        // day(0)'s midnight.
        c.set(year, month - 1, dayOfMonth);
        return c;
    }

    static long endOf(Calendar day) {
        // 86,400,000 ms is one day, so subtracting one gives 23:59:59.999, though on a day with a
        // clock change the real last millisecond is an hour off.
        return day.getTimeInMillis() + 86400000L - 1;
    }

    /** Sets the shown date dialog's columns (the end row too when given) and confirms. */
    static void pick(Calendar start, Calendar end) {
        // Only the most recent dialog is read, so pick must follow the click that showed the
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        setRow(dialog.findViewById(R.id.ll_date_start), start);
        if (end != null) {
            setRow(dialog.findViewById(R.id.ll_date_end), end);
        }
        dialog.findViewById(R.id.tv_date_ok).performClick();
    }

    /**
     * The pickers show months 1 to 12, so Calendar's 0-based month gets one added.
     */
    private static void setRow(View row, Calendar c) {
        ((NumberPicker) row.findViewById(R.id.np_year)).setValue(c.get(Calendar.YEAR));
        ((NumberPicker) row.findViewById(R.id.np_month)).setValue(c.get(Calendar.MONTH) + 1);
        ((NumberPicker) row.findViewById(R.id.np_day)).setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    /** Makes one call through NetworkManager and waits for its answer. */
    @SuppressWarnings("unchecked")
    static <T> T fetch(Consumer<ProgressSubscriber<T>> call) {
        // A one-element array lets both lambdas store the answer; either a success or an error
        // ends the wait, and an error is handed back through the unchecked cast.
        final Object[] answer = new Object[1];
        call.accept(new ProgressSubscriber<T>(RuntimeEnvironment.getApplication(), t -> answer[0] = t, e -> answer[0] = e, false, ""));
        waitFor(() -> answer[0] != null);
        return (T) answer[0];
    }

    /** Stores a punch of the employee at the day's hour and minute. */
    void punch(String employeeId, String signType, Calendar day, int hour, int minute) {
        JsonObject punch = new JsonObject();
        punch.addProperty("employeeId", employeeId);
        punch.addProperty("signType", signType);
        // Minutes since midnight times 60,000 ms: 9:30 is 570 minutes, so it lands 34,200,000 ms
        // after the day's start.
        punch.addProperty("time", day.getTimeInMillis() + (hour * 60 + minute) * 60000L);
        server.store().insert("punches", punch);
    }

    /** Clicks and lets the main looper run, which also lets ButterKnife take the next click. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The view of the activity's fragment of that class. */
    static View page(FragmentActivity activity, Class<?> cls) {
        // The first attached fragment of that class wins, and the method returns null when there
        // is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        // The -1 result tells "no adapter yet" apart from an empty list, so a wait for 0 rows
        // cannot pass before the first load.
        return adapter == null ? -1 : adapter.getItemCount();
    }
}
