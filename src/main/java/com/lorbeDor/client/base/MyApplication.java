package com.lorbeDor.client.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the context that the utilities use, and the open activities so that the
 * app can close them all (exit) or all but the newest (cancleTopActivity).
 */
public class MyApplication extends Application {
    private static Context context;
    private static final List<Activity> activities = new ArrayList<>();
    private static String alias;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** Closes every open screen. */
    public static void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Closes every open screen but the newest, the one that asks. */
    public static void cancleTopActivity() {
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).finish();
        }
    }

    /**
     * The push alias of the signed-in user. The push service is not part of this build: the alias
     * is kept, nothing more.
     */
    public static void setAlias(String userId) {
        alias = userId;
    }

    public static String getAlias() {
        return alias;
    }
}
