/*
 * Presents a searchable country list as a dialog built on SimpleListDialog, with
 * CountrySelectionViewModel supplying the data. The base dialog's hooks pass the initial load and
 * each search query to the view model. observeViewModel routes the view model's list, loading and
 * error streams back into updateList, showLoading and showError. Callers receive the chosen
 * SimpleCountry through the fragment result listener registered from the companion.
 */
package com.welnotro.jobswipe.ui.profile.location

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CountrySelectionDialog : Hilt_CountrySelectionDialog<SimpleCountry>() {

    companion object {

        const val TAG = "CountrySelectionDialog"

        /**
         * Only forwards to SimpleListDialog's listener setup, so callers can register for
         * SimpleCountry results without referring to the generic base type.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (SimpleCountry) -> Unit
        ) {
            SimpleListDialog.setUpFragmentResultListener(
                fragmentManager, lifecycleOwner, itemSelected
            )
        }
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: CountrySelectionViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog is tracked as another view of the
        // Countries screen.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Countries)
    }

    override fun listTitle(): String {
        return getString(R.string.placeholder_country_search)
    }

    override fun loadInitialItems() {
        viewModel.loadData()
    }

    override fun searchItems(query: String) {
        viewModel.updateQuery(query)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the dialog's view is
        // destroyed, so they are not doubled when the view is recreated.
        viewModel.visibleList.observe(viewLifecycleOwner) { list ->
            updateList(list)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            showLoading(show)
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            showError(message)
        }
    }
}
