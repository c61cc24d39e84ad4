/*
 * Switches a nested navigation host between three career tabs according to which radio button is
 * checked. On attach, the fragment's navigation arguments go to the view model. On a first
 * creation, setupView checks the radio button for the view model's current tab. The checked-change
 * listener then calls optionSelected, which records the tab in the view model and navigates the
 * child controller with any arguments the view model returns for that tab.
 */
package com.welnotro.jobswipe.ui.mycareer

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMyCareerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCareerFragment : Hilt_MyCareerFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through binding?. so
     * callbacks arriving outside that window do nothing.
     */
    private var binding: FragmentMyCareerBinding? = null

    private val viewModel: MyCareerViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists; requireArguments throws if the fragment was created without
        // an arguments bundle.
        viewModel.setDeeplinkData(MyCareerFragmentArgs.fromBundle(requireArguments()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMyCareerBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(savedInstanceState)
    }

    private fun optionSelected(selectedId: Int) {
        // Maps a checked id to its child destination, the tab to store and optional arguments;
        // Search never sends arguments, and an unknown id gives three nulls, so nothing is stored
        // or navigated.
        val (destinationId, tabSelection, bundle) = when (selectedId) {
            R.id.radio_recommended -> Triple(
                R.id.nav_my_career_recommended,
                MyCareerTabSelection.RECOMMENDED,
                viewModel.argumentsForRecommendedFragment()?.toBundle()
            )
            R.id.radio_search -> Triple(
                R.id.nav_my_career_search,
                MyCareerTabSelection.SEARCH,
                null
            )
            R.id.radio_offers -> Triple(
                R.id.nav_my_career_offers,
                MyCareerTabSelection.OFFERS,
                viewModel.argumentsForOffersFragment()?.toBundle()
            )

            else -> Triple(null, null, null)
        }

        tabSelection?.let {
            viewModel.storeOptionSelected(it)
        }

        // If the holder contains no NavHostFragment, navigation is skipped while the tab choice
        // above is still stored.
        destinationId?.let {
            (childFragmentManager.findFragmentById(R.id.my_career_child_holder) as? NavHostFragment)
                ?.navController?.apply {
                    // avoid re-selecting the same destination unless arguments are provided
                    if (currentDestination?.id != it || bundle != null) {
                        navigate(it, bundle)
                    }
                }
        }
    }

    private fun setupView(savedInstanceState: Bundle?) {
        binding?.apply {
            // The listener is set before the button is checked below, so checking it triggers
            // optionSelected and the first navigation.
            radioOptions.setOnCheckedChangeListener(optionListener)
            // Skipped when the fragment is recreated from saved state.
            if (savedInstanceState == null) {
                when (viewModel.currentOption()) {
                    MyCareerTabSelection.RECOMMENDED -> radioRecommended
                    MyCareerTabSelection.SEARCH -> radioSearch
                    MyCareerTabSelection.OFFERS -> radioOffers
                    // DEFAULT falls back to the Recommended tab.
                    MyCareerTabSelection.DEFAULT -> radioRecommended
                }.isChecked = true
            }
        }
    }

    private val optionListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        binding?.apply {
            optionSelected(checkedId)
        }
    }
}
