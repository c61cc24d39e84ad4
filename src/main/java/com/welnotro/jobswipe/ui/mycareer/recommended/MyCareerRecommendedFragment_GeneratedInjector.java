/*
 * Declares one method that takes a MyCareerRecommendedFragment for member injection.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended;

public interface MyCareerRecommendedFragment_GeneratedInjector {
  void injectMyCareerRecommendedFragment(MyCareerRecommendedFragment myCareerRecommendedFragment);
}
