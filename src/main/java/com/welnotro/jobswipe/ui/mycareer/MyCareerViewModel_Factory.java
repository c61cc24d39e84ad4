/*
 * Builds MyCareerViewModel instances for Dagger from a PreferencesDatastore provider. get() takes
 * one datastore value per call and passes it to newInstance, which invokes the constructor. create
 * only wraps the provider and does no work.
 */
package com.welnotro.jobswipe.ui.mycareer;

import com.welnotro.jobswipe.util.PreferencesDatastore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCareerViewModel_Factory implements Factory<MyCareerViewModel> {
  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public MyCareerViewModel_Factory(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public MyCareerViewModel get() {
    // Each call builds a new view model; whether they share a datastore depends on that binding's
    // scope.
    return newInstance(preferencesDatastoreProvider.get());
  }

  public static MyCareerViewModel_Factory create(
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new MyCareerViewModel_Factory(preferencesDatastoreProvider);
  }

  public static MyCareerViewModel newInstance(PreferencesDatastore preferencesDatastore) {
    return new MyCareerViewModel(preferencesDatastore);
  }
}
