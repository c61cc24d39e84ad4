/*
 * Fills the userDataManager field of a GigSelectionListDialog from a stored Provider. The create
 * method wraps the provider. On each call, injectMembers asks the provider for one UserDataManager
 * and passes it to the static setter. The setter assigns the field directly, so that field must be
 * visible inside this package. Code that already holds a UserDataManager can call the setter on
 * its own.
 */
package com.welnotro.jobswipe.ui.jobs.gig;

import com.welnotro.jobswipe.service.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GigSelectionListDialog_MembersInjector implements MembersInjector<GigSelectionListDialog> {
  private final Provider<UserDataManager> userDataManagerProvider;

  public GigSelectionListDialog_MembersInjector(Provider<UserDataManager> userDataManagerProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
  }

  public static MembersInjector<GigSelectionListDialog> create(
      Provider<UserDataManager> userDataManagerProvider) {
    return new GigSelectionListDialog_MembersInjector(userDataManagerProvider);
  }

  @Override
  public void injectMembers(GigSelectionListDialog instance) {
    // The provider is read on every injection rather than once at construction, so whether two
    // dialogs share a UserDataManager depends on how the component scopes that binding.
    injectUserDataManager(instance, userDataManagerProvider.get());
  }

  public static void injectUserDataManager(GigSelectionListDialog instance,
      UserDataManager userDataManager) {
    instance.userDataManager = userDataManager;
  }
}
