/*
 * Declares the Dagger component tree for the application: SingletonC is the root @Component, and
 * each nested @Subcomponent is attached to its parent through a small module. That module's
 * subcomponents attribute names the child, and its @Binds method exposes the child's Builder as
 * the matching Hilt builder type. The hierarchy is SingletonC over ActivityRetainedC and ServiceC,
 * ActivityRetainedC over ActivityC and ViewModelC, ActivityC over FragmentC and ViewC, and
 * FragmentC over ViewWithFragmentC. Each component also extends the _GeneratedInjector interfaces
 * of the classes it injects, so Dagger generates their inject methods on that component.
 */
package tw.selnevio.mazu.android.application;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tw.selnevio.mazu.android.activity.landing.LandingActivity_GeneratedInjector;
import tw.selnevio.mazu.android.activity.main.AdActivity_GeneratedInjector;
import tw.selnevio.mazu.android.activity.main.MainActivity_GeneratedInjector;
import tw.selnevio.mazu.android.activity.news.NewsActivity_GeneratedInjector;
import tw.selnevio.mazu.android.activity.user.HistoryRecordActivity_GeneratedInjector;
import tw.selnevio.mazu.android.activity.user.UserDetailActivity_GeneratedInjector;
import tw.selnevio.mazu.android.di.DatabaseModule;
import tw.selnevio.mazu.android.di.NetworkModule;
import tw.selnevio.mazu.android.dialogfragment.main.MoreMapDialogFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.livevideo.LiveVideoFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.map.MapFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.mazuday.MazuDayItemFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.user.LoginFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.user.UserInfoDetailFragment_GeneratedInjector;
import tw.selnevio.mazu.android.fragment.user.UserInfoFragment_GeneratedInjector;
import tw.selnevio.mazu.android.service.LocationService_GeneratedInjector;
import tw.selnevio.mazu.android.viewmodel.CheckInViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.LandingViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.MainViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.MapViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.MazuDayViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.NewsViewModel_HiltModules;
import tw.selnevio.mazu.android.viewmodel.UserViewModel_HiltModules;

/**
 * Serves only as a namespace grouping the nested components and their builder modules.
 */
public final class MazuApplication_HiltComponents {
  /**
   * The private constructor blocks creating instances from outside the class.
   */
  private MazuApplication_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing this module makes ViewWithFragmentC a child of the installing component and puts
   * its Builder into that component's graph; FragmentC is the component that installs it.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases the generated builder to the Hilt interface, so a request to FragmentC for a
     * ViewWithFragmentComponentBuilder is served without naming this class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MazuApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Fragment-level component, a child of ActivityC, so it sees activity, retained and singleton
   * bindings. It extends the injector interfaces of the seven fragment classes it injects. Its
   * entry points let Hilt's runtime fetch the default view-model factories and the
   * ViewWithFragmentC builder from a fragment's component instance.
   */
  @Subcomponent(
      modules = MazuApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      MoreMapDialogFragment_GeneratedInjector,
      LiveVideoFragment_GeneratedInjector,
      MapFragment_GeneratedInjector,
      MazuDayItemFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      UserInfoDetailFragment_GeneratedInjector,
      UserInfoFragment_GeneratedInjector {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which makes FragmentC a child of each ActivityC instance.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets ActivityC supply a FragmentComponentBuilder, which Hilt reaches through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(MazuApplication_HiltComponents.FragmentC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, which ActivityC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which makes ViewC its child and adds ViewC.Builder to its graph.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Exposes the builder under the Hilt type that ActivityC's ViewComponentBuilderEntryPoint
     * returns.
     */
    @Binds
    ViewComponentBuilder bind(MazuApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Component for view models, a child of ActivityRetainedC rather than ActivityC, so it can reach
   * retained and singleton bindings but not activity or fragment ones. It installs the BindsModule
   * of each of the seven view models, while the matching KeyModules sit in ActivityRetainedC.
   * HiltViewModelFactory reads these bindings from an instance of this component through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          CheckInViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LandingViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MazuDayViewModel_HiltModules.BindsModule.class,
          NewsViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, making ViewModelC a sibling of ActivityC under it.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Exposes the builder under the Hilt type that the view-model factory uses to create a
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(MazuApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Activity-level component, a child of ActivityRetainedC, with FragmentC and ViewC beneath it
   * through the two builder modules listed. It extends the injectors of the six activity classes.
   * Its entry points expose the default view-model factories and the FragmentC and ViewC builders
   * to Hilt's component managers.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MazuApplication_HiltComponents.FragmentCBuilderModule.class,
          MazuApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      LandingActivity_GeneratedInjector,
      AdActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      NewsActivity_GeneratedInjector,
      HistoryRecordActivity_GeneratedInjector,
      UserDetailActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, making ActivityC its child and adding ActivityC.Builder to its
   * graph.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes the builder under the Hilt type that ActivityComponentManager obtains through
     * ActivityRetainedC's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(MazuApplication_HiltComponents.ActivityC.Builder builder);
  }

  @Subcomponent(
      modules = {
          CheckInViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LandingViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MazuApplication_HiltComponents.ActivityCBuilderModule.class,
          MazuApplication_HiltComponents.ViewModelCBuilderModule.class,
          MazuDayViewModel_HiltModules.KeyModule.class,
          NewsViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule, which
    // SingletonC installs.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, so each ActivityRetainedC is a direct child of the root.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the builder under the Hilt type that SingletonC hands out through its
     * ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MazuApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Service-level component, a direct child of SingletonC and separate from the activity branch,
   * so activity, fragment and view-model bindings are not visible to it. It injects
   * LocationService through the injector interface it extends.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      LocationService_GeneratedInjector {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule, which SingletonC installs.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed by SingletonC, making ServiceC its child and adding ServiceC.Builder to its graph.
   */
  @dagger.Module(
      subcomponents = MazuApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the builder under the Hilt type that ServiceComponentManager obtains through
     * SingletonC's entry point.
     */
    @Binds
    ServiceComponentBuilder bind(MazuApplication_HiltComponents.ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MazuApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MazuApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MazuApplication_GeneratedInjector {
  }
}
