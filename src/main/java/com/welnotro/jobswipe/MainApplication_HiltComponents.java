/*
 * Declares the Dagger component tree that Hilt uses for the app. At the top is an application-wide
 * singleton root, then a component that survives activity recreation, then per-activity,
 * per-ViewModel, per-fragment, per-view and per-service children. A child can be created only
 * through its builder, which a module installed in the parent binds to Hilt's matching builder
 * type, so Hilt's component managers build the tree top-down as the Android objects appear. App
 * modules, ViewModel key and binding modules, and the injector interfaces of the activity,
 * fragments and dialogs are attached at the level where those objects live. The nested types hold
 * no logic; Dagger works from their annotations alone.
 */
package com.welnotro.jobswipe;

import com.welnotro.jobswipe.di.AppModule;
import com.welnotro.jobswipe.di.NetworkModule;
import com.welnotro.jobswipe.di.PreferencesDatastoreEntryPoint;
import com.welnotro.jobswipe.ui.apply.AppliedConfirmationFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.apply.ApplyFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.apply.ApplyViewModel_HiltModules;
import com.welnotro.jobswipe.ui.job.JobDetailBottomSheet_GeneratedInjector;
import com.welnotro.jobswipe.ui.job.JobDetailFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.job.JobDetailViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.JobsFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.JobsViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.company.CompanySearchDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.company.CompanySearchViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.company.CompanySelectionFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.company.CompanySelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.gig.GigSelectionListDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.gig.GigSelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.list.JobsListFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.list.JobsListViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.occupation.JobsWorkProfileViewModel_HiltModules;
import com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.jobs.swipeablecards.JobsSwipeableCardsViewModel_HiltModules;
import com.welnotro.jobswipe.ui.login.LoginFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.login.LoginViewModel_HiltModules;
import com.welnotro.jobswipe.ui.login.register.RegistrationFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.login.register.RegistrationViewModel_HiltModules;
import com.welnotro.jobswipe.ui.login.signin.SignInFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.login.signin.SigninViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.MyCareerFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.MyCareerViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.course.CourseDetailViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.offers.MyCareerOffersFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.offers.MyCareerOffersViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.recommended.MyCareerRecommendedFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.recommended.MyCareerRecommendedViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.recommended.saved.MyCareerSavedCoursesViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.search.CourseCategorySelectionDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.search.CourseCategorySelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycareer.search.MyCareerSearchFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycareer.search.MyCareerSearchViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycv.MyCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.ViewCVDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.ViewCVViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.JobSwipeCVViewModel_HiltModules;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.education.EducationFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.languages.LanguagesFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.skills.SkillsFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.mycv.jobswipecv.workexperience.WorkExperienceFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.myprofile.EditProfileFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.myprofile.MyProfileViewModel_HiltModules;
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.postregister.OccupationSelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.postregister.PostRegistrationOccupationSelectionFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.postregister.PostRegistrationOccupationSelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.postregister.QuestionCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.postregister.RegisterUploadCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.postregister.RegisterUploadCVViewModel_HiltModules;
import com.welnotro.jobswipe.ui.postregister.SalarySelectionDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.postregister.SalarySelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.ProfileFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.ProfileViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.feedback.FeedbackFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.feedback.FeedbackViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.location.CitySelectionDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.location.CitySelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.location.CountrySelectionDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.location.CountrySelectionViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.location.SelectLocationDialog_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.location.SelectLocationViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.messages.MessageDetailFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.messages.MessageDetailViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.messages.MessagesFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.messages.MessagesViewModel_HiltModules;
import com.welnotro.jobswipe.ui.profile.settings.SettingsFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.profile.settings.SettingsViewModel_HiltModules;
import com.welnotro.jobswipe.ui.shortlist.ShortlistFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.shortlist.ShortlistItemsViewModel_HiltModules;
import com.welnotro.jobswipe.ui.shortlist.ShortlistListFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.shortlist.ShortlistViewModel_HiltModules;
import com.welnotro.jobswipe.ui.uploadcv.UploadCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.uploadcv.UploadCVViewModel_HiltModules;
import com.welnotro.jobswipe.ui.uploadcv.UserUploadCVFragment_GeneratedInjector;
import com.welnotro.jobswipe.ui.uploadcv.UserUploadCVViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MainApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; callers refer only to the nested types.
   */
  private MainApplication_HiltComponents() {
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MainApplication_GeneratedInjector,
      PreferencesDatastoreEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declaring ActivityRetainedC as a subcomponent here puts its Builder into the root graph, which
   * is the only way the retained component can be created.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes that Builder under Hilt's ActivityRetainedComponentBuilder type, which the
     * retained-component manager requests through the root's builder entry point; without this
     * binding that request would have nothing to resolve to.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: ServiceC becomes a direct child of the root, independent of any
   * activity or fragment.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Lets the service component manager obtain ServiceC.Builder as a ServiceComponentBuilder
     * through ServiceComponentBuilderEntryPoint, which the root implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Service-level component with no modules or injector interfaces of its own, so a service sees
   * only bindings inherited from the root; it has no scope annotation, so nothing is cached per
   * service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder, and Hilt passes the Service instance through the inherited
     * ServiceComponentBuilder methods before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, not in the root, so every ActivityC is created as a child of a
   * retained component and can reach its scoped bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Binds the ActivityC builder to ActivityComponentBuilder, which ActivityRetainedC hands out
     * through ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC instances hang off the retained component
   * rather than the activity and keep its bindings across a configuration change.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Gives HiltViewModelFactory a ViewModelComponentBuilder; a fresh ViewModelC is built from it
     * for each ViewModel the factory creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Per-activity component. Its modules supply activity-level bindings and the default ViewModel
   * factory, and its builder modules make FragmentC and ViewC its children, so fragments and plain
   * views inside the activity resolve through it. MainActivity_GeneratedInjector lets MainActivity
   * receive field injection. The entry points let Hilt's factories and managers fetch the
   * activity's ViewModel factory and the child builders. No scope annotation is present, so an
   * unscoped binding here yields a new instance per request.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder, and Hilt supplies the Activity through
    // ActivityComponentBuilder before calling build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes ViewC a child of ActivityC for views attached to the activity without a fragment between
   * them.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Bound for ViewComponentManager, which fetches it through ViewComponentBuilderEntryPoint on
     * ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, so a fragment sees the bindings of its host activity and
   * of every component above it.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * The fragment component manager obtains this builder through
     * FragmentComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ApplyViewModel_HiltModules.KeyModule.class,
          CitySelectionViewModel_HiltModules.KeyModule.class,
          CompanySearchViewModel_HiltModules.KeyModule.class,
          CompanySelectionViewModel_HiltModules.KeyModule.class,
          CountrySelectionViewModel_HiltModules.KeyModule.class,
          CourseCategorySelectionViewModel_HiltModules.KeyModule.class,
          CourseDetailViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          GigSelectionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          JobDetailViewModel_HiltModules.KeyModule.class,
          JobSwipeCVViewModel_HiltModules.KeyModule.class,
          JobsListViewModel_HiltModules.KeyModule.class,
          JobsSwipeableCardsViewModel_HiltModules.KeyModule.class,
          JobsViewModel_HiltModules.KeyModule.class,
          JobsWorkProfileViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MessageDetailViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          MyCareerOffersViewModel_HiltModules.KeyModule.class,
          MyCareerRecommendedViewModel_HiltModules.KeyModule.class,
          MyCareerSavedCoursesViewModel_HiltModules.KeyModule.class,
          MyCareerSearchViewModel_HiltModules.KeyModule.class,
          MyCareerViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          OccupationSelectionViewModel_HiltModules.KeyModule.class,
          PostRegistrationOccupationSelectionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterUploadCVViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          SalarySelectionViewModel_HiltModules.KeyModule.class,
          SelectLocationViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShortlistItemsViewModel_HiltModules.KeyModule.class,
          ShortlistViewModel_HiltModules.KeyModule.class,
          SigninViewModel_HiltModules.KeyModule.class,
          UploadCVViewModel_HiltModules.KeyModule.class,
          UserUploadCVViewModel_HiltModules.KeyModule.class,
          ViewCVViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Created through the root's entry point; Dagger implements it from
    // ActivityRetainedComponentBuilder, which carries no extra inputs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built anew for each ViewModel instance. Each BindsModule adds that ViewModel's provider to a
   * map keyed like the KeyModule set in ActivityRetainedC. ViewModelFactoriesEntryPoint exposes
   * the map, and the factory looks up the requested class in it. A ViewModel therefore needs both
   * entries: its key in ActivityRetainedC and its provider here.
   */
  @Subcomponent(
      modules = {
          ApplyViewModel_HiltModules.BindsModule.class,
          CitySelectionViewModel_HiltModules.BindsModule.class,
          CompanySearchViewModel_HiltModules.BindsModule.class,
          CompanySelectionViewModel_HiltModules.BindsModule.class,
          CountrySelectionViewModel_HiltModules.BindsModule.class,
          CourseCategorySelectionViewModel_HiltModules.BindsModule.class,
          CourseDetailViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          GigSelectionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JobDetailViewModel_HiltModules.BindsModule.class,
          JobSwipeCVViewModel_HiltModules.BindsModule.class,
          JobsListViewModel_HiltModules.BindsModule.class,
          JobsSwipeableCardsViewModel_HiltModules.BindsModule.class,
          JobsViewModel_HiltModules.BindsModule.class,
          JobsWorkProfileViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MessageDetailViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          MyCareerOffersViewModel_HiltModules.BindsModule.class,
          MyCareerRecommendedViewModel_HiltModules.BindsModule.class,
          MyCareerSavedCoursesViewModel_HiltModules.BindsModule.class,
          MyCareerSearchViewModel_HiltModules.BindsModule.class,
          MyCareerViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          OccupationSelectionViewModel_HiltModules.BindsModule.class,
          PostRegistrationOccupationSelectionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterUploadCVViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          SalarySelectionViewModel_HiltModules.BindsModule.class,
          SelectLocationViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShortlistItemsViewModel_HiltModules.BindsModule.class,
          ShortlistViewModel_HiltModules.BindsModule.class,
          SigninViewModel_HiltModules.BindsModule.class,
          UploadCVViewModel_HiltModules.BindsModule.class,
          UserUploadCVViewModel_HiltModules.BindsModule.class,
          ViewCVViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's factory passes the SavedStateHandle through ViewModelComponentBuilder before build(),
    // which makes it injectable into ViewModel constructors.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-fragment component, a child of ActivityC. It implements one injector interface per
   * fragment or dialog type, and Dagger fills in each inject method, so a fragment or dialog must
   * be listed here to be injected. DefaultViewModelFactories.FragmentEntryPoint gives fragments
   * the Hilt-aware ViewModel factory. The view builder entry point lets views inflated inside a
   * fragment obtain a ViewWithFragmentC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AppliedConfirmationFragment_GeneratedInjector,
      ApplyFragment_GeneratedInjector,
      JobDetailBottomSheet_GeneratedInjector,
      JobDetailFragment_GeneratedInjector,
      JobsFragment_GeneratedInjector,
      CompanySearchDialog_GeneratedInjector,
      CompanySelectionFragment_GeneratedInjector,
      GigSelectionListDialog_GeneratedInjector,
      JobsListFragment_GeneratedInjector,
      JobsWorkProfileFragment_GeneratedInjector,
      JobsSwipeableCardsFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      RegistrationFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      MyCareerFragment_GeneratedInjector,
      CourseDetailFragment_GeneratedInjector,
      MyCareerOffersFragment_GeneratedInjector,
      MyCareerRecommendedFragment_GeneratedInjector,
      MyCareerSavedCoursesFragment_GeneratedInjector,
      CourseCategorySelectionDialog_GeneratedInjector,
      MyCareerSearchFragment_GeneratedInjector,
      MyCVFragment_GeneratedInjector,
      ViewCVDialog_GeneratedInjector,
      JobSwipeCVFragment_GeneratedInjector,
      EducationFragment_GeneratedInjector,
      LanguagesFragment_GeneratedInjector,
      SkillsFragment_GeneratedInjector,
      WorkExperienceFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      OccupationSelectionDialog_GeneratedInjector,
      PostRegistrationOccupationSelectionFragment_GeneratedInjector,
      QuestionCVFragment_GeneratedInjector,
      RegisterUploadCVFragment_GeneratedInjector,
      SalarySelectionDialog_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      FeedbackFragment_GeneratedInjector,
      CitySelectionDialog_GeneratedInjector,
      CountrySelectionDialog_GeneratedInjector,
      SelectLocationDialog_GeneratedInjector,
      MessageDetailFragment_GeneratedInjector,
      MessagesFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      ShortlistFragment_GeneratedInjector,
      ShortlistListFragment_GeneratedInjector,
      UploadCVFragment_GeneratedInjector,
      UserUploadCVFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Dagger implements this builder, and Hilt supplies the Fragment through
    // FragmentComponentBuilder before calling build().
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so a view inside a fragment resolves bindings from the fragment, its
   * activity, and the retained and root components.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Fetched by ViewComponentManager through ViewWithFragmentComponentBuilderEntryPoint, which
     * FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * View component for views hosted directly by the activity; with no modules or injector
   * interfaces attached, such views see only inherited bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Hilt passes the View through ViewComponentBuilder before calling build().
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View component reached through a fragment rather than the activity; like ViewC, it adds no
   * bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt passes the View through ViewWithFragmentComponentBuilder before calling build(); this
     * builder installs no further child, so the tree ends here.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
