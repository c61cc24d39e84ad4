/*
 * Assembles a NetworkManager for dependency injection from four dependencies: the JobSwipe API,
 * the recruiter API, a user token string and a shortlist content listener. Each is pulled from its
 * own provider when get() runs. create wraps the providers, and newInstance builds the manager
 * from ready values.
 */
package com.welnotro.jobswipe.service;

import com.welnotro.jobswipe.network.JobSwipeApi;
import com.welnotro.jobswipe.network.RecruiterApi;
import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  private final Provider<JobSwipeApi> apiProvider;

  private final Provider<RecruiterApi> recruiterApiProvider;

  /**
   * The token is injected as a plain String, so each NetworkManager receives the value this
   * provider yields at the moment get() runs, not a live source of the current token.
   */
  private final Provider<String> userTokenProvider;

  private final Provider<ShortlistContentListener> shortlistContentListenerProvider;

  public NetworkManager_Factory(Provider<JobSwipeApi> apiProvider,
      Provider<RecruiterApi> recruiterApiProvider, Provider<String> userTokenProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    this.apiProvider = apiProvider;
    this.recruiterApiProvider = recruiterApiProvider;
    this.userTokenProvider = userTokenProvider;
    this.shortlistContentListenerProvider = shortlistContentListenerProvider;
  }

  @Override
  public NetworkManager get() {
    // Each get() fetches all four values anew and passes them positionally; since the four types
    // differ, a mismatch with the constructor's order fails to compile.
    return newInstance(apiProvider.get(), recruiterApiProvider.get(), userTokenProvider.get(), shortlistContentListenerProvider.get());
  }

  public static NetworkManager_Factory create(Provider<JobSwipeApi> apiProvider,
      Provider<RecruiterApi> recruiterApiProvider, Provider<String> userTokenProvider,
      Provider<ShortlistContentListener> shortlistContentListenerProvider) {
    return new NetworkManager_Factory(apiProvider, recruiterApiProvider, userTokenProvider, shortlistContentListenerProvider);
  }

  public static NetworkManager newInstance(JobSwipeApi api, RecruiterApi recruiterApi,
      String userToken, ShortlistContentListener shortlistContentListener) {
    return new NetworkManager(api, recruiterApi, userToken, shortlistContentListener);
  }
}
