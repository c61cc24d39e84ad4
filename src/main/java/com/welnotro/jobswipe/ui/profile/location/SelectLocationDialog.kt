/*
 * Shows a bottom sheet where the user picks a location and a maximum search distance, then saves
 * them through SelectLocationViewModel. onCreate reads a registration flag from the arguments.
 * setupToView wires the view listeners, and observeViewModel copies the view model's LiveData into
 * the binding. A location can come from a country-then-city chain of child dialogs, from a tapped
 * previous location, or from the device location after a coarse-location permission request. When
 * the view model reports SavingComplete, the sheet posts a fragment result for callers registered
 * through setUpFragmentResultListener, then dismisses itself.
 */
package com.welnotro.jobswipe.ui.profile.location

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.DialogFragmentLocationBinding
import com.welnotro.jobswipe.network.model.PreviousLocation
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.setToPercentHeightOfScreen
import com.welnotro.jobswipe.util.showSimpleAlert
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint(BottomSheetDialogFragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class SelectLocationDialog : Hilt_SelectLocationDialog() {
    private val viewModel: SelectLocationViewModel by viewModels()

    /**
     * Non-null only between onCreateView and onDestroyView. Observers and setup use safe calls, so
     * callbacks that run without a view do nothing.
     */
    private var binding: DialogFragmentLocationBinding? = null

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Location)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists, so setupToView and the cancel flag below both see it. When
        // opened from registration, back presses and outside taps cannot close the sheet, so the
        // user must save.
        viewModel.locationRequired = fromRegistration()
        isCancelable = !viewModel.locationRequired
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Makes the sheet take 95% of the screen height.
        setToPercentHeightOfScreen(dialog, 0.95f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentLocationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy referenced while it
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToView()
        observeViewModel()
    }

    /**
     * Built with the fragment, so it outlives each view and keeps its last list. It starts empty
     * and is filled by the previousLocations observer. Tapping an entry passes it straight to
     * viewModel.setLocation.
     */
    private var previousLocationsAdapter = PreviousLocationsAdapter(
        emptyList()
    ) { viewModel.setLocation(it) }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it is removed at onDestroyView and
        // added again on the next onViewCreated.
        viewModel.uiState.observe(viewLifecycleOwner) { handleUiState(it) }
        viewModel.enableSave.observe(viewLifecycleOwner) { binding?.continueButton?.isEnabled = it }
        viewModel.requestLocationPermission.observe(viewLifecycleOwner) {
            // Each emission opens the system permission prompt. The answer arrives in
            // activityResultLocationRequest.
            activityResultLocationRequest.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        viewModel.currentLocation.observe(viewLifecycleOwner) {
            binding?.searchLocationEditText?.setText(it)
        }
        viewModel.maxDistanceCopy.observe(viewLifecycleOwner) {
            binding?.selectedDistanceText?.text = it
        }
        viewModel.previousLocations.observe(viewLifecycleOwner) {
            binding?.apply {
                // An empty list only hides the holder; the adapter keeps its previous items.
                if (it.isNotEmpty()) {
                    previousLocationsAdapter.locations = it
                    previousLocationsAdapter.notifyDataSetChanged()
                    previousLocationsHolder.visibility = View.VISIBLE
                } else {
                    previousLocationsHolder.visibility = View.GONE
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { requireContext().showSimpleAlert(it) }
    }

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is created. The callback gets true when permission was granted.
     */
    private val activityResultLocationRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewModel.locationPermissionGranted(it)
        }

    private fun setupToView() {
        binding?.apply {
            if (viewModel.locationRequired) {
                continueButton.setText(R.string.show_me_the_jobs)
            } else {
                continueButton.setText(R.string.button_save)
            }
            // Pick a country first, then a city within that country
            searchLocationEditText.setOnClickListener {
                // Prevents a second country dialog from stacking when the field is tapped while
                // one is already showing.
                if (childFragmentManager.findFragmentByTag(TAG_COUNTRY) == null) {
                    CountrySelectionDialog().apply {
                        // The country result res is held in this closure, so the later city result
                        // is combined with it in viewModel.setLocation(res, it). The city dialog
                        // is built from the chosen country's name.
                        CountrySelectionDialog.setUpFragmentResultListener(
                            this@SelectLocationDialog.childFragmentManager,
                            this@SelectLocationDialog.viewLifecycleOwner
                        ) { res ->
                            CitySelectionDialog.newInstance(res.country.name).also { citySelection ->
                                CitySelectionDialog.setUpFragmentResultListener(
                                    this@SelectLocationDialog.childFragmentManager,
                                    this@SelectLocationDialog.viewLifecycleOwner
                                ) {
                                    searchLocationEditText.setText(it.name)
                                    viewModel.setLocation(res, it)
                                }
                            }.show(this@SelectLocationDialog.childFragmentManager, TAG_CITY)
                        }
                        show(this@SelectLocationDialog.childFragmentManager, TAG_COUNTRY)
                    }
                }
            }
            userCurLocationButton.setOnClickListener {
                viewModel.setToCurrentLocation()
            }
            // The range is set before the value, so the view model's distance is checked against
            // 8–100 km. Each move is rounded to whole kilometres; for example, 42.6 is stored as
            // 43.
            distanceSlider.valueTo = 100F
            distanceSlider.valueFrom = 8F
            distanceSlider.value = viewModel.maxDistanceInKM.toFloat()
            distanceSlider.addOnChangeListener { _, value, _ ->
                viewModel.maxDistanceInKM = value.roundToInt()
            }
            continueButton.setOnClickListener {
                viewModel.saveLocation()
            }

            // Each new view has a recycler with no adapter, so the shared adapter is attached once
            // per view.
            if (prevLocationsRecycler.adapter == null) {
                prevLocationsRecycler.adapter = previousLocationsAdapter
                prevLocationsRecycler.layoutManager = LinearLayoutManager(root.context)
            }
        }
    }

    private fun handleUiState(uiState: SelectLocationViewModel.UiState) {
        binding?.apply {
            when (uiState) {
                is SelectLocationViewModel.UiState.Normal -> {
                    // Normal and Saving swap the spinner and the button. INVISIBLE keeps the
                    // button's space so the layout does not jump.
                    savingLoadingIndicator.visibility = View.GONE
                    continueButton.visibility = View.VISIBLE
                }
                SelectLocationViewModel.UiState.Saving -> {
                    savingLoadingIndicator.visibility = View.VISIBLE
                    continueButton.visibility = View.INVISIBLE
                }
                SelectLocationViewModel.UiState.SavingComplete -> {
                    // Posts true under LOCATION_REQUEST on this fragment's parent FragmentManager,
                    // where setUpFragmentResultListener listens.
                    setFragmentResult(
                        LOCATION_REQUEST,
                        bundleOf(LOCATION_UPDATED_RESULT to true)
                    )
                    // Dismissing after the state is saved would throw, so in that case the sheet
                    // stays open.
                    if (!isStateSaved) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun fromRegistration(): Boolean {
        // Missing arguments or a missing key give false, so a sheet built without newInstance is
        // treated as optional.
        return arguments?.getBoolean(ARG_FROM_REGISTRATION, false) ?: false
    }

    companion object {
        private const val ARG_FROM_REGISTRATION = "argFromRegistration"

        private const val TAG_COUNTRY = "CountrySelectionDialog"
        private const val TAG_CITY = "CitySelectionDialog"

        const val TAG = "LocationDialog"

        private const val LOCATION_REQUEST = "locationRequest"
        private const val LOCATION_UPDATED_RESULT = "locationUpdatedResult"

        fun newInstance(fromRegistration: Boolean = false) =
            SelectLocationDialog().apply {
                arguments = bundleOf(
                    ARG_FROM_REGISTRATION to fromRegistration
                )
            }

        fun setUpFragmentResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            locationUpdated: (Boolean) -> Unit
        ) {
            // Setting a listener for the same key again replaces the earlier one. The result is
            // delivered once lifecycleOwner is at least STARTED, and a missing flag reads as
            // false.
            fragmentManager.setFragmentResultListener(
                LOCATION_REQUEST,
                lifecycleOwner
            ) { _, result -> locationUpdated(result.getBoolean(LOCATION_UPDATED_RESULT, false)) }
        }
    }
}
