/*
 * Declares the single method that fills a RegistrationFragment's injected fields.
 */
package com.welnotro.jobswipe.ui.login.register;

public interface RegistrationFragment_GeneratedInjector {
  void injectRegistrationFragment(RegistrationFragment registrationFragment);
}
