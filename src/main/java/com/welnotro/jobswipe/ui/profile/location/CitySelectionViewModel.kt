/*
 * Fetches cities for the dialog on IO coroutines and publishes them through LiveData. loadData
 * fetches the country's popular cities, caches them and shows them. updateQuery cancels the
 * previous search, then either searches all cities or, for an empty query, reloads the popular
 * ones. On both success and failure, each fetch clears isLoading and posts either the list or an
 * error message.
 */
package com.welnotro.jobswipe.ui.profile.location

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel // GLUE: restores what the first-commit CitySelectionViewModel_HiltModules was generated from
class CitySelectionViewModel @Inject constructor(private val networkManager: NetworkManager) : ViewModel(), SimpleItemViewModel<City> {
    var country = "UK"

    private var popularCities = listOf<City>()
    private var searchedCities = listOf<City>()
    /**
     * Keeps the latest search so that a new query can cancel one still in flight. The cancel only
     * takes effect at suspension points.
     */
    private var searchJob: Job? = null
    val visibleList = MutableLiveData<List<City>>()
    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            isLoading.postValue(true)
            val popularCitiesData = networkManager.popularCities(country)
            popularCitiesData
                .onSuccess {
                    isLoading.postValue(false)
                    // Inside onSuccess the result is a success, so getOrDefault returns the
                    // fetched list and the empty default is not used.
                    popularCities = popularCitiesData.getOrDefault(listOf())
                    visibleList.postValue(popularCities)
                }
                .onFailure {
                    isLoading.postValue(false)
                    error.postValue(it.networkErrorMessage())
                }
        }
    }

    override fun updateQuery(search: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // An empty query shows the popular list again by calling loadData. That call starts
            // its own coroutine, which searchJob does not track, so a later cancel does not stop
            // it.
            if (search.isNotEmpty()) {
                val searchedCitiesData = networkManager.allCities(country, search)
                withContext(Dispatchers.Main) {
                    searchedCitiesData
                        .onSuccess {
                            isLoading.postValue(false)
                            // Because this runs in onSuccess, the searched list itself is stored
                            // and the popularCities fallback is not reached.
                            searchedCities = searchedCitiesData.getOrDefault(popularCities)
                            visibleList.postValue(searchedCities)
                        }
                        .onFailure {
                            isLoading.postValue(false)
                            // A failed search leaves visibleList as it was, so the previous
                            // results stay on screen.
                            error.postValue(it.networkErrorMessage())
                        }
                }
            } else
                loadData()
        }
    }
}
