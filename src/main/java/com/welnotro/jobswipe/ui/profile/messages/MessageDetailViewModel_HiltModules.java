/*
 * Registers MessageDetailViewModel with Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule maps that same name to the view model,
 * exposed as a ViewModel.
 */
package com.welnotro.jobswipe.ui.profile.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessageDetailViewModel_HiltModules {
  private MessageDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.profile.messages.MessageDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide name the class the same way. Renaming or
     * moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.profile.messages.MessageDetailViewModel")
    public abstract ViewModel binds(MessageDetailViewModel vm);
  }
}
