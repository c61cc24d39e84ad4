package com.welnotro.jobswipe.ui.jobs.swipeablecards

/**
 * The mode the swipeable cards view model
 * is working in.
 */
enum class JobsSwipeableCardsViewModelMode {
    /**
     * The view model works in exactly one of these modes at a time.
     */
    Occupation, Keyword, CVMatches
}
