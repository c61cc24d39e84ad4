/*
 * Supplies NotificationUtils by passing a NetworkManager and a UserDataManager to
 * AppModule.provideNotificationUtils. Both come from providers read inside get(), so each get()
 * resolves them again and runs the module method again. The factory holds only the two providers.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.service.NetworkManager;
import com.welnotro.jobswipe.service.UserDataManager;
import com.welnotro.jobswipe.util.NotificationUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationUtilsFactory implements Factory<NotificationUtils> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserDataManager> userDataManagerProvider;

  public AppModule_ProvideNotificationUtilsFactory(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.userDataManagerProvider = userDataManagerProvider;
  }

  @Override
  public NotificationUtils get() {
    // The NetworkManager is requested before the UserDataManager because arguments are evaluated
    // left to right, so any side effects of those providers follow that order.
    return provideNotificationUtils(networkManagerProvider.get(), userDataManagerProvider.get());
  }

  public static AppModule_ProvideNotificationUtilsFactory create(
      Provider<NetworkManager> networkManagerProvider,
      Provider<UserDataManager> userDataManagerProvider) {
    return new AppModule_ProvideNotificationUtilsFactory(networkManagerProvider, userDataManagerProvider);
  }

  public static NotificationUtils provideNotificationUtils(NetworkManager networkManager,
      UserDataManager userDataManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationUtils(networkManager, userDataManager));
  }
}
