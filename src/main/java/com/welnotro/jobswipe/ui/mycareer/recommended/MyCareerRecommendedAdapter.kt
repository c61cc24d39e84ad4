/*
 * Position 0 always shows the occupation header, and every later position maps to courses[position
 * - 1]. The item count is therefore one more than the course list, even when the list is empty.
 * View types are passed as ViewType ordinals and turned back into enum values in
 * onCreateViewHolder. One listener serves both holder kinds: the header reports taps on its search
 * area, and course holders receive it as a CourseHolderListener.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.databinding.ItemMyCareerCourseViewBinding
import com.welnotro.jobswipe.databinding.ItemMyCareerRecommendedHeaderBinding
import com.welnotro.jobswipe.network.model.Course

/**
 * Recycler view adapter for the recommended courses list, preceded by an occupation header
 */
class MyCareerRecommendedAdapter(
	var occupation: String?,
	var courses : List<Course>,
	private val listener : MyCareerRecommendedActionListener
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		// This depends on getItemViewType returning only ordinals of this enum, so both sides
		// always agree on the mapping.
		return when (ViewType.values()[viewType]) {
			ViewType.HEADER -> {
				HeaderViewHolder(
					ItemMyCareerRecommendedHeaderBinding.inflate(inflater, parent, false),
					listener
				)
			}
			ViewType.COURSE -> {
				CourseViewHolder(
					ItemMyCareerCourseViewBinding.inflate(inflater, parent, false),
					parent.context,
					listener
				)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is HeaderViewHolder) {
			holder.update(occupation)
		}
		else if(holder is CourseViewHolder) {
			// Offset by one for the header; with three courses, position 3 binds courses[2].
			holder.update(courses[position - 1])
		}
	}

	override fun getItemViewType(position: Int): Int {
		return if (position == 0)
			ViewType.HEADER.ordinal
		else
			ViewType.COURSE.ordinal
	}

	override fun getItemCount() = courses.size+1

	// ---------------------------------------------------------------------------------------------
	//	Enum
	// ---------------------------------------------------------------------------------------------

	enum class ViewType {
		HEADER, COURSE
	}

	class HeaderViewHolder(
		binding: ItemMyCareerRecommendedHeaderBinding,
		listener: MyCareerRecommendedActionListener
	) :
		RecyclerView.ViewHolder(binding.root) {
		private val occupationTextView: TextView = binding.occupationNameText
		private var searchContainer: View = binding.searchContainer

		init {
			searchContainer.setOnClickListener {
				listener.onOccupationSelectionPressed()
			}
		}

		/**
		 * A null occupation leaves the header text empty.
		 */
		fun update(occupation : String?) {
			occupationTextView.text = occupation
		}
	}

	interface MyCareerRecommendedActionListener : CourseHolderListener {
		fun onOccupationSelectionPressed()
	}
}
