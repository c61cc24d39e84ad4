/*
 * Fills the jobSwipeCVViewHelper field of an already constructed LanguagesFragment. The Provider
 * is held from construction onward, but it is asked for a value only when injectMembers runs.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.languages;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesFragment_MembersInjector implements MembersInjector<LanguagesFragment> {
  private final Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider;

  public LanguagesFragment_MembersInjector(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    this.jobSwipeCVViewHelperProvider = jobSwipeCVViewHelperProvider;
  }

  public static MembersInjector<LanguagesFragment> create(
      Provider<JobSwipeCVViewHelper> jobSwipeCVViewHelperProvider) {
    return new LanguagesFragment_MembersInjector(jobSwipeCVViewHelperProvider);
  }

  @Override
  public void injectMembers(LanguagesFragment instance) {
    // The provider is read once per injection, so each call gets whatever instance the provider's
    // scope returns at that moment.
    injectJobSwipeCVViewHelper(instance, jobSwipeCVViewHelperProvider.get());
  }

  public static void injectJobSwipeCVViewHelper(LanguagesFragment instance,
      JobSwipeCVViewHelper jobSwipeCVViewHelper) {
    // Direct field assignment, so the field must not be private. No null check is made on the
    // value.
    instance.jobSwipeCVViewHelper = jobSwipeCVViewHelper;
  }
}
