/*
 * A company picker built on SimpleListDialog. The base dialog calls the overridden hooks to set
 * the title, load items and run searches, and each hook forwards to CompanySearchViewModel. The
 * ViewModel's LiveData streams then flow back through updateList, showLoading and showError.
 * Callers get the chosen Company through the companion's result-listener helper.
 */
package com.welnotro.jobswipe.ui.jobs.company

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.Company
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CompanySearchDialog : Hilt_CompanySearchDialog<Company>() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: CompanySearchViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen is counted again each time the dialog returns to the
        // foreground.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ChooseCompany)
    }

    override fun listTitle(): String =
        getString(R.string.button_add_company)

    override fun loadInitialItems() {
        viewModel.loadData()
    }

    override fun searchItems(query: String) {
        viewModel.updateQuery(query)
    }

    override fun searchDelay(): Long {
        // Searching filters the already loaded list, so no delay is needed.
        return 0L
    }

    override fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they are removed when the dialog's view
        // is destroyed, even if the fragment itself lives on.
        viewModel.visibleList.observe(viewLifecycleOwner) { updateList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.error.observe(viewLifecycleOwner) { showError(it) }
    }

    companion object {

        const val TAG = "CompanySearchDialog"

        fun newInstance(): CompanySearchDialog =
            CompanySearchDialog()

        /**
         * The host registers here, through the base dialog's shared helper, to receive the Company
         * the user picks.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (Company) -> Unit
        ) =
            SimpleListDialog.setUpFragmentResultListener(
                fragmentManager, lifecycleOwner, itemSelected
            )
    }
}
