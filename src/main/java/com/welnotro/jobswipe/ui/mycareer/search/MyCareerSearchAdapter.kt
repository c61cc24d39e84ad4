/*
 * A RecyclerView adapter that always shows a header at position 0. Below it comes either one
 * loading row, one no-results row, or one row per course. getItemViewType picks a ViewType from
 * the position and the current state and returns its ordinal, which onCreateViewHolder turns back
 * into the enum to inflate the matching binding. courses, isLoading and headerConfig are public
 * vars that are read when rows are counted and bound. The adapter never calls a notify method
 * itself, so callers must do so after changing these values. One listener serves both the header
 * and the course rows.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.ItemMyCareerCourseViewBinding
import com.welnotro.jobswipe.databinding.ItemMyCareerLoadingBinding
import com.welnotro.jobswipe.databinding.ItemMyCareerNoResultsBinding
import com.welnotro.jobswipe.databinding.ItemMyCareerSearchHeaderBinding
import com.welnotro.jobswipe.network.model.Course
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseHolderListener
import com.welnotro.jobswipe.ui.mycareer.recommended.CourseViewHolder

class MyCareerSearchAdapter(
    var courses: List<Course>,
    var isLoading: Boolean = false,
    var headerConfig: MyCareerSearchHeaderConfig,
    private val listener: MyCareerSearchActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Extends CourseHolderListener so that the same object can be passed to both the header holder
     * and CourseViewHolder.
     */
    interface MyCareerSearchActionListener : CourseHolderListener {
        fun searchTypeChanged(type: MyCareerSearchViewModel.CourseSearchType)
        fun searchTermChanged(searchTerm: String)
        fun changeCategoryPressed()
        fun changeSubcategoryPressed()
    }

    /**
     * View types are these ordinals, and both directions convert through ordinal, so reordering
     * the entries keeps them consistent.
     */
    enum class ViewType {
        HEADER,
        COURSE,
        LOADING,
        NO_RESULTS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeInt: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewType = ViewType.values()[viewTypeInt]
        return when (viewType) {
            ViewType.HEADER -> {
                val headerBinding = ItemMyCareerSearchHeaderBinding.inflate(inflater, parent, false)
                MyCareerSearchHeaderViewHolder(headerBinding, listener, parent.context)
            }
            ViewType.COURSE -> {
                val courseBinding = ItemMyCareerCourseViewBinding.inflate(inflater, parent, false)
                // The cast only widens the type, because the listener interface already extends
                // CourseHolderListener.
                CourseViewHolder(courseBinding, parent.context, listener as CourseHolderListener)
            }
            ViewType.LOADING -> {
                val loadingBinding = ItemMyCareerLoadingBinding.inflate(inflater, parent, false)
                LoadingViewHolder(loadingBinding)
            }
            ViewType.NO_RESULTS -> {
                val noResultsBinding = ItemMyCareerNoResultsBinding.inflate(inflater, parent, false)
                NoResultsViewHolder(noResultsBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading and no-results holders show fixed layouts and bind nothing.
        when (holder) {
            is MyCareerSearchHeaderViewHolder -> {
                holder.update(headerConfig)
            }
            is CourseViewHolder -> {
                // The header takes position 0, so course i is at position i + 1; for example,
                // position 3 shows courses[2].
                holder.update(courses[position - 1])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header is checked first, so it shows even while loading or when there are no
            // results.
            position == 0 -> {
                ViewType.HEADER
            }
            isLoading -> {
                ViewType.LOADING
            }
            courses.isEmpty() -> {
                ViewType.NO_RESULTS
            }
            else -> {
                ViewType.COURSE
            }
        }.ordinal
    }

    /**
     * Counts the header plus rows: loading gives 2, an empty list gives 2 (header and no-results),
     * and 5 courses give 6.
     */
    override fun getItemCount(): Int = 1 + if (isLoading) {
        1
    } else {
        courses.size.coerceAtLeast(1)
    }

    class LoadingViewHolder(val binding: ItemMyCareerLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoResultsViewHolder(val binding: ItemMyCareerNoResultsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
