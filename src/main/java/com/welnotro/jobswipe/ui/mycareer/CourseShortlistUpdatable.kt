/*
 * Shortlists a course for any implementer that holds a course-list LiveData. It launches in scope
 * and sends the shortlist or unshortlist request. It then sets the flag on the matching course in
 * the current list and posts that same list again so observers redraw. A missing list or course id
 * posts nothing.
 */
package com.welnotro.jobswipe.ui.mycareer

import androidx.lifecycle.MutableLiveData

import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.service.NetworkManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface CourseShortlistUpdatable {
    val networkManager: NetworkManager
    val scope: CoroutineScope
    val _courses: MutableLiveData<List<Course>>

    fun updateShortlistStatus(courseId: Int, isShortlisted: Boolean) {
        scope.launch {
            if (isShortlisted) {
                networkManager.shortlistCourse(courseId)
            } else {
                networkManager.unshortlistCourse(courseId)
            }
            val courses = _courses.value

            courses?.find { course ->
                course.courseId == courseId
            }?.let { course ->
                course.shortlisted = isShortlisted
                _courses.postValue(courses)
            }
        }
    }
}
