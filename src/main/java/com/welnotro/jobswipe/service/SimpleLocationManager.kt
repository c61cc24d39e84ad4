package com.welnotro.jobswipe.service

import android.annotation.SuppressLint
import android.location.Location
import com.welnotro.jobswipe.util.convertToResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class SimpleLocationManager @Inject constructor(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val permissionsManager: PermissionsManager
) {
    /** Returns the current device location, or a failure if location permission is missing */
    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(): Result<Location> {
        //This purposely checks for permissions using code instead of an annotation
        return convertToResult {
            // Because of the MissingPermission suppression, this runtime check is the only guard
            // before the location call.
            if (permissionsManager.hasLocationPermission()) {
                // A null cancellation token means this request can't be cancelled from here.
                fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_LOW_POWER, null).await()
                    ?: throw IllegalStateException("No location available")
            } else {
                // Thrown inside convertToResult so callers get a failure instead of an exception.
                throw IllegalStateException("Missing location permission")
            }
        }
    }
}
