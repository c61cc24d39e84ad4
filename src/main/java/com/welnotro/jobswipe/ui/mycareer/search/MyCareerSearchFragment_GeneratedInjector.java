/*
 * Declares one method that takes a MyCareerSearchFragment for member injection.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

public interface MyCareerSearchFragment_GeneratedInjector {
  void injectMyCareerSearchFragment(MyCareerSearchFragment myCareerSearchFragment);
}
