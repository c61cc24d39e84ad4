/*
 * Declares a single entry point that injects dependencies into a CompanySearchDialog.
 */
package com.welnotro.jobswipe.ui.jobs.company;

public interface CompanySearchDialog_GeneratedInjector {
  void injectCompanySearchDialog(CompanySearchDialog companySearchDialog);
}
