/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * OccupationSelectionDialog.
 */
package com.welnotro.jobswipe.ui.postregister;

public interface OccupationSelectionDialog_GeneratedInjector {
  void injectOccupationSelectionDialog(OccupationSelectionDialog occupationSelectionDialog);
}
