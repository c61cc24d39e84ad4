// Stand-in for Firebase Crashlytics: the served SDK needs the maker's Firebase project configuration and
// Google's backend, neither of which can be had here. Recorded exceptions are logged.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    private FirebaseCrashlytics() { }

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public boolean isCrashlyticsCollectionEnabled() { return collectionEnabled; }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) Log.e("FirebaseCrashlytics", "non-fatal", throwable);
    }
}
