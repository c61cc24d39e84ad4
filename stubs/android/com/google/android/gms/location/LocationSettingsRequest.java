// Stand-in for Play services location's LocationSettingsRequest: the settings client asks the platform whether
// any location provider is on, whatever was requested.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() { }

    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) { return this; }

        public LocationSettingsRequest build() { return new LocationSettingsRequest(); }
    }
}
