/*
 * Declares one method that takes a MyCareerSavedCoursesFragment for member injection.
 */
package com.welnotro.jobswipe.ui.mycareer.recommended.saved;

public interface MyCareerSavedCoursesFragment_GeneratedInjector {
  void injectMyCareerSavedCoursesFragment(MyCareerSavedCoursesFragment myCareerSavedCoursesFragment);
}
