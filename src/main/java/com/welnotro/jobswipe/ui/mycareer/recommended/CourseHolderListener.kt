/*
 * Callbacks a course row uses to report card taps and shortlist toggles.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import com.welnotro.jobswipe.network.model.Course

interface CourseHolderListener{
    fun onCoursePressed(course: Course)
    fun onShortlistPressed(courseId: Int, isShortlisted: Boolean)
}
