/*
 * Keeps the recommended-courses screen state and exposes loading state, occupation, courses and
 * one-shot events as LiveData. A collector started in init watches the stored user and reloads
 * recommendations from the network when the occupation changes. Deep-link arguments become events
 * for the fragment to act on. Saving an occupation goes through OccupationSaveable with this
 * object as the listener, so the start callback shows loading and the end callback reloads. Work
 * runs on the IO dispatcher, which is why every update uses postValue.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.ui.mycareer.CourseShortlistUpdatable
import com.welnotro.jobswipe.util.OccupationSaveable
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.welnotro.jobswipe.network.model.Course

@HiltViewModel // GLUE: restores what the first-commit MyCareerRecommendedViewModel_HiltModules was generated from
class MyCareerRecommendedViewModel @Inject constructor(
    override val userDataManager: UserDataManager,
    override val networkManager: NetworkManager
) : ViewModel(), CourseShortlistUpdatable, OccupationSaveable, OccupationSaveable.OccupationSaveableListener {

    /**
     * Loading is posted when a course load or an occupation save starts, and Normal once the
     * network call returns, whether it succeeded or failed.
     */
    sealed class UiState {
        object Loading : UiState()
        object Normal : UiState()
    }

    private val _uiState: MutableLiveData<UiState> = MutableLiveData()
    val uiState: LiveData<UiState> = _uiState

    private val _occupation: MutableLiveData<String> =
        MutableLiveData()
    val occupation: LiveData<String> = _occupation

    /**
     * This overrides an interface property, so the interfaces' own code can write to the same list
     * the screen observes.
     */
    override val _courses: MutableLiveData<List<Course>> = MutableLiveData()
    val courses: LiveData<List<Course>> = _courses

    val error = SingleLiveEvent<Throwable>()
    val showSavedCoursesOnOpen = SingleLiveEvent<Boolean>()
    /**
     * The pair holds the parsed course id and whether that course is an event.
     */
    val openInitialCourse = SingleLiveEvent<Pair<Int, Boolean>>()

    /**
     * The interfaces launch their work in viewModelScope, so it is cancelled when this view model
     * is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    init {
        // Because collection starts here, the first user emission loads the courses without the
        // fragment asking.
        observeUser()
    }

    // Reloads the recommendations whenever the user's occupation changes
    private fun observeUser() {
        viewModelScope.launch(Dispatchers.IO) {
            userDataManager.user.collect {
                // For example, if the stored value is "A" and the user now has "B", then "B" is
                // posted and the courses reload; a second "B" does nothing.
                if (!it?.occupation.equals(_occupation.value)) {
                    _occupation.postValue(it?.occupation ?: "")
                    loadCourses()
                }
            }
        }
    }

    fun setDeeplinkData(args: MyCareerRecommendedFragmentArgs) {
        // Checking the current value stops the event from being posted again when the same
        // arguments arrive more than once.
        if (args.showSavedCourses && showSavedCoursesOnOpen.value != true) {
            showSavedCoursesOnOpen.postValue(true)
        }
        // A missing or non-numeric id stops here, after the saved-courses check has already run.
        val courseId = args.careerCourseId?.toIntOrNull() ?: return
        // For example, arguments "42" and true post (42, true); a later "42" posts nothing, even
        // if its event flag is different.
        if (courseId != openInitialCourse.value?.first) {
            openInitialCourse.postValue(Pair(courseId, args.careerCourseIsEvent))
        }
    }

    fun loadCourses() {
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.postValue(UiState.Loading)
            val result = networkManager.getRecommendedCourses()
            _uiState.postValue(UiState.Normal)
            // A success whose payload is null counts as a failure; it has no exception, so an
            // UnknownError is posted instead.
            if (result.isSuccess && result.getOrNull() != null) {
                _courses.postValue(result.getOrNull()?.items)
            } else {
                error.postValue(result.exceptionOrNull() ?: UnknownError())
            }
        }
    }

    fun saveOccupation(selectedOccupation: Occupation) {
        // This calls the two-argument overload with this view model as the listener whose
        // callbacks follow.
        saveOccupation(selectedOccupation, this)
    }

    override fun onOccupationSaveStarted() {
        _uiState.postValue(UiState.Loading)
    }

    override fun onOccupationSaveEnded() {
        loadCourses()
    }
}
