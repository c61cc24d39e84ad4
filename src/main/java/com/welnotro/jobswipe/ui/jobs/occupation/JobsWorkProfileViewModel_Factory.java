/*
 * Builds JobsWorkProfileViewModel instances for Dagger from four stored providers. The create
 * method and the constructor only keep the providers. The get method resolves each provider once
 * and passes the four values to newInstance, which calls the view-model constructor, so each get
 * produces a new view model. The static newInstance allows construction when the session, user
 * data, network and resource dependencies are already in hand.
 */
package com.welnotro.jobswipe.ui.jobs.occupation;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.SessionManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class JobsWorkProfileViewModel_Factory implements Factory<JobsWorkProfileViewModel> {
  // These fields are Providers so that no dependency is resolved until get. Their order matches
  // the constructor parameters.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public JobsWorkProfileViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public JobsWorkProfileViewModel get() {
    // Arguments follow the constructor's order: session, user data, network, resources. The four
    // types differ, so swapping any two fails to compile. A throwing provider prevents the view
    // model from being built.
    return newInstance(sessionManagerProvider.get(), userDataManagerProvider.get(), networkManagerProvider.get(), resourceProvider.get());
  }

  public static JobsWorkProfileViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<UserDataManager> userDataManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ResourceProvider> resourceProvider) {
    // A static wrapper around the constructor; the providers are stored, not called.
    return new JobsWorkProfileViewModel_Factory(sessionManagerProvider, userDataManagerProvider, networkManagerProvider, resourceProvider);
  }

  public static JobsWorkProfileViewModel newInstance(SessionManager sessionManager,
      UserDataManager userDataManager, NetworkManager networkManager,
      ResourceProvider resourceProvider) {
    return new JobsWorkProfileViewModel(sessionManager, userDataManager, networkManager, resourceProvider);
  }
}
