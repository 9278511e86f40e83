/*
 * Supplies the DaoService binding: each get() pulls a MazuDatabase from the injected provider and
 * passes it to DatabaseModule.INSTANCE.provideDaoService. The static provideDaoService can also be
 * called directly with a database that has already been resolved.
 */
package tw.selnevio.mazu.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.selnevio.mazu.android.db.DaoService;
import tw.selnevio.mazu.android.db.MazuDatabase;

public final class DatabaseModule_ProvideDaoServiceFactory implements Factory<DaoService> {
  private final Provider<MazuDatabase> databaseProvider;

  public DatabaseModule_ProvideDaoServiceFactory(Provider<MazuDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DaoService get() {
    // Nothing is cached here, so each call asks the database provider again; any single shared
    // instance must come from the provider that was passed in.
    return provideDaoService(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDaoServiceFactory create(
      Provider<MazuDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDaoServiceFactory(databaseProvider);
  }

  public static DaoService provideDaoService(MazuDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DaoService
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDaoService(database));
  }
}
