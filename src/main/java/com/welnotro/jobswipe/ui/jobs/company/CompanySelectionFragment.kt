/*
 * Shows a bottom sheet where the user edits a list of company names as removable chips and then
 * saves them. Button taps, and results from a nested search dialog, call into the view model. The
 * view model's companies, saving state and error LiveData drive the UI back through observers.
 * When saving reaches Saved, a fragment result is posted for whoever registered through the
 * companion's listener helper, and the sheet dismisses itself.
 */
package com.welnotro.jobswipe.ui.jobs.company

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentCompanySelectionBinding
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class CompanySelectionFragment : Hilt_CompanySelectionFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is cleared in
     * onDestroyView, and every helper returns early when it is null.
     */
    private var binding: FragmentCompanySelectionBinding? = null
    private val viewModel: CompanySelectionViewModel by viewModels()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    companion object {
        const val TAG = "CompanySelectionFragment"
        private const val COMPANIES_REQUEST = "companies_request"
        private const val COMPANIES_UPDATED = "companies_updated"

        fun newInstance(): CompanySelectionFragment {
            return CompanySelectionFragment()
        }

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            companiesUpdated: (Boolean) -> Unit,
        ) {
            // The caller must pass the same FragmentManager this sheet is shown in, because
            // setFragmentResult posts to the fragment's parent manager. getBoolean yields false if
            // the flag is missing.
            fragmentManager.setFragmentResultListener(COMPANIES_REQUEST, lifecycleOwner) { _, bundle ->
                companiesUpdated(bundle.getBoolean(COMPANIES_UPDATED))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the sheet logs the screen again.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.ChooseCompany)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentCompanySelectionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Sets the sheet's height from a fraction of the screen before the dialog is returned.
        setToPercentHeightOfScreen(dialog, 0.9f)

        return dialog
    }

    private fun setupView() {
        val binding = this.binding ?: return
        binding.companyNamesAddChip.setOnClickListener {
            // The tag check stops a second search dialog from opening on repeated taps while one
            // is still attached.
            if (childFragmentManager.findFragmentByTag("CompanySearchDialog") == null) {
                CompanySearchDialog
                    .newInstance()
                    .apply {
                        // The listener is tied to this sheet's child manager and view lifecycle,
                        // so a result arriving after the view is gone is not delivered.
                        CompanySearchDialog.setUpFragmentResultListener(
                            this@CompanySelectionFragment.childFragmentManager,
                            this@CompanySelectionFragment.viewLifecycleOwner,
                        ) { companySelected ->
                            this@CompanySelectionFragment.viewModel.addCompany(companySelected.name)
                        }
                    }.show(childFragmentManager, "CompanySearchDialog")
            }
        }
        binding.saveButton.setOnClickListener {
            viewModel.save()
        }
    }

    private fun observeViewModel() {
        viewModel.companies.observe(viewLifecycleOwner) { companies ->
            setCompanyChips(companies)
        }
        viewModel.savingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // LiveData can hold null before the view model posts a state; ignore it.
                null -> Unit
                CompanySelectionViewModel.SavingState.Idle -> showSaving(false)
                CompanySelectionViewModel.SavingState.Saving -> showSaving(true)
                // The spinner is hidden first, then the result is sent and the sheet dismisses.
                CompanySelectionViewModel.SavingState.Saved -> {
                    showSaving(false)
                    saved()
                }
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            showError(message)
        }
    }

    private fun showError(message: String) {
        val binding = this.binding ?: return
        (binding.root.context ?: return).showSimpleAlert(message)
    }

    private fun setCompanyChips(companies: List<String>) {
        val binding = this.binding ?: return
        val chips = companies.map { company ->
            Chip(binding.root.context).apply {
                // Each chip gets a fresh id because the Flow helper tracks its members by id.
                id = View.generateViewId()
                text = company
                isCloseIconVisible = true
                setOnCloseIconClickListener {
                    viewModel.removeCompany(company)
                }
            }
        }

        // Drop every child except the Flow helper, then re-add the chips followed by the add chip
        val iterator = binding.companyNamesHolder.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            if (view.id != R.id.company_names_flow) {
                iterator.remove()
                binding.companyNamesFlow.removeView(view)
            }
        }
        // For example, ["A","B"] leaves the holder as flow, A, B, add chip, so the add chip always
        // ends up last.
        for (chip in chips) {
            binding.companyNamesHolder.addView(chip)
            binding.companyNamesFlow.addView(chip)
        }
        binding.companyNamesHolder.addView(binding.companyNamesAddChip)
        binding.companyNamesFlow.addView(binding.companyNamesAddChip)
    }

    private fun saved() {
        setFragmentResult(COMPANIES_REQUEST, bundleOf(COMPANIES_UPDATED to true))
        // Dismissing commits a fragment transaction, which throws after the state is saved; in
        // that case the result is still sent but the sheet stays open.
        if (isStateSaved.not()) {
            dismiss()
        }
    }

    private fun showSaving(show: Boolean) {
        val binding = this.binding ?: return
        // INVISIBLE keeps the button's space so the layout does not jump while the spinner shows
        // in its place.
        binding.saveButton.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.loadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
    }
}
