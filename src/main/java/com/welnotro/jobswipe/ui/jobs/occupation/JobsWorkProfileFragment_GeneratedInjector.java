/*
 * Declares the one method a Hilt component implements to inject the fields of a
 * JobsWorkProfileFragment.
 */
package com.welnotro.jobswipe.ui.jobs.occupation;

public interface JobsWorkProfileFragment_GeneratedInjector {
  void injectJobsWorkProfileFragment(JobsWorkProfileFragment jobsWorkProfileFragment);
}
