/*
 * Registers CourseDetailViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name
 * to a set of strings.
 */
package com.welnotro.jobswipe.ui.mycareer.course;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CourseDetailViewModel_HiltModules {
  private CourseDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here and the one KeyModule returns are the same class name; edit both
     * together or the two collections disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.welnotro.jobswipe.ui.mycareer.course.CourseDetailViewModel")
    public abstract ViewModel binds(CourseDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welnotro.jobswipe.ui.mycareer.course.CourseDetailViewModel";
    }
  }
}
