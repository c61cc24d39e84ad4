/*
 * Declares the single method that injects dependencies into a JobSwipeCVFragment.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv;

public interface JobSwipeCVFragment_GeneratedInjector {
  void injectJobSwipeCVFragment(JobSwipeCVFragment jobSwipeCVFragment);
}
