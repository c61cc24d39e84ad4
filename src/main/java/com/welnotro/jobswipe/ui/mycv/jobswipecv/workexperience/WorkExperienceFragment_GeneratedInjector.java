/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * WorkExperienceFragment.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience;

public interface WorkExperienceFragment_GeneratedInjector {
  void injectWorkExperienceFragment(WorkExperienceFragment workExperienceFragment);
}
