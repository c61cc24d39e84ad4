/*
 * Routes the user between the app's screens from view-model events: login, post-registration, a
 * forced store update, and links from pushes or Branch. Before the base context attaches, the
 * stored locale is applied as an override configuration, so resources resolve in that language. On
 * a fresh start the activity asks the view model to refresh config, check login and check for a
 * required update. Push taps and Branch data go back to the view model, which turns them into
 * LiveData that is observed here. Each navigation waits until the activity is resumed, and each
 * destination change sets which toolbar and whether the bottom bar is shown.
 */
package com.welnotro.jobswipe

import androidx.appcompat.app.AppCompatActivity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.welnotro.jobswipe.databinding.ActivityMainBinding
import com.welnotro.jobswipe.di.PreferencesDatastoreEntryPoint
import com.welnotro.jobswipe.service.networkErrorMessage
import com.welnotro.jobswipe.util.LocaleUtil
import com.welnotro.jobswipe.util.LogoutReceiver
import com.welnotro.jobswipe.util.showSimpleAlert
import com.welnotro.jobswipe.util.showUnDismissableAlert
import com.google.android.material.navigation.NavigationBarView
import com.onesignal.OneSignal
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.branch.referral.Branch
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class) // GLUE: the base class, as the Hilt Gradle plugin would supply it
class MainActivity : Hilt_MainActivity() {

    /**
     * Filled by Hilt during activity creation and read only in listenForLogout, which runs after
     * super.onCreate.
     */
    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager;
    private val viewModel: MainActivityViewModel by viewModels()
    private lateinit var binding: ActivityMainBinding


    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so field injection is not available yet; the datastore comes
        // from an entry point on the application instead.
        val preferencesDatastore = EntryPointAccessors.fromApplication(
            newBase,
            PreferencesDatastoreEntryPoint::class.java
        ).getDatastore()

