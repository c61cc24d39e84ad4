/*
 * Builds SalarySelectionViewModel instances for Dagger from a single ConfigManager provider, which
 * get resolves again on each call before it delegates to newInstance. create wraps a provider in a
 * new factory. newInstance lets callers that already hold a ConfigManager build the view model
 * without any provider.
 */
package com.welnotro.jobswipe.ui.postregister;

import com.welnotro.jobswipe.service.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SalarySelectionViewModel_Factory implements Factory<SalarySelectionViewModel> {
  private final Provider<ConfigManager> configManagerProvider;

  public SalarySelectionViewModel_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public SalarySelectionViewModel get() {
    return newInstance(configManagerProvider.get());
  }

  public static SalarySelectionViewModel_Factory create(
      Provider<ConfigManager> configManagerProvider) {
    return new SalarySelectionViewModel_Factory(configManagerProvider);
  }

  public static SalarySelectionViewModel newInstance(ConfigManager configManager) {
    return new SalarySelectionViewModel(configManager);
  }
}
