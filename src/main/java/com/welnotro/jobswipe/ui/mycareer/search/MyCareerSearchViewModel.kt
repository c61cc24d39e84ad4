/*
 * Runs course and event searches through NetworkManager, debouncing user edits and exposing
 * results, loading state and errors as LiveData. Each setter for a search parameter stores the
 * value and restarts searchCourses with a delay suited to that change, so only the newest set of
 * parameters reaches the network. Results go from an IO coroutine to courses, and failures go to
 * the one-shot error event.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.ui.mycareer.CourseShortlistUpdatable
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit MyCareerSearchViewModel_HiltModules was generated from
class MyCareerSearchViewModel @Inject constructor(
    override val networkManager: NetworkManager
) : ViewModel(), CourseShortlistUpdatable {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    override val _courses = MutableLiveData<List<Course>>()
    val courses: LiveData<List<Course>> = _courses

    val error = SingleLiveEvent<Throwable>()

    /**
     * Only one search runs at a time, because each new call cancels this job first.
     */
    private var searchJob: Job? = null

    var searchTerm: String? = null
        set(value) {
            field = value
            // With a 1000 ms delay, keystrokes 300 ms apart each cancel the waiting job, so only
            // the last term is searched, 1000 ms after the final keystroke.
            searchCourses(DELAY_TEXT)
        }

    var courseCategory: SimpleCourseCategory? = null
        set(value) {
            field = value
            searchCourses(DELAY_CATEGORY_CHANGE)
        }

    var courseSubcategory: SimpleCourseCategory? = null
        set(value) {
            field = value
            searchCourses(DELAY_CATEGORY_CHANGE)
        }

    var courseSearchType: CourseSearchType = CourseSearchType.COURSES
        set(value) {
            field = value
            searchCourses()
        }

    /**
     * Property initializers assign fields without running their setters, so this is the single
     * initial search.
     */
    init {
        searchCourses()
    }

    override val scope: CoroutineScope
        get() = viewModelScope

    fun searchCourses() {
        searchCourses(0)
    }

    private fun searchCourses(delayMs: Long) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Cancelling during this delay ends the job before Loading is posted or any request is
            // made.
            delay(delayMs)
            _uiState.postValue(UiState.Loading)
            val result = networkManager.searchCourses(
                searchTerm ?: "",
                courseSearchType,
                courseCategory?.categoryId,
                courseSubcategory?.categoryId
            )
            // A cancelled (superseded) search must not publish its result
            if (!isActive) {
                return@launch
            }
            // postValue is used because this code runs on an IO thread, where setValue is not
            // allowed.
            _uiState.postValue(UiState.Normal)
            val response = result.getOrNull()
            if (result.isSuccess && response != null) {
                _courses.postValue(response.items)
            } else {
                // A success with a null body is reported as UnknownError, the same as a failure
                // that carries no exception.
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    enum class CourseSearchType(val raw: String) {
        COURSES("Course"),
        EVENTS("Event"),
    }

    sealed class UiState {
        object Loading : UiState()
        object Normal : UiState()
    }

    companion object {
        const val DELAY_TEXT = 1000L
        const val DELAY_CATEGORY_CHANGE = 500L
    }
}
