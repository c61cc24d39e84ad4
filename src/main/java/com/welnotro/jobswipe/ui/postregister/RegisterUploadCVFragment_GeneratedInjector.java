/*
 * Declares the one call a component uses to fill the injected fields of an existing
 * RegisterUploadCVFragment.
 */
package com.welnotro.jobswipe.ui.postregister;

public interface RegisterUploadCVFragment_GeneratedInjector {
  void injectRegisterUploadCVFragment(RegisterUploadCVFragment registerUploadCVFragment);
}
