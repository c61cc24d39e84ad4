/*
 * Steers a newly registered user through picking a kind of work and then setting a location before
 * the post-registration flow ends. Each of the four choice buttons opens either an occupation
 * dialog or a gig dialog. A successful result stores the choice and hands the registration payload
 * to the view model. The view model's Completed state starts a current-location lookup on a second
 * view model, which may ask for the coarse location permission. The screen leaves by navigating to
 * the finish destination after a location is saved, after the fallback location dialog returns, or
 * after a location error.
 */
package com.welnotro.jobswipe.ui.postregister

import androidx.fragment.app.Fragment
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welnotro.jobswipe.NavPostRegistrationDirections
import com.welnotro.jobswipe.databinding.FragmentPostRegistrationOccupationSelectionBinding
import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.ui.jobs.gig.GigSelectionListDialog
import com.welnotro.jobswipe.ui.jobs.occupation.JobPreferencesListener
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileFragment
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel
import com.welnotro.jobswipe.ui.profile.location.SelectLocationDialog
import com.welnotro.jobswipe.ui.profile.location.SelectLocationViewModel
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics.Event
import com.welnotro.jobswipe.util.JobSwipeAnalytics.Screen
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class PostRegistrationOccupationSelectionFragment() : Hilt_PostRegistrationOccupationSelectionFragment(),
    JobPreferencesListener {

    /**
     * Supplies cvRegistrationPayload, which is passed on only when a job selection completes.
     */
    private val args: PostRegistrationOccupationSelectionFragmentArgs by navArgs()

    /**
     * Holds a value only between onCreateView and onDestroyView, so click handlers and observers
     * reach it with ?. and do nothing once the view is gone.
     */
    var binding: FragmentPostRegistrationOccupationSelectionBinding? = null
    /**
     * Both view models are scoped to this fragment, so their state survives view recreation but
     * not removal of the fragment.
     */
    private val viewModel by viewModels<PostRegistrationOccupationSelectionViewModel>()
    private val selectLocationViewModel by viewModels<SelectLocationViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FragmentPostRegistrationOccupationSelectionBinding.inflate(inflater, container, false)
            .let { binding = it }
        // The binding was assigned on the line above, so !! cannot fail here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps destroyed views from being held while the fragment instance
        // stays alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are wired before the observers, and every observer uses
        // viewLifecycleOwner, so they are added again each time the view is recreated.
        setupView()
        observeViewModel()
        observeLocationViewModel()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(Screen.RegisterSelectType)
    }

    private fun setupView() {
        binding?.apply {
            skilledButton.setOnClickListener {
                showOccupationSelection()
            }
            freelanceButton.setOnClickListener {
                showOccupationSelection()
            }
            noExperienceButton.setOnClickListener {
                // The hourly and student buttons open the same gig dialog and differ only in the
                // occupation the view model finds, which may be null.
                showGigSelection(viewModel.findHourlyOccupation())
            }
            studentButton.setOnClickListener {
                showGigSelection(viewModel.findStudentOccupation())
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED; a grant is forwarded, while a denial opens the manual
     * location dialog.
     */
    private val activityResultLocationRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            selectLocationViewModel.locationPermissionGranted(isGranted)
        } else {
            locationDenied()
        }
    }

    private fun observeLocationViewModel() {
        // The location view model asks for the permission through this event rather than launching
        // the request itself.
        selectLocationViewModel.requestLocationPermission.observe(viewLifecycleOwner) {
            activityResultLocationRequest.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        selectLocationViewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SelectLocationViewModel.UiState.Normal -> showSavingUI(false)
                SelectLocationViewModel.UiState.Saving -> showSavingUI(true)
                // A finished save is one of the exits from post-registration.
                SelectLocationViewModel.UiState.SavingComplete -> savedLocation()
                else -> {}
            }
        }
        // Saving starts automatically as soon as the view model reports it can save, without any
        // user confirmation.
        selectLocationViewModel.enableSave.observe(viewLifecycleOwner) { enable ->
            if (enable) selectLocationViewModel.saveLocation()
        }
        // A location error is shown as an alert, and registration still finishes instead of
        // keeping the user here.
        selectLocationViewModel.error.observe(viewLifecycleOwner) { error ->
            requireContext().showSimpleAlert(error)
            findNavController().navigate(NavPostRegistrationDirections.finishPostRegistration())
        }
    }

    /**
     * Hides all four choice buttons while the indicator is visible, so no second selection can
     * start during a save.
     */
    private fun showSavingUI(show: Boolean) {
        binding?.apply {
            studentButton.isVisible = !show
            freelanceButton.isVisible = !show
            noExperienceButton.isVisible = !show
            skilledButton.isVisible = !show
            savingIndicator.isVisible = show
        }
    }

    private fun showOccupationSelection() {
        val tag = "JobsOccupationSearchFragment"
        // The tag lookup stops a second dialog from opening if the button is tapped again while
        // one is already showing.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            val dialog = JobsWorkProfileFragment.newInstance(JobsWorkProfileViewModel.Mode.Occupation, true)
            // The result listener is set on the child fragment manager before show, so the
            // dialog's result reaches this screen.
            JobsWorkProfileFragment.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { success ->
                if (success) {
                    viewModel.storeOccupationSelection()
                    onJobPreferencesUpdated()
                }
            }
            dialog.show(childFragmentManager, tag)
            analyticsManager.trackEvent(Event.RegisterOccupation)
        }
    }

    private fun showGigSelection(selectedOccupation: Occupation?) {
        val tag = "GigSelectionListDialog"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            GigSelectionListDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { success ->
                if (success) {
                    viewModel.storeHourlySelection()
                    onJobPreferencesUpdated()
                }
            }
            val dialog = GigSelectionListDialog.newInstance(selectedOccupation)
            dialog.show(childFragmentManager, tag)
            analyticsManager.trackEvent(Event.RegisterHourly)
        }
    }

    // Called after an occupation or hourly selection
    override fun onJobPreferencesUpdated() {
        // Both dialog paths end here, sending the navigation-argument payload to the view model,
        // which should then move to Completed.
        viewModel.jobSelectionCompleted(args.cvRegistrationPayload)
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state == PostRegistrationOccupationSelectionViewModel.UiState.Completed) {
                analyticsManager.trackEvent(Event.RegisterComplete)
                requestLocation()
            } else if (state == PostRegistrationOccupationSelectionViewModel.UiState.Saving) {
                showSaving(isSaving = true)
            } else if (state == PostRegistrationOccupationSelectionViewModel.UiState.Normal) {
                showSaving(isSaving = false)
            }
        }
        viewModel.alert.observe(viewLifecycleOwner) {
            // The alert is skipped if the fragment is no longer attached to a context.
            context?.let { context -> context.showSimpleAlert(it) }
        }
    }

    private fun showSaving(isSaving: Boolean) {
        binding?.apply {
            savingIndicator.isVisible = isSaving
            freelanceButton.isVisible = !isSaving
            noExperienceButton.isVisible = !isSaving
            studentButton.isVisible = !isSaving
            skilledButton.isVisible = !isSaving
        }
    }

    private fun requestLocation() {
        showSavingUI(true)
        // The saving UI stays up until a location state or error changes it.
        selectLocationViewModel.setToCurrentLocation()
    }

    private fun locationDenied() {
        val dialog = SelectLocationDialog.newInstance(true)
        // Any result from the manual location dialog finishes registration.
        SelectLocationDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {
            findNavController().navigate(NavPostRegistrationDirections.finishPostRegistration())
        }
        dialog.show(childFragmentManager, "LocationDialog")
    }

    private fun savedLocation() {
        findNavController().navigate(NavPostRegistrationDirections.finishPostRegistration())
    }

}
