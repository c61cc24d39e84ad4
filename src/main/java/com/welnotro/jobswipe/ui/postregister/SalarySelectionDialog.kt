/*
 * A salary-range picker built on SimpleListDialog. It turns search off at creation and hands the
 * initial load to SalarySelectionViewModel. The view model's list, loading flag and error are
 * wired to the base dialog's updateList, showLoading and showError. Callers receive the chosen
 * range through the companion's fragment-result listener.
 */
package com.welnotro.jobswipe.ui.postregister

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.network.model.ConfigModel
import com.welnotro.jobswipe.util.simplelist.SimpleListDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SimpleListDialog::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class SalarySelectionDialog : Hilt_SalarySelectionDialog<ConfigModel.Result.SalaryRange>() {

    override fun listTitle() = getString(R.string.label_salary_indication)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Search is turned off here because the view model never filters: its updateQuery only
        // logs an error.
        enableSearch(false)
    }

    /**
     * viewModels() scopes the view model to this dialog, so a loaded list survives configuration
     * changes but not dismissal.
     */
    private val viewModel: SalarySelectionViewModel by viewModels()

    override fun loadInitialItems() {
        viewModel.loadData()
    }

    override fun searchItems(query: String) {
        // Not used, search disabled
    }

    override fun observeViewModel() {
        // Binding to viewLifecycleOwner detaches these observers when the dialog's view is
        // destroyed, so a late post never reaches a dead view.
        viewModel.visibleList.observe(viewLifecycleOwner, ::updateList)
        viewModel.isLoading.observe(viewLifecycleOwner, ::showLoading)
        viewModel.error.observe(viewLifecycleOwner, ::showError)
    }

    companion object {
        const val TAG = "SalarySelectionDialog"

        /**
         * Delegates unchanged to SimpleListDialog, only fixing the callback's item type to
         * SalaryRange.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            itemSelected: (ConfigModel.Result.SalaryRange) -> Unit
        ) = SimpleListDialog.setUpFragmentResultListener(
            fragmentManager,
            lifecycleOwner,
            itemSelected
        )
    }
}
