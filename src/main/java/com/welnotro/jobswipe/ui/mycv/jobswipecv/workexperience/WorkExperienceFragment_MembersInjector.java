/*
 * Puts a JobSwipeCVViewHelper into an existing WorkExperienceFragment. create and the constructor
 * only keep the Provider, and injectMembers resolves it and hands the result to the static setter.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkExperienceFragment_MembersInjector implements MembersInjector<WorkExperienceFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  public WorkExperienceFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
  }

  public static MembersInjector<WorkExperienceFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    return new WorkExperienceFragment_MembersInjector(jobSwipeCVViewHelperProvider);
  }

  @Override
  public void injectMembers(WorkExperienceFragment instance) {
    // The provider is resolved at injection time. Calling injectMembers twice can assign a
    // different instance if the provider is unscoped.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
  }

  /**
   * Static so callers holding an instance already can set the field without a provider. The field
   * must be non-private, and null is not rejected.
   */
  public static void injectJobSwipeCVViewHelper(WorkExperienceFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }
}
