/*
 * Declares the single method that injects dependencies into a ViewCVDialog.
 */
package com.welnotro.jobswipe.ui.mycv;

public interface ViewCVDialog_GeneratedInjector {
  void injectViewCVDialog(ViewCVDialog viewCVDialog);
}
