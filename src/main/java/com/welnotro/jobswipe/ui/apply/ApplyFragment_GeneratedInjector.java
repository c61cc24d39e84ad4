/*
 * Declares one hook that fills the injected fields of an ApplyFragment.
 */
package com.welnotro.jobswipe.ui.apply;

public interface ApplyFragment_GeneratedInjector {
  void injectApplyFragment(ApplyFragment applyFragment);
}
