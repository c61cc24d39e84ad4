// Stand-in for Play services location (play-services-location): the fused location provider needs Google Play
// services on the device, which this host (Robolectric) lacks. It answers from the platform's LocationManager,
// which the host simulates, with the Task types of play-services-tasks. Only the members the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    /** The application's LocationManager: Play services' clients hold the application context. */
    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The platform's best enabled provider (GPS before network), or null while the device's location is off. */
    static String provider(LocationManager locationManager) {
        return locationManager.getBestProvider(new Criteria(), true);
    }

    /** The platform's current fix (a recent last fix, else the next one), or null when it has none; the platform picks the provider, not the priority. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        TaskCompletionSource<Location> result = new TaskCompletionSource<>();
        String provider = provider(locationManager);
        if (provider == null) {
            result.setResult(null);
        } else {
            locationManager.getCurrentLocation(provider, null, Runnable::run, result::setResult);
        }
        return result.getTask();
    }

    /** Every fix of the platform's provider, delivered on [looper]; the fix the device already has comes first. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = provider(locationManager);
        if (provider != null) {
            LocationListener listener = listeners.computeIfAbsent(callback, c -> location -> c.onLocationResult(new LocationResult(location)));
            locationManager.requestLocationUpdates(provider, request.interval, 0f, listener, looper);
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                new Handler(looper).post(() -> { if (listeners.get(callback) == listener) listener.onLocationChanged(last); });
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
