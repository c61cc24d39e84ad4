/*
 * Declares the single method that fills a JobsSwipeableCardsFragment's injected fields.
 */
package com.welnotro.jobswipe.ui.jobs.swipeablecards;

public interface JobsSwipeableCardsFragment_GeneratedInjector {
  void injectJobsSwipeableCardsFragment(JobsSwipeableCardsFragment jobsSwipeableCardsFragment);
}
