package com.nirvana.android;

import android.app.Activity;

/** Stand-in for the game framework's holder of the game's activity. */
public class ActivityManager {
    private static Activity activity;

    public static void setActivity(Activity gameActivity) {
        activity = gameActivity;
    }

    public static Activity getActivity() {
        return activity;
    }
}
