/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * LanguagesFragment.
 */
package com.welnotro.jobswipe.ui.mycv.jobswipecv.languages;

public interface LanguagesFragment_GeneratedInjector {
  void injectLanguagesFragment(LanguagesFragment languagesFragment);
}
