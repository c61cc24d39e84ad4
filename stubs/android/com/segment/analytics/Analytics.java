// Stand-in for Segment analytics-android (legacy SDK; its servers can't be had here): tracked events and
// identified users are logged, nothing is sent.
package com.segment.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {
    private static Analytics singleton;
    private final String writeKey;

    private Analytics(String writeKey) { this.writeKey = writeKey; }

    public static class Builder {
        private final String writeKey;

        public Builder(Context context, String writeKey) { this.writeKey = writeKey; }

        public Builder trackApplicationLifecycleEvents() { return this; }

        public Builder recordScreenViews() { return this; }

        public Analytics build() { return new Analytics(writeKey); }
    }

    /**
     * Overwrites any instance already set, whereas Segment's SDK throws IllegalStateException when
     * a singleton already exists.
     */
    public static synchronized void setSingletonInstance(Analytics analytics) { singleton = analytics; }

    public static synchronized Analytics with(Context context) {
        if (singleton == null) singleton = new Builder(context, null).build();
        return singleton;
    }

    public void track(String event) { Log.d("Segment", "track " + event); }

    public void identify(String userId, Traits traits, Object options) { Log.d("Segment", "identify " + userId + " " + traits); }
}
