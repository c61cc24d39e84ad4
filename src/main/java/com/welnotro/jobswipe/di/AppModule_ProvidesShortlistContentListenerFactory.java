/*
 * Supplies a ShortlistContentListener from AppModule, which takes no inputs. The NetworkManager
 * factory in this package takes one as a dependency.
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.ui.shortlist.ShortlistContentListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesShortlistContentListenerFactory implements Factory<ShortlistContentListener> {
  @Override
  public ShortlistContentListener get() {
    return providesShortlistContentListener();
  }

  public static AppModule_ProvidesShortlistContentListenerFactory create() {
    // Returns the single holder instance rather than a new factory, because a factory with no
    // state behaves the same for every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ShortlistContentListener providesShortlistContentListener() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesShortlistContentListener());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesShortlistContentListenerFactory INSTANCE = new AppModule_ProvidesShortlistContentListenerFactory();
  }
}
