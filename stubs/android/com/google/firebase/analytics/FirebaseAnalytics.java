// Stand-in for Firebase Analytics: the served SDK needs the maker's Firebase project configuration and
// Google's backend, neither of which can be had here. Events are kept in memory and logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public static final class Event { public static final String SCREEN_VIEW = "screen_view"; private Event() { } }
    public static final class Param { public static final String SCREEN_NAME = "screen_name"; public static final String SCREEN_CLASS = "screen_class"; private Param() { } }

    private static FirebaseAnalytics instance;
    public final List<String> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() { }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        String screen = params == null ? null : params.getString(Param.SCREEN_NAME);
        String entry = screen == null ? name : name + ":" + screen;
        synchronized (loggedEvents) { loggedEvents.add(entry); }
        Log.d("FirebaseAnalytics", entry);
    }

    public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString(Param.SCREEN_NAME, screenName);
        logEvent(Event.SCREEN_VIEW, params);
    }
}
