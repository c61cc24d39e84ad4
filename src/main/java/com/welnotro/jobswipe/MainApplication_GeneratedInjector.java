/*
 * Declares the single method through which a MainApplication receives its dependencies.
 */
package com.welnotro.jobswipe;

public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
