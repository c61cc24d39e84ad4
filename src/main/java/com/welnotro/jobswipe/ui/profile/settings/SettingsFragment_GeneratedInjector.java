/*
 * Declares the hook through which a Hilt component injects a SettingsFragment.
 */
package com.welnotro.jobswipe.ui.profile.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
