/*
 * Declares the one method a Hilt component implements to inject the fields of a
 * GigSelectionListDialog.
 */
package com.welnotro.jobswipe.ui.jobs.gig;

public interface GigSelectionListDialog_GeneratedInjector {
  void injectGigSelectionListDialog(GigSelectionListDialog gigSelectionListDialog);
}
