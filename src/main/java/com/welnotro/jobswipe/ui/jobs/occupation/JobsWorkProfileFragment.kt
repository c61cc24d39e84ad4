/*
 * Shows a bottom sheet where the user edits a work profile (an occupation or keyword title, job
 * type checkboxes, wanted and unwanted keyword chips) and saves it. User actions are passed to
 * JobsWorkProfileViewModel, and its LiveData streams are observed to redraw the views. The
 * occupation picker and the keyword sheets are child fragments found by tag, and their results are
 * fed into the view model. When the view model reports Saved, a result goes out under
 * SEARCH_REQUEST, which callers receive through setUpFragmentResultListener, and the sheet
 * dismisses itself. The binding exists only between onCreateView and onDestroyView, so every view
 * access checks it for null first.
 */
package com.welnotro.jobswipe.ui.jobs.occupation

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentWorkProfileBinding
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel.InvalidField
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel.JobType
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel.SavingState.Idle
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel.SavingState.Saved
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel.SavingState.Saving
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.hideKeyboard
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobsWorkProfileFragment : Hilt_JobsWorkProfileFragment() {
    companion object {
        const val TAG = "JobsOccupationSearchFragment"
        /**
         * Request key shared by saved() and setUpFragmentResultListener; both must use it for the
         * result to arrive.
         */
        private const val SEARCH_REQUEST = "search_request"
        private const val OCCUPATION_SEARCH_SAVED = "occupation_search_saved"

        private const val ARG_WORK_PROFILE_MODE = "workProfileMode"
        private const val ARG_IS_REGISTRATION = "isRegistration"

        /**
         * Builds the sheet with its mode and registration flag in the arguments, which onCreate
         * and setupView read back.
         */
        fun newInstance(
            mode: JobsWorkProfileViewModel.Mode,
            isRegistration: Boolean = false
        ): JobsWorkProfileFragment =
            JobsWorkProfileFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_WORK_PROFILE_MODE, mode)
                    putSerializable(ARG_IS_REGISTRATION, isRegistration)
                }
            }

        /**
         * The callback receives false when the bundle lacks the flag, because getBoolean defaults
         * to false; saved() only ever sends true.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            occupationSearchSaved: (Boolean) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(SEARCH_REQUEST, lifecycleOwner) { _, bundle ->
                occupationSearchSaved(bundle.getBoolean(OCCUPATION_SEARCH_SAVED))
            }
        }
    }

    /**
     * Nullable because the views are released in onDestroyView while the fragment itself may live
     * on.
     */
    private var binding: FragmentWorkProfileBinding? = null

    /**
     * Injected by Hilt when the fragment attaches, so it is ready by onResume.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    internal val viewModel: JobsWorkProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model outlives configuration changes, so start runs only while it has no
        // occupation yet. Running it again would reset the edits made so far.
        if (viewModel.occupation.value == null) {
            // A missing or wrong-typed argument falls back to Occupation mode; setupView uses the
            // same fallback, so the title matches the mode passed to start.
            val mode = arguments?.getSerializable(ARG_WORK_PROFILE_MODE) as? JobsWorkProfileViewModel.Mode
                ?: JobsWorkProfileViewModel.Mode.Occupation
            viewModel.start(mode)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkProfileBinding.inflate(inflater, container, false)
        // Safe to unwrap because the value was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are tied to viewLifecycleOwner and the helpers return early on a null binding,
        // so nothing writes to dead views after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        // Listeners are attached before observing, so the first emitted values pass through the
        // checkbox listeners as well.
        observeViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The helper sizes the dialog with 0.9f as the screen fraction before it is shown.
        setToPercentHeightOfScreen(dialog, 0.9f)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the sheet records another screen view.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.WorkProfile)
    }

    private fun setupView() {
        // Local copy so the lambdas below capture a non-null binding.
        val binding = binding ?: return

        val type = arguments?.getSerializable(ARG_WORK_PROFILE_MODE) as? JobsWorkProfileViewModel.Mode ?: JobsWorkProfileViewModel.Mode.Occupation
        when (type) {
            JobsWorkProfileViewModel.Mode.Occupation -> {
                binding.titleText.setText(R.string.occupation)
            }
            JobsWorkProfileViewModel.Mode.Keyword -> {
                binding.titleText.setText(R.string.job_filter_keyword)
            }
        }

        // The flag only chooses the save button label: the registration text or the plain save
        // text.
        val isRegistration = arguments?.getBoolean(ARG_IS_REGISTRATION, true) ?: false
        val saveButtonString = if (isRegistration)
            R.string.show_me_the_jobs
        else
            R.string.button_save
        binding.saveButton.setText(saveButtonString)

        // A sheet or dialog restored after view recreation needs its result listener registered
        // again on the new view lifecycle.
        if (childFragmentManager.findFragmentByTag("OccupationSelectionDialog") != null) {
            OccupationSelectionDialog.setUpFragmentResultListener(
                childFragmentManager,
                viewLifecycleOwner
            ) { occupation ->
                viewModel.setOccupation(occupation)
                binding.occupationEditText.setText(occupation.title)
            }
        }
        // Uses else-if, so at most one keyword sheet gets its listener back; the tag found decides
        // whether the keyword is wanted or unwanted.
        if (childFragmentManager.findFragmentByTag("AddRelevantKeyword") != null) {
            SimpleTextBottomSheet.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { keyword ->
                if (keyword != null) {
                    viewModel.addKeyword(keyword)
                }
            }
        } else if (childFragmentManager.findFragmentByTag("AddNegativeKeyword") != null) {
            SimpleTextBottomSheet.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { keyword ->
                if (keyword != null) {
                    viewModel.addNegKeyword(keyword)
                }
            }
        }

        binding.occupationEditText.setOnClickListener {
            // Clears any error shown by the formErrors observer once the user goes to fix the
            // field.
            binding.occupationHolder.error = null

            it.hideKeyboard()
            val currentOccupationFrag = childFragmentManager.findFragmentByTag("OccupationSelectionDialog")
            // Skips opening the picker if one is already open, so a double tap does not stack two
            // dialogs.
            if (currentOccupationFrag == null) {
                OccupationSelectionDialog().apply {
                    // The listener is registered before show, so it is in place when the picker
                    // sends its result.
                    OccupationSelectionDialog.setUpFragmentResultListener(
                        this@JobsWorkProfileFragment.childFragmentManager,
                        this@JobsWorkProfileFragment.viewLifecycleOwner
                    ) { occupation ->
                        this@JobsWorkProfileFragment.viewModel.setOccupation(occupation)
                        // Writes the title straight away instead of waiting for the occupation
                        // LiveData to emit.
                        binding.occupationEditText.setText(occupation.title)
                    }
                }.show(childFragmentManager, "OccupationSelectionDialog")
            }
        }

        // Each checkbox sends only its own job type and state; the view model keeps the combined
        // set.
        binding.fullTimeCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCheckedJobType(JobType.FullTime, isChecked)
        }
        binding.partTimeCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCheckedJobType(JobType.PartTime, isChecked)
        }
        binding.contractCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCheckedJobType(JobType.Contract, isChecked)
        }
        binding.apprenticeCheck.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setCheckedJobType(JobType.Apprenticeship, isChecked)
        }

        binding.relevantKeywordChip.setOnClickListener {
            startAddRelevantKeywordInput()
        }
        binding.addNegKeywordChip.setOnClickListener {
            startNegAddKeywordInput()
        }

        binding.saveButton.setOnClickListener {
            viewModel.save()
        }
    }

    private fun startAddRelevantKeywordInput() {
        // Opens the sheet only if none with this tag exists; otherwise the restore path in
        // setupView has already reconnected its listener.
        val fragmentAdd = childFragmentManager.findFragmentByTag("AddRelevantKeyword")
        if (fragmentAdd == null) {
            // A null keyword means nothing was entered, so nothing is added.
            SimpleTextBottomSheet.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { keyword ->
                if (keyword != null) {
                    viewModel.addKeyword(keyword)
                }
            }

            val title = getString(R.string.relevant_keyword)
            val hint = getString(R.string.hint_keyword_job)
            val addButton = getString(R.string.button_add)

            val fragment = SimpleTextBottomSheet.newInstance(title, null, hint, addButton)
            fragment.show(childFragmentManager, "AddRelevantKeyword")
        }
    }

    private fun startNegAddKeywordInput() {
        val fragmentAdd = childFragmentManager.findFragmentByTag("AddNegativeKeyword")
        // Same guard as the relevant keyword sheet, with its own tag so the two sheets stay apart.
        if (fragmentAdd == null) {
            SimpleTextBottomSheet.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { keyword ->
                if (keyword != null) {
                    viewModel.addNegKeyword(keyword)
                }
            }

            val title = getString(R.string.negative_keyword)
            val hint = getString(R.string.hint_keyword_job)
            val addButton = getString(R.string.button_add)

            val fragment = SimpleTextBottomSheet.newInstance(title, null, hint, addButton)
            fragment.show(childFragmentManager, "AddNegativeKeyword")
        }
    }

    private fun observeViewModel() {
        viewModel.occupation.observe(viewLifecycleOwner) { occupation ->
            binding?.occupationEditText?.setText(occupation)
        }
        viewModel.selectedJobTypes.observe(viewLifecycleOwner) { selected ->
            binding ?: return@observe

            // setChecked notifies only when the state changes, so a box that flips here calls
            // setCheckedJobType with the value the view model already holds.
            binding!!.fullTimeCheck.isChecked = selected.contains(JobType.FullTime)
            binding!!.partTimeCheck.isChecked = selected.contains(JobType.PartTime)
            binding!!.contractCheck.isChecked = selected.contains(JobType.Contract)
            binding!!.apprenticeCheck.isChecked = selected.contains(JobType.Apprenticeship)
        }

        // Each emission rebuilds the whole chip row, so removing a keyword in the view model is
        // enough to update the UI.
        viewModel.keywords.observe(viewLifecycleOwner) { keywords ->
            setKeywordChips(keywords)
        }
        viewModel.negKeywords.observe(viewLifecycleOwner) { keywords ->
            setNegKeywordChips(keywords)
        }

        viewModel.savingState.observe(viewLifecycleOwner) { savingState ->
            when (savingState) {
                // The spinner is hidden before saved(), since dismissal may not happen if state is
                // already saved.
                Saved -> {
                    showSaving(false)
                    saved()
                }
                Idle -> {
                    showSaving(false)
                }
                Saving -> {
                    showSaving(true)
                }
            }
        }

        viewModel.formErrors.observe(viewLifecycleOwner) { errors ->
            if (errors.contains(InvalidField.OccupationEmpty)) {
                binding?.occupationHolder?.error = getString(R.string.text_required)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun showError(error: String) {
        // Skips the alert when the view is gone, since no context is reachable then.
        binding?.root?.context?.let { context ->
            context.showSimpleAlert(error)
        }
    }

    private fun setKeywordChips(keywords: List<String>) {
        val binding = binding ?: return

        val chips = keywords.map { keyword ->
            Chip(binding.root.context).apply {
                // Flow tracks views by id, so each chip needs a unique id to be placed.
                id = View.generateViewId()
                text = keyword
                isCloseIconVisible = true
                setOnCloseIconClickListener {
                    // The close icon removes the keyword it was built with; the new list from the
                    // view model then redraws the row.
                    viewModel.removeKeyword(keyword)
                }
            }
        }
        // The cleanup also removes the add chip, so it is added again below to keep it last in the
        // row.
        cleanAndAddChipsToParent(chips, binding.keywordsFlow, binding.keywordsHolder)

        // For example, the holder goes from [flow, a, add] to [flow] after cleanup, to [flow, x]
        // with keywords [x], then to [flow, x, add].
        binding.keywordsHolder.addView(binding.relevantKeywordChip)
        binding.keywordsFlow.addView(binding.relevantKeywordChip)
    }

    private fun setNegKeywordChips(keywords: List<String>) {
        val binding = binding ?: return

        val chips = keywords.map { keyword ->
            Chip(binding.root.context).apply {
                id = View.generateViewId()
                text = keyword
                isCloseIconVisible = true
                // Same steps as setKeywordChips, except this row's chips get a separate background
                // colour and remove from the negative list.
                setChipBackgroundColorResource(R.color.faded_brick_red)
                setOnCloseIconClickListener {
                    viewModel.removeNegKeyword(keyword)
                }
            }
        }
        cleanAndAddChipsToParent(chips, binding.negKeywordsFlow, binding.negKeywordsHolder)

        // Adding it back after the keyword chips keeps the add button at the end of the unwanted
        // keywords row.
        binding.negKeywordsHolder.addView(binding.addNegKeywordChip)
        binding.negKeywordsFlow.addView(binding.addNegKeywordChip)
    }

    // Removes every child except the Flow helper itself, then adds the new chips
    private fun cleanAndAddChipsToParent(chips: List<Chip>, flow: Flow, parent: ViewGroup) {
        // The iterator walks the holder's children, so its remove detaches each view from the
        // holder during the walk.
        val iterator = parent.iterator()
        while (iterator.hasNext()) {
            val chip = iterator.next()
            // The Flow helper is itself a child of the holder; it is kept because removing it
            // would drop the layout of the row.
            if (chip.id != flow.id) {
                iterator.remove()
                // Also drops the view from Flow's referenced ids so the helper does not keep an
                // entry for a detached view.
                flow.removeView(chip)
            }
        }

        for (chip in chips) {
            // Each chip must be in the holder and also referenced by the Flow to be laid out by
            // it.
            parent.addView(chip)
            flow.addView(chip)
        }
    }

    private fun saved() {
        // The result is sent before any dismissal, so the caller hears about the save even if the
        // sheet stays open.
        setFragmentResult(SEARCH_REQUEST, bundleOf(OCCUPATION_SEARCH_SAVED to true))

        // DialogFragment.dismiss commits a fragment transaction, which throws after state is
        // saved, so dismissal is skipped in that case.
        if (!isStateSaved) {
            dismiss()
        }
    }

    private fun showSaving(saving: Boolean) {
        binding?.apply {
            // isInvisible keeps the button's space, so the layout does not jump while the spinner
            // shows.
            saveButton.isInvisible = saving
            loadingIndicator.isGone = !saving
        }
    }
}
