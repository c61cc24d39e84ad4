/*
 * Gives Firebase Remote Config its bundled defaults and a zero minimum fetch interval, so every
 * fetch goes to the server. setup fires its async calls without waiting for them. refreshConfig
 * calls back only when a fetch succeeds.
 */
package com.mirorex.jobswipe.util

import com.welnotro.jobswipe.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfig {
    fun setup() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
    }

    fun refreshConfig(updated: () -> Unit) {
        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener { updated() }
    }
}
