/*
 * Starts the server, builds LoginActivity through Robolectric, prints the visible texts of its
 * view tree, and saves a PNG of the screen. It runs only when the startApp system property is
 * true.
 */
package com.lorbeDor.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbeDor.client.registerAndLogin.LoginActivity;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start command, not a test of a job: {@code mvn -q test -Dtest=StartApp -DstartApp=true}.
 * It starts the stand-in server, opens the launcher screen (LoginActivity), prints the texts on it
 * and draws it into target/screens/login.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without -DstartApp=true the assumption fails, so JUnit skips this test instead of
        // failing it.
        Assume.assumeTrue(Boolean.getBoolean("startApp"));
        // The server is started before the activity is built, so it is already listening during
        // setup.
        StubServer.start(StubServer.port());
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the size the decor view got during setup. A width or height of 0 would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/login.png");
        // Creates target/screens if it does not exist yet; the return value is not checked.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first. A shown TextView, including EditTexts and Buttons, prints its
     * text, or its hint in brackets if the text is empty.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView tv = (TextView) view;
            if (tv.getText().length() > 0) {
                System.out.println(tv.getText());
            } else if (tv.getHint() != null) {
                System.out.println("[" + tv.getHint() + "]");
            }
        }
        // The instanceof check in the loop condition means views that are not groups have no
        // children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
