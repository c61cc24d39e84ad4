/*
 * Supplies a JobSwipeCVViewHelper from AppModule, which takes no inputs. The factory therefore has
 * no fields, and one shared instance serves every caller of create().
 */
package com.welnotro.jobswipe.di;

import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesJobSwipeCVViewHelperFactory implements Factory<JobSwipeCVViewHelper> {
  @Override
  public JobSwipeCVViewHelper get() {
    return providesJobSwipeCVViewHelper();
  }

  public static AppModule_ProvidesJobSwipeCVViewHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobSwipeCVViewHelper providesJobSwipeCVViewHelper() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesJobSwipeCVViewHelper());
  }

  /**
   * The holder class is initialised on first access to INSTANCE, so the JVM's class-initialisation
   * rules create the factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesJobSwipeCVViewHelperFactory INSTANCE = new AppModule_ProvidesJobSwipeCVViewHelperFactory();
  }
}
