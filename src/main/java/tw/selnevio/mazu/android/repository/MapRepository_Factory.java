/*
 * Builds a fresh MapRepository on every get() call. It draws one ApiService and one DaoService
 * from the providers given to the constructor or to create(). The static newInstance builds the
 * repository directly from dependencies that are already resolved.
 */
package tw.selnevio.mazu.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.api.ApiService;
import tw.selnevio.mazu.android.db.DaoService;

public final class MapRepository_Factory implements Factory<MapRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DaoService> daoServiceProvider;

  public MapRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DaoService> daoServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.daoServiceProvider = daoServiceProvider;
  }

  @Override
  public MapRepository get() {
    // The API service is resolved before the DAO service, in the constructor's argument order. A
    // new repository is returned on each call.
    return newInstance(apiServiceProvider.get(), daoServiceProvider.get());
  }

  public static MapRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DaoService> daoServiceProvider) {
    return new MapRepository_Factory(apiServiceProvider, daoServiceProvider);
  }

  public static MapRepository newInstance(ApiService apiService, DaoService daoService) {
    return new MapRepository(apiService, daoService);
  }
}
