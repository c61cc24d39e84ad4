/*
 * Declares a single entry point that injects dependencies into a CompanySelectionFragment.
 */
package com.welnotro.jobswipe.ui.jobs.company;

public interface CompanySelectionFragment_GeneratedInjector {
  void injectCompanySelectionFragment(CompanySelectionFragment companySelectionFragment);
}
