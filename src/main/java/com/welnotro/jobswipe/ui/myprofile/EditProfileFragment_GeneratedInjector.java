/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * EditProfileFragment.
 */
package com.welnotro.jobswipe.ui.myprofile;

public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
