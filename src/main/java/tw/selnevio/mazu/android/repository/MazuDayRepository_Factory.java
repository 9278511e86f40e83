/*
 * Builds a fresh MazuDayRepository on every get() call from a DaoService supplied by the injected
 * provider. It takes no ApiService, so this repository depends only on the local data access
 * service. The static newInstance accepts a resolved DaoService directly.
 */
package tw.selnevio.mazu.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.db.DaoService;

public final class MazuDayRepository_Factory implements Factory<MazuDayRepository> {
  private final Provider<DaoService> daoServiceProvider;

  public MazuDayRepository_Factory(Provider<DaoService> daoServiceProvider) {
    this.daoServiceProvider = daoServiceProvider;
  }

  @Override
  public MazuDayRepository get() {
    // Nothing is cached here, so two calls yield two separate repositories.
    return newInstance(daoServiceProvider.get());
  }

  public static MazuDayRepository_Factory create(Provider<DaoService> daoServiceProvider) {
    return new MazuDayRepository_Factory(daoServiceProvider);
  }

  public static MazuDayRepository newInstance(DaoService daoService) {
    return new MazuDayRepository(daoService);
  }
}
