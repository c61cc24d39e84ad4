/*
 * Shows a two-tab screen, with Shortlist and Applied tabs, whose content lives in a nested
 * navigation host. The starting tab comes from the navigation arguments, is held in
 * ShortlistViewModel, and is reflected in both the radio buttons and the child nav controller. A
 * radio click only writes the new tab to the view model, and the selectedTab observer then checks
 * the matching radio and moves the child host, so tab changes pass through the view model. An
 * activity-scoped ShortlistItemsViewModel carries edit mode, alerts and the clear-expired action.
 */
package com.welnotro.jobswipe.ui.shortlist

import androidx.fragment.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentShortlistBinding
import com.welnotro.jobswipe.util.showConfirmAlert
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class ShortlistFragment : Hilt_ShortlistFragment() {

    /**
     * Nullable so it can be dropped in onDestroyView, and later callbacks reach it only through
     * safe calls or a null check.
     */
    private var binding: FragmentShortlistBinding? = null
    private val viewModel: ShortlistViewModel by viewModels()
    /**
     * Activity-scoped, so any fragment in the same activity that asks for it with
     * activityViewModels gets this same instance.
     */
    private val listViewModel: ShortlistItemsViewModel by activityViewModels()
    /**
     * Set in onAttach, which runs before onViewCreated reads it in setupView.
     */
    private lateinit var args: ShortlistFragmentArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        args = ShortlistFragmentArgs.fromBundle(requireArguments())
        // The view model receives the arguments as soon as they are read, ahead of setupView and
        // the selectedTab observer.
        viewModel.setupForDeeplink(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // The last argument is false because the fragment manager attaches the returned root to
        // the container itself.
        binding = FragmentShortlistBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
        observeViewModel()
    }

    private fun setupView(savedInstanceState: Bundle?) {
        binding?.apply {
            val childFragment =
                childFragmentManager.findFragmentById(R.id.shortlist_child_holder)
            if (childFragment != null) {
                val childNavController = childFragment.findNavController()
                if (childNavController != null) {
                    // The graph is inflated and its start destination replaced before setGraph, so
                    // the child host opens straight on the requested tab. For example, APPLIED
                    // starts at nav_shortlist_applied instead of the graph's own default.
                    val navGraph = childNavController.navInflater.inflate(R.navigation.nav_shortlist_child)
                    val startDestination = when (args.shortlistSelectedTab) {
                        ShortlistTab.SHORTLIST -> R.id.nav_shortlist_shortlist
                        ShortlistTab.APPLIED -> R.id.nav_shortlist_applied
                        else -> throw IllegalStateException("Invalid tab type")
                    }
                    navGraph.setStartDestination(startDestination)
                    // If listArgs returns null, the start destination receives no arguments.
                    childNavController.setGraph(
                        navGraph,
                        viewModel.listArgs(args.shortlistSelectedTab)?.toBundle()
                    )
                }
            }
            // This only records the tab; the actual child navigation happens in the selectedTab
            // observer.
            radioOptions.setOnCheckedChangeListener { radioGroup, checkedId ->
                when (checkedId) {
                    R.id.radio_shortlist -> viewModel.updateSelectedTab(ShortlistTab.SHORTLIST)
                    R.id.radio_applied -> viewModel.updateSelectedTab(ShortlistTab.APPLIED)
                }
            }
        }
        addMenuItems()
    }

    private fun addMenuItems() {
        // Bound to viewLifecycleOwner at RESUMED, so these menu items appear only while this view
        // is resumed and go away once it pauses or is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.shortlist_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.item_edit -> {
                        // The item title doubles as the toggle state. A title of Edit switches to
                        // Done and turns edit mode on, and any other title switches back to Edit
                        // and turns it off.
                        if (menuItem.title == getString(R.string.button_edit)) {
                            menuItem.title = getString(R.string.button_done)
                            listViewModel.editModeEnabled = true
                        } else {
                            menuItem.title = getString(R.string.button_edit)
                            listViewModel.editModeEnabled = false
                        }
                    }
                    R.id.item_delete_expired -> {
                        showClearExpiredAlert()
                    }
                    else -> return false
                }
                // Returning true marks the item as handled, while the else branch returns false
                // and leaves other items to other providers.
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun observeViewModel() {
        viewModel.selectedTab.observe(viewLifecycleOwner, Observer {
            if (binding != null) {
                when (it) {
                    ShortlistTab.SHORTLIST -> {
                        binding?.radioShortlist?.isChecked = true
                        optionSelected(R.id.nav_shortlist_shortlist)
                    }
                    ShortlistTab.APPLIED -> {
                        binding?.radioApplied?.isChecked = true
                        optionSelected(R.id.nav_shortlist_applied)
                    }
                }
            }
        })
        // When the fragment has no context, the alert is silently skipped.
        listViewModel.alert.observe(viewLifecycleOwner) { context?.showSimpleAlert(it) }
    }

    private fun optionSelected(navId: Int) {
        childFragmentManager.findFragmentById(R.id.shortlist_child_holder)?.let {
            it.findNavController()?.apply {
                // Navigation happens only when the child host is not already on that destination.
                // Re-selecting the current tab, or the observer delivering the same value again,
                // therefore does not push a duplicate entry.
                if (currentDestination == null || currentDestination!!.id != navId) {
                    navigate(navId)
                }
            }
        }
    }

    private fun showClearExpiredAlert() {
        // The clear action runs only when the dialog is dismissed with the positive button; Cancel
        // or any other dismissal leaves the shortlist unchanged.
        context?.showConfirmAlert(
            message = getString(R.string.remove_all_expired_jobs_from_your_shortlist),
            title = "",
            positiveButtonText = getString(R.string.remove_expired),
            negativeButtonText = getString(android.R.string.cancel),
            onDismissed = {
                if (it == DialogInterface.BUTTON_POSITIVE) {
                    listViewModel.clearExpiredShortlistedJobs()
                }
            })
    }
}
