/*
 * Shows a bottom sheet where the user ticks gig types and saves them, then reports success to the
 * caller through the fragment result API. newInstance puts an optional registration occupation
 * into the arguments, onCreate passes it to the view model, and onViewCreated wires up the list,
 * the save button and the view model observers. Each checkbox change goes to
 * viewModel.itemUpdated, and Save sends the adapter's current list. When the saving state becomes
 * Saved, a true result is posted under the request key that setUpFragmentResultListener listens
 * on, and the sheet closes. The binding exists only between onCreateView and onDestroyView.
 */
package com.welnotro.jobswipe.ui.jobs.gig

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.databinding.DialogGigSelectionBinding
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class GigSelectionListDialog : Hilt_GigSelectionListDialog() {

    /**
     * Null outside the view's lifetime, so the helpers below reach views through safe calls and do
     * nothing when there is no view.
     */
    private var binding: DialogGigSelectionBinding? = null

    @Inject
    lateinit var userDataManager: UserDataManager

    internal val viewModel: GigSelectionViewModel by viewModels()
    /**
     * Lazy, so it is built on first access in setupView after userDataManager has been injected;
     * with no current user the language falls back to "en-GB".
     */
    private val adapter by lazy {
        GigListAdapter(userDataManager.user.value?.uiLanguage() ?: "en-GB") { item, isChecked ->
            viewModel.itemUpdated(item, isChecked)
        }
    }

    companion object {
        const val TAG = "GigSelectionListDialog"
        private const val ARG_REGISTRATION_OCCUPATION = "arg_registration_occupation"
        private const val ARG_RESULT = "arg_result"
        /**
         * saved() and setUpFragmentResultListener both use this key, so the result only reaches
         * listeners registered through that method.
         */
        private const val GIG_SELECTION_REQUEST = "gig_selection_request"

        /**
         * With a null occupation the bundle stays empty, and onCreate then reads back null.
         */
        fun newInstance(registrationOccupation: Occupation? = null): GigSelectionListDialog {
            val fragment = GigSelectionListDialog()
            val bundle = Bundle()
            registrationOccupation?.let {
                bundle.putParcelable(ARG_REGISTRATION_OCCUPATION, it)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The listener must be registered on the fragment manager that hosts this dialog, since
         * setFragmentResult posts there; the callback gets false if the bundle has no result
         * entry.
         */
        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            selectionUpdated: (Boolean) -> Unit
        ) {
            fragmentManager.setFragmentResultListener(GIG_SELECTION_REQUEST, lifecycleOwner) { _, bundle ->
                val result = bundle.getBoolean(ARG_RESULT, false)
                selectionUpdated(result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a view model not yet started (no items yet) is started; after a configuration change
        // the retained view model keeps its loaded items and pending selections.
        if (viewModel.gigItems.value == null) {
            val registrationOccupation = arguments?.getParcelable<Occupation>(ARG_REGISTRATION_OCCUPATION)
            viewModel.start(registrationOccupation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGigSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setToPercentHeightOfScreen(dialog, 0.9F)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        observeViewModel()
        val bottomSheetDialog = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        bottomSheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupView() {
        val binding = binding ?: return

        // The null checks keep any layout manager or adapter that the list already has.
        if (binding.gigList.layoutManager == null) {
            binding.gigList.layoutManager = LinearLayoutManager(binding.root.context)
        }
        if (binding.gigList.adapter == null) {
            binding.gigList.adapter = adapter
        }
        binding.saveButton.setOnClickListener {
            // Sends the list the adapter currently shows, which is the last one submitted from
            // gigItems.
            viewModel.save(adapter.currentList)
        }
    }

    private fun observeViewModel() {
        viewModel.gigItems.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)
        }

        // While saving, the button is hidden but keeps its space and the spinner shows; Saved and
        // Idle restore both, and any other state changes nothing.
        viewModel.savingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                GigSelectionViewModel.SavingState.Saving -> showSaving(true)
                GigSelectionViewModel.SavingState.Saved -> {
                    showSaving(false)
                    saved()
                }
                GigSelectionViewModel.SavingState.Idle -> showSaving(false)
                else -> {}
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showError(error)
        }
    }

    private fun showSaving(show: Boolean) {
        binding?.saveButton?.isInvisible = show
        binding?.loadingIndicator?.isVisible = show
    }

    private fun showError(error: String) {
        binding?.root?.context?.let { context ->
            context.showSimpleAlert(error)
        }
    }

    private fun saved() {
        // The result is set before dismissal so the caller hears of the save even when the sheet
        // cannot close; dismiss() after onSaveInstanceState would throw, so in that case the sheet
        // stays open.
        setFragmentResult(GIG_SELECTION_REQUEST, bundleOf(ARG_RESULT to true))
        if (!isStateSaved) {
            dismiss()
        }
    }
}
