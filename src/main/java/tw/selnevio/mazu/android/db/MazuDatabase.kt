/*
 * Declares the Room database holding the five cached entity tables and exposes its single DAO,
 * which DatabaseModule builds and injects.
 */
package tw.selnevio.mazu.android.db

import androidx.room.Database
import androidx.room.RoomDatabase
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse

/**
 * Changing an entity requires raising version. Because DatabaseModule uses
 * fallbackToDestructiveMigration, a raise without a migration drops all five tables, including
 * stored check-ins.
 */
@Database(
    entities = [
        InitAppResponse::class,
        TempleResponse::class,
        MazuRouteResponse::class,
        MazuDayResponse::class,
        PoiResponse::class
    ], version = 2, exportSchema = false
)
/**
 * Room generates the implementation of this abstract class and of daoService().
 */
abstract class MazuDatabase : RoomDatabase() {
    abstract fun daoService(): DaoService
}
