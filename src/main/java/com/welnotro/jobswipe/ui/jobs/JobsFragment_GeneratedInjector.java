/*
 * Declares a single entry point that injects dependencies into a JobsFragment.
 */
package com.welnotro.jobswipe.ui.jobs;

public interface JobsFragment_GeneratedInjector {
  void injectJobsFragment(JobsFragment jobsFragment);
}
