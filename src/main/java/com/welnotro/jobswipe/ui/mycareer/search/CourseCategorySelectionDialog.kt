/*
 * Shows a searchable list of course categories in the shared SimpleListDialog, backed by
 * CourseCategorySelectionViewModel. The base class calls the hooks: the initial load goes to
 * loadData, and each search query goes to updateQuery. The visibleList, isLoading and error
 * LiveData then drive updateList, showLoading and showError for as long as the view lifecycle
 * lasts. Callers build the dialog with newInstance and receive the chosen SimpleCourseCategory
 * through setUpFragmentResultListener.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CourseCategorySelectionDialog : Hilt_CourseCategorySelectionDialog<SimpleCourseCategory>() {
    private val viewModel: CourseCategorySelectionViewModel by viewModels()

    override fun listTitle(): String = getString(R.string.career_category_selection_title)

    override fun loadInitialItems() {
        viewModel.loadData()
    }

    override fun searchItems(query: String) {
        viewModel.updateQuery(query)
    }

    override fun observeViewModel() {
        viewModel.visibleList.observe(viewLifecycleOwner) {
            updateList(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            showLoading(it)
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt would return 0 when the key holds null or is absent, so the value is read as a
        // nullable Int to keep a null parentCategoryId from newInstance as null.
        viewModel.parentCategoryId = arguments?.get(ARG_PARENT_CATEGORY_ID) as? Int
        // If the dialog has no context, orEmpty gives an empty title instead of null.
        viewModel.showAllCategoriesTitle = context?.getString(R.string.career_search_show_all).orEmpty()
    }

    companion object {
        const val TAG = "CourseCategorySelectionDialog"
        private const val ARG_PARENT_CATEGORY_ID = "parentCategoryId"

        /**
         * A null id is stored in the bundle as it is, and onCreate reads it back as null.
         */
        fun newInstance(parentCategoryId: Int?): CourseCategorySelectionDialog {
            return CourseCategorySelectionDialog().apply {
                arguments = bundleOf(
                    ARG_PARENT_CATEGORY_ID to parentCategoryId
                )
            }
        }

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (SimpleCourseCategory) -> Unit
        ) {
            // The explicit type argument makes this call resolve to a generic function of the same
            // name, not to this non-generic one, so it does not call itself.
            setUpFragmentResultListener<SimpleCourseCategory>(fragmentManager, lifecycleOwner, itemSelected)
        }
    }
}
