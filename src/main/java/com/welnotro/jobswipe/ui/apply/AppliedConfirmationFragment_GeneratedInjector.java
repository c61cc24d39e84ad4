/*
 * Declares one hook that fills the injected fields of an AppliedConfirmationFragment.
 */
package com.welnotro.jobswipe.ui.apply;

public interface AppliedConfirmationFragment_GeneratedInjector {
  void injectAppliedConfirmationFragment(AppliedConfirmationFragment appliedConfirmationFragment);
}
