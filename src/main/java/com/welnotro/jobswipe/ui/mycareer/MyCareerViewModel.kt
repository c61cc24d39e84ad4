package com.welnotro.jobswipe.ui.mycareer

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.ui.mycareer.offers.MyCareerOffersFragmentArgs
import com.welnotro.jobswipe.ui.mycareer.recommended.MyCareerRecommendedFragmentArgs
import com.welnotro.jobswipe.util.PreferencesDatastore
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Keeps deeplink arguments and hands each child fragment its share once per new value, so
 * recreating a fragment does not replay the same deeplink.
 */
@HiltViewModel // GLUE: restores what the first-commit MyCareerViewModel_HiltModules was generated from
class MyCareerViewModel @Inject constructor(private val preferencesDatastore: PreferencesDatastore) : ViewModel() {
    /**
     * Set by a deeplink naming a new tab; nothing shown here clears it.
     */
    var forceMoveToTab: Boolean = false

    /**
     * the tab selected by a deeplink
     */
    private var deeplinkTab: MyCareerTabSelection? = null
    /**
     * the tab selected by a deeplink has been used
     */
    private var deeplinkTabUsed: Boolean = false
    /**
     * the course id from a deeplink
     */
    private var deeplinkCourseId: String? = null
    /**
     * the course is event value from a deeplink
     */
    private var deeplinkCourseIsEvent: Boolean = false
    /**
     * flag to show saved courses
     */
    private var deeplinkShowSaved: Boolean = false
    /**
     * the recommended arguments from a deeplink has been handed off to the fragment
     */
    private var deeplinkRecommendedUsed: Boolean = false
    /**
     * the offer id from a deeplink
     */
    private var deeplinkOfferId: String? = null
    /**
     * the offers arguments from a deeplink have been handed off to the fragment
     */
    private var deeplinkOffersUsed: Boolean = false

    /**
     * The write is asynchronous, so currentOption may still return the old value right after this
     * call.
     */
    fun storeOptionSelected(selection: MyCareerTabSelection) {
        viewModelScope.launch {
            preferencesDatastore.setMyCareerTabSelection(selection)
        }
    }

    fun currentOption() : MyCareerTabSelection {
        return preferencesDatastore.getMyCareerTabSelection()
    }

    fun setDeeplinkData(args: MyCareerFragmentArgs) {
        // DEFAULT means no tab was requested; repeating the same tab is ignored, so a second
        // delivery of one deeplink does not force the tab again.
        if (args.careerSelectedTab != MyCareerTabSelection.DEFAULT && deeplinkTab != args.careerSelectedTab) {
            deeplinkTabUsed = true
            deeplinkTab = args.careerSelectedTab
            forceMoveToTab = true
            storeOptionSelected(args.careerSelectedTab)
        }
        // A new course id re-arms the recommended hand-off; the event flag is only taken together
        // with a new id.
        if (args.careerCourseId != null && deeplinkCourseId != args.careerCourseId) {
            deeplinkRecommendedUsed = false
            deeplinkCourseId = args.careerCourseId
            deeplinkCourseIsEvent = args.careerCourseIsEvent
        }
        if (args.careerOfferId != null && deeplinkOfferId != args.careerOfferId) {
            deeplinkOffersUsed = false
            deeplinkOfferId = args.careerOfferId
        }
        // Once set, the saved-courses flag never goes back to false, and later args with false do
        // not re-arm anything.
        if (args.showSavedCourses && !deeplinkShowSaved) {
            deeplinkRecommendedUsed = false
            deeplinkShowSaved = true
        }
    }

    fun argumentsForRecommendedFragment() : MyCareerRecommendedFragmentArgs? {
        // The first call returns arguments even with no deeplink data (null id, false flags);
        // every later call returns null until setDeeplinkData re-arms it.
        if (!deeplinkRecommendedUsed) {
            deeplinkRecommendedUsed = true
            return MyCareerRecommendedFragmentArgs(deeplinkCourseId, deeplinkCourseIsEvent, deeplinkShowSaved)
        }
        return null
    }

    fun argumentsForOffersFragment() : MyCareerOffersFragmentArgs? {
        // Same one-shot rule as the recommended arguments; a first call with no deeplink gives a
        // null offer id.
        if (!deeplinkOffersUsed) {
            deeplinkOffersUsed = true
            return MyCareerOffersFragmentArgs(deeplinkOfferId)
        }
        return null
    }

}
