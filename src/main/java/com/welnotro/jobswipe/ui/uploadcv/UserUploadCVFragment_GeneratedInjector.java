/*
 * Declares the entry point through which a Dagger component injects a UserUploadCVFragment.
 */
package com.welnotro.jobswipe.ui.uploadcv;

public interface UserUploadCVFragment_GeneratedInjector {
  void injectUserUploadCVFragment(UserUploadCVFragment userUploadCVFragment);
}
