/*
 * Declares the method through which Dagger injects members into a FeedbackFragment.
 */
package com.welnotro.jobswipe.ui.profile.feedback;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
