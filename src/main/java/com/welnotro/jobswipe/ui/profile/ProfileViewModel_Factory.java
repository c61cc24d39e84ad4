/*
 * Builds ProfileViewModel instances for Dagger from four providers, for session, network, user
 * data and preferences. get resolves each provider afresh and passes the results to newInstance,
 * so every call yields a new view model. create wraps the providers in a new factory. newInstance
 * lets callers skip providers and pass ready values. Adding or reordering a ProfileViewModel
 * constructor parameter means changing the fields, both constructors and both static methods here
 * together.
 */
package com.welnotro.jobswipe.ui.profile;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public ProfileViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Arguments go in the exact order of the ProfileViewModel constructor. Swapping two of them
    // would still fail to compile, because the four types differ.
    return newInstance(sessionManagerProvider.get(), networkManagerProvider.get(), userDataManagerProvider.get(), preferencesDatastoreProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new ProfileViewModel_Factory(sessionManagerProvider, networkManagerProvider, userDataManagerProvider, preferencesDatastoreProvider);
  }

  // Performs no null checks of its own, so any null argument goes straight into the
  // ProfileViewModel constructor.
  public static ProfileViewModel newInstance(SessionManager sessionManager,
      NetworkManager networkManager, UserDataManager userDataManager,
      PreferencesDatastore preferencesDatastore) {
    return new ProfileViewModel(sessionManager, networkManager, userDataManager, preferencesDatastore);
  }
}
