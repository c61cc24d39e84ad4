/*
 * Sets the jobSwipeCVViewHelper field on a SkillsFragment that already exists. The Provider passed
 * to create is stored, and it is resolved only when injectMembers is called.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.skills;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkillsFragment_MembersInjector implements MembersInjector<SkillsFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  public SkillsFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
  }

  public static MembersInjector<SkillsFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    return new SkillsFragment_MembersInjector(jobSwipeCVViewHelperProvider);
  }

  @Override
  public void injectMembers(SkillsFragment instance) {
    // get is called here on every injection, not at construction, so the instance depends on the
    // provider's scope at that moment.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
  }

  public static void injectJobSwipeCVViewHelper(SkillsFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    // Plain field write, which needs the field to be reachable from this package. A null argument
    // is stored as is.
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }
}
