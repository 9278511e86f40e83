/*
 * Registers LandingViewModel for Hilt's view model lookup through two map entries keyed by the
 * class. BindsModule exposes the injected LandingViewModel as a ViewModel. KeyModule adds the
 * class to the key set that marks it as injectable.
 */
package tw.selnevio.mazu.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LandingViewModel_HiltModules {
  /**
   * This constructor is private, so the outer class only groups the two modules and cannot be
   * instantiated.
   */
  private LandingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LandingViewModel.class)
    public abstract ViewModel binds(LandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LandingViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry exists only to place the class key in the key set.
      return true;
    }
  }
}
