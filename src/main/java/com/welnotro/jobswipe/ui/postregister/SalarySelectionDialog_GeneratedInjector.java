/*
 * Declares the method through which Dagger injects members into a SalarySelectionDialog.
 */
package com.welnotro.jobswipe.ui.postregister;

public interface SalarySelectionDialog_GeneratedInjector {
  void injectSalarySelectionDialog(SalarySelectionDialog salarySelectionDialog);
}
