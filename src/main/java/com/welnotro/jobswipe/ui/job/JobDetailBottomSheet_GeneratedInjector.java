/*
 * Declares one hook that fills the injected fields of a JobDetailBottomSheet.
 */
package com.welnotro.jobswipe.ui.job;

public interface JobDetailBottomSheet_GeneratedInjector {
  void injectJobDetailBottomSheet(JobDetailBottomSheet jobDetailBottomSheet);
}
