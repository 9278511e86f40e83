/*
 * Caches the app's landing data (temples, Mazu routes, Mazu days, init data and points of
 * interest) in Room tables and tracks temple check-ins. Check-in state lives in two TempleResponse
 * columns, checkInTime and userID. The queries treat a row as checked in when userID equals the
 * row's fbUserID column, and as waiting to sync when userID equals IN_CAR. Every @Insert uses
 * REPLACE, so a row whose primary key already exists is overwritten rather than rejected. The two
 * default methods at the end turn domain objects into calls to the single-row update.
 */
package tw.selnevio.mazu.android.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evvitec.baselib.extension.getOrDefault
import tw.selnevio.mazu.android.data.landing.InitAppResponse
import tw.selnevio.mazu.android.data.landing.MazuDayResponse
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse
import tw.selnevio.mazu.android.data.landing.PoiResponse
import tw.selnevio.mazu.android.data.landing.TempleResponse
import tw.selnevio.mazu.android.data.user.CheckInRecordResponse
import tw.selnevio.mazu.android.extension.IN_CAR

@Dao
interface DaoService {

    // 取得廟
    @Query("SELECT * FROM TempleResponse")
    suspend fun getTempleList(): MutableList<TempleResponse>

    // 依據 dayType 取得廟
    @Query("SELECT * FROM TempleResponse WHERE dayType = :dayType ")
    suspend fun getTempleListByDayType(dayType: Int): MutableList<TempleResponse>

    // 依據签到時間取得廟 已签到為 fbUserID
    @Query("SELECT * FROM TempleResponse WHERE checkInTime LIKE :date || '%' AND userID = fbUserID ORDER BY checkInTime DESC")
    suspend fun getTempleListByDate(date: String): MutableList<TempleResponse>

    // 未签到
    @Query("SELECT * FROM TempleResponse WHERE userID <> fbUserID OR userID = ''")
    suspend fun getTempleListByUnCheckIn(): MutableList<TempleResponse>

    // 取得车上未签到
    @Query("SELECT * FROM TempleResponse WHERE userID = '" + IN_CAR + "'")
    suspend fun getTempleListByUnSync(): MutableList<TempleResponse>

    // 寫入廟
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTempleList(data: List<TempleResponse>)

    // 刪除廟
    @Query("DELETE FROM TempleResponse")
    suspend fun deleteTempleList()

    /**
     * The time and the userID its check-in wrote are both reset, so every temple is unchecked.
     */
    @Query("UPDATE TempleResponse SET checkInTime = '', userID = ''")
    suspend fun clearTempleCheckIn()

    /**
     * Changes only the row whose templateGuid matches; an unknown guid changes nothing. userID is
     * nullable here, so a null argument is stored as NULL in the column.
     */
    @Query("UPDATE TempleResponse SET checkInTime = :checkInTime, userID = :userID WHERE templateGuid = :templateGuid ")
    suspend fun updateTempleCheckInTime(templateGuid: String, checkInTime: String, userID: String?)

    // 取得媽祖路線
    @Query("SELECT * FROM MazuRouteResponse")
    suspend fun getMazuRouteList(): MutableList<MazuRouteResponse>

    /**
     * Filters routes by dayType in the same way getTempleListByDayType filters temples.
     */
    @Query("SELECT * FROM MazuRouteResponse WHERE dayType = :dayType ")
    suspend fun getMazuRouteListByDayType(dayType: Int): MutableList<MazuRouteResponse>

    // 寫入媽祖路線
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMazuRouteList(data: List<MazuRouteResponse>)

    // 刪除媽祖路線
    @Query("DELETE FROM MazuRouteResponse")
    suspend fun deleteMazuRouteList()

    // 取得媽祖日期
    @Query("SELECT * FROM MazuDayResponse")
    suspend fun getMazuDayList(): MutableList<MazuDayResponse>

    // 寫入媽祖日期
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMazuDayList(data: List<MazuDayResponse>)

    // 刪除媽祖日期
    @Query("DELETE FROM MazuDayResponse")
    suspend fun deleteMazuDayList()

    /**
     * Returned as a list even though it is read as app-wide settings; with no delete method for
     * this table, rows stay until a REPLACE insert with the same key overwrites them.
     */
    @Query("SELECT * FROM InitAppResponse")
    suspend fun getInitApp(): MutableList<InitAppResponse>

    /**
     * Rows whose primary key already exists are overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInitApp(data: List<InitAppResponse>)

    // 取得媽祖點位
    @Query("SELECT * FROM PoiResponse")
    suspend fun getPoiList(): MutableList<PoiResponse>

    // 依據 poiType 取得點位
    @Query("SELECT * FROM PoiResponse WHERE poiType IN (:types)")
    suspend fun getPoiListByType(vararg types: Int): MutableList<PoiResponse>

    // 寫入媽祖點位
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPoiList(data: List<PoiResponse>)

    // 刪除媽祖點位
    @Query("DELETE FROM PoiResponse")
    suspend fun deletePoiList()

    suspend fun updateTempleCheckInTimes(vararg checkInTemples: TempleResponse) {
        checkInTemples.forEach {
            val templateGuid = it.templateGuid
            // checkInTime goes through getOrDefault("") because the update's parameter is a
            // non-null String. userID is passed as is because that parameter accepts null.
            val checkInTime = it.checkInTime.getOrDefault("")
            val userID = it.userID
            updateTempleCheckInTime(templateGuid, checkInTime, userID)
        }
    }

    /**
     * A null list returns before any database work. Otherwise each server record is written onto
     * the temple with the same templateGuid.
     */
    suspend fun updateTempleCheckInRecord(checkInRecordList: List<CheckInRecordResponse>?) {
        if (checkInRecordList == null) {
            return
        }
        checkInRecordList.forEach {
            val templateGuid = it.templateGuid.getOrDefault("")
            val checkInTime = it.dt.getOrDefault("")
            // The record's fbUserID goes into the userID column, which getTempleListByDate
            // compares with the row's fbUserID column to decide whether a temple is checked in.
            val userID = it.fbUserID
            updateTempleCheckInTime(templateGuid, checkInTime, userID)
        }
    }
}
