/*
 * Injects a JobSwipeCVViewHelper into an EducationFragment. injectMembers takes one helper from
 * the stored provider and passes it to the static setter, which writes the fragment's field.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.education;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EducationFragment_MembersInjector implements MembersInjector<EducationFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  public EducationFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
  }

  public static MembersInjector<EducationFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    return new EducationFragment_MembersInjector(jobSwipeCVViewHelperProvider);
  }

  @Override
  public void injectMembers(EducationFragment instance) {
    // The provider is queried on each call, so each fragment receives whatever helper it returns
    // then.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
  }

  public static void injectJobSwipeCVViewHelper(EducationFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    // Direct assignment requires the field to be non-private, and any earlier value is replaced.
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }
}
