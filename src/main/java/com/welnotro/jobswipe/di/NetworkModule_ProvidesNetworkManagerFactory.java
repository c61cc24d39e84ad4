/*
 * Supplies the NetworkManager from two API interfaces, the preferences datastore and the shortlist
 * content listener. The four providers are stored unresolved and read inside get(), which passes
 * them to NetworkModule.providesNetworkManager. NetworkManager is the first argument of the
 * ConfigManager, NotificationUtils, UserDataManager and SessionManager factories in this package,
 * so a get() on any of them asks for a NetworkManager before its other inputs.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.network.JobSwipeApi;
import com.welnotro.jobswipe.network.RecruiterApi;
import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener;
import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesNetworkManagerFactory implements Factory<NetworkManager> {
  private final Provider<JobSwipeApi> jobSwipeApiProvider;

  private final Provider<RecruiterApi> recruiterApiProvider;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  private final Provider<ShortlistContentListener> shortlistContentListenerProvider;

  public NetworkModule_ProvidesNetworkManagerFactory(Provider<JobSwipeApi> jobSwipeApiProvider,
      Provider<RecruiterApi> recruiterApiProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    this.jobSwipeApiProvider = jobSwipeApiProvider;
    this.recruiterApiProvider = recruiterApiProvider;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
    this.shortlistContentListenerProvider = shortlistContentListenerProvider;
  }

  @Override
  public NetworkManager get() {
    // Resolution order is JobSwipeApi, RecruiterApi, PreferencesDatastore, then
    // ShortlistContentListener. The JobSwipeApi factory in this package needs a Retrofit first, so
    // this call can in turn set off further construction.
    return providesNetworkManager(jobSwipeApiProvider.get(), recruiterApiProvider.get(), preferencesDatastoreProvider.get(), shortlistContentListenerProvider.get());
  }

  public static NetworkModule_ProvidesNetworkManagerFactory create(
      Provider<JobSwipeApi> jobSwipeApiProvider, Provider<RecruiterApi> recruiterApiProvider,
      Provider<PreferencesDatastore> preferencesDatastoreProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    return new NetworkModule_ProvidesNetworkManagerFactory(jobSwipeApiProvider, recruiterApiProvider, preferencesDatastoreProvider, shortlistContentListenerProvider);
  }

  public static NetworkManager providesNetworkManager(JobSwipeApi jobSwipeApi,
      RecruiterApi recruiterApi, PreferencesDatastore preferencesDatastore,
      ShortlistContentListener shortlistContentListener) {
    // A null from the module fails here as a NullPointerException rather than reaching the four
    // factories that consume NetworkManager.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesNetworkManager(jobSwipeApi, recruiterApi, preferencesDatastore, shortlistContentListener));
  }
}
