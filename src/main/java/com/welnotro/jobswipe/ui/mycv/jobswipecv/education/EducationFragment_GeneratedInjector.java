/*
 * Declares the single method that injects dependencies into an EducationFragment.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.education;

public interface EducationFragment_GeneratedInjector {
  void injectEducationFragment(EducationFragment educationFragment);
}
