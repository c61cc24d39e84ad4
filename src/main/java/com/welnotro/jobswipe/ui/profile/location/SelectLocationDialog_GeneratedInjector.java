/*
 * Hook by which the dependency graph fills in a SelectLocationDialog's injected fields.
 */
package com.welnotro.jobswipe.ui.profile.location;

public interface SelectLocationDialog_GeneratedInjector {
  void injectSelectLocationDialog(SelectLocationDialog selectLocationDialog);
}
