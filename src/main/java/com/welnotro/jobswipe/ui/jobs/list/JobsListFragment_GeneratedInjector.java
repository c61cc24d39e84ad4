/*
 * Declares the one method a Hilt component implements to inject the fields of a JobsListFragment.
 */
package com.welnotro.jobswipe.ui.jobs.list;

public interface JobsListFragment_GeneratedInjector {
  void injectJobsListFragment(JobsListFragment jobsListFragment);
}
