/*
 * Declares the single method through which a MainActivity receives its dependencies.
 */
package com.welnotro.jobswipe;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