        // The override must be applied before super.attachBaseContext and before any resources are
        // read, or the configuration cannot be replaced.
        applyOverrideConfiguration(
            LocaleUtil.getLocalizedConfiguration(
                preferencesDatastore.getCurrentLocale()
            )
        )
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        listenForLogout()
        observeViewModel()
        // The checks run only on a fresh start; after recreation, such as rotation, the retained
        // view model still holds their results, so they are not repeated.
        if (savedInstanceState == null) {
            viewModel.refreshConfig()
            viewModel.checkLogin()
            viewModel.checkIfAppUpdateRequired(this)
        }
        // A tapped notification's additionalData is passed on tagged as PUSH; the view model
        // decides whether it becomes a deeplinkEvent.
        OneSignal.setNotificationOpenedHandler { notification ->
            Timber.d("--- NOTIFICATION RECEIVED ----")
            Timber.d(notification.toJSONObject().toString())
            Timber.d("------------------------------")
            viewModel.handleDeeplink(
                notification.notification.additionalData,
                DeeplinkSource.PUSH
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The session starts on every onStart with the launching intent's data. A logged-in user's
        // link is routed at once as EMAIL. Otherwise the data is stored through setBranchData, but
        // only when its "~campaign" value is a String; a missing or non-string campaign is
        // dropped.
        Branch.sessionBuilder(this).withCallback { branchUniversalObject, _, error ->
            if (error != null) {
                Timber.e("Branch init failed. Caused by - " + error.message)
            } else {
                val jsonParams = branchUniversalObject?.convertToJson()
                if (viewModel.isLoggedIn()) {
                    if (jsonParams != null) {
                        viewModel.handleDeeplink(jsonParams, DeeplinkSource.EMAIL)
                    }
                    Timber.d("Branch JSON = ${jsonParams}")
                } else {
                    val campaignValue = jsonParams?.opt("~campaign")
                    if (campaignValue is String) {
                        Timber.d("User not logged in, saving branch data into prefs")
                        viewModel.setBranchData(jsonParams)
                    }
                }
            }
        }.withData(this.intent.data).init()

    }

    // Re-initialise the Branch session when the new intent asks for a forced new session
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A failure while handing the new intent to the nav controller is only printed, so the
        // Branch step below still runs.
        try {
            findNavController(R.id.nav_host_fragment_activity_main).handleDeepLink(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        intent?.let {
            // Both checks must pass: the extra must be present and its boolean value must be true.
            // A missing extra or a false value leaves the session untouched.
            if (it.hasExtra("branch_force_new_session") && it.getBooleanExtra(
                    "branch_force_new_session",
                    false
                )
            ) {
                Branch.sessionBuilder(this).withCallback { referringParams, error ->
                    if (error != null) {
                        Timber.e(error.message)
                    } else if (referringParams != null) {
                        Timber.i("BranchSDK $referringParams")
                    }
                }.reInit()
            }
        }

    }

    private fun observeViewModel() {
        viewModel.appUpdateRequired.observe(this) { upgradeMessage ->
            showAlertAndOpenPlayStore(upgradeMessage)
        }
        // Only true triggers navigation; a false value is ignored.
        viewModel.loginRequired.observe(this) { shouldLogin ->
            if (shouldLogin) {
                navigateToLogin()
            }
        }

        viewModel.postRegistrationRequired.observe(this) { shouldPostReg ->
            if (shouldPostReg) {
                navigateToPostRegister()
            }
        }

        viewModel.deeplinkEvent.observe(this) { deeplink ->
            navigateViaDeeplink(deeplink)
        }

        // The alert reports its dismissal back through configErrorDismissed, so the view model can
        // clear or retry the error state.
        viewModel.configRefreshError.observe(this) { error ->
            showSimpleAlert(
                networkErrorMessage(error, getString(R.string.error_general)),
                onDismissed = {
                    viewModel.configErrorDismissed()
                }
            )
        }
    }

    /**
     * When the alert's callback fires, it opens this package's store listing with the intent bound
     * to the Play Store app. If that app is absent, startActivity throws ActivityNotFoundException
     * and a toast is shown instead.
     */
    private fun showAlertAndOpenPlayStore(upgradeMessage: String) {
        showUnDismissableAlert(
            upgradeMessage,
            positiveButtonString = R.string.button_update,
            onDismissed = {
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.setPackage("com.android.vending")
                try {
                    startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.update_intent_exception),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    private fun listenForLogout() {
        // On logout, every view model scoped to this activity is cleared before the app moves to
        // the login screen.
        LogoutReceiver.registerReceiver(
            localBroadcastManager,
            this,
            logout = {
                viewModelStore.clear()
                navigateToLogin()
            }
        )
    }


    private fun setupNavigation() {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        // Besides the five tabs, the login and registration screens count as top level, so no Up
        // arrow is shown on them.
        val topLevelDestinations =
            setOf(
                R.id.nav_jobs,
                R.id.nav_shortlist,
                R.id.nav_my_career,
                R.id.nav_my_cv,
                R.id.nav_profile
            )
                .plus(
                    setOf(
                        R.id.login_fragment,
                        R.id.question_cv_fragment,
                        R.id.question_cv_fragment,
                        R.id.register_cv_upload_fragment
                    )
                )
        val appBarConfiguration =
            AppBarConfiguration(
                topLevelDestinations
            )
        setSupportActionBar(binding.toolbar)
        setAppBarConfiguration(appBarConfiguration)
        // The listener also fires at once for the current destination, so the toolbar and bottom
        // bar are correct from the first screen.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateToolbarVisibility(destination)
            updateBottomNavVisibility(destination)
        }

        // Up clicks go through the back dispatcher, so back callbacks registered by fragments also
        // handle the toolbar arrow.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Setting selectedItemId runs the item listener installed by setupWithNavController, so this
     * navigates exactly like a tap on that tab.
     */
    fun changeSelectedTab(itemId: Int) {
        with(binding.navView) {
            selectedItemId = itemId
        }
    }

    /**
     * The method is public, so it can be called again with a different configuration; it rebinds
     * both the action bar and the bottom bar to the same nav controller.
     */
    fun setAppBarConfiguration(
        appBarConfiguration: AppBarConfiguration
    ) {
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        val navigationBarView: NavigationBarView = binding.navView
        setupActionBarWithNavController(navController, appBarConfiguration)
        navigationBarView.setupWithNavController(navController)
    }


    private fun navigateToLogin() {
        // The CoroutineExceptionHandler logs a failed navigation instead of crashing. withResumed
        // holds the work until the activity is resumed. For example, a login event that arrives
        // while the app is in the background navigates when the user returns.
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Timber.w("Failed to go navigate to login. Error: $throwable")
            }) {
            lifecycle.withResumed {
                val navController = findNavController(R.id.nav_host_fragment_activity_main)
                // If login is already on screen, nothing is pushed, so repeated loginRequired
                // events don't stack login screens.
                when (navController.currentDestination?.id) {
                    R.id.login_fragment -> Unit
                    else ->
                        navController.navigate(
                            NavMainDirections.actionStartLogin()
                        )
                }
            }
        }
    }

    private fun navigateToPostRegister() {
        lifecycleScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                Timber.w("Failed to go navigate to Post Register. Error: $throwable")
            }) {
            lifecycle.withResumed {
                val navController = findNavController(R.id.nav_host_fragment_activity_main)
                // This uses the same pattern as navigateToLogin. Being on question_cv_fragment
                // already counts as being in post-registration, so no second copy is pushed.
                when (navController.currentDestination?.id) {
                    R.id.question_cv_fragment -> Unit
                    else ->
                        navController.navigate(
                            NavMainDirections.actionStartPostRegistration()
                        )
                }
            }
        }
    }

    private fun updateBottomNavVisibility(destination: NavDestination) {
        // Only the direct parent graph is compared. A destination nested one level deeper inside
        // the login or post-registration graph would still show the bottom bar.
        if (destination.parent?.id == R.id.nav_post_registration || destination.parent?.id == R.id.nav_login) {
            binding.navView.visibility = View.GONE
        } else {
            binding.navView.visibility = View.VISIBLE
        }
    }

    // Login and post-registration screens and the top level tabs use the branded toolbar,
    // every other screen uses the standard toolbar.
    private fun updateToolbarVisibility(destination: NavDestination) {
        if (destination.parent?.id == R.id.nav_post_registration || destination.parent?.id == R.id.nav_login) {
            useBrandedToolbar()
        } else {
            // For example, jobs_fragment in the main graph gets the branded toolbar, while any
            // other destination there gets the standard titled toolbar.
            when (destination.id) {
                R.id.jobs_fragment,
                R.id.shortlist_fragment,
                R.id.my_career_fragment,
                R.id.my_cv_fragment,
                R.id.profile_fragment -> {
                    useBrandedToolbar()
                }
                else -> {
                    useStandardToolbar()
                }
            }
        }
    }


    private fun useStandardToolbar() {
        // Other screens are set with default toolbar
        binding.toolbar.visibility = View.VISIBLE
        binding.brandedToolbarImage.visibility = View.GONE
        // The title is turned back on because useBrandedToolbar turns it off, and the two are
        // switched on each destination change.
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    private fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
        binding.brandedToolbarImage.visibility = View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    private fun useBrandedToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.brandedToolbarImage.visibility = View.VISIBLE
        // Hide default title in toolbar
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun navigateViaDeeplink(deeplink: Uri) {
        lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
            Timber.w("Failed to go navigate to deeplink: $deeplink . Error: $throwable")
        }) {
            lifecycle.withResumed {
                val navController = findNavController(R.id.nav_host_fragment_activity_main)
                // This navigates by URI, so the target is whichever graph destination's deep-link
                // pattern matches.
                navController.navigate(deeplink,
                    navOptions {
                        // Pop up to the start destination of the graph, saving the popped state
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Restore previously saved state of the destination; a link with arguments
                        // gets a fresh entry (replacing the start destination when it is the
                        // target), as a restored one would keep its old arguments
                        restoreState = deeplink.query == null
                        // If the target is already on top, it is reused instead of being pushed
                        // again.
                        launchSingleTop = true
                    })
            }
        }
    }

}
