/*
 * Declares the entry point through which a Dagger component injects a ShortlistListFragment.
 */
package com.welnotro.jobswipe.ui.shortlist;

public interface ShortlistListFragment_GeneratedInjector {
  void injectShortlistListFragment(ShortlistListFragment shortlistListFragment);
}
