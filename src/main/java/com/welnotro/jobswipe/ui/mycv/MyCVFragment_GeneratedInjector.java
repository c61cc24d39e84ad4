/*
 * Declares the single method that injects dependencies into a MyCVFragment.
 */
package com.welnotro.jobswipe.ui.mycv;

public interface MyCVFragment_GeneratedInjector {
  void injectMyCVFragment(MyCVFragment myCVFragment);
}
