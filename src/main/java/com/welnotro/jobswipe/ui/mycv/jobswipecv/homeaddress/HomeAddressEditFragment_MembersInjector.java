/*
 * Injects a JobSwipeCVViewHelper into a HomeAddressEditFragment. injectMembers obtains a helper
 * from the stored provider and passes it to the static setter, which assigns the fragment's field.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.homeaddress;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAddressEditFragment_MembersInjector implements MembersInjector<HomeAddressEditFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  public HomeAddressEditFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    // Only stores the provider; no helper exists until injectMembers asks for one.
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
  }

  public static MembersInjector<HomeAddressEditFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    return new HomeAddressEditFragment_MembersInjector(jobSwipeCVViewHelperProvider);
  }

  @Override
  public void injectMembers(HomeAddressEditFragment instance) {
    // One provider call per injection, so separate fragments get whatever the provider yields each
    // time.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
  }

  public static void injectJobSwipeCVViewHelper(HomeAddressEditFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    // Assigns the field directly, so it must be visible within this package; it stays null until
    // injection.
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }
}
