package com.weldatra.sdk.host;

import android.app.Application;

/** Stand-in for the sign-in and payment SDK's Application base, which cannot be had here. */
public class KWApplication extends Application {
}
