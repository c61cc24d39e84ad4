/*
 * Shows career offers from MyCareerOffersViewModel in a pull-to-refresh list and opens an offer's
 * tracking URL when it is tapped. Navigation arguments go to the view model in onAttach, before
 * any view exists. Then the view is inflated, the RecyclerView is looked up, LiveData observers
 * are registered, and the adapter and refresh listener are attached. From then on the view model
 * drives the screen: offers replace the adapter's list, uiState switches between the loading
 * indicator and the list, errors become alerts, and openInitialOffer opens a URL without a tap.
 */
package com.welnotro.jobswipe.ui.mycareer.offers

import androidx.fragment.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.databinding.FragmentMyCareerOffersBinding
import com.welnotro.jobswipe.network.model.Offer
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.openWebLink
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MyCareerOffersFragment : Hilt_MyCareerOffersFragment(),
    MyCareerOffersAdapter.MyCareerOffersActionListener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private val viewModel: MyCareerOffersViewModel by viewModels()
    /**
     * Null until setUpAdapter runs, and the offers observer drops any update that arrives while it
     * is null.
     */
    private var adapter: MyCareerOffersAdapter? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set in onCreateView and cleared in onDestroyView, so every helper goes through binding?.let
     * and does nothing once the view is gone.
     */
    private var binding: FragmentMyCareerOffersBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing careerOfferId gives null rather than an error, but requireArguments still
        // throws if the fragment has no arguments at all.
        val args = MyCareerOffersFragmentArgs.fromBundle(requireArguments())
        viewModel.setDeeplinkData(args)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyCareerOffersBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpView must run before setUpAdapter, because setUpAdapter reads the lateinit
        // recyclerView that setUpView assigns.
        setUpView()
        observeViewModel()
        setUpAdapter()
        setUpSwipeRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen logs it again.
        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.MyCareerOffers)
    }

    private fun setUpView() {
        binding?.let {
            recyclerView = it.offersLayout.swipeRefreshRecyclerView
        }
    }

    private fun setUpAdapter() {
        // The adapter is built only for a RecyclerView with no layout manager yet, which is true
        // of each newly inflated view.
        if (recyclerView.layoutManager == null) {
            adapter = MyCareerOffersAdapter(emptyList(), this)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.let {
            it.offersLayout.swipeRefreshLayout.setOnRefreshListener { viewModel.loadOffers() }
        }
    }

    private fun observeViewModel() {
        viewModel.offers.observe(viewLifecycleOwner) { offers ->
            adapter?.let {
                it.offers = offers
                // A full refresh is needed because assigning offers swaps the whole list and no
                // item-level change is reported.
                it.notifyDataSetChanged()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.let {
                it.showSimpleAlert(networkErrorMessage(error))
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            updateUI(uiState)
        }
        viewModel.openInitialOffer.observe(viewLifecycleOwner) { trackingUrl ->
            openOffer(trackingUrl)
        }
    }

    private fun updateUI(uiState: MyCareerOffersViewModel.UiState) {
        // Loading hides the list with INVISIBLE, which keeps its layout space; a state other than
        // Loading or Normal leaves the views unchanged.
        if (uiState is MyCareerOffersViewModel.UiState.Loading) {
            showLoading()
        } else if (uiState is MyCareerOffersViewModel.UiState.Normal) {
            showOffers()
        }
    }

    private fun showLoading() {
        binding?.let {
            it.offersLayout.swipeRefreshRecyclerView.visibility = View.INVISIBLE
            it.offersLayout.loadingIndicator.visibility = View.VISIBLE
        }
    }

    private fun showOffers() {
        binding?.let {
            it.offersLayout.swipeRefreshRecyclerView.visibility = View.VISIBLE
            it.offersLayout.loadingIndicator.visibility = View.INVISIBLE
            // Stops the spinner started by a pull-to-refresh, so a refresh only ends visually when
            // a Normal state arrives.
            it.offersLayout.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onOfferPressed(offer: Offer) {
        // An offer without a tracking URL ignores the tap.
        offer.trackingUrl?.let {
            openOffer(it)
        }
    }

    fun openOffer(offerUrl: String) {
        // Does nothing while the fragment is detached, because no Context is available then.
        context?.let {
            it.openWebLink(offerUrl)
        }
    }
}
