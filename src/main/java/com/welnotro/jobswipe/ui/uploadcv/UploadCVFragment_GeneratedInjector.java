/*
 * Declares the entry point through which a Dagger component injects an UploadCVFragment.
 */
package com.welnotro.jobswipe.ui.uploadcv;

public interface UploadCVFragment_GeneratedInjector {
  void injectUploadCVFragment(UploadCVFragment uploadCVFragment);
}
