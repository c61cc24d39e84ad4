/*
 * Holds a draft of the user's search location and maximum travel distance and sends it to the
 * server when saved. The draft starts from the cached user model. It then changes through a picked
 * city, a previous location or the device position, which passes a permission check, the location
 * service and reverse geocoding. Each change stores coordinates, country and location type in
 * private fields and posts the name and a save flag. Saving calls the network on the IO dispatcher
 * and moves uiState to SavingComplete, or back to Normal with an error event.
 */
package com.welnotro.jobswipe.ui.profile.location

import dagger.hilt.android.lifecycle.HiltViewModel
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.network.model.PreviousLocation
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.NetworkManager.LocationType
import com.welnotro.jobswipe.service.PermissionsManager
import com.welnotro.jobswipe.service.SimpleLocationManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.fromKMToMiles
import com.welnotro.jobswipe.util.isUK
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit SelectLocationViewModel_HiltModules was generated from
class SelectLocationViewModel @Inject constructor(
    private val userDataManager: UserDataManager,
    private val networkManager: NetworkManager,
    private val permissionsManager: PermissionsManager,
    private val simpleLocationManager: SimpleLocationManager,
    private val configManager: ConfigManager,
    private val resourceProvider: ResourceProvider,
    private val geocoder: Geocoder
) : ViewModel() {

    companion object {
        const val MAX_DISTANCE_KM = 100
        /**
         * Floor for the stored distance.
         */
        const val MIN_DISTANCE_KM = 8
    }

    // Must be initialised before _uiState, since canSave() reads it
    var locationRequired = true
        set(value) {
            // Setting the same value again neither clears the name nor starts another fetch.
            if (field == value) return
            field = value
            if (value) {
                // Turning the requirement back on clears the chosen name; turning it off loads the
                // previous-location list.
                _currentLocation.postValue(null)
            } else {
                fetchPreviousLocations()
            }
        }

    private val _currentLocation = MutableLiveData(userDataManager.user.value?.locationName)
    val currentLocation: LiveData<String?> = _currentLocation
    /**
     * Computed once here; canSave() sees the name already, since MutableLiveData(value) sets it at
     * once.
     */
    private val _uiState = MutableLiveData<UiState>(UiState.Normal(canSave()))
    val uiState: LiveData<UiState> = _uiState
    /**
     * Starts false and becomes true after any edit, so an untouched draft can't be saved.
     */
    private val _enableSave = MutableLiveData(false)
    val enableSave: LiveData<Boolean> = _enableSave
    private val _maxDistanceCopy = MutableLiveData("")
    val maxDistanceCopy: LiveData<String> = _maxDistanceCopy
    private val _previousLocations = MutableLiveData<List<PreviousLocation>>(emptyList())
    val previousLocations: LiveData<List<PreviousLocation>> = _previousLocations

    val requestLocationPermission = SingleLiveEvent<Unit>()
    val error = SingleLiveEvent<String>()

    /**
     * Seeded from the user so that saving only a new distance resends the existing coordinates and
     * country.
     */
    private var selectedCityLatitude = userDataManager.user.value?.latitude
    private var selectedCityLongitude = userDataManager.user.value?.longitude
    private var currentCountry = userDataManager.user.value?.country
    private var locationType: LocationType = LocationType.Manual

    /**
     * A missing or smaller stored value is raised to the minimum, e.g. null gives 0, which becomes
     * 8.
     */
    var maxDistanceInKM: Int =
        (userDataManager.user.value?.maxDistanceKM ?: 0).coerceAtLeast(MIN_DISTANCE_KM)
        set(value) {
            // Runs on every assignment, even an unchanged one, so the text is refreshed and saving
            // enabled each time.
            field = value
            updateMaxDistanceCopy()
            _enableSave.postValue(true)
        }


    /**
     * The property initializer skips the setter, so without this call the distance text would stay
     * empty until the first edit.
     */
    init {
        updateMaxDistanceCopy()
    }

    fun setLocation(country: SimpleCountry, city: City) {
        // The country code is preferred, with the country name as a fallback.
        currentCountry = country.country.code ?: country.country.name
        selectedCityLatitude = city.latitude
        selectedCityLongitude = city.longitude
        locationType = LocationType.Manual
        _currentLocation.postValue(city.name)
        _enableSave.postValue(true)
    }

    fun setLocation(previousLocation: PreviousLocation) {
        currentCountry = previousLocation.country
        selectedCityLatitude = previousLocation.latitude
        selectedCityLongitude = previousLocation.longitude
        locationType = LocationType.Manual
        _currentLocation.postValue(previousLocation.locationName)
        _enableSave.postValue(true)
    }

    fun setToCurrentLocation() {
        if (!permissionsManager.hasLocationPermission()) {
            // The UI is expected to ask for permission and report back through
            // locationPermissionGranted, which re-enters this method.
            requestLocationPermission.postValue(Unit)
        } else {
            fetchCurrentLocation()
        }
    }

    fun locationPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            setToCurrentLocation()
        } else {
            error.postValue(resourceProvider.getString(R.string.text_turn_on_device_location))
        }
    }

    fun saveLocation() {
        // With no location name nothing happens, and uiState stays as it was.
        val currentLocationValue = currentLocation.value ?: return
        _uiState.postValue(UiState.Saving)
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.saveLocation(
                maxDistanceInKM = maxDistanceInKM,
                locationName = currentLocationValue,
                country = currentCountry ?: "",
                latitude = selectedCityLatitude,
                longitude = selectedCityLongitude,
                locationType = locationType
            )
            if (result.isSuccess) {
                // The user model is refreshed before SavingComplete is posted.
                userDataManager.forceRefreshUserModel()
                _uiState.postValue(UiState.SavingComplete)
                _enableSave.postValue(false)
            } else {
                // On failure saving is offered again, with the permission rule rechecked.
                _uiState.postValue(UiState.Normal(canSave()))
                error.postValue(result.exceptionOrNull().networkErrorMessage())
            }
        }
    }

    private fun canSave(): Boolean {
        // A name is needed only when locationRequired is set; otherwise saving is always allowed.
        return if (locationRequired) {
            _currentLocation.value?.isNotEmpty() == true
        } else {
            true
        }
    }

    private fun updateMaxDistanceCopy() {
        // Produces "<miles> <miles label> / <km> <km label>", e.g. the km half reads "100 km" for
        // 100.
        _maxDistanceCopy.postValue(
            "${maxDistanceInKM.fromKMToMiles()} ${resourceProvider.getString(R.string.text_miles)} / $maxDistanceInKM ${resourceProvider.getString(R.string.text_km)}"
        )
    }

    private fun fetchCurrentLocation() {
        // Each of the three failure paths (location error, null location, no address) posts the
        // same message and leaves the draft unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            val result = simpleLocationManager.getCurrentLocation()
            if (result.isFailure) {
                error.postValue(resourceProvider.getString(R.string.failed_to_get_current_location))
                return@launch
            }
            val location = result.getOrNull() ?: run {
                error.postValue(resourceProvider.getString(R.string.failed_to_get_current_location))
                return@launch
            }
            val (countryCode, currentLocationName) = getAddressFromCoordinates(
                location.latitude,
                location.longitude
            ) ?: run {
                error.postValue(resourceProvider.getString(R.string.failed_to_get_current_location))
                return@launch
            }
            // A new draft is stored only after geocoding succeeds, and it is marked as coming from
            // the device.
            locationType = LocationType.FromDevice
            currentCountry = countryCode
            selectedCityLatitude = location.latitude
            selectedCityLongitude = location.longitude
            _currentLocation.postValue(currentLocationName)
            _enableSave.postValue(true)
        }
    }

    /**
     * Being a data class lets fetchCurrentLocation destructure it into country code and name.
     */
    private data class ParsedLocationFromCoordinates(val countryCode: String, val name: String)

    private suspend fun getAddressFromCoordinates(
        latitude: Double,
        longitude: Double
    ): ParsedLocationFromCoordinates? { return try {
        // Asks for at most one result; this blocking call runs on the IO coroutine of its caller.
        val locations = geocoder.getFromLocation(latitude, longitude, 1)
        val address = locations?.firstOrNull() ?: return null
        // An address without a country code is given "UK".
        val countryCode = address.countryCode ?: "UK"
        val name = getLocationFromAddress(address)
        ParsedLocationFromCoordinates(countryCode, name)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } }

    private fun getLocationFromAddress(address: Address): String {
        val addressComponents = mutableListOf<String>()

        // When isUK holds for the country name, the result is postcode or else locality, then
        // sub-admin area or else admin area. add() returns true, so each elvis fallback runs only
        // when the first field is null.
        if (address.countryName.isUK()) {
            address.postalCode?.let { addressComponents.add(it) }
                ?: address.locality?.let { addressComponents.add(it) }

            address.subAdminArea?.let { addressComponents.add(it) }
                ?: address.adminArea?.let { addressComponents.add(it) }

        } else {
            // Other countries list postcode (if non-empty) and locality, then admin and sub-admin
            // areas, and only the first two are kept: with postcode "P" and locality "L" the name
            // is "P, L".
            if (address.postalCode.isNullOrEmpty()) {
                address.locality?.let { addressComponents.add(it) }
            } else {
                address.postalCode?.let { addressComponents.add(it) }
                address.locality?.let { addressComponents.add(it) }
            }

            address.adminArea?.let { addressComponents.add(it) }
            address.subAdminArea?.let { addressComponents.add(it) }
        }

        // If no field is present the result is an empty string.
        return addressComponents.take(2).joinToString(", ")
    }

    private fun fetchPreviousLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.previousLocations()
            if (result.isSuccess) {
                // At most five entries are kept; a null payload becomes an empty list.
                _previousLocations.postValue(result.getOrNull().orEmpty().take(5))
            } else {
                // A failed request clears the list instead of keeping stale entries.
                _previousLocations.postValue(emptyList())
            }
        }
    }

    /**
     * Normal carries whether saving is allowed; Saving and SavingComplete are single instances.
     */
    sealed class UiState {
        class Normal(val saveEnabled: Boolean) : UiState()
        object Saving : UiState()
        object SavingComplete : UiState()
    }
}
