/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * SkillsFragment.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.skills;

public interface SkillsFragment_GeneratedInjector {
  void injectSkillsFragment(SkillsFragment skillsFragment);
}
