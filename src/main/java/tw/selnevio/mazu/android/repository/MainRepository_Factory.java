/*
 * Builds a fresh MainRepository on every get() call from an ApiService taken from the injected
 * provider. Unlike the other repository factories, it needs no DaoService. The static newInstance
 * skips the provider when an ApiService is already at hand.
 */
package tw.selnevio.mazu.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.api.ApiService;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public MainRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRepository get() {
    // Nothing is cached here, so two calls yield two separate repositories.
    return newInstance(apiServiceProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MainRepository_Factory(apiServiceProvider);
  }

  public static MainRepository newInstance(ApiService apiService) {
    return new MainRepository(apiService);
  }
}
