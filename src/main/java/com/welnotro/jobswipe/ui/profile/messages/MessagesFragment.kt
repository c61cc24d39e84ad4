/*
 * Shows the user's message summaries in a list with pull-to-refresh, and opens a detail screen
 * when a message is tapped. MessagesViewModel supplies three LiveData streams: the list of
 * messages, errors and a loading state. Observers on these streams fill the adapter, show alerts
 * and switch between the spinner and the list. Refreshing and tapping call back into the same view
 * model, whose updates then flow back through those observers.
 */
package com.welnotro.jobswipe.ui.profile.messages

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.databinding.FragmentMessagesBinding
import com.welnotro.jobswipe.network.model.MessageSummary
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.ui.profile.ProfileViewModel
import com.welnotro.jobswipe.util.AnalyticsManager
import com.welnotro.jobswipe.util.JobSwipeAnalytics
import com.welnotro.jobswipe.util.showSimpleAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MessagesFragment : Hilt_MessagesFragment(), MessagesAdapter.MessagesListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every later access uses safe calls and
     * does nothing once the view is gone.
     */
    private var binding: FragmentMessagesBinding? = null

    private val viewModel: MessagesViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.nav_profile)

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private var adapter: MessagesAdapter? = null

    /**
     * The binding's root is returned here, and onViewCreated then reads its child views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the adapter exists; LiveData only delivers once the view
        // lifecycle is started, and adapter?.run skips any list that arrives while the adapter is
        // still null.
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

        analyticsManager.trackScreen(JobSwipeAnalytics.Screen.Messages)
    }

    private fun setUpAdapter() {
        binding?.messagesLayout?.run {
            if (swipeRefreshRecyclerView.layoutManager == null) {
                // Starts empty; the messages observer later swaps in each new list and redraws
                // every row.
                adapter = MessagesAdapter(listOf(), this@MessagesFragment)
                swipeRefreshRecyclerView.layoutManager = LinearLayoutManager(context)
                swipeRefreshRecyclerView.adapter = adapter
            }
        }
    }

    private fun setUpSwipeRefresh() {
        binding?.messagesLayout?.swipeRefreshLayout?.setOnRefreshListener {
            // The spinner started by this gesture is stopped only by showMessages, when the state
            // returns to Normal.
            viewModel.loadMessages()
        }
    }

    private fun observeViewModel() {
        viewModel.messages.observe(viewLifecycleOwner) { messages ->
            adapter?.run {
                this.messages = messages
                notifyDataSetChanged()
            }

            // The empty label follows the list contents alone, separate from the loading state, so
            // it can show alongside the list.
            showEmpty(messages.isEmpty())
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            context?.showSimpleAlert(error.networkErrorMessage())
        }

        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            updateUI(uiState)
        }
    }

    private fun updateUI(uiState: MessagesViewModel.UiState) {
        when (uiState) {
            is MessagesViewModel.UiState.Loading -> {
                showLoading()
            }
            is MessagesViewModel.UiState.Normal -> {
                showMessages()
            }
        }
    }

    private fun showEmpty(visible: Boolean) {
        binding?.emptyMessagesTextView?.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun showLoading() {
        binding?.messagesLayout?.run {
            // INVISIBLE keeps the list's space in the layout while the loading indicator covers
            // it.
            swipeRefreshRecyclerView.visibility = View.INVISIBLE
            loadingIndicator.visibility = View.VISIBLE
        }
    }

    private fun showMessages() {
        binding?.messagesLayout?.run {
            swipeRefreshRecyclerView.visibility = View.VISIBLE
            loadingIndicator.visibility = View.INVISIBLE
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onMessagePressed(message: MessageSummary) {
        // The message is marked as read even when it has no userMessageId, but navigation needs
        // that id, so a null id leaves the user on this screen.
        viewModel.markMessageAsRead(message)

        message.userMessageId?.let {
            findNavController().navigate(MessagesFragmentDirections.actionMessagesFragmentToMessageDetailFragment(it))
        }
    }
}
