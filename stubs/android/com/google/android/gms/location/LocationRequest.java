// Stand-in for Play services location's LocationRequest: the interval is the platform request's minimum time;
// the platform picks the provider, so fastest interval and priority are taken and not used.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** One hour, as Play services' own default. */
    long interval = 3600000L;

    public LocationRequest() { }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) { return this; }

    public LocationRequest setPriority(int priority) { return this; }
}
