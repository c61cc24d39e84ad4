// Stand-in for the Facebook core SDK's event logger (Facebook's servers can't be had here): events are logged.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    private final String applicationId;

    private AppEventsLogger(String applicationId) { this.applicationId = applicationId; }

    public static AppEventsLogger newLogger(Context context, String applicationId) { return new AppEventsLogger(applicationId); }

    public static AppEventsLogger newLogger(Context context) { return new AppEventsLogger(null); }

    public void logEvent(String eventName) { Log.d("AppEventsLogger", eventName); }
}
