/*
 * Registers MainViewModel for Hilt's view model lookup through two map entries keyed by the class.
 * BindsModule exposes the injected MainViewModel as a ViewModel. KeyModule adds the class to the
 * key set that marks it as injectable.
 */
package tw.selnevio.mazu.android.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModel_HiltModules {
  /**
   * This constructor is private, so the outer class only groups the two modules and cannot be
   * instantiated.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MainViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry exists only to place the class key in the key set.
      return true;
    }
  }
}
