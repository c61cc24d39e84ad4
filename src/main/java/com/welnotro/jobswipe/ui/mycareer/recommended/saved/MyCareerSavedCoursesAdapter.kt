/*
 * Supplies the rows of a RecyclerView from a plain list of Course objects. Each row inflates
 * ItemMyCareerCourseViewBinding into a CourseViewHolder that shares one listener. Binding passes
 * the course at that position to the holder's update.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemMyCareerCourseViewBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseHolderListener
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseViewHolder

class MyCareerSavedCoursesAdapter(
    var courses: List<Course>,
    private val listener: CourseHolderListener
) : RecyclerView.Adapter<CourseViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder = CourseViewHolder(
        ItemMyCareerCourseViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        parent.context,
        listener
    )

    override fun onBindViewHolder(
        holder: CourseViewHolder,
        position: Int
    ) {
        // courses is read directly here and in getItemCount, so after assigning a new list the
        // caller must notify the adapter before rows change.
        holder.update(courses[position])
    }

    override fun getItemCount() = courses.size
}
