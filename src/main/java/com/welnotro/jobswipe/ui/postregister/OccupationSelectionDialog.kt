/*
 * Shows an occupation picker on top of SimpleListDialog, overriding its hooks so that initial
 * loading and searching go to OccupationSelectionViewModel. observeViewModel passes that view
 * model's list, loading and error LiveData back into the base dialog's display. Callers receive
 * the chosen Occupation through setUpFragmentResultListener.
 */
package com.welnotro.jobswipe.ui.postregister

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class OccupationSelectionDialog :
    Hilt_OccupationSelectionDialog<Occupation>() {

    companion object {
        const val TAG = "OccupationSelectionDialog"

        /**
         * Fixes the generic listener to Occupation, so callers need not name the type themselves.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (selectedItem: Occupation) -> Unit,
        ) {
            SimpleListDialog.setUpFragmentResultListener<Occupation>(
                fragmentManager,
                lifecycleOwner,
                itemSelected
            )
        }
    }

    private val viewModel: OccupationSelectionViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun listTitle(): String = getString(R.string.occupation)

    override fun loadInitialItems() {
        viewModel.loadData()
    }

    override fun searchItems(query: String) {
        viewModel.updateQuery(query)
    }

    override fun searchDelay(): Long = 0L

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed,
        // even while the fragment itself still exists.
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

    override fun onResume() {
        // Logged in onResume, so the screen is tracked again each time the dialog returns to the
        // foreground.
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ChooseOccupation)
    }
}
