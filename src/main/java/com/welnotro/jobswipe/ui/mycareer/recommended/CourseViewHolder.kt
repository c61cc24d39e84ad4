/*
 * Binds one Course to a course card row and uses the CourseDisplayable helpers for the shortlist
 * icon, rating, date and location text. The click listeners are attached once in init and act on
 * whichever course was last passed to update, so taps before the first bind do nothing. Toggling
 * the shortlist changes that Course object, refreshes the icon and then reports the new state to
 * the listener.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemMyCareerCourseViewBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.ui.mycareer.CourseDisplayable

import java.text.DateFormat

class CourseViewHolder(
    val binding: ItemMyCareerCourseViewBinding,
    val context: Context,
    listener: CourseHolderListener
): RecyclerView.ViewHolder(binding.root), CourseDisplayable {

    override val dateFormatter: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    private var course : Course? = null

    init {
        binding.courseCardLayout.setOnClickListener {
            course?.let {
                listener.onCoursePressed(it)
            }
        }

        binding.shortlistImage.setOnClickListener {
            course?.let {
                it.isShortlisted = !it.isShortlisted
                updateShortlistImage(context, binding.shortlistImage, it.isShortlisted)
                listener.onShortlistPressed(it.courseId, it.isShortlisted)
            }
        }
    }

    fun update(course: Course) {
        // Kept so that the listeners set in init act on the course currently bound, including
        // after the holder is recycled for another row.
        this.course = course

        binding.courseNameText.text = course.title
        updateShortlistImage(context, binding.shortlistImage, course.isShortlisted)
        // The metadata row is shown only when both counts are positive. For example, 120 enrolled
        // with 0 lectures hides it entirely.
        if(course.studentsEnrolled <= 0 || course.numberOfLectures <= 0) {
            binding.metadataLayout.visibility = View.GONE
        }
        else {
            binding.metadataLayout.visibility = View.VISIBLE
            binding.enrolledCountText.text = course.studentsEnrolled.toString()
            binding.lecturesCountText.text = course.numberOfLectures.toString()
        }

        binding.courseDescriptionText.text = course.shortDescription
        updateRating(context, binding.starRatingLayout,binding.ratingsCountText, course.fiveStarRating, course.numberOfRatings)

        val startDate = course.startDate
        val endDate = course.endDate
        updateDate(startDate, endDate, binding.courseDateText)

        val venue = course.venue
        val location = course.location
        updateLocation(venue, location, binding.courseLocationText)
    }
}
