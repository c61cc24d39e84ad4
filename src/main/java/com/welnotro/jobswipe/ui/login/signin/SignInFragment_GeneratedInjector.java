/*
 * Declares the one method through which a SignInFragment receives its injected members.
 */
package com.welnotro.jobswipe.ui.login.signin;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment signInFragment);
}
