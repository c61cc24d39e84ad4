/*
 * Declares one hook that fills the injected fields of a JobDetailFragment.
 */
package com.welnotro.jobswipe.ui.job;

public interface JobDetailFragment_GeneratedInjector {
  void injectJobDetailFragment(JobDetailFragment jobDetailFragment);
}
