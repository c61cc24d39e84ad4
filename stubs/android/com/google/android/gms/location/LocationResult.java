// Stand-in for Play services location's LocationResult: one fix of the platform's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

public final class LocationResult {
    private final Location location;

    LocationResult(Location location) { this.location = location; }

    public Location getLastLocation() { return location; }
}
