// Stand-in for the Facebook core SDK: the served SDK needs the app's Facebook app id and client token and
// Facebook's servers, which can't be had here. Only the members the app calls.
package com.facebook;

public final class FacebookSdk {
    private static boolean autoInitEnabled;
    private static boolean initialized;
    private static android.content.Context applicationContext;

    private FacebookSdk() { }

    public static void setAutoInitEnabled(boolean enabled) { autoInitEnabled = enabled; }

    public static boolean getAutoInitEnabled() { return autoInitEnabled; }

    public static void fullyInitialize() { initialized = true; }

    public static boolean isInitialized() { return initialized; }

    /** Set by the SDK's start-up provider in the served SDK; here the application sets it. */
    public static void sdkInitialize(android.content.Context context) { applicationContext = context.getApplicationContext(); }

    public static android.content.Context getApplicationContext() { return applicationContext; }
}
