/*
 * Runs the jobs tab, where two radio groups act as one filter choice. Each choice is stored in
 * JobsViewModel and shown by navigating the child NavHostFragment held in jobs_filter_holder. A
 * menu provider adds a location action; its text follows viewModel.searchLocation, tapping it
 * opens SelectLocationDialog, and it is hidden while the remote filter destination is shown. On
 * resume the fragment either asks for notification and email alert consent or enables push off the
 * main thread, and each viewSingleJob emission opens a JobDetailBottomSheet unless one with that
 * tag is already shown.
 */
package com.welnotro.jobswipe.ui.jobs

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentJobsBinding
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet
import com.welnotro.jobswipe.ui.profile.location.SelectLocationDialog
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.NotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This fragment reflects the current-jobs-tab and is a bit strange, as it uses
 * a child-fragment (of type NavHostFragment) to manage its own build-in navigation.
 */
@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class JobsFragment: Hilt_JobsFragment() {

    @Inject
    lateinit var notificationUtils: NotificationUtils
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Non-null only between onCreateView and onDestroyView; the radio listeners reach it through
     * let, so callbacks that arrive without a view do nothing.
     */
    private var binding: FragmentJobsBinding? = null
    private val viewModel: JobsViewModel by viewModels()
    /**
     * These three are captured in onPrepareMenu and cleared in onDestroyView; until they are
     * captured, showLocationMenuItem and the searchLocation observer change nothing.
     */
    private var locationMenuButton: MenuItem? = null
    private var locationDistanceTextView: TextView? = null
    private var locationNameTextView: TextView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment was added without an arguments bundle.
        viewModel.setDeeplinkData(JobsFragmentArgs.fromBundle(requireArguments()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentJobsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so every view reference is dropped here.
        binding = null
        locationMenuButton = null
        locationDistanceTextView = null
        locationNameTextView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView checks the starting radio button, which already runs filterSelected and
        // navigates, before the observers are attached.
        setupView(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Falls zuvor push_token nachgetragen wurde --> neuen Token zuschicken:
        if (notificationUtils.shouldRequestUserForNotificationsAndEmailAlerts) {
            context?.let {
                notificationUtils.requestNotificationPermissionAndEmailAlertsAndSave(it)
            }
        } else if(notificationUtils.requestUpdateUserWithPushToken) {
            context?.let {
                // The coroutine belongs to the view model's scope, so it is not cancelled with
                // this view, and Dispatchers.IO keeps enablePush off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    notificationUtils.enablePush()
                }
            }
        }
    }

    private fun setupView(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.radioTop.setOnCheckedChangeListener(topRowFilterListener)
            binding.radioBottom.setOnCheckedChangeListener(bottomRowFilterListener)
            // On a fresh start, or when the view model forces it, the stored filter is applied
            // again; otherwise the radio buttons are left as they are.
            if (savedInstanceState == null || viewModel.forceMoveToTab) {
                with(binding) {
                    val selection = viewModel.currentFilter()
                    val button = when(selection) {
                        // DEFAULT falls back to the occupation button, the same as OCCUPATION.
                        JobTabSelection.DEFAULT -> radioOccupation
                        JobTabSelection.OCCUPATION -> radioOccupation
                        JobTabSelection.KEYWORD -> radioKeyword
                        JobTabSelection.HOURLY -> radioHourly
                        JobTabSelection.COMPANY -> radioCompany
                        JobTabSelection.REMOTE -> radioRemote
                        JobTabSelection.CV_MATCHES -> radioCvMatches
                    }
                    // Checking fires the group listener. For example, CV_MATCHES checks
                    // radioCvMatches, which calls filterSelected(R.id.radio_cv_matches), stores
                    // CV_MATCHES and navigates to nav_jobs_filter_cv_matches.
                    button.isChecked = true
                }
            }
        }

        addMenuItems()
    }

    private fun addMenuItems() {
        val menuHost = requireActivity() as MenuHost
        // Tied to viewLifecycleOwner at RESUMED, the items are present only while the view is
        // resumed and are removed when it is destroyed.
        menuHost.addMenuProvider(object: MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.jobs_menu, menu)
                val locationMenuButton = menu.findItem(R.id.menu_item_location)
                // A menu item with an action view does not route its clicks to onMenuItemSelected,
                // so the click is forwarded by hand.
                locationMenuButton?.actionView?.setOnClickListener {
                    this.onMenuItemSelected(locationMenuButton)
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // The fields are re-read on every prepare, because the menu may have been rebuilt
                // since the last one.
                locationMenuButton = menu.findItem(R.id.menu_item_location)
                locationDistanceTextView = locationMenuButton?.actionView?.findViewById(R.id.menu_item_distance_text_view)
                locationNameTextView = locationMenuButton?.actionView?.findViewById(R.id.menu_item_location_text_view)
                val searchLocation: Pair<String, String>? = viewModel.searchLocation.value
                // Before the first location value arrives this is null, and the texts keep their
                // inflated values.
                if (searchLocation != null) {
                    locationNameTextView?.text = searchLocation.first
                    locationDistanceTextView?.text = searchLocation.second
                }

                // Visibility is recomputed from the child's current destination, so after the menu
                // is rebuilt the remote filter still hides the location item.
                val currentChildFragment = childFragmentManager.findFragmentById(R.id.jobs_filter_holder)
                (currentChildFragment as? NavHostFragment)?.let { childFragment ->
                    showLocationMenuItem(childFragment.navController.currentDestination?.id != R.id.nav_jobs_filter_remote)
                }

                super.onPrepareMenu(menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return when (menuItem.itemId) {
                    // Returning true marks the item as handled; any other id is reported as
                    // unhandled.
                    R.id.menu_item_location -> {
                        showLocation()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun observeViewModel() {
        // Values emitted before onPrepareMenu has run find null text views; onPrepareMenu then
        // fills the texts from searchLocation.value.
        viewModel.searchLocation.observe(viewLifecycleOwner) { newValue: Pair<String, String> ->
            locationNameTextView?.text = newValue.first
            locationDistanceTextView?.text = newValue.second
       }

        val viewSingleJob = viewModel.viewSingleJob
        viewSingleJob.observe(viewLifecycleOwner) { jobHash: String ->
            viewJob(jobHash)
       }
    }

    /**
     * Checking a button in one row clears the other row, so only one filter looks selected across
     * both groups.
     */
    private val topRowFilterListener = RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, checkedId: Int ->
        binding?.let { binding ->
            filterSelected(checkedId)
            // clearCheck fires the listener with -1. Without detaching, that call would clear the
            // row that was just chosen.
            binding.radioBottom.setOnCheckedChangeListener(null)
            binding.radioBottom.clearCheck()
            binding.radioBottom.setOnCheckedChangeListener(bottomRowFilterListener)
        }
    }

    private val bottomRowFilterListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, checkedId: Int ->
        binding?.let { binding ->
            filterSelected(checkedId)
            binding.radioTop.setOnCheckedChangeListener(null)
            binding.radioTop.clearCheck()
            binding.radioTop.setOnCheckedChangeListener(topRowFilterListener)
       }
    }

    private fun filterSelected(selectedId: Int) {
        // Any other id, including -1 from clearCheck, gives (null, null), so nothing is stored or
        // navigated.
        val navResIdAsPair: Pair<Int?, JobTabSelection?> =
            when (selectedId) {
                R.id.radio_occupation -> Pair(R.id.nav_jobs_filter_occupation, JobTabSelection.OCCUPATION)
                R.id.radio_keyword -> Pair(R.id.nav_jobs_filter_keyword, JobTabSelection.KEYWORD)
                R.id.radio_hourly -> Pair(R.id.nav_jobs_filter_hourly, JobTabSelection.HOURLY)
                R.id.radio_company -> Pair(R.id.nav_jobs_filter_company, JobTabSelection.COMPANY)
                R.id.radio_remote -> Pair(R.id.nav_jobs_filter_remote, JobTabSelection.REMOTE)
                R.id.radio_cv_matches -> Pair(R.id.nav_jobs_filter_cv_matches, JobTabSelection.CV_MATCHES)
                else -> Pair(null, null)
            }

        val navResId: Int? = navResIdAsPair.first
        val filter = navResIdAsPair.second
        if(filter != null) {
            // The filter is stored even when the child host is already at the matching
            // destination.
            viewModel.storeFilterSelected(filter)
       }
        if(navResId != null) {
            val navigationResourceId = navResId.toInt()
            childFragmentManager.findFragmentById(R.id.jobs_filter_holder)?.let { fragment ->
                (fragment as? NavHostFragment)?.let { navHost ->
                    navHost.navController.let { navController ->
                        val currentDestination = navController.currentDestination
                        // navigate pushes a destination, so choosing the filter that is already
                        // shown would otherwise stack a duplicate.
                        if(currentDestination?.id != navigationResourceId) {
                            navController.navigate(navigationResourceId)
                            // The location item is hidden only for the remote filter, for example
                            // shown for nav_jobs_filter_keyword.
                            showLocationMenuItem(navigationResourceId != R.id.nav_jobs_filter_remote)
                        }
                    }
                }
            }
        }
    }

    private fun showLocationMenuItem(show: Boolean) {
        locationMenuButton?.isVisible = show
    }

    private fun showLocation() {
        // The tag check stops repeated taps from opening a second dialog, and isAdded prevents use
        // of childFragmentManager after detach. The Boolean result is ignored.
        if(isAdded && childFragmentManager.findFragmentByTag("LocationDialog") == null) {
            val dialog = SelectLocationDialog.newInstance()
            SelectLocationDialog.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) { _: Boolean -> }
            dialog.show(childFragmentManager, "LocationDialog")
       }
    }

    private fun viewJob(jobHash: String) {
        // The tag check keeps a second emission from opening a second sheet while one is shown;
        // the sheet's result is ignored.
        if(childFragmentManager.findFragmentByTag("JobDetailBottomSheet") == null) {
            JobDetailBottomSheet.setUpFragmentResultListener(childFragmentManager, viewLifecycleOwner) {}
            JobDetailBottomSheet.newInstance(JobDetailBottomSheet.StartMode.JobDetail(jobHash))
                .show(childFragmentManager, "JobDetailBottomSheet")
       }
    }

}
