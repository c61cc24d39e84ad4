/*
 * Declares one method that takes a CourseCategorySelectionDialog for member injection.
 */
package com.welnotro.jobswipe.ui.mycareer.search;

public interface CourseCategorySelectionDialog_GeneratedInjector {
  void injectCourseCategorySelectionDialog(
      CourseCategorySelectionDialog courseCategorySelectionDialog);
}
