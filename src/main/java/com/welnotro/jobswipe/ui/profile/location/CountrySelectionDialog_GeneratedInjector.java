/*
 * Hook by which the dependency graph fills in a CountrySelectionDialog's injected fields.
 */
package com.welnotro.jobswipe.ui.profile.location;

public interface CountrySelectionDialog_GeneratedInjector {
  void injectCountrySelectionDialog(CountrySelectionDialog countrySelectionDialog);
}
