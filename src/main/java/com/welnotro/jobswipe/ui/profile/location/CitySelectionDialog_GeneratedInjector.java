/*
 * Hook by which the dependency graph fills in a CitySelectionDialog's injected fields.
 */
package com.welnotro.jobswipe.ui.profile.location;

public interface CitySelectionDialog_GeneratedInjector {
  void injectCitySelectionDialog(CitySelectionDialog citySelectionDialog);
}
