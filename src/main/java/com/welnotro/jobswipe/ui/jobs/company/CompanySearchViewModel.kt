/*
 * Fetches the full company list once from NetworkManager and filters it in memory for each search
 * query. loadData runs the request on the IO dispatcher, then switches to Main to store the
 * companies and reapply the current query. The public updateQuery records the query on Main and
 * filters right away only when no load is in progress. A query typed during loading is therefore
 * applied once the load finishes. Both companies and currentQuery are only read or written on
 * Main.
 */
package com.welnotro.jobswipe.ui.jobs.company

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.Company
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel // GLUE: restores what the first-commit CompanySearchViewModel_HiltModules was generated from
class CompanySearchViewModel @Inject constructor (
    private val networkManager: NetworkManager
) : ViewModel(), SimpleItemViewModel<String> {

    private var currentQuery: String? = null
    private var companies: List<Company> = listOf()

    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()
    val visibleList = MutableLiveData<List<Company>>()

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this coroutine runs on the IO thread, where setValue is
            // not allowed.
            isLoading.postValue(true)

            val getResult = networkManager.searchCompanies()

            when {
                getResult.isSuccess -> {
                    isLoading.postValue(false)
                    withContext(Dispatchers.Main) {
                        // A successful result with a null body becomes an empty list.
                        companies = getResult.getOrNull()?.companies ?: listOf()
                        updateQuery()
                    }
                }

                /*
                 * Error handling
                 */
                else -> {
                    isLoading.postValue(false)
                    error.postValue(getResult.exceptionOrNull()?.networkErrorMessage())
                }
            }
        }
    }

    override fun updateQuery(search: String) {
        viewModelScope.launch(Dispatchers.Main) {
            currentQuery = search
            // While a load is in progress the query is only stored, and the filter runs when the
            // load completes.
            if (isLoading.value != true)
                updateQuery()
        }
    }

    private fun updateQuery() {
        // A null or empty query shows the whole unfiltered list.
        currentQuery?.takeIf { it.isNotEmpty() }?.let { query ->
            // Add the query so we select by that if no match is found
            val selectByName = Company(query)
            var queriedList = companies.filter { it.name.contains(query, ignoreCase = true) }
            /*
             * If we have no exact match for the query then add it to the top of the queried list
             */
            if (queriedList.none { it.name.equals(query, ignoreCase = true) }) {
                // Example: with "Acme Corp" loaded, the query "acm" gives [Company("acm"), Acme
                // Corp]. The query "acme corp" gives only [Acme Corp].
                queriedList = listOf(selectByName) + queriedList
            }
            visibleList.postValue(queriedList)
        } ?: visibleList.postValue(companies)
    }
}
