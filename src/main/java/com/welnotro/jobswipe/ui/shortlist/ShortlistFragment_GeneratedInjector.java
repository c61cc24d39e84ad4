/*
 * Declares the entry point through which a Dagger component injects a ShortlistFragment.
 */
package com.welnotro.jobswipe.ui.shortlist;

public interface ShortlistFragment_GeneratedInjector {
  void injectShortlistFragment(ShortlistFragment shortlistFragment);
}
