/*
 * Declares the method through which Dagger injects members into a ProfileFragment.
 */
package com.welnotro.jobswipe.ui.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
