/*
 * Holds the jobs screen state. It collects the user flow on the IO dispatcher and publishes the
 * location name with a formatted distance suffix as searchLocation. Deeplink arguments arrive
 * through setDeeplinkData, which stores a newly requested tab, sets forceMoveToTab and posts a job
 * hash to viewSingleJob. previousDeeplinkTab keeps a repeated deeplink to the same tab from
 * forcing the move again.
 */
package com.welnotro.jobswipe.ui.jobs

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.User
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.PreferencesDatastore
import com.welnotro.jobswipe.util.ResourceProvider
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.fromKMToMiles

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit JobsViewModel_HiltModules was generated from
class JobsViewModel @Inject constructor(
    private val preferencesDatastore: PreferencesDatastore,
    private val userDataManager: UserDataManager,
    private val resourcesProvider: ResourceProvider
) : ViewModel() {
    /**
     * Set to true only by setDeeplinkData and never cleared in this class.
     */
    var forceMoveToTab = false

    private var previousDeeplinkTab: JobTabSelection? = null

    private val _searchLocation = MutableLiveData<Pair<String, String>>()

    val searchLocation: LiveData<Pair<String, String>>
        get() = _searchLocation

    val viewSingleJob = SingleLiveEvent<String>()

    init {
        observeUser()
    }

    private fun observeUser() {
        viewModelScope.launch(Dispatchers.IO) {
            // Collects for the life of viewModelScope and skips null users, so the last published
            // location stays in place.
            userDataManager.user.collect {
                if (it != null) {
                    updateCurrentSearchLocation(it)
                }
            }
        }
    }

    fun setDeeplinkData(args: JobsFragmentArgs) {
        //Deeplink tab navigation
        //Always navigate unless last in tab is equal to the incoming
        if (args.jobsSelectedTab != JobTabSelection.DEFAULT && args.jobsSelectedTab != previousDeeplinkTab) {
            previousDeeplinkTab = args.jobsSelectedTab
            forceMoveToTab = true
            storeFilterSelected(args.jobsSelectedTab)
        }

        //Deeplink show job
        if (args.jobsJobHash != null && args.jobsJobHash != viewSingleJob.value) {
            // A hash equal to the current value is not posted again.
            viewSingleJob.postValue(args.jobsJobHash!!)
        }
    }

    fun storeFilterSelected(selection: JobTabSelection) {
        viewModelScope.launch {
            preferencesDatastore.setJobTabSelection(selection)
        }
    }

    fun currentFilter(): JobTabSelection {
        return preferencesDatastore.getJobTabSelection()
    }

    fun updateCurrentSearchLocation(user: User) {
        val locationName = user.locationName ?: ""

        val distance = user.maxDistanceKM
        // A zero or null distance gives an empty suffix.
        val distanceString = if (distance == null || distance == 0) "" else {
            // For example, 10 km with miles shown gives "+" followed by fromKMToMiles(10) and the
            // text_miles string; with km it gives "+10" and the text_km string.
            if (user.shouldShowMiles()) {
                val miles = distance?.fromKMToMiles()
                val milesMessage = resourcesProvider.getString(R.string.text_miles)
                "+$miles $milesMessage"
            } else {
                val km = distance
                val kmMessage = resourcesProvider.getString(R.string.text_km)
                "+$km $kmMessage"
            }
        }

        // Uses postValue because observeUser calls this from the IO dispatcher.
        _searchLocation.postValue(
            Pair(
                locationName,
                distanceString
            )
        )
    }

}
