/*
 * Tracks the selected shortlist tab and replays a deep link's target once. setupForDeeplink
 * records the tab and job hash from the screen arguments and selects that tab. When that tab's
 * list asks listArgs for its arguments, it receives them a single time, and deeplinkHandled is
 * then set. After that, every call returns null, so the deep link is not applied again.
 */
package com.welnotro.jobswipe.ui.shortlist

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import com.welnotro.jobswipe.util.SingleLiveEvent
import javax.inject.Inject

@HiltViewModel // GLUE: restores what the first-commit ShortlistViewModel_HiltModules was generated from
class ShortlistViewModel @Inject constructor() : ViewModel() {

  /**
   * This is a SingleLiveEvent, so each posted tab is delivered as a one-off event.
   */
  var selectedTab: SingleLiveEvent<ShortlistTab> = SingleLiveEvent()

  /**
   * Used in conjunction with a deep link
   */
  private var deeplinkHandled = false
  private var deeplinkTab: ShortlistTab? = null
  private var deeplinkJobHash: String? = null

  fun updateSelectedTab(tab: ShortlistTab) {
    // postValue updates value asynchronously, so two quick calls with the same tab can both pass
    // this check.
    if (selectedTab.value != tab) {
      selectedTab.postValue(tab)
    }
  }

  fun setupForDeeplink(args: ShortlistFragmentArgs) {
    // This can run more than once before the tab's list asks for its arguments; each run
    // overwrites the stored tab and hash.
    if (!deeplinkHandled) {
      deeplinkTab = args.shortlistSelectedTab
      deeplinkJobHash = args.shortlistJobHash
      selectedTab.postValue(args.shortlistSelectedTab)
    }
  }

  fun listArgs(tab: ShortlistTab): ShortlistListFragmentArgs? =
    if (!deeplinkHandled && deeplinkTab == tab) {
      deeplinkHandled = true
      ShortlistListFragmentArgs(
        mode = when(tab) {
          ShortlistTab.SHORTLIST -> ShortlistListFragmentMode.SHORTLIST
          ShortlistTab.APPLIED -> ShortlistListFragmentMode.APPLIED
        },
        shortlistJobHash = deeplinkJobHash
      )
    } else {
      null
    }
}
