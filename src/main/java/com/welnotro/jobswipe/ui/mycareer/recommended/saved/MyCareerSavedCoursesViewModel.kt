/*
 * Fetches shortlisted courses and exposes them as LiveData, with a loading state and one-shot
 * errors. loadCourses runs on the IO dispatcher, so it posts every value rather than setting it.
 * The state moves from Loading to Normal around each request, whether the request succeeds or
 * fails. The _courses and scope overrides give CourseShortlistUpdatable this view model's course
 * list and viewModelScope to work with.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved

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
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit MyCareerSavedCoursesViewModel_HiltModules was generated from
class MyCareerSavedCoursesViewModel @Inject constructor(
    override val networkManager: NetworkManager
): ViewModel(), CourseShortlistUpdatable {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState
    override val _courses = MutableLiveData<List<Course>>()
    val courses: LiveData<List<Course>> = _courses
    val error = SingleLiveEvent<Throwable>()
    override val scope: CoroutineScope
        get() = viewModelScope

    fun loadCourses() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)
            val result = networkManager.getShortlistedCourses()
            _uiState.postValue(UiState.Normal)
            val courses = result.getOrNull()
            // A success with a null payload counts as a failure. When the result holds no
            // exception, UnknownError is posted so observers always receive a Throwable.
            if (result.isSuccess && courses != null) {
                _courses.postValue(courses.items)
            } else {
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    sealed class UiState {
        object Normal: UiState()
        object Loading: UiState()
    }
}
