/*
 * Shows a searchable dialog listing the cities of one country, filling in the base list dialog's
 * hooks with calls to a view model. The view model's country is set from the fragment arguments in
 * onCreate, and loading uses it, so the argument must be in place before any load.
 * observeViewModel forwards the view model's list, loading flag and error messages to the dialog's
 * display methods. Callers create it with newInstance and get the picked City through
 * setUpFragmentResultListener.
 */
package com.welnotro.jobswipe.ui.profile.location

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CitySelectionDialog : Hilt_CitySelectionDialog<City>() {
    /**
     * viewModels() scopes the view model to this dialog, so cached cities survive configuration
     * changes.
     */
    private val viewModel: CitySelectionViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Tracked in onResume, so the screen is logged every time the dialog comes back to the
     * foreground, not just once.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Towns)
    }

    override fun listTitle(): String = getString(R.string.placeholder_city_search)
    override fun loadInitialItems() = viewModel.loadData()
    override fun searchItems(query: String) = viewModel.updateQuery(query)
    override fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they detach when the dialog's view is
        // destroyed and a recreated view does not get duplicate observers.
        viewModel.visibleList.observe(viewLifecycleOwner, { updateList(it) })
        viewModel.isLoading.observe(viewLifecycleOwner, { showLoading(it) })
        viewModel.error.observe(viewLifecycleOwner, { showError(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or key falls back to "UK", the same default the view model
        // starts with.
        viewModel.country = arguments?.getString(ARG_COUNTRY) ?: "UK"
    }

    companion object {
        const val TAG = "CitySelectionDialog"
        private const val ARG_COUNTRY = "country"

        fun newInstance(country: String): CitySelectionDialog = CitySelectionDialog().apply {
            arguments = bundleOf(ARG_COUNTRY to country)
        }

        /**
         * Passes City as the base dialog's type parameter, so the callback receives the selected
         * City.
         */
        fun setUpFragmentResultListener(fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner, itemSelected: (item: City) -> Unit) =
            SimpleListDialog.setUpFragmentResultListener(fragmentManager, lifecycleOwner, itemSelected)
    }
}
