/*
 * Reports whether the app holds the coarse location permission, asking ContextCompat on every call
 * rather than caching the answer.
 */
package com.welnotro.jobswipe.service

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionsManager(private val context: Context)
{
    fun hasLocationPermission(): Boolean
    {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
