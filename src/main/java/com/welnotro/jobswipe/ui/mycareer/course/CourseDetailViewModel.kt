/*
 * Holds the state of one course's detail screen. fetchCourseDetail loads the course on the IO
 * dispatcher and publishes it together with a UiState, while failures go to the one-shot error
 * event. applyForCourse and toggleCourseShortlisted both act on the course stored by that fetch,
 * so they have no effect until a fetch has succeeded. Everything is published with postValue
 * because the work runs off the main thread.
 */
package com.welnotro.jobswipe.ui.mycareer.course

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.util.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit CourseDetailViewModel_HiltModules was generated from
class CourseDetailViewModel @Inject constructor(
    private val networkManager: NetworkManager
): ViewModel() {

    private val _course : MutableLiveData<Course> = MutableLiveData()
    val course: LiveData<Course> = _course

    private val _uiState : MutableLiveData<UiState> = MutableLiveData()
    val uiState : LiveData<UiState> = _uiState

    val error = SingleLiveEvent<Throwable>()

    /**
     * Posts only true, and only when applying succeeds; failures are reported through error
     * instead.
     */
    var courseAppliedFor = SingleLiveEvent<Boolean>()

    /**
     * Once set to true it stays true, because the setter is private and nothing in this class
     * resets it.
     */
    var courseShortlistUpdated = false
        private set

    fun fetchCourseDetail(courseId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)
            val result = networkManager.getCourse(courseId = courseId)
            // A successful result that carries null is handled as a failure and is reported as
            // UnknownError.
            if (result.isSuccess && result.getOrNull() != null) {
                _course.postValue(result.getOrNull())
                _uiState.postValue(UiState.ContentLoaded)
            } else {
                error.postValue(
                    result.exceptionOrNull() ?: UnknownError()
                )
                _uiState.postValue(UiState.Loading)
            }
        }
    }

    fun applyForCourse() {
        // Returns silently if no course is loaded yet. Because postValue is asynchronous, the
        // value can still be null for a moment after a fetch completes.
        val course = _course.value ?: return
        val courseId = course.courseId
        viewModelScope.launch(Dispatchers.IO) {
            val result = networkManager.applyForCourse(courseId)
            if (result.isSuccess) {
                courseAppliedFor.postValue(true)
            } else {
                error.postValue(
                    result.exceptionOrNull() ?: UnknownError()
                )
            }
        }
    }

    fun toggleCourseShortlisted() {
        // Flips the flag on the existing Course object in place. No new value is set, so observers
        // of course are not notified of the change.
        course.value?.let { it.isShortlisted = !it.isShortlisted }
        // The flag is set even when no course is loaded and nothing was toggled.
        courseShortlistUpdated = true
    }

    sealed class UiState {
        object Loading: UiState()
        object ContentLoaded: UiState()
    }
}
