/*
 * Registers GigSelectionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of strings. The two string literals hold identical text
 * and must change together so that the set entry and the map key keep naming the same view model.
 */
package com.welnotro.jobswipe.ui.jobs.gig;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GigSelectionViewModel_HiltModules {
  // The private constructor keeps this holder from being instantiated; it only groups the two
  // nested modules.
  private GigSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.jobs.gig.GigSelectionViewModel")
    public abstract ViewModel binds(GigSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.jobs.gig.GigSelectionViewModel";
    }
  }
}
