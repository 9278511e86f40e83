/*
 * Dagger factory that builds a MazuDatabase from a Provider<Context> through
 * DatabaseModule.INSTANCE. A component can keep a factory from create and call get, or call the
 * static provideDatabase directly.
 */
package tw.selnevio.mazu.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tw.selnevio.mazu.android.db.MazuDatabase;

/**
 * Supplies MazuDatabase from DatabaseModule's provider method, built on the application context.
 */
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MazuDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MazuDatabase get() {
    // The context is fetched from the provider on each get; the factory stores no database itself.
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static MazuDatabase provideDatabase(Context context) {
    // A null from the module method becomes an immediate NullPointerException here rather than a
    // later failure where the database is used.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
