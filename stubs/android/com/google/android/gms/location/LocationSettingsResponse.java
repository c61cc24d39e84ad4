// Stand-in for Play services location's LocationSettingsResponse: the settings are met.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() { }
}
