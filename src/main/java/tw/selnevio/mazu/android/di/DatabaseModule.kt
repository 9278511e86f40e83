/*
 * Builds one app-wide Room database in the file "mazu_database" and exposes its DAO. Injecting
 * DaoService therefore creates the database first.
 */
package tw.selnevio.mazu.android.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tw.selnevio.mazu.android.db.DaoService
import tw.selnevio.mazu.android.db.MazuDatabase

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * The application context keeps the singleton database from holding on to an activity.
     * Destructive fallback recreates the tables empty when the version changes with no migration.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        @ApplicationContext context: Context
    ): MazuDatabase = Room.databaseBuilder(context, MazuDatabase::class.java, "mazu_database")
        .fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideDaoService(database: MazuDatabase): DaoService {
        // Returns the DAO of the single database, so every injection point shares one DAO and one
        // connection pool.
        return database.daoService()
    }
}
