/*
 * Contract for a view model that loads data, takes search queries, and exposes loading and
 * one-shot error state.
 */
package com.welnotro.jobswipe.util.simplelist

import androidx.lifecycle.MutableLiveData
import com.welnotro.jobswipe.util.SingleLiveEvent

interface SimpleItemViewModel<out T> {
    val isLoading : MutableLiveData<Boolean>
    val error: SingleLiveEvent<String>
    fun loadData()
    fun updateQuery(search: String)
}
