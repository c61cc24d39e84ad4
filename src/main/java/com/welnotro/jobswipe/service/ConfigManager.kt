/*
 * Serves the app configuration from an in-memory copy that starts out as whatever preferences
 * hold, and goes to the network only when that copy is null or a refresh is forced. A successful
 * fetch replaces the in-memory copy and writes it back to preferences, so later reads skip the
 * network. The country checks work the same way, using an IP-based country that is seeded from
 * preferences and overwritten by updateCurrentCountry.
 */
package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.isUK
import com.welnotro.jobswipe.util.isUSAOrCanada
import javax.inject.Inject

class ConfigManager @Inject constructor(
    private val networkManager: NetworkManager,
    private val preferencesDatastore: PreferencesDatastore
) {

    private var configModel = preferencesDatastore.getConfig()

    private var currentCountry = preferencesDatastore.getIPCountry()


    suspend fun getConfig(): Result<ConfigModel> {
        if (configModel != null) {

            return Result.success(configModel!!)
        }

        return refreshConfig()

    }

    suspend fun forceRefreshConfig(): Result<ConfigModel> {
        return refreshConfig()
    }

    private suspend fun refreshConfig(): Result<ConfigModel> {
        networkManager.getConfiguration().let {
            if (it.isFailure) {
                // A failed result that carries no exception still yields a failure, wrapped as
                // UnknownError.
                return Result.failure(it.exceptionOrNull() ?: UnknownError())
            }

            val response = it.getOrNull() ?: return Result.failure(IllegalStateException("Invalid Response Payload"))

            configModel = response

            preferencesDatastore.setConfig(response)

            return Result.success(response)

        }

    }

    suspend fun updateCurrentCountry() {
        networkManager.currentCountryFromIP().let {
            if (it.isFailure) {
                // A failed lookup keeps the previous country, while a success with no country
                // clears it to null and stores that null.
                return
            }

            val response = it.getOrNull()
            currentCountry = response?.country

            preferencesDatastore.setIPCountry(currentCountry)
        }
    }

    private fun getCurrentCountry(): String? {
        // While the country is null, preferences are read again, so a value stored after
        // construction is picked up.
        if (currentCountry == null) {
            currentCountry = preferencesDatastore.getIPCountry()
        }

        return currentCountry
    }


    val isUnitedStatesOrCanada: Boolean
        get() {
            val currentCountry = getCurrentCountry()

            // An unknown country counts as neither the US nor Canada.
            return currentCountry?.isUSAOrCanada() ?: false
        }


    val isUnitedKingdom: Boolean
        get() {
            val currentCountry = getCurrentCountry()

            return currentCountry?.isUK() ?: false
        }

    fun cachedConfig() = configModel

}
