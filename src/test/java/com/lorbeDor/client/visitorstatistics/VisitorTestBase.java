package com.lorbeDor.client.visitorstatistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorbeDor.client.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The visitor screens' tests: signed in as an employee of the seed company, with shared steps. */
public abstract class VisitorTestBase extends AppTestBase {

    @Before
    public void signedIn() {
        signIn(USER);
    }

    /** Lets the views' click debounce end, so the next test's clicks count. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap, then the main looper idles (the bound clicks ignore a second tap until it does). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the list shows count rows and lays them out. */
    void rows(RecyclerView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row; returns the screen it started. */
    static Intent tapRow(Activity activity, RecyclerView list, int position) {
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(activity).getNextStartedActivity();
    }
}
