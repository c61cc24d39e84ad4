/*
 * Shows the user's job shortlist in two tabs, active and applied, through one RecyclerView whose
 * adapter is swapped when the tab changes. The first load fetches page 1 of the active list and
 * then chains a fetch of page 1 of the applied list. Only that second response builds both
 * adapters and attaches one of them; later pages arrive through the adapter's listener calls and
 * are appended to the stored lists. The active list also fills the job ids and the count behind
 * the apply-all button, which the adapter can lower through refreshApplyAllCount. Deleting expired
 * listings ends in a full reload, and a 401 from either endpoint ends the session and opens the
 * login screen.
 */
package com.mirorex.jobswipe.ui.shortlist

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mirorex.jobswipe.JobswipeApplication
import com.mirorex.jobswipe.model.GetShortlistsModel
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.ui.ApplytoAllJobActivity
import com.mirorex.jobswipe.ui.HomeActivity
import com.mirorex.jobswipe.ui.LoginActivity
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.Connectivity
import com.mirorex.jobswipe.util.SharedPrefUtil
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the listener for both adapters, so paging requests, page numbers, dialogs, loading
 * state and apply-all count updates come back through the overrides in this class.
 */
class ShortlistFragment : Fragment(), ShortlistAdapter.Listener {
    lateinit var tabLayout: TabLayout
    lateinit var deleteExpiredButton: TextView
    lateinit var applyAllButton: MaterialButton
    /**
     * Number of active items from the last initial load that have a non-null application email.
     * refreshApplyAllCount lowers it but never below zero, and applyAllHideShow shows the
     * apply-all button only while it is above zero.
     */
    private var tabApplyAllCount = 0
    lateinit var shortlistRecyclerView: RecyclerView
    lateinit var shortlistLoadingSpinner: ProgressBar
    lateinit var pagingLoadingSpinner: ProgressBar
    /**
     * Replaced on each initial active load, then grown in place by addAll as further pages arrive.
     */
    private var activeShortlist: MutableList<GetShortlistsModel.Result>? = null
    /**
     * Set to the first page of the active list on each initial load; the apply-all click handler
     * logs it.
     */
    private var allShortlist: List<GetShortlistsModel.Result>? = null
    private var appliedForShortlist: MutableList<GetShortlistsModel.Result>? = null
    /**
     * Both adapters stay null until the applied-list response of an initial load succeeds, so a
     * tab switch before that attaches a null adapter.
     */
    private var activeShortlistsAdapter: ShortlistAdapter? = null
    private var appliedForShortlistsAdapter: ShortlistAdapter? = null
    /**
     * Rebuilt on every initial active load from items with an application email, and handed to the
     * apply-all screen as an extra.
     */
    var selectedJobsId = ArrayList<String>()
    /**
     * Last page loaded for each list. Both are reset to 1 on an initial load and updated after
     * each successful paging response; getPageNumber reports them to the adapter.
     */
    private var activeShortlistPageNum = 1
    private var appliedShortlistPageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is inflated with attachToRoot false, because the fragment manager attaches the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_shortlist_older, container, false)
        // bind views
        tabLayout = view.findViewById(R.id.tabs)
        deleteExpiredButton = view.findViewById(R.id.tv_delete_all_expired)
        applyAllButton = view.findViewById(R.id.tv_applyto_all)
        shortlistRecyclerView = view.findViewById(R.id.rv_shortlist)
        pagingLoadingSpinner = view.findViewById(R.id.pb_paging_loader)
        shortlistLoadingSpinner = view.findViewById(R.id.pb_shortlist_loader)
        // setup tab layout
        if (tabLayout.tabCount == 0) {
            // The stored deep-link choice is read once and cleared. For example, a stored
            // "Applied" selects the second tab, and an empty value falls back to "shortlist",
            // which selects the first.
            val selectedTab = checkForDeeplinkSelectedTab()
            // The second argument of addTab marks the tab as selected. The guard above stops
            // duplicate tabs if the view is created again over a layout that already has tabs.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.Button_Shortlist), selectedTab.equals("shortlist", ignoreCase = true))
            tabLayout.addTab(tabLayout.newTab().setText(R.string.Button_Applied), selectedTab.equals("applied", ignoreCase = true))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the tab listener exists. The tab picked in onCreateView is
        // therefore applied by the applied-list response, which reads selectedTabPosition, and not
        // by onTabSelected.
        callShortlistWebservice(isCalledWhilePaging = false, pageNumber = 1, appliedFor = false)
        // Listeners are attached after the tabs are added, so adding the initial tabs does not
        // call showShortlist or showApplied.
        setListeners()
        checkForDeeplinkSelectedTab()
    }

    /**
     * Reads the tab requested by a deep link and clears it at once. Every later call therefore
     * gets "shortlist" until something stores a new value.
     */
    private fun checkForDeeplinkSelectedTab(): String {
        val deeplinkShortlistTabSelection = CommonUtil.getDeeplinkShortlistTabSelection(requireContext())
        CommonUtil.setDeeplinkShortlistTabSelection(requireContext(), "")
        return if (deeplinkShortlistTabSelection.isEmpty()) "shortlist" else deeplinkShortlistTabSelection
    }

    /**
     * applyAllHideShow compares against the attached adapter, so it must run after the swap.
     */
    fun showShortlist() {
        shortlistRecyclerView.adapter = activeShortlistsAdapter
        deleteExpiredButton.visibility = View.VISIBLE
        applyAllHideShow()
    }

    /**
     * Attaches the applied adapter and logs a screen-view analytics event each time this tab is
     * selected.
     */
    fun showApplied() {
        shortlistRecyclerView.adapter = appliedForShortlistsAdapter
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Shortlist (Expired)")
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, bundle.javaClass.simpleName)
        val firebaseAnalytics =
                FirebaseAnalytics.getInstance(JobswipeApplication.getContext())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Deleting expired items applies to the active tab only, so the button is hidden here;
        // applyAllHideShow then hides apply-all as well.
        deleteExpiredButton.visibility = View.GONE
        applyAllHideShow()
    }

    /**
     * Wires the tab switch, the delete-expired button and the apply-all button; called once from
     * onViewCreated.
     */
    private fun setListeners() {
        val context = JobswipeApplication.getContext()
        // tab selection listener
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // Positions 0 and 1 follow the order in which the tabs were added; a null tab or
                // any other position is ignored.
                when(tab?.position){
                    0 -> {
                        showShortlist()
                    }
                    1 -> {
                        showApplied()
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // listen to the delete button
        deleteExpiredButton.setOnClickListener {
            // call delete all expired webservice
            callDeleteAllExpiredWebservice()
        }
        // listen to the applyAllButton
        applyAllButton.setOnClickListener {

            Log.e(TAG, "alljobhash:" + allShortlist)

            // Connectivity is checked before opening the apply-all screen. Without it, a
            // connection-issue dialog is shown and nothing is started.
            if (!Connectivity.isConnected(context)) {
                Log.e(TAG, "onFailure: internet not available")
                val message = getString(R.string.Text_Connection_Issue)
                val title = getString(R.string.Popup_Title_Connection_Issue)
                val alertDialog = CommonUtil.buildAlertDialog(
                    this@ShortlistFragment.context,
                    title,
                    message,
                    resources.getString(android.R.string.ok),
                    resources.getString(R.string.Button_Cancel),
                    true
                ) { dialog, _ -> dialog.dismiss() }

                // The dialog is shown only while the fragment is attached to an activity.
                if (isAdded) alertDialog.show()
            } else {
                // The id list is sent as a Serializable ArrayList under "SELECTEDJOBID", so the
                // receiving activity has to read it with the same key.
                val intent = Intent(this@ShortlistFragment.context, ApplytoAllJobActivity::class.java)
                // Passes the collected job ids, which are the ones counted toward
                // tabApplyAllCount.
                intent.putExtra("SELECTEDJOBID", selectedJobsId as Serializable?)
                startActivity(intent)
            }

        }
    }

    /**
     * Loads one page of either list. isCalledWhilePaging picks the full-screen spinner or the
     * paging spinner and decides between replacing and appending; appliedFor picks the list. The
     * same three arguments are reused on retry.
     */
    override fun callShortlistWebservice(isCalledWhilePaging: Boolean, pageNumber: Int, appliedFor: Boolean) {
        val context = JobswipeApplication.getContext()
        // The paging case also marks the matching adapter as busy; both response callbacks clear
        // the mark again.
        if (!isCalledWhilePaging) shortlistLoadingSpinner.visibility = View.VISIBLE else {
            pagingLoadingSpinner.visibility = View.VISIBLE
            if (!appliedFor) activeShortlistsAdapter?.setWebserviceCallInProgress(true) else appliedForShortlistsAdapter?.setWebserviceCallInProgress(true)
        }

        // The session token comes from shared preferences and is sent with each request; a 401
        // reply removes it.
        val userToken = SharedPrefUtil.getString(context, "userToken")
        val webservice = JobswipeApplication.getWebservice()
        // Requests pageNumber with PAGE_SIZE items, and appliedFor tells the server which of the
        // two lists to return.
        val shortlistCall = webservice.getShortlists(
                userToken, "Any", "android", pageNumber, PAGE_SIZE,
                appliedFor
        )

        shortlistCall.enqueue(object : Callback<GetShortlistsModel> {
            override fun onResponse(
                    call: Call<GetShortlistsModel>,
                    response: Response<GetShortlistsModel>
            ) {
                // The spinner and the adapter's busy flag are reset before the status code is
                // checked, so this happens on every reply, including errors and 401.
                if (!isCalledWhilePaging) shortlistLoadingSpinner.visibility = View.GONE else {
                    pagingLoadingSpinner.visibility = View.GONE
                    if (!appliedFor)
                        activeShortlistsAdapter?.setWebserviceCallInProgress(false)
                    else
                        appliedForShortlistsAdapter?.setWebserviceCallInProgress(false)
                }

                // 401 means the token is no longer accepted. It is removed before going to login,
                // so the next screen does not reuse it.
                if (response.code() == 401) {
                    // remove the invalid session token
                    SharedPrefUtil.remove(context, "userToken")
                    // go to the login screen and show the session expired message
                    val loginIntent = Intent(context, LoginActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK starts login in a fresh task and drops the
                    // current activity stack, so back does not return here.
                    loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(loginIntent)
                    CommonUtil.showSessionExpiredToast(this@ShortlistFragment.context)
                } else {
                    Log.e(TAG, "onResponse: response.body().result ==>" + response.body()?.result)
                    if (response.isSuccessful) {
                        // A successful reply is assumed to carry a body; a null body would throw
                        // here.
                        val shortlistResponse = response.body()!!
                        val shortlist = shortlistResponse.result
                        // update shortlist if new data is from initial loading else, let the adapter handle paging
                        if (!isCalledWhilePaging) {
                            // An initial active load resets the apply-all state and then starts
                            // the applied load, so the two lists are always fetched in this order.
                            if (!appliedFor) {
                                deleteExpiredButton.visibility = View.VISIBLE
                                activeShortlist = shortlist
                                // Count and ids are cleared before the loop, so a reload after a
                                // delete does not add onto the old values.
                                tabApplyAllCount = 0
                                selectedJobsId.clear()
                                for (i in shortlist.indices){
                                    // Job ids are collected afresh on each reload, and only for
                                    // items that have an application email.
                                    if (shortlist.get(i).applicationEmail != null){
                                        tabApplyAllCount ++
                                        selectedJobsId.add(shortlist.get(i).jobId)
                                    }
                                }
                                // Runs before the new adapters are built, so the comparison inside
                                // uses whichever adapter is attached at this moment.
                                applyAllHideShow()
                                allShortlist = shortlist
                                // Chains the applied-list load as a non-paging call from page 1,
                                // and both stored page numbers restart at 1.
                                activeShortlistPageNum = 1
                                appliedShortlistPageNum = 1
                                // Chained load of the applied list. Its success branch below
                                // builds both adapters, so the screen shows no list until both
                                // requests succeed.
                                callShortlistWebservice(
                                    false,
                                    1,
                                    true
                                )
                                Log.e(TAG, "activeShortlist: $activeShortlist")
                            } else {
                                appliedForShortlist = shortlist
                                Log.e(TAG, "expiredShortlist: $appliedForShortlist")
                                // Both adapters are created anew on every initial applied load.
                                // Rows that the old adapters had paged in are replaced by the
                                // fresh first pages.
                                activeShortlistsAdapter = ShortlistAdapter(
                                    ShortlistAdapter.Mode.Active,
                                    activeShortlist, this@ShortlistFragment
                                )
                                appliedForShortlistsAdapter = ShortlistAdapter(
                                    ShortlistAdapter.Mode.Applied,
                                    appliedForShortlist,
                                    this@ShortlistFragment
                                )
                                // The adapter that matches the selected tab is attached. This is
                                // how a tab chosen by a deep link gets its list.
                                if (tabLayout.selectedTabPosition == 0) shortlistRecyclerView.adapter =
                                    activeShortlistsAdapter else shortlistRecyclerView.adapter =
                                        appliedForShortlistsAdapter
                                // setting up paging
                                if (activeShortlist != null && activeShortlist?.size == PAGE_SIZE) {
                                    // A full page means more items may exist. With PAGE_SIZE 100,
                                    // 100 items turn paging on, while 37 items or a null list turn
                                    // it off.
                                    activeShortlistsAdapter?.setHasDataForPaging(true)
                                } else {
                                    activeShortlistsAdapter?.setHasDataForPaging(false)
                                }
                                // setting up paging
                                if (appliedForShortlist != null && appliedForShortlist?.size == PAGE_SIZE) {
                                    appliedForShortlistsAdapter?.setHasDataForPaging(true)
                                } else {
                                    appliedForShortlistsAdapter?.setHasDataForPaging(false)
                                }
                                // Unhidden only here, so the list stays invisible until an initial
                                // applied load succeeds.
                                shortlistRecyclerView.visibility = View.VISIBLE
                                // Logs a screen-view event for the active list each time both
                                // initial loads complete.
                                val bundle = Bundle()
                                bundle.putString(
                                    FirebaseAnalytics.Param.SCREEN_NAME,
                                    "Shortlist (Active)"
                                )
                                bundle.putString(
                                    FirebaseAnalytics.Param.SCREEN_CLASS,
                                    bundle.javaClass.simpleName
                                )
                                val firebaseAnalytics =
                                    FirebaseAnalytics.getInstance(JobswipeApplication.getContext())
                                firebaseAnalytics.logEvent(
                                    FirebaseAnalytics.Event.SCREEN_VIEW,
                                    bundle
                                )
                            }
                        } else {
                            if (!appliedFor) {
                                // The page number is saved only after the page arrives, so a
                                // failed page request leaves the last good page number in place.
                                activeShortlistPageNum = pageNumber
                                // Despite its name, this holds the size of the page just received,
                                // which is the count of rows to insert.
                                val oldShortlistSize = shortlist.size
                                // Rows are inserted after the current last item. With 100 items
                                // stored and 40 received, insertion starts at position 100 for 40
                                // rows, and paging then stops because 40 is not PAGE_SIZE.
                                val newShortlistStartPosition = activeShortlist?.size ?: 0
                                activeShortlist?.addAll(shortlist)
                                // The range is announced after addAll, so the adapter already sees
                                // the grown list when it binds the new rows.
                                activeShortlistsAdapter?.notifyItemRangeInserted(newShortlistStartPosition, oldShortlistSize)
                                // A short page ends paging for this list; an exactly full page
                                // keeps it on, and a following empty page then turns it off.
                                if (shortlist.size == PAGE_SIZE)
                                    activeShortlistsAdapter?.setHasDataForPaging(true)
                                else activeShortlistsAdapter?.setHasDataForPaging(false)
                            } else {
                                // Same append and paging rules as the active branch, applied to
                                // the applied list and its adapter.
                                appliedShortlistPageNum = pageNumber
                                val oldShortlistSize = shortlist.size
                                val newShortlistStartPosition =
                                    appliedForShortlist?.size ?: 0
                                appliedForShortlist?.addAll(shortlist)
                                appliedForShortlistsAdapter?.notifyItemRangeInserted(newShortlistStartPosition, oldShortlistSize)
                                if (shortlist.size == PAGE_SIZE)
                                    appliedForShortlistsAdapter?.setHasDataForPaging(true)
                                else appliedForShortlistsAdapter?.setHasDataForPaging(false)
                            }
                        }
                    } else {
                        // Stops early when the fragment is detached, because getString and
                        // resources below need an attached fragment.
                        if (!isAdded) return
                        // parse the response body to get error message
                        var errorMessage: String
                        // Any failure to read or parse the error body, including an empty or
                        // malformed one, falls back to the general error text.
                        errorMessage = try {
                            // Reads the server's error body as a ServerModel and shows its message
                            // field. The body is read only once here, and any exception falls back
                            // to the general error text.
                            val errorResponse = Gson().fromJson(
                                response.errorBody()!!.string(), ServerModel::class.java
                            )
                            errorResponse.message
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d(TAG, "Error occurred while parsing error response$e")
                            getString(R.string.Error_General)
                        }

                        // build an alert dialog and show it
                        val alertDialog = CommonUtil.buildAlertDialog(
                            this@ShortlistFragment.context,
                            "", errorMessage,
                            resources.getString(R.string.Button_OK), true
                        ) { dialog, _ -> dialog.dismiss() }
                        if (isAdded) alertDialog.show()
                    }
                }
            }

            // Called for network or transport failures, when no HTTP reply was received. The
            // spinner and busy-flag reset mirror onResponse, so a failed page request does not
            // leave the adapter marked busy.
            override fun onFailure(call: Call<GetShortlistsModel>, t: Throwable) {
                val instance = JobswipeApplication.getContext()
                if (!isCalledWhilePaging) shortlistLoadingSpinner.visibility = View.GONE else {
                    pagingLoadingSpinner.visibility = View.GONE
                    if (!appliedFor)
                        activeShortlistsAdapter?.setWebserviceCallInProgress(false)
                    else
                        appliedForShortlistsAdapter?.setWebserviceCallInProgress(false)
                }
                // Returns while detached so that getString and the dialog are not used without a
                // host.
                if (!isAdded) return
                // set up a dialog to show error
                val message: String
                val title: String

                // handle network reachability
                if (!Connectivity.isConnected(instance)) {
                    // The checks run in order: no connection first, then a slow connection, and
                    // otherwise a general error with its own title.
                    Log.e(TAG, "onFailure: internet not available")
                    message = getString(R.string.Text_Connection_Issue)
                    title = getString(R.string.Popup_Title_Connection_Issue)
                } else if (!Connectivity.isConnectedFast(instance)) {
                    Log.e(TAG, "onFailure: poor network")
                    message = getString(R.string.Text_Poor_Connection_Issue)
                    title = getString(R.string.Popup_Title_Connection_Issue)
                } else {
                    Log.e(TAG, "onFailure: something wrong")
                    message = getString(R.string.Error_General)
                    title = getString(R.string.Popup_Title_Error)
                }

                // build an alert dialog for the user
                val alertDialog = CommonUtil.buildAlertDialog(
                    this@ShortlistFragment.context, title,
                    message, resources.getString(R.string.Button_Retry),
                    resources.getString(R.string.Button_Cancel), true
                ) { dialog, which ->
                    dialog.dismiss()
                    // Retry repeats the same request with the original paging flag, page and list,
                    // so a failed page N is fetched again as page N.
                    if (which == DialogInterface.BUTTON_POSITIVE)  // user clicks retry
                        callShortlistWebservice(
                            isCalledWhilePaging,
                            pageNumber,
                            appliedFor
                        )
                }
                if (isAdded) alertDialog.show()
            }
        })
    }

    /**
     * Asks the server to delete all expired listings. Success is followed by a full reload instead
     * of editing the local lists.
     */
    private fun callDeleteAllExpiredWebservice() {
        // show the loading spinner
        shortlistLoadingSpinner.visibility = View.VISIBLE
        // The token is read with the fragment's own context here, while the shortlist load uses
        // the application context.
        val userToken = SharedPrefUtil.getString(context, "userToken")
        val webservice = JobswipeApplication.getWebservice()
        val deleteCall = webservice.deleteAllExpiredListings(userToken, "android")
        deleteCall.enqueue(object : Callback<ServerModel?> {
            override fun onResponse(call: Call<ServerModel?>, response: Response<ServerModel?>) {
                // hide the loading spinner
                shortlistLoadingSpinner.visibility = View.GONE
                if (response.code() == 401) {
                    // remove the invalid session token
                    SharedPrefUtil.remove(this@ShortlistFragment.context, "userToken")
                    // go to the login screen and show the session expired message
                    val loginIntent = Intent(JobswipeApplication.getContext(), LoginActivity::class.java)
                    loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(loginIntent)
                    CommonUtil.showSessionExpiredToast(this@ShortlistFragment.context)
                } else {
                    // Success starts a non-paging load of active page 1. That load resets the
                    // counts, chains the applied load and rebuilds both adapters.
                    if (response.isSuccessful) {
                        // make a new call to update the shortlist
                        callShortlistWebservice(
                            false, 1,
                            false
                        )
                    } else {
                        // Same detached guard and error-body parsing as in the shortlist load.
                        if (!isAdded) return
                        // parse the response body to get error message
                        var errorMessage: String
                        errorMessage = try {
                            val errorResponse = Gson().fromJson(
                                response.errorBody()!!.string(), ServerModel::class.java
                            )
                            errorResponse.message
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d(TAG, "Error occurred while parsing error response$e")
                            getString(R.string.Error_General)
                        }

                        // build an alert dialog and show it
                        val alertDialog = CommonUtil.buildAlertDialog(
                            this@ShortlistFragment.context,
                            "", errorMessage,
                            resources.getString(R.string.Button_OK), true
                        ) { dialog, _ -> dialog.dismiss() }
                        if (isAdded) alertDialog.show()
                    }
                }
            }

            // Same failure handling as the shortlist load; retry calls this delete again.
            override fun onFailure(call: Call<ServerModel?>, t: Throwable) {
                // hide the loading spinner
                shortlistLoadingSpinner.visibility = View.GONE
                if (!isAdded) return

                // set up a dialog to show error
                val message: String
                val title: String

                // handle network reachability
                if (!Connectivity.isConnected(JobswipeApplication.getContext())) {
                    Log.e(TAG, "onFailure: internet not available")
                    message = getString(R.string.Text_Connection_Issue)
                    title = getString(R.string.Popup_Title_Connection_Issue)
                } else if (!Connectivity.isConnectedFast(JobswipeApplication.getContext())) {
                    Log.e(TAG, "onFailure: poor network")
                    message = getString(R.string.Text_Poor_Connection_Issue)
                    title = getString(R.string.Popup_Title_Connection_Issue)
                } else {
                    Log.e(TAG, "onFailure: something wrong")
                    message = getString(R.string.Error_General)
                    title = getString(R.string.Popup_Title_Error)
                }

                // build an alert dialog for the user
                val alertDialog = CommonUtil.buildAlertDialog(
                    this@ShortlistFragment.context, title,
                    message, resources.getString(R.string.Button_Retry),
                    resources.getString(R.string.Button_Cancel), true
                ) { dialog, which ->
                    dialog.dismiss()
                    if (which == DialogInterface.BUTTON_POSITIVE)  // user clicks retry
                        // Retry repeats the delete request itself, not the reload that follows it.
                        callDeleteAllExpiredWebservice()
                }
                if (isAdded) alertDialog.show()
            }
        })
    }

    /**
     * Shows apply-all only when the active adapter is attached and at least one active item has an
     * application email. Any other adapter, including the applied one, hides it.
     */
    fun applyAllHideShow(){
        if ((shortlistRecyclerView.adapter == activeShortlistsAdapter)){
            if (tabApplyAllCount > 0){
                applyAllButton.visibility = View.VISIBLE
            }else{
                applyAllButton.visibility = View.GONE
            }
        }else{
            applyAllButton.visibility = View.GONE
        }
    }

    /**
     * Called by an adapter when it wants to page; "Inactive" picks the applied list's counter, and
     * any other value picks the active one.
     */
    override fun getPageNumber(stateMode: String): Int {
        return if (stateMode == "Inactive") appliedShortlistPageNum else activeShortlistPageNum
    }

    /**
     * The as? cast turns this into a no-op when the host activity is not a HomeActivity or the
     * fragment is detached.
     */
    override fun trackEvent(eventName: String) {
        (activity as? HomeActivity)?.trackEvent(eventName)
    }

    /**
     * Shows a dialog built by an adapter only while the fragment is attached; a null dialog is
     * ignored.
     */
    override fun showAlertDialog(alertDialog: AlertDialog?) {
        if (isAdded && alertDialog != null)
            alertDialog.show()
    }

    /**
     * Uses the same full-screen spinner as the initial loads and the delete, so whichever call
     * finishes first hides it.
     */
    override fun showLoading(show: Boolean) {
        shortlistLoadingSpinner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reads "appliedFrom" from the host activity's intent and returns 0 when the extra, the intent
     * or the activity is missing.
     */
    override fun getAppliedFrom(): Int {
        return activity?.intent?.getIntExtra("appliedFrom", 0) ?: 0
    }

    /**
     * Lowers the apply-all count by one, never below zero, and hides the button once it reaches
     * zero. selectedJobsId is left unchanged here.
     */
    override fun refreshApplyAllCount() {
        if (tabApplyAllCount > 0) tabApplyAllCount -= 1
        applyAllHideShow()
    }

    companion object {
        const val TAG = "ShortlistFragment"
        /**
         * Page size sent to the server; a reply of exactly this many items counts as a sign that
         * another page may exist.
         */
        private const val PAGE_SIZE = 100
        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads
         * arguments.
         */
        fun newInstance(): ShortlistFragment {
            val fragment = ShortlistFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

    }
}
