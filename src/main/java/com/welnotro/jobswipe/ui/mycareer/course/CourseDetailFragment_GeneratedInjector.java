/*
 * Declares the one method through which a CourseDetailFragment receives its injected members.
 */
package com.welnotro.jobswipe.ui.mycareer.course;

public interface CourseDetailFragment_GeneratedInjector {
  void injectCourseDetailFragment(CourseDetailFragment courseDetailFragment);
}
