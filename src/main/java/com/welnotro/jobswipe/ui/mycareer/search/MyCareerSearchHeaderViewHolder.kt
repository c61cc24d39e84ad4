/*
 * Binds the search header row: it builds two tabs, passes user input out to the adapter's action
 * listener, and redraws its views from a MyCareerSearchHeaderConfig. Listeners are attached once
 * in init. update may then be called any number of times, so input leaves through the listener and
 * state comes back in through update.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.ItemMyCareerSearchHeaderBinding
import com.google.android.material.tabs.TabLayout

class MyCareerSearchHeaderViewHolder(
    val binding: ItemMyCareerSearchHeaderBinding,
    val listener: MyCareerSearchAdapter.MyCareerSearchActionListener,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so that a selected tab can be mapped to a search type and so that update can select the
     * right tab; both stay null when the tab layout already held tabs at construction.
     */
    private var coursesTab: TabLayout.Tab? = null
    private var eventsTab: TabLayout.Tab? = null

    init {
        if (binding.searchTypeTabs.tabCount == 0) {
            addTabs()
        }
        binding.searchTypeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                listener.searchTypeChanged(
                    when {
                        // Tabs are matched by identity, and a null or unknown tab falls back to
                        // COURSES.
                        tab == coursesTab -> MyCareerSearchViewModel.CourseSearchType.COURSES
                        tab == eventsTab -> MyCareerSearchViewModel.CourseSearchType.EVENTS
                        else -> MyCareerSearchViewModel.CourseSearchType.COURSES
                    }
                )
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        binding.searchTermEditText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                listener.searchTermChanged(s.toString())
            }

        })
        binding.categoryText.setOnClickListener{
            listener.changeCategoryPressed()
        }
        binding.subcategoryText.setOnClickListener{
            listener.changeSubcategoryPressed()
        }

    }

    private fun addTabs() {
        coursesTab = binding.searchTypeTabs.newTab().setText(R.string.career_search_courses)
        eventsTab = binding.searchTypeTabs.newTab().setText(R.string.career_search_events)
        binding.searchTypeTabs.addTab(coursesTab!!)
        binding.searchTypeTabs.addTab(eventsTab!!)
    }

    fun update(config: MyCareerSearchHeaderConfig) {
        binding.searchTermEditText.setText(config.searchTerm)
        binding.categoryText.text = config.categoryName
        binding.subcategoryText.text = config.subcategoryName
        // Half opacity marks the subcategory as not selectable, but the click listener stays
        // attached either way.
        binding.subcategoryText.alpha = if (config.subcategorySelectionEnabled) 1.0f else 0.5f
        // A null tab makes select a no-op, so no tab changes if addTabs did not run.
        when (config.searchType) {
            MyCareerSearchViewModel.CourseSearchType.COURSES -> coursesTab
            MyCareerSearchViewModel.CourseSearchType.EVENTS -> eventsTab
        }?.select()
    }
}
