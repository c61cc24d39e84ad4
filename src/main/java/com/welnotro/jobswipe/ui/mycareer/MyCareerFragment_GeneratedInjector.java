/*
 * Declares the one method through which a MyCareerFragment receives its injected members.
 */
package com.welnotro.jobswipe.ui.mycareer;

public interface MyCareerFragment_GeneratedInjector {
  void injectMyCareerFragment(MyCareerFragment myCareerFragment);
}
