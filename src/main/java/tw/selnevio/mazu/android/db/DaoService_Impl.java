/*
 * Stores and loads five tables (InitAppResponse, PoiResponse, TempleResponse, MazuDayResponse,
 * MazuRouteResponse) through one RoomDatabase, with each operation written as a suspend-style
 * method that takes a Continuation and returns an Object. Writes use insertion adapters or shared
 * prepared statements built once in the constructor and reused on every call, and each write runs
 * inside a database transaction through CoroutinesRoom.execute. Reads take a pooled
 * RoomSQLiteQuery, run it through CoroutinesRoom.execute with a cancellation signal, and turn
 * every cursor row into an entity one column at a time. Temple rows also hold local check-in state
 * in checkInTime and userID. updateTempleCheckInTime sets that state, clearTempleCheckIn resets it
 * on every row, and the unchecked-in and unsynced temple queries read it back. The two batch
 * check-in updates run the interface's own default bodies inside a single Room transaction.
 */
package tw.selnevio.mazu.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tw.selnevio.mazu.android.data.landing.InitAppResponse;
import tw.selnevio.mazu.android.data.landing.MazuDayResponse;
import tw.selnevio.mazu.android.data.landing.MazuRouteResponse;
import tw.selnevio.mazu.android.data.landing.PoiResponse;
import tw.selnevio.mazu.android.data.landing.TempleResponse;
import tw.selnevio.mazu.android.data.user.CheckInRecordResponse;

/**
 * Implements DaoService for one RoomDatabase. The constructor builds every adapter and statement
 * once, and every later call reuses them, so one instance serves all callers of that database.
 * Each write is dispatched with CoroutinesRoom.execute's transaction flag set to true, and each
 * read with it set to false.
 */
@SuppressWarnings("unchecked")
public final class DaoService_Impl implements DaoService {
  /**
   * The database that every adapter, shared statement and pooled query below is tied to. Its
   * beginTransaction, setTransactionSuccessful and endTransaction calls bracket each write method,
   * and DBUtil.query runs every read against it.
   */
  private final RoomDatabase __db;

  /**
   * Upserts InitAppResponse rows. Its bind override fills 21 positions in the same order as the
   * column list in its INSERT text, so a column added to one must be added to the other at the
   * same place.
   */
  private final EntityInsertionAdapter<InitAppResponse> __insertionAdapterOfInitAppResponse;

  /**
   * Upserts PoiResponse rows, filling 9 positions whose order matches the column list in its
   * INSERT text.
   */
  private final EntityInsertionAdapter<PoiResponse> __insertionAdapterOfPoiResponse;

  /**
   * Upserts TempleResponse rows, filling 28 positions. Because the statement replaces a
   * conflicting row, the incoming entity's checkInTime and userID overwrite whatever local
   * check-in state that row held.
   */
  private final EntityInsertionAdapter<TempleResponse> __insertionAdapterOfTempleResponse;

  /**
   * Upserts MazuDayResponse rows, filling 12 positions in the order of its INSERT column list.
   */
  private final EntityInsertionAdapter<MazuDayResponse> __insertionAdapterOfMazuDayResponse;

  /**
   * Upserts MazuRouteResponse rows, filling 6 positions in the order of its INSERT column list.
   */
  private final EntityInsertionAdapter<MazuRouteResponse> __insertionAdapterOfMazuRouteResponse;

  /**
   * SharedSQLiteStatement compiles its SQL on first use and hands the cached statement out again
   * while no other caller holds it; when it is busy it creates a fresh one. Every acquire must
   * therefore be paired with a release, which the write methods do in a finally block. This one
   * removes all PoiResponse rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePoiList;

  /**
   * Removes all TempleResponse rows, and with them any check-in state stored in those rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTempleList;

  /**
   * Holds the three-placeholder UPDATE that writes one temple's check-in time and user id, matched
   * by templateGuid.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTempleCheckInTime;

  /**
   * Holds the argument-free UPDATE that blanks checkInTime and userID on every temple row at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTempleCheckIn;

  /**
   * Removes all MazuDayResponse rows; it takes no arguments, so it can be reused without
   * rebinding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMazuDayList;

  /**
   * Removes all MazuRouteResponse rows; it takes no arguments, so it can be reused without
   * rebinding.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMazuRouteList;

  /**
   * Only stores the database and creates the adapter and statement objects. No SQL runs here,
   * because each object returns its SQL text from createQuery when its statement is first
   * prepared.
   */
  public DaoService_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Adapter for InitAppResponse. EntityInsertionAdapter.insert calls bind once per entity on a
    // reused statement and executes it.
    this.__insertionAdapterOfInitAppResponse = new EntityInsertionAdapter<InitAppResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a primary or
        // unique key and then insert the new one. Storing an entity whose key already exists
        // therefore overwrites all 21 columns instead of failing. The 21 question marks must stay
        // equal in number to the 21 listed columns.
        return "INSERT OR REPLACE INTO `InitAppResponse` (`guid`,`result`,`returnMsg`,`userDataVer`,`dayVer`,`poiVer`,`templeVer`,`advertisingUrl`,`eShopStatus`,`eShopUrl`,`appVideoUrl`,`mobileSys`,`versionCode`,`versionName`,`versionUrl`,`pathVer`,`webServiceUrls`,`privacyUrls`,`yearsName`,`runTotalDay`,`nowDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The index passed to each bind call is the 1-based position of a question mark, so position
      // n fills the nth column named in createQuery. For example, position 4 is userDataVer and
      // position 21 is nowDays.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final InitAppResponse entity) {
        // guid is bound with bindString and no null check, so every stored entity must carry a
        // non-null guid. Each of the other 20 fields has an explicit null branch.
        statement.bindString(1, entity.getGuid());
        // Boolean result is stored as an integer: true becomes 1, false becomes 0, and null
        // becomes SQL NULL, so the three states stay distinct. getInitApp reverses this mapping.
        final Integer _tmp;
        if (entity.getResult() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getResult() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // Every nullable field follows the same pattern: a null getter value is stored as SQL NULL
        // rather than 0 or an empty string, so readers can tell an unset value from a real one.
        if (entity.getReturnMsg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getReturnMsg());
        }
        if (entity.getUserDataVer() == null) {
          statement.bindNull(4);
        } else {
          // The version counters are Integer fields bound through bindLong, which widens them to
          // long. getInitApp reads them back with getInt, so values stay in int range on the round
          // trip.
          statement.bindLong(4, entity.getUserDataVer());
        }
        if (entity.getDayVer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDayVer());
        }
        if (entity.getPoiVer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getPoiVer());
        }
        if (entity.getTempleVer() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getTempleVer());
        }
        if (entity.getAdvertisingUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAdvertisingUrl());
        }
        if (entity.getEShopStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getEShopStatus());
        }
        if (entity.getEShopUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEShopUrl());
        }
        if (entity.getAppVideoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAppVideoUrl());
        }
        if (entity.getMobileSys() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMobileSys());
        }
        if (entity.getVersionCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVersionCode());
        }
        if (entity.getVersionName() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVersionName());
        }
        if (entity.getVersionUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVersionUrl());
        }
        // pathVer takes position 16 because it is the 16th name in the column list; positions
        // follow that list, not the order of the entity's getters.
        if (entity.getPathVer() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getPathVer());
        }
        if (entity.getWebServiceUrls() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getWebServiceUrls());
        }
        if (entity.getPrivacyUrls() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPrivacyUrls());
        }
        if (entity.getYearsName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getYearsName());
        }
        if (entity.getRunTotalDay() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getRunTotalDay());
        }
        if (entity.getNowDays() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getNowDays());
        }
      }
    };
    // Adapter for PoiResponse; it uses the same per-entity bind loop with 9 positions.
    this.__insertionAdapterOfPoiResponse = new EntityInsertionAdapter<PoiResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column names inside backticks must match the table's column names exactly as written
        // here, because getPoiList and getPoiListByType look up the same spellings by name when
        // reading. A conflicting key replaces the whole row.
        return "INSERT OR REPLACE INTO `PoiResponse` (`id`,`type`,`nAME`,`aDDRESS`,`tEL`,`x`,`y`,`serviceTime`,`serviceNotes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PoiResponse entity) {
        // id is bound without a null branch. The readers take it back with getInt into a primitive
        // int, so this column is treated as always holding a value.
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getType());
        }
        if (entity.getNAME() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNAME());
        }
        if (entity.getADDRESS() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getADDRESS());
        }
        if (entity.getTEL() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTEL());
        }
        // Coordinates are stored with bindDouble. A null x or y becomes SQL NULL, and the readers
        // return it as a null Double rather than 0.0.
        if (entity.getX() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getX());
        }
        if (entity.getY() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getY());
        }
        if (entity.getServiceTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getServiceTime());
        }
        if (entity.getServiceNotes() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getServiceNotes());
        }
      }
    };
    // Adapter for TempleResponse, the widest entity at 28 positions, including the local check-in
    // fields at positions 27 and 28.
    this.__insertionAdapterOfTempleResponse = new EntityInsertionAdapter<TempleResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, reinserting a temple whose key already exists rewrites every
        // column, checkInTime and userID included. A refreshed temple list therefore carries over
        // local check-ins only if the incoming entities already contain them.
        return "INSERT OR REPLACE INTO `TempleResponse` (`templateGuid`,`detailDay`,`detailTime`,`detailDoc`,`detailX`,`detailY`,`detailName`,`detailTel`,`detailAddress`,`id`,`templtid`,`dt`,`checkin`,`startDate`,`endDate`,`date`,`time`,`x`,`y`,`zoom`,`stopMark`,`detailMix`,`dayType`,`detailCEO`,`detailInfo`,`templeIconMsg`,`checkInTime`,`userID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TempleResponse entity) {
        // templateGuid is bound without a null check, so it must be non-null.
        // updateTempleCheckInTime uses the same column to find the row it changes.
        statement.bindString(1, entity.getTemplateGuid());
        if (entity.getDetailDay() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDetailDay());
        }
        if (entity.getDetailTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDetailTime());
        }
        if (entity.getDetailDoc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDetailDoc());
        }
        if (entity.getDetailX() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getDetailX());
        }
        if (entity.getDetailY() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getDetailY());
        }
        if (entity.getDetailName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDetailName());
        }
        if (entity.getDetailTel() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDetailTel());
        }
        if (entity.getDetailAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDetailAddress());
        }
        if (entity.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getId());
        }
        if (entity.getTempltid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getTempltid());
        }
        if (entity.getDt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDt());
        }
        // checkin is stored as a nullable integer. getTempleListByUnCheckIn selects only rows
        // where it equals 1, so a NULL or any other number keeps a temple out of that list.
        if (entity.getCheckin() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCheckin());
        }
        if (entity.getStartDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStartDate());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEndDate());
        }
        if (entity.getDate() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTime());
        }
        if (entity.getX() == null) {
          statement.bindNull(18);
        } else {
          statement.bindDouble(18, entity.getX());
        }
        if (entity.getY() == null) {
          statement.bindNull(19);
        } else {
          statement.bindDouble(19, entity.getY());
        }
        if (entity.getZoom() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getZoom());
        }
        if (entity.getStopMark() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getStopMark());
        }
        if (entity.getDetailMix() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getDetailMix());
        }
        // dayType is the column getTempleListByDayType filters on; a temple stored with a null
        // dayType never matches that filter.
        if (entity.getDayType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, entity.getDayType());
        }
        if (entity.getDetailCEO() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDetailCEO());
        }
        if (entity.getDetailInfo() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getDetailInfo());
        }
        if (entity.getTempleIconMsg() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTempleIconMsg());
        }
        // checkInTime and userID are the last two positions. An entity with both null stored over
        // an existing row wipes the check-in recorded there, and the row then shows up again in
        // getTempleListByUnCheckIn if its checkin value is 1.
        if (entity.getCheckInTime() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getCheckInTime());
        }
        if (entity.getUserID() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getUserID());
        }
      }
    };
    // Adapter for MazuDayResponse, filling 12 positions.
    this.__insertionAdapterOfMazuDayResponse = new EntityInsertionAdapter<MazuDayResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MazuDayResponse` (`dayId`,`dayYear`,`dayDate`,`dayWeekend`,`dayDirection`,`dayRouteSubject`,`dayRouteDesc1`,`dayRouteDesc2`,`dayLunardate`,`dayX`,`dayY`,`dayType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MazuDayResponse entity) {
        // dayId is bound without a null branch and read back with getInt into a primitive int, so
        // every day row has a concrete dayId.
        statement.bindLong(1, entity.getDayId());
        if (entity.getDayYear() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDayYear());
        }
        if (entity.getDayDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDayDate());
        }
        if (entity.getDayWeekend() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDayWeekend());
        }
        if (entity.getDayDirection() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDayDirection());
        }
        if (entity.getDayRouteSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDayRouteSubject());
        }
        if (entity.getDayRouteDesc1() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDayRouteDesc1());
        }
        if (entity.getDayRouteDesc2() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDayRouteDesc2());
        }
        if (entity.getDayLunardate() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDayLunardate());
        }
        // dayX and dayY are stored with bindDouble; a null becomes SQL NULL and is read back as a
        // null Double.
        if (entity.getDayX() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDayX());
        }
        if (entity.getDayY() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, entity.getDayY());
        }
        if (entity.getDayType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getDayType());
        }
      }
    };
    // Adapter for MazuRouteResponse, filling 6 positions.
    this.__insertionAdapterOfMazuRouteResponse = new EntityInsertionAdapter<MazuRouteResponse>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MazuRouteResponse` (`id`,`dayId`,`dayDate`,`dayType`,`wgsX`,`wgsY`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MazuRouteResponse entity) {
        // id is bound without a null branch; getMazuRouteList reads it back into a primitive int.
        statement.bindLong(1, entity.getId());
        if (entity.getDayId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getDayId());
        }
        if (entity.getDayDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDayDate());
        }
        if (entity.getDayType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getDayType());
        }
        // wgsX and wgsY are stored as doubles, and nulls are kept as SQL NULL.
        if (entity.getWgsX() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getWgsX());
        }
        if (entity.getWgsY() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getWgsY());
        }
      }
    };
    // The DELETE has no WHERE clause and no placeholders, so each run empties the table and the
    // cached statement needs no rebinding between uses.
    this.__preparedStmtOfDeletePoiList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PoiResponse";
        return _query;
      }
    };
    // Emptying TempleResponse also discards every locally recorded check-in, because that state
    // lives only in these rows.
    this.__preparedStmtOfDeleteTempleList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM TempleResponse";
        return _query;
      }
    };
    // The placeholders are filled in this order: position 1 is checkInTime, position 2 is userID
    // and position 3 is templateGuid. updateTempleCheckInTime binds them with exactly these
    // indices.
    this.__preparedStmtOfUpdateTempleCheckInTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE TempleResponse SET checkInTime = ?, userID = ? WHERE templateGuid = ?";
        return _query;
      }
    };
    // Resets check-in on every row without deleting any row. Afterwards getTempleListByUnSync
    // returns an empty list, and getTempleListByUnCheckIn returns every row whose checkin is 1.
    this.__preparedStmtOfClearTempleCheckIn = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE TempleResponse SET checkInTime = NULL, userID = NULL";
        return _query;
      }
    };
    // Empties MazuDayResponse with no arguments; rows in MazuRouteResponse are left as they are.
    this.__preparedStmtOfDeleteMazuDayList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MazuDayResponse";
        return _query;
      }
    };
    // Empties MazuRouteResponse with no arguments; rows in MazuDayResponse are left as they are.
    this.__preparedStmtOfDeleteMazuRouteList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM MazuRouteResponse";
        return _query;
      }
    };
  }

  /**
   * Stores the whole list in one transaction: either every entity is written or, if any bind or
   * insert throws, none are. An empty list commits an empty transaction and changes nothing. The
   * true argument tells CoroutinesRoom.execute that the block writes inside a transaction.
   */
  @Override
  public Object insertInitApp(final List<InitAppResponse> data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is always ended in finally. endTransaction commits only when
        // setTransactionSuccessful was reached, so an exception thrown by insert skips that mark
        // and rolls back every row written so far.
        __db.beginTransaction();
        try {
          // insert walks the list and binds and executes the adapter's statement once per entity.
          // Duplicate keys within one list resolve to the later entity: two entries with the same
          // guid leave a single row holding the second entry's values.
          __insertionAdapterOfInitAppResponse.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores PoiResponse rows with the same all-or-nothing transaction and replace-on-conflict
   * behaviour as insertInitApp.
   */
  @Override
  public Object insertPoiList(final List<PoiResponse> data, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the list holds two entries with id 7, the second replaces the first within the same
          // transaction, leaving one row with id 7.
          __insertionAdapterOfPoiResponse.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores temple rows in one transaction. Running it after check-ins have been recorded replaces
   * each matching row's checkInTime and userID with whatever the incoming entities carry.
   */
  @Override
  public Object insertTempleList(final List<TempleResponse> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A failure partway through, for example a null templateGuid on the third entity, rolls
          // back the first two as well, because setTransactionSuccessful is never reached.
          __insertionAdapterOfTempleResponse.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores MazuDayResponse rows in one all-or-nothing transaction; an existing dayId is replaced.
   */
  @Override
  public Object insertMazuDayList(final List<MazuDayResponse> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMazuDayResponse.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Stores MazuRouteResponse rows in one all-or-nothing transaction; an existing key is replaced.
   */
  @Override
  public Object insertMazuRouteList(final List<MazuRouteResponse> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMazuRouteResponse.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation inside a Room transaction.
  @Override
  public Object updateTempleCheckInTimes(final TempleResponse[] checkInTemples,
      final Continuation<? super Unit> $completion) {
    // withTransaction suspends until the block finishes and commits only if it completes without
    // throwing. DaoService_Impl.this is passed as the receiver, so any DAO method the default body
    // calls runs through this class inside the same transaction and succeeds or rolls back with
    // it.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> DaoService.DefaultImpls.updateTempleCheckInTimes(DaoService_Impl.this, checkInTemples, __cont),
        $completion);
  }

  // Runs the interface's default implementation inside a Room transaction.
  @Override
  public Object updateTempleCheckInRecord(final List<CheckInRecordResponse> checkInRecordList,
      final Continuation<? super Unit> $completion) {
    // Passes the record list unchanged to the interface body. Because the body runs inside
    // withTransaction, a failure part way through leaves the temple table as it was before the
    // call.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> DaoService.DefaultImpls.updateTempleCheckInRecord(DaoService_Impl.this, checkInRecordList, __cont),
        $completion);
  }

  /**
   * Acquires the shared statement before opening the transaction and releases it in the outer
   * finally. The statement therefore goes back to its SharedSQLiteStatement even if
   * beginTransaction or the delete throws.
   */
  @Override
  public Object deletePoiList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePoiList.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows removed; it is ignored here. An
            // already empty table gives 0 and no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release comes after endTransaction, so the statement is not handed to another
          // caller while this transaction still uses it.
          __preparedStmtOfDeletePoiList.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same acquire, transaction and release order as deletePoiList, applied to TempleResponse.
   */
  @Override
  public Object deleteTempleList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTempleList.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTempleList.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes one temple's check-in. Arguments are bound before the transaction opens, so a bind
   * failure releases nothing, because the try that calls release starts only after binding.
   * checkInTime and templateGuid go through bindString with no null check and must be non-null;
   * userID may be null.
   */
  @Override
  public Object updateTempleCheckInTime(final String templateGuid, final String checkInTime,
      final String userID, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTempleCheckInTime.acquire();
        // _argIndex follows the placeholder order of the UPDATE text: 1 for checkInTime, 2 for
        // userID, 3 for templateGuid.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, checkInTime);
        _argIndex = 2;
        // A null userID is stored as SQL NULL. Calling this with guid G, time T and a null user
        // puts row G into getTempleListByUnSync; calling it with a user U instead keeps row G out
        // of that list.
        if (userID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userID);
        }
        _argIndex = 3;
        // Matching is by exact equality on templateGuid. If no row has that guid, zero rows change
        // and the call still completes normally.
        _stmt.bindString(_argIndex, templateGuid);
        try {
          __db.beginTransaction();
          try {
            // The update runs inside its own transaction and is committed only after
            // setTransactionSuccessful, so a thrown error leaves the row unchanged.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateTempleCheckInTime.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Clears check-in state on every temple row in one transaction, using the shared argument-free
   * statement.
   */
  @Override
  public Object clearTempleCheckIn(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTempleCheckIn.acquire();
        try {
          __db.beginTransaction();
          try {
            // An empty table or rows that are already blank just produce an update count that is
            // ignored; nothing here fails on that.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTempleCheckIn.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties MazuDayResponse using the shared statement, transaction and release order described
   * for deletePoiList.
   */
  @Override
  public Object deleteMazuDayList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMazuDayList.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMazuDayList.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties MazuRouteResponse using the shared statement, transaction and release order described
   * for deletePoiList.
   */
  @Override
  public Object deleteMazuRouteList(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMazuRouteList.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMazuRouteList.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads every InitAppResponse row. The query object is prepared on the calling side, and the
   * cursor work runs inside the Callable that CoroutinesRoom.execute dispatches.
   */
  @Override
  public Object getInitApp(final Continuation<? super List<InitAppResponse>> $completion) {
    // SELECT * returns all columns; each one is found by name below, so the physical column order
    // of the table does not affect the result.
    final String _sql = "SELECT * FROM InitAppResponse";
    // Takes a query object from Room's shared pool, sized for 0 arguments. It is returned to the
    // pool by release in the finally block inside call, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute holds this signal and cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read that needs no transaction; the list built in call becomes the
    // suspend result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InitAppResponse>>() {
      @Override
      @NonNull
      public List<InitAppResponse> call() throws Exception {
        // The false argument asks DBUtil.query to return the cursor as is rather than a copied
        // one; the cursor is closed in this method's finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop, instead of once per row. A
          // missing column makes getColumnIndexOrThrow throw, so an outdated table fails here
          // rather than producing half-filled entities.
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final int _cursorIndexOfReturnMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "returnMsg");
          final int _cursorIndexOfUserDataVer = CursorUtil.getColumnIndexOrThrow(_cursor, "userDataVer");
          final int _cursorIndexOfDayVer = CursorUtil.getColumnIndexOrThrow(_cursor, "dayVer");
          final int _cursorIndexOfPoiVer = CursorUtil.getColumnIndexOrThrow(_cursor, "poiVer");
          final int _cursorIndexOfTempleVer = CursorUtil.getColumnIndexOrThrow(_cursor, "templeVer");
          final int _cursorIndexOfAdvertisingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisingUrl");
          final int _cursorIndexOfEShopStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "eShopStatus");
          final int _cursorIndexOfEShopUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "eShopUrl");
          final int _cursorIndexOfAppVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appVideoUrl");
          final int _cursorIndexOfMobileSys = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSys");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfVersionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUrl");
          final int _cursorIndexOfPathVer = CursorUtil.getColumnIndexOrThrow(_cursor, "pathVer");
          final int _cursorIndexOfWebServiceUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "webServiceUrls");
          final int _cursorIndexOfPrivacyUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyUrls");
          final int _cursorIndexOfYearsName = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsName");
          final int _cursorIndexOfRunTotalDay = CursorUtil.getColumnIndexOrThrow(_cursor, "runTotalDay");
          final int _cursorIndexOfNowDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nowDays");
          // The list is pre-sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<InitAppResponse> _result = new ArrayList<InitAppResponse>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          // The query has no ORDER BY, so the list follows whatever order SQLite returns.
          while (_cursor.moveToNext()) {
            final InitAppResponse _item;
            final String _tmpGuid;
            // guid is read without an isNull check, matching the non-null bind in the adapter.
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final Boolean _tmpResult;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfResult);
            }
            // Reverses the boolean encoding: NULL gives null, 0 gives false, and any other value
            // gives true, so a stored 2 would also read as true.
            _tmpResult = _tmp == null ? null : _tmp != 0;
            final String _tmpReturnMsg;
            // isNull is checked before each getter because getString or getInt on a NULL column
            // would not produce a Java null; this keeps unset fields null in the entity.
            if (_cursor.isNull(_cursorIndexOfReturnMsg)) {
              _tmpReturnMsg = null;
            } else {
              _tmpReturnMsg = _cursor.getString(_cursorIndexOfReturnMsg);
            }
            final Integer _tmpUserDataVer;
            if (_cursor.isNull(_cursorIndexOfUserDataVer)) {
              _tmpUserDataVer = null;
            } else {
              _tmpUserDataVer = _cursor.getInt(_cursorIndexOfUserDataVer);
            }
            final Integer _tmpDayVer;
            if (_cursor.isNull(_cursorIndexOfDayVer)) {
              _tmpDayVer = null;
            } else {
              _tmpDayVer = _cursor.getInt(_cursorIndexOfDayVer);
            }
            final Integer _tmpPoiVer;
            if (_cursor.isNull(_cursorIndexOfPoiVer)) {
              _tmpPoiVer = null;
            } else {
              _tmpPoiVer = _cursor.getInt(_cursorIndexOfPoiVer);
            }
            final Integer _tmpTempleVer;
            if (_cursor.isNull(_cursorIndexOfTempleVer)) {
              _tmpTempleVer = null;
            } else {
              _tmpTempleVer = _cursor.getInt(_cursorIndexOfTempleVer);
            }
            final String _tmpAdvertisingUrl;
            if (_cursor.isNull(_cursorIndexOfAdvertisingUrl)) {
              _tmpAdvertisingUrl = null;
            } else {
              _tmpAdvertisingUrl = _cursor.getString(_cursorIndexOfAdvertisingUrl);
            }
            final Integer _tmpEShopStatus;
            if (_cursor.isNull(_cursorIndexOfEShopStatus)) {
              _tmpEShopStatus = null;
            } else {
              _tmpEShopStatus = _cursor.getInt(_cursorIndexOfEShopStatus);
            }
            final String _tmpEShopUrl;
            if (_cursor.isNull(_cursorIndexOfEShopUrl)) {
              _tmpEShopUrl = null;
            } else {
              _tmpEShopUrl = _cursor.getString(_cursorIndexOfEShopUrl);
            }
            final String _tmpAppVideoUrl;
            if (_cursor.isNull(_cursorIndexOfAppVideoUrl)) {
              _tmpAppVideoUrl = null;
            } else {
              _tmpAppVideoUrl = _cursor.getString(_cursorIndexOfAppVideoUrl);
            }
            final String _tmpMobileSys;
            if (_cursor.isNull(_cursorIndexOfMobileSys)) {
              _tmpMobileSys = null;
            } else {
              _tmpMobileSys = _cursor.getString(_cursorIndexOfMobileSys);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            final String _tmpVersionUrl;
            if (_cursor.isNull(_cursorIndexOfVersionUrl)) {
              _tmpVersionUrl = null;
            } else {
              _tmpVersionUrl = _cursor.getString(_cursorIndexOfVersionUrl);
            }
            final Integer _tmpPathVer;
            if (_cursor.isNull(_cursorIndexOfPathVer)) {
              _tmpPathVer = null;
            } else {
              _tmpPathVer = _cursor.getInt(_cursorIndexOfPathVer);
            }
            final String _tmpWebServiceUrls;
            if (_cursor.isNull(_cursorIndexOfWebServiceUrls)) {
              _tmpWebServiceUrls = null;
            } else {
              _tmpWebServiceUrls = _cursor.getString(_cursorIndexOfWebServiceUrls);
            }
            final String _tmpPrivacyUrls;
            if (_cursor.isNull(_cursorIndexOfPrivacyUrls)) {
              _tmpPrivacyUrls = null;
            } else {
              _tmpPrivacyUrls = _cursor.getString(_cursorIndexOfPrivacyUrls);
            }
            final String _tmpYearsName;
            if (_cursor.isNull(_cursorIndexOfYearsName)) {
              _tmpYearsName = null;
            } else {
              _tmpYearsName = _cursor.getString(_cursorIndexOfYearsName);
            }
            final Integer _tmpRunTotalDay;
            if (_cursor.isNull(_cursorIndexOfRunTotalDay)) {
              _tmpRunTotalDay = null;
            } else {
              _tmpRunTotalDay = _cursor.getInt(_cursorIndexOfRunTotalDay);
            }
            final Integer _tmpNowDays;
            if (_cursor.isNull(_cursorIndexOfNowDays)) {
              _tmpNowDays = null;
            } else {
              _tmpNowDays = _cursor.getInt(_cursorIndexOfNowDays);
            }
            // The constructor takes its arguments by position, so they must stay in the same order
            // as InitAppResponse's constructor parameters; two swapped String arguments would
            // compile and silently mix up fields.
            _item = new InitAppResponse(_tmpGuid,_tmpResult,_tmpReturnMsg,_tmpUserDataVer,_tmpDayVer,_tmpPoiVer,_tmpTempleVer,_tmpAdvertisingUrl,_tmpEShopStatus,_tmpEShopUrl,_tmpAppVideoUrl,_tmpMobileSys,_tmpVersionCode,_tmpVersionName,_tmpVersionUrl,_tmpPathVer,_tmpWebServiceUrls,_tmpPrivacyUrls,_tmpYearsName,_tmpRunTotalDay,_tmpNowDays);
            _result.add(_item);
          }
          // The returned list is a new ArrayList built for this call; later changes to it do not
          // touch the database.
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool. After release, _statement
          // may be reused by another query and must not be touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every PoiResponse row, with the same pooled query, cursor and finally order as
   * getInitApp.
   */
  @Override
  public Object getPoiList(final Continuation<? super List<PoiResponse>> $completion) {
    final String _sql = "SELECT * FROM PoiResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PoiResponse>>() {
      @Override
      @NonNull
      public List<PoiResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "nAME");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "aDDRESS");
          final int _cursorIndexOfTEL = CursorUtil.getColumnIndexOrThrow(_cursor, "tEL");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTime");
          final int _cursorIndexOfServiceNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNotes");
          final List<PoiResponse> _result = new ArrayList<PoiResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PoiResponse _item;
            final int _tmpId;
            // id is read straight into a primitive int without an isNull check, so a NULL here
            // would not come back as null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNAME;
            if (_cursor.isNull(_cursorIndexOfNAME)) {
              _tmpNAME = null;
            } else {
              _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
            }
            final String _tmpADDRESS;
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _tmpADDRESS = null;
            } else {
              _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            final String _tmpTEL;
            if (_cursor.isNull(_cursorIndexOfTEL)) {
              _tmpTEL = null;
            } else {
              _tmpTEL = _cursor.getString(_cursorIndexOfTEL);
            }
            // Coordinates are read with getDouble only when not NULL, so a missing coordinate
            // stays a null Double instead of 0.0.
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final String _tmpServiceTime;
            if (_cursor.isNull(_cursorIndexOfServiceTime)) {
              _tmpServiceTime = null;
            } else {
              _tmpServiceTime = _cursor.getString(_cursorIndexOfServiceTime);
            }
            final String _tmpServiceNotes;
            if (_cursor.isNull(_cursorIndexOfServiceNotes)) {
              _tmpServiceNotes = null;
            } else {
              _tmpServiceNotes = _cursor.getString(_cursorIndexOfServiceNotes);
            }
            // The nine constructor arguments are positional and must match PoiResponse's parameter
            // order.
            _item = new PoiResponse(_tmpId,_tmpType,_tmpNAME,_tmpADDRESS,_tmpTEL,_tmpX,_tmpY,_tmpServiceTime,_tmpServiceNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns points whose type is one of the given values. The SQL text is built per call because
   * the number of placeholders in IN depends on the array length.
   */
  @Override
  public Object getPoiListByType(final int[] types, final Continuation<? super List<PoiResponse>> $completion) {
    // For types = {1, 3} the builder produces "SELECT * FROM PoiResponse WHERE type IN (?,?)". For
    // an empty array it produces "IN ()", which SQLite accepts and which matches no rows, so the
    // result is an empty list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PoiResponse WHERE type IN (");
    // types is dereferenced here without a check, so a null array throws before any query is
    // built.
    final int _inputSize = types.length;
    // appendPlaceholders writes one question mark per element, separated by commas, giving exactly
    // _inputSize placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is 0 fixed arguments plus one per array element, which matches the placeholders
    // just written.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for _argCount arguments; binding beyond that count would fall
    // outside its argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each type in array order starting at position 1. For {1, 3}, position 1 gets 1 and
    // position 2 gets 3. A duplicate value such as {2, 2} simply repeats in the IN list and does
    // not duplicate rows.
    for (int _item : types) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Created after binding, so the signal is handed to execute together with a fully prepared
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PoiResponse>>() {
      @Override
      @NonNull
      public List<PoiResponse> call() throws Exception {
        // Rows whose type column is NULL never satisfy IN, so points stored without a type are
        // never returned here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "nAME");
          final int _cursorIndexOfADDRESS = CursorUtil.getColumnIndexOrThrow(_cursor, "aDDRESS");
          final int _cursorIndexOfTEL = CursorUtil.getColumnIndexOrThrow(_cursor, "tEL");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfServiceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceTime");
          final int _cursorIndexOfServiceNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceNotes");
          final List<PoiResponse> _result = new ArrayList<PoiResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PoiResponse _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNAME;
            if (_cursor.isNull(_cursorIndexOfNAME)) {
              _tmpNAME = null;
            } else {
              _tmpNAME = _cursor.getString(_cursorIndexOfNAME);
            }
            final String _tmpADDRESS;
            if (_cursor.isNull(_cursorIndexOfADDRESS)) {
              _tmpADDRESS = null;
            } else {
              _tmpADDRESS = _cursor.getString(_cursorIndexOfADDRESS);
            }
            final String _tmpTEL;
            if (_cursor.isNull(_cursorIndexOfTEL)) {
              _tmpTEL = null;
            } else {
              _tmpTEL = _cursor.getString(_cursorIndexOfTEL);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final String _tmpServiceTime;
            if (_cursor.isNull(_cursorIndexOfServiceTime)) {
              _tmpServiceTime = null;
            } else {
              _tmpServiceTime = _cursor.getString(_cursorIndexOfServiceTime);
            }
            final String _tmpServiceNotes;
            if (_cursor.isNull(_cursorIndexOfServiceNotes)) {
              _tmpServiceNotes = null;
            } else {
              _tmpServiceNotes = _cursor.getString(_cursorIndexOfServiceNotes);
            }
            // Built from the same nine positional values as in getPoiList, so both readers return
            // identically shaped entities.
            _item_1 = new PoiResponse(_tmpId,_tmpType,_tmpNAME,_tmpADDRESS,_tmpTEL,_tmpX,_tmpY,_tmpServiceTime,_tmpServiceNotes);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every TempleResponse row, including the local check-in fields.
   */
  @Override
  public Object getTempleList(final Continuation<? super List<TempleResponse>> $completion) {
    final String _sql = "SELECT * FROM TempleResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempleResponse>>() {
      @Override
      @NonNull
      public List<TempleResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "templateGuid");
          final int _cursorIndexOfDetailDay = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDay");
          final int _cursorIndexOfDetailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTime");
          final int _cursorIndexOfDetailDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDoc");
          final int _cursorIndexOfDetailX = CursorUtil.getColumnIndexOrThrow(_cursor, "detailX");
          final int _cursorIndexOfDetailY = CursorUtil.getColumnIndexOrThrow(_cursor, "detailY");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detailName");
          final int _cursorIndexOfDetailTel = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTel");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempltid = CursorUtil.getColumnIndexOrThrow(_cursor, "templtid");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfStopMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMark");
          final int _cursorIndexOfDetailMix = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMix");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfDetailCEO = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCEO");
          final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detailInfo");
          final int _cursorIndexOfTempleIconMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "templeIconMsg");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          // The 28 column lookups above run once per call, before iteration, and throw if the
          // table lacks any of them.
          final List<TempleResponse> _result = new ArrayList<TempleResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleResponse _item;
            final String _tmpTemplateGuid;
            // templateGuid is read without an isNull check, matching the non-null bind in the
            // temple adapter.
            _tmpTemplateGuid = _cursor.getString(_cursorIndexOfTemplateGuid);
            final String _tmpDetailDay;
            if (_cursor.isNull(_cursorIndexOfDetailDay)) {
              _tmpDetailDay = null;
            } else {
              _tmpDetailDay = _cursor.getString(_cursorIndexOfDetailDay);
            }
            final String _tmpDetailTime;
            if (_cursor.isNull(_cursorIndexOfDetailTime)) {
              _tmpDetailTime = null;
            } else {
              _tmpDetailTime = _cursor.getString(_cursorIndexOfDetailTime);
            }
            final String _tmpDetailDoc;
            if (_cursor.isNull(_cursorIndexOfDetailDoc)) {
              _tmpDetailDoc = null;
            } else {
              _tmpDetailDoc = _cursor.getString(_cursorIndexOfDetailDoc);
            }
            final Double _tmpDetailX;
            if (_cursor.isNull(_cursorIndexOfDetailX)) {
              _tmpDetailX = null;
            } else {
              _tmpDetailX = _cursor.getDouble(_cursorIndexOfDetailX);
            }
            final Double _tmpDetailY;
            if (_cursor.isNull(_cursorIndexOfDetailY)) {
              _tmpDetailY = null;
            } else {
              _tmpDetailY = _cursor.getDouble(_cursorIndexOfDetailY);
            }
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpDetailTel;
            if (_cursor.isNull(_cursorIndexOfDetailTel)) {
              _tmpDetailTel = null;
            } else {
              _tmpDetailTel = _cursor.getString(_cursorIndexOfDetailTel);
            }
            final String _tmpDetailAddress;
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _tmpDetailAddress = null;
            } else {
              _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            // Unlike PoiResponse's id, the temple id is nullable: it is bound with a null branch
            // and read back as an Integer that may be null.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpTempltid;
            if (_cursor.isNull(_cursorIndexOfTempltid)) {
              _tmpTempltid = null;
            } else {
              _tmpTempltid = _cursor.getInt(_cursorIndexOfTempltid);
            }
            final String _tmpDt;
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmpDt = null;
            } else {
              _tmpDt = _cursor.getString(_cursorIndexOfDt);
            }
            // checkin comes back as a nullable Integer, so callers see null, 0 or 1 exactly as
            // stored rather than a forced default.
            final Integer _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getInt(_cursorIndexOfCheckin);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final Integer _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            final String _tmpStopMark;
            if (_cursor.isNull(_cursorIndexOfStopMark)) {
              _tmpStopMark = null;
            } else {
              _tmpStopMark = _cursor.getString(_cursorIndexOfStopMark);
            }
            final String _tmpDetailMix;
            if (_cursor.isNull(_cursorIndexOfDetailMix)) {
              _tmpDetailMix = null;
            } else {
              _tmpDetailMix = _cursor.getString(_cursorIndexOfDetailMix);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final String _tmpDetailCEO;
            if (_cursor.isNull(_cursorIndexOfDetailCEO)) {
              _tmpDetailCEO = null;
            } else {
              _tmpDetailCEO = _cursor.getString(_cursorIndexOfDetailCEO);
            }
            final String _tmpDetailInfo;
            if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
              _tmpDetailInfo = null;
            } else {
              _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
            }
            final String _tmpTempleIconMsg;
            if (_cursor.isNull(_cursorIndexOfTempleIconMsg)) {
              _tmpTempleIconMsg = null;
            } else {
              _tmpTempleIconMsg = _cursor.getString(_cursorIndexOfTempleIconMsg);
            }
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            // The 28 constructor arguments are positional and must follow TempleResponse's
            // parameter order; the last two are checkInTime and userID.
            _item = new TempleResponse(_tmpTemplateGuid,_tmpDetailDay,_tmpDetailTime,_tmpDetailDoc,_tmpDetailX,_tmpDetailY,_tmpDetailName,_tmpDetailTel,_tmpDetailAddress,_tmpId,_tmpTempltid,_tmpDt,_tmpCheckin,_tmpStartDate,_tmpEndDate,_tmpDate,_tmpTime,_tmpX,_tmpY,_tmpZoom,_tmpStopMark,_tmpDetailMix,_tmpDayType,_tmpDetailCEO,_tmpDetailInfo,_tmpTempleIconMsg,_tmpCheckInTime,_tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns temples whose dayType equals the given int. Rows with a NULL dayType are never
   * returned, because NULL = ? is not true in SQL.
   */
  @Override
  public Object getTempleListByDayType(final int dayType,
      final Continuation<? super List<TempleResponse>> $completion) {
    // One placeholder, filled with dayType at position 1 before the query is dispatched.
    final String _sql = "SELECT * FROM TempleResponse WHERE dayType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long by bindLong; the column stores whatever integer the
    // adapter wrote.
    _statement.bindLong(_argIndex, dayType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempleResponse>>() {
      @Override
      @NonNull
      public List<TempleResponse> call() throws Exception {
        // The cursor rows are mapped exactly as in getTempleList; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "templateGuid");
          final int _cursorIndexOfDetailDay = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDay");
          final int _cursorIndexOfDetailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTime");
          final int _cursorIndexOfDetailDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDoc");
          final int _cursorIndexOfDetailX = CursorUtil.getColumnIndexOrThrow(_cursor, "detailX");
          final int _cursorIndexOfDetailY = CursorUtil.getColumnIndexOrThrow(_cursor, "detailY");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detailName");
          final int _cursorIndexOfDetailTel = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTel");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempltid = CursorUtil.getColumnIndexOrThrow(_cursor, "templtid");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfStopMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMark");
          final int _cursorIndexOfDetailMix = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMix");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfDetailCEO = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCEO");
          final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detailInfo");
          final int _cursorIndexOfTempleIconMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "templeIconMsg");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final List<TempleResponse> _result = new ArrayList<TempleResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleResponse _item;
            final String _tmpTemplateGuid;
            _tmpTemplateGuid = _cursor.getString(_cursorIndexOfTemplateGuid);
            final String _tmpDetailDay;
            if (_cursor.isNull(_cursorIndexOfDetailDay)) {
              _tmpDetailDay = null;
            } else {
              _tmpDetailDay = _cursor.getString(_cursorIndexOfDetailDay);
            }
            final String _tmpDetailTime;
            if (_cursor.isNull(_cursorIndexOfDetailTime)) {
              _tmpDetailTime = null;
            } else {
              _tmpDetailTime = _cursor.getString(_cursorIndexOfDetailTime);
            }
            final String _tmpDetailDoc;
            if (_cursor.isNull(_cursorIndexOfDetailDoc)) {
              _tmpDetailDoc = null;
            } else {
              _tmpDetailDoc = _cursor.getString(_cursorIndexOfDetailDoc);
            }
            final Double _tmpDetailX;
            if (_cursor.isNull(_cursorIndexOfDetailX)) {
              _tmpDetailX = null;
            } else {
              _tmpDetailX = _cursor.getDouble(_cursorIndexOfDetailX);
            }
            final Double _tmpDetailY;
            if (_cursor.isNull(_cursorIndexOfDetailY)) {
              _tmpDetailY = null;
            } else {
              _tmpDetailY = _cursor.getDouble(_cursorIndexOfDetailY);
            }
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpDetailTel;
            if (_cursor.isNull(_cursorIndexOfDetailTel)) {
              _tmpDetailTel = null;
            } else {
              _tmpDetailTel = _cursor.getString(_cursorIndexOfDetailTel);
            }
            final String _tmpDetailAddress;
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _tmpDetailAddress = null;
            } else {
              _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpTempltid;
            if (_cursor.isNull(_cursorIndexOfTempltid)) {
              _tmpTempltid = null;
            } else {
              _tmpTempltid = _cursor.getInt(_cursorIndexOfTempltid);
            }
            final String _tmpDt;
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmpDt = null;
            } else {
              _tmpDt = _cursor.getString(_cursorIndexOfDt);
            }
            final Integer _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getInt(_cursorIndexOfCheckin);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final Integer _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            final String _tmpStopMark;
            if (_cursor.isNull(_cursorIndexOfStopMark)) {
              _tmpStopMark = null;
            } else {
              _tmpStopMark = _cursor.getString(_cursorIndexOfStopMark);
            }
            final String _tmpDetailMix;
            if (_cursor.isNull(_cursorIndexOfDetailMix)) {
              _tmpDetailMix = null;
            } else {
              _tmpDetailMix = _cursor.getString(_cursorIndexOfDetailMix);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final String _tmpDetailCEO;
            if (_cursor.isNull(_cursorIndexOfDetailCEO)) {
              _tmpDetailCEO = null;
            } else {
              _tmpDetailCEO = _cursor.getString(_cursorIndexOfDetailCEO);
            }
            final String _tmpDetailInfo;
            if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
              _tmpDetailInfo = null;
            } else {
              _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
            }
            final String _tmpTempleIconMsg;
            if (_cursor.isNull(_cursorIndexOfTempleIconMsg)) {
              _tmpTempleIconMsg = null;
            } else {
              _tmpTempleIconMsg = _cursor.getString(_cursorIndexOfTempleIconMsg);
            }
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            _item = new TempleResponse(_tmpTemplateGuid,_tmpDetailDay,_tmpDetailTime,_tmpDetailDoc,_tmpDetailX,_tmpDetailY,_tmpDetailName,_tmpDetailTel,_tmpDetailAddress,_tmpId,_tmpTempltid,_tmpDt,_tmpCheckin,_tmpStartDate,_tmpEndDate,_tmpDate,_tmpTime,_tmpX,_tmpY,_tmpZoom,_tmpStopMark,_tmpDetailMix,_tmpDayType,_tmpDetailCEO,_tmpDetailInfo,_tmpTempleIconMsg,_tmpCheckInTime,_tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns temples whose detailDay text equals the given string. The table also has a separate
   * date column, which this query does not filter on.
   */
  @Override
  public Object getTempleListByDate(final String date,
      final Continuation<? super List<TempleResponse>> $completion) {
    // The comparison is exact text equality, so the caller's string must use the same format and
    // padding as the stored detailDay values; for example, a stored value of 3 would not match the
    // argument 03.
    final String _sql = "SELECT * FROM TempleResponse WHERE detailDay = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // date goes through bindString with no null branch, so callers pass a non-null string.
    _statement.bindString(_argIndex, date);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempleResponse>>() {
      @Override
      @NonNull
      public List<TempleResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "templateGuid");
          final int _cursorIndexOfDetailDay = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDay");
          final int _cursorIndexOfDetailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTime");
          final int _cursorIndexOfDetailDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDoc");
          final int _cursorIndexOfDetailX = CursorUtil.getColumnIndexOrThrow(_cursor, "detailX");
          final int _cursorIndexOfDetailY = CursorUtil.getColumnIndexOrThrow(_cursor, "detailY");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detailName");
          final int _cursorIndexOfDetailTel = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTel");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempltid = CursorUtil.getColumnIndexOrThrow(_cursor, "templtid");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfStopMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMark");
          final int _cursorIndexOfDetailMix = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMix");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfDetailCEO = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCEO");
          final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detailInfo");
          final int _cursorIndexOfTempleIconMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "templeIconMsg");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final List<TempleResponse> _result = new ArrayList<TempleResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleResponse _item;
            final String _tmpTemplateGuid;
            _tmpTemplateGuid = _cursor.getString(_cursorIndexOfTemplateGuid);
            final String _tmpDetailDay;
            if (_cursor.isNull(_cursorIndexOfDetailDay)) {
              _tmpDetailDay = null;
            } else {
              _tmpDetailDay = _cursor.getString(_cursorIndexOfDetailDay);
            }
            final String _tmpDetailTime;
            if (_cursor.isNull(_cursorIndexOfDetailTime)) {
              _tmpDetailTime = null;
            } else {
              _tmpDetailTime = _cursor.getString(_cursorIndexOfDetailTime);
            }
            final String _tmpDetailDoc;
            if (_cursor.isNull(_cursorIndexOfDetailDoc)) {
              _tmpDetailDoc = null;
            } else {
              _tmpDetailDoc = _cursor.getString(_cursorIndexOfDetailDoc);
            }
            final Double _tmpDetailX;
            if (_cursor.isNull(_cursorIndexOfDetailX)) {
              _tmpDetailX = null;
            } else {
              _tmpDetailX = _cursor.getDouble(_cursorIndexOfDetailX);
            }
            final Double _tmpDetailY;
            if (_cursor.isNull(_cursorIndexOfDetailY)) {
              _tmpDetailY = null;
            } else {
              _tmpDetailY = _cursor.getDouble(_cursorIndexOfDetailY);
            }
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpDetailTel;
            if (_cursor.isNull(_cursorIndexOfDetailTel)) {
              _tmpDetailTel = null;
            } else {
              _tmpDetailTel = _cursor.getString(_cursorIndexOfDetailTel);
            }
            final String _tmpDetailAddress;
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _tmpDetailAddress = null;
            } else {
              _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpTempltid;
            if (_cursor.isNull(_cursorIndexOfTempltid)) {
              _tmpTempltid = null;
            } else {
              _tmpTempltid = _cursor.getInt(_cursorIndexOfTempltid);
            }
            final String _tmpDt;
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmpDt = null;
            } else {
              _tmpDt = _cursor.getString(_cursorIndexOfDt);
            }
            final Integer _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getInt(_cursorIndexOfCheckin);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final Integer _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            final String _tmpStopMark;
            if (_cursor.isNull(_cursorIndexOfStopMark)) {
              _tmpStopMark = null;
            } else {
              _tmpStopMark = _cursor.getString(_cursorIndexOfStopMark);
            }
            final String _tmpDetailMix;
            if (_cursor.isNull(_cursorIndexOfDetailMix)) {
              _tmpDetailMix = null;
            } else {
              _tmpDetailMix = _cursor.getString(_cursorIndexOfDetailMix);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final String _tmpDetailCEO;
            if (_cursor.isNull(_cursorIndexOfDetailCEO)) {
              _tmpDetailCEO = null;
            } else {
              _tmpDetailCEO = _cursor.getString(_cursorIndexOfDetailCEO);
            }
            final String _tmpDetailInfo;
            if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
              _tmpDetailInfo = null;
            } else {
              _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
            }
            final String _tmpTempleIconMsg;
            if (_cursor.isNull(_cursorIndexOfTempleIconMsg)) {
              _tmpTempleIconMsg = null;
            } else {
              _tmpTempleIconMsg = _cursor.getString(_cursorIndexOfTempleIconMsg);
            }
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            _item = new TempleResponse(_tmpTemplateGuid,_tmpDetailDay,_tmpDetailTime,_tmpDetailDoc,_tmpDetailX,_tmpDetailY,_tmpDetailName,_tmpDetailTel,_tmpDetailAddress,_tmpId,_tmpTempltid,_tmpDt,_tmpCheckin,_tmpStartDate,_tmpEndDate,_tmpDate,_tmpTime,_tmpX,_tmpY,_tmpZoom,_tmpStopMark,_tmpDetailMix,_tmpDayType,_tmpDetailCEO,_tmpDetailInfo,_tmpTempleIconMsg,_tmpCheckInTime,_tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns temples that allow check-in (checkin = 1) and have no local check-in time yet.
   */
  @Override
  public Object getTempleListByUnCheckIn(final Continuation<? super List<TempleResponse>> $completion) {
    // Worked cases: checkin 1 with checkInTime NULL is included; checkin 1 with an empty
    // checkInTime is included; checkin 1 with a time set is excluded; checkin 0 or NULL is
    // excluded. userID plays no part in this filter.
    final String _sql = "SELECT * FROM TempleResponse WHERE (checkInTime IS NULL OR checkInTime = '') AND checkin = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempleResponse>>() {
      @Override
      @NonNull
      public List<TempleResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "templateGuid");
          final int _cursorIndexOfDetailDay = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDay");
          final int _cursorIndexOfDetailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTime");
          final int _cursorIndexOfDetailDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDoc");
          final int _cursorIndexOfDetailX = CursorUtil.getColumnIndexOrThrow(_cursor, "detailX");
          final int _cursorIndexOfDetailY = CursorUtil.getColumnIndexOrThrow(_cursor, "detailY");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detailName");
          final int _cursorIndexOfDetailTel = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTel");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempltid = CursorUtil.getColumnIndexOrThrow(_cursor, "templtid");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfStopMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMark");
          final int _cursorIndexOfDetailMix = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMix");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfDetailCEO = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCEO");
          final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detailInfo");
          final int _cursorIndexOfTempleIconMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "templeIconMsg");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          // An empty result means every temple with checkin 1 already has a time recorded, or that
          // no row has checkin 1.
          final List<TempleResponse> _result = new ArrayList<TempleResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleResponse _item;
            final String _tmpTemplateGuid;
            _tmpTemplateGuid = _cursor.getString(_cursorIndexOfTemplateGuid);
            final String _tmpDetailDay;
            if (_cursor.isNull(_cursorIndexOfDetailDay)) {
              _tmpDetailDay = null;
            } else {
              _tmpDetailDay = _cursor.getString(_cursorIndexOfDetailDay);
            }
            final String _tmpDetailTime;
            if (_cursor.isNull(_cursorIndexOfDetailTime)) {
              _tmpDetailTime = null;
            } else {
              _tmpDetailTime = _cursor.getString(_cursorIndexOfDetailTime);
            }
            final String _tmpDetailDoc;
            if (_cursor.isNull(_cursorIndexOfDetailDoc)) {
              _tmpDetailDoc = null;
            } else {
              _tmpDetailDoc = _cursor.getString(_cursorIndexOfDetailDoc);
            }
            final Double _tmpDetailX;
            if (_cursor.isNull(_cursorIndexOfDetailX)) {
              _tmpDetailX = null;
            } else {
              _tmpDetailX = _cursor.getDouble(_cursorIndexOfDetailX);
            }
            final Double _tmpDetailY;
            if (_cursor.isNull(_cursorIndexOfDetailY)) {
              _tmpDetailY = null;
            } else {
              _tmpDetailY = _cursor.getDouble(_cursorIndexOfDetailY);
            }
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpDetailTel;
            if (_cursor.isNull(_cursorIndexOfDetailTel)) {
              _tmpDetailTel = null;
            } else {
              _tmpDetailTel = _cursor.getString(_cursorIndexOfDetailTel);
            }
            final String _tmpDetailAddress;
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _tmpDetailAddress = null;
            } else {
              _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpTempltid;
            if (_cursor.isNull(_cursorIndexOfTempltid)) {
              _tmpTempltid = null;
            } else {
              _tmpTempltid = _cursor.getInt(_cursorIndexOfTempltid);
            }
            final String _tmpDt;
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmpDt = null;
            } else {
              _tmpDt = _cursor.getString(_cursorIndexOfDt);
            }
            // checkin is read back here even though the WHERE clause fixed it to 1, so entities
            // from this query carry a checkin value of 1.
            final Integer _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getInt(_cursorIndexOfCheckin);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final Integer _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            final String _tmpStopMark;
            if (_cursor.isNull(_cursorIndexOfStopMark)) {
              _tmpStopMark = null;
            } else {
              _tmpStopMark = _cursor.getString(_cursorIndexOfStopMark);
            }
            final String _tmpDetailMix;
            if (_cursor.isNull(_cursorIndexOfDetailMix)) {
              _tmpDetailMix = null;
            } else {
              _tmpDetailMix = _cursor.getString(_cursorIndexOfDetailMix);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final String _tmpDetailCEO;
            if (_cursor.isNull(_cursorIndexOfDetailCEO)) {
              _tmpDetailCEO = null;
            } else {
              _tmpDetailCEO = _cursor.getString(_cursorIndexOfDetailCEO);
            }
            final String _tmpDetailInfo;
            if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
              _tmpDetailInfo = null;
            } else {
              _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
            }
            final String _tmpTempleIconMsg;
            if (_cursor.isNull(_cursorIndexOfTempleIconMsg)) {
              _tmpTempleIconMsg = null;
            } else {
              _tmpTempleIconMsg = _cursor.getString(_cursorIndexOfTempleIconMsg);
            }
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            _item = new TempleResponse(_tmpTemplateGuid,_tmpDetailDay,_tmpDetailTime,_tmpDetailDoc,_tmpDetailX,_tmpDetailY,_tmpDetailName,_tmpDetailTel,_tmpDetailAddress,_tmpId,_tmpTempltid,_tmpDt,_tmpCheckin,_tmpStartDate,_tmpEndDate,_tmpDate,_tmpTime,_tmpX,_tmpY,_tmpZoom,_tmpStopMark,_tmpDetailMix,_tmpDayType,_tmpDetailCEO,_tmpDetailInfo,_tmpTempleIconMsg,_tmpCheckInTime,_tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns temples that have a local check-in time but no user id, the rows that
   * updateTempleCheckInTime stores when it is given a null userID.
   */
  @Override
  public Object getTempleListByUnSync(final Continuation<? super List<TempleResponse>> $completion) {
    // Worked cases: time T with NULL user is included; time T with an empty user is included; time
    // T with user U is excluded; no time at all is excluded whatever the user. The checkin column
    // is not consulted.
    final String _sql = "SELECT * FROM TempleResponse WHERE (checkInTime IS NOT NULL AND checkInTime != '') AND (userID IS NULL OR userID = '')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempleResponse>>() {
      @Override
      @NonNull
      public List<TempleResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "templateGuid");
          final int _cursorIndexOfDetailDay = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDay");
          final int _cursorIndexOfDetailTime = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTime");
          final int _cursorIndexOfDetailDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "detailDoc");
          final int _cursorIndexOfDetailX = CursorUtil.getColumnIndexOrThrow(_cursor, "detailX");
          final int _cursorIndexOfDetailY = CursorUtil.getColumnIndexOrThrow(_cursor, "detailY");
          final int _cursorIndexOfDetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "detailName");
          final int _cursorIndexOfDetailTel = CursorUtil.getColumnIndexOrThrow(_cursor, "detailTel");
          final int _cursorIndexOfDetailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAddress");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTempltid = CursorUtil.getColumnIndexOrThrow(_cursor, "templtid");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
          final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
          final int _cursorIndexOfZoom = CursorUtil.getColumnIndexOrThrow(_cursor, "zoom");
          final int _cursorIndexOfStopMark = CursorUtil.getColumnIndexOrThrow(_cursor, "stopMark");
          final int _cursorIndexOfDetailMix = CursorUtil.getColumnIndexOrThrow(_cursor, "detailMix");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfDetailCEO = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCEO");
          final int _cursorIndexOfDetailInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "detailInfo");
          final int _cursorIndexOfTempleIconMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "templeIconMsg");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInTime");
          final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
          final List<TempleResponse> _result = new ArrayList<TempleResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TempleResponse _item;
            final String _tmpTemplateGuid;
            _tmpTemplateGuid = _cursor.getString(_cursorIndexOfTemplateGuid);
            final String _tmpDetailDay;
            if (_cursor.isNull(_cursorIndexOfDetailDay)) {
              _tmpDetailDay = null;
            } else {
              _tmpDetailDay = _cursor.getString(_cursorIndexOfDetailDay);
            }
            final String _tmpDetailTime;
            if (_cursor.isNull(_cursorIndexOfDetailTime)) {
              _tmpDetailTime = null;
            } else {
              _tmpDetailTime = _cursor.getString(_cursorIndexOfDetailTime);
            }
            final String _tmpDetailDoc;
            if (_cursor.isNull(_cursorIndexOfDetailDoc)) {
              _tmpDetailDoc = null;
            } else {
              _tmpDetailDoc = _cursor.getString(_cursorIndexOfDetailDoc);
            }
            final Double _tmpDetailX;
            if (_cursor.isNull(_cursorIndexOfDetailX)) {
              _tmpDetailX = null;
            } else {
              _tmpDetailX = _cursor.getDouble(_cursorIndexOfDetailX);
            }
            final Double _tmpDetailY;
            if (_cursor.isNull(_cursorIndexOfDetailY)) {
              _tmpDetailY = null;
            } else {
              _tmpDetailY = _cursor.getDouble(_cursorIndexOfDetailY);
            }
            final String _tmpDetailName;
            if (_cursor.isNull(_cursorIndexOfDetailName)) {
              _tmpDetailName = null;
            } else {
              _tmpDetailName = _cursor.getString(_cursorIndexOfDetailName);
            }
            final String _tmpDetailTel;
            if (_cursor.isNull(_cursorIndexOfDetailTel)) {
              _tmpDetailTel = null;
            } else {
              _tmpDetailTel = _cursor.getString(_cursorIndexOfDetailTel);
            }
            final String _tmpDetailAddress;
            if (_cursor.isNull(_cursorIndexOfDetailAddress)) {
              _tmpDetailAddress = null;
            } else {
              _tmpDetailAddress = _cursor.getString(_cursorIndexOfDetailAddress);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpTempltid;
            if (_cursor.isNull(_cursorIndexOfTempltid)) {
              _tmpTempltid = null;
            } else {
              _tmpTempltid = _cursor.getInt(_cursorIndexOfTempltid);
            }
            final String _tmpDt;
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmpDt = null;
            } else {
              _tmpDt = _cursor.getString(_cursorIndexOfDt);
            }
            final Integer _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getInt(_cursorIndexOfCheckin);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final Double _tmpX;
            if (_cursor.isNull(_cursorIndexOfX)) {
              _tmpX = null;
            } else {
              _tmpX = _cursor.getDouble(_cursorIndexOfX);
            }
            final Double _tmpY;
            if (_cursor.isNull(_cursorIndexOfY)) {
              _tmpY = null;
            } else {
              _tmpY = _cursor.getDouble(_cursorIndexOfY);
            }
            final Integer _tmpZoom;
            if (_cursor.isNull(_cursorIndexOfZoom)) {
              _tmpZoom = null;
            } else {
              _tmpZoom = _cursor.getInt(_cursorIndexOfZoom);
            }
            final String _tmpStopMark;
            if (_cursor.isNull(_cursorIndexOfStopMark)) {
              _tmpStopMark = null;
            } else {
              _tmpStopMark = _cursor.getString(_cursorIndexOfStopMark);
            }
            final String _tmpDetailMix;
            if (_cursor.isNull(_cursorIndexOfDetailMix)) {
              _tmpDetailMix = null;
            } else {
              _tmpDetailMix = _cursor.getString(_cursorIndexOfDetailMix);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final String _tmpDetailCEO;
            if (_cursor.isNull(_cursorIndexOfDetailCEO)) {
              _tmpDetailCEO = null;
            } else {
              _tmpDetailCEO = _cursor.getString(_cursorIndexOfDetailCEO);
            }
            final String _tmpDetailInfo;
            if (_cursor.isNull(_cursorIndexOfDetailInfo)) {
              _tmpDetailInfo = null;
            } else {
              _tmpDetailInfo = _cursor.getString(_cursorIndexOfDetailInfo);
            }
            final String _tmpTempleIconMsg;
            if (_cursor.isNull(_cursorIndexOfTempleIconMsg)) {
              _tmpTempleIconMsg = null;
            } else {
              _tmpTempleIconMsg = _cursor.getString(_cursorIndexOfTempleIconMsg);
            }
            // checkInTime is read with its null guard even though the WHERE clause already
            // excludes NULL, so this block matches every other temple reader.
            final String _tmpCheckInTime;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheckInTime = null;
            } else {
              _tmpCheckInTime = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            final String _tmpUserID;
            if (_cursor.isNull(_cursorIndexOfUserID)) {
              _tmpUserID = null;
            } else {
              _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
            }
            _item = new TempleResponse(_tmpTemplateGuid,_tmpDetailDay,_tmpDetailTime,_tmpDetailDoc,_tmpDetailX,_tmpDetailY,_tmpDetailName,_tmpDetailTel,_tmpDetailAddress,_tmpId,_tmpTempltid,_tmpDt,_tmpCheckin,_tmpStartDate,_tmpEndDate,_tmpDate,_tmpTime,_tmpX,_tmpY,_tmpZoom,_tmpStopMark,_tmpDetailMix,_tmpDayType,_tmpDetailCEO,_tmpDetailInfo,_tmpTempleIconMsg,_tmpCheckInTime,_tmpUserID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every MazuDayResponse row using the same pooled query, cursor and finally order as the
   * other readers.
   */
  @Override
  public Object getMazuDayList(final Continuation<? super List<MazuDayResponse>> $completion) {
    final String _sql = "SELECT * FROM MazuDayResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MazuDayResponse>>() {
      @Override
      @NonNull
      public List<MazuDayResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
          final int _cursorIndexOfDayYear = CursorUtil.getColumnIndexOrThrow(_cursor, "dayYear");
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfDayWeekend = CursorUtil.getColumnIndexOrThrow(_cursor, "dayWeekend");
          final int _cursorIndexOfDayDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDirection");
          final int _cursorIndexOfDayRouteSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "dayRouteSubject");
          final int _cursorIndexOfDayRouteDesc1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dayRouteDesc1");
          final int _cursorIndexOfDayRouteDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "dayRouteDesc2");
          final int _cursorIndexOfDayLunardate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayLunardate");
          final int _cursorIndexOfDayX = CursorUtil.getColumnIndexOrThrow(_cursor, "dayX");
          final int _cursorIndexOfDayY = CursorUtil.getColumnIndexOrThrow(_cursor, "dayY");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final List<MazuDayResponse> _result = new ArrayList<MazuDayResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MazuDayResponse _item;
            final int _tmpDayId;
            // dayId is read into a primitive int without an isNull check, matching the adapter's
            // unconditional bind.
            _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            final Integer _tmpDayYear;
            if (_cursor.isNull(_cursorIndexOfDayYear)) {
              _tmpDayYear = null;
            } else {
              _tmpDayYear = _cursor.getInt(_cursorIndexOfDayYear);
            }
            final String _tmpDayDate;
            if (_cursor.isNull(_cursorIndexOfDayDate)) {
              _tmpDayDate = null;
            } else {
              _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
            }
            final String _tmpDayWeekend;
            if (_cursor.isNull(_cursorIndexOfDayWeekend)) {
              _tmpDayWeekend = null;
            } else {
              _tmpDayWeekend = _cursor.getString(_cursorIndexOfDayWeekend);
            }
            final String _tmpDayDirection;
            if (_cursor.isNull(_cursorIndexOfDayDirection)) {
              _tmpDayDirection = null;
            } else {
              _tmpDayDirection = _cursor.getString(_cursorIndexOfDayDirection);
            }
            final String _tmpDayRouteSubject;
            if (_cursor.isNull(_cursorIndexOfDayRouteSubject)) {
              _tmpDayRouteSubject = null;
            } else {
              _tmpDayRouteSubject = _cursor.getString(_cursorIndexOfDayRouteSubject);
            }
            final String _tmpDayRouteDesc1;
            if (_cursor.isNull(_cursorIndexOfDayRouteDesc1)) {
              _tmpDayRouteDesc1 = null;
            } else {
              _tmpDayRouteDesc1 = _cursor.getString(_cursorIndexOfDayRouteDesc1);
            }
            final String _tmpDayRouteDesc2;
            if (_cursor.isNull(_cursorIndexOfDayRouteDesc2)) {
              _tmpDayRouteDesc2 = null;
            } else {
              _tmpDayRouteDesc2 = _cursor.getString(_cursorIndexOfDayRouteDesc2);
            }
            final String _tmpDayLunardate;
            if (_cursor.isNull(_cursorIndexOfDayLunardate)) {
              _tmpDayLunardate = null;
            } else {
              _tmpDayLunardate = _cursor.getString(_cursorIndexOfDayLunardate);
            }
            // dayX and dayY stay null when the columns are NULL, instead of turning into 0.0.
            final Double _tmpDayX;
            if (_cursor.isNull(_cursorIndexOfDayX)) {
              _tmpDayX = null;
            } else {
              _tmpDayX = _cursor.getDouble(_cursorIndexOfDayX);
            }
            final Double _tmpDayY;
            if (_cursor.isNull(_cursorIndexOfDayY)) {
              _tmpDayY = null;
            } else {
              _tmpDayY = _cursor.getDouble(_cursorIndexOfDayY);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            // The twelve constructor arguments are positional and must follow MazuDayResponse's
            // parameter order.
            _item = new MazuDayResponse(_tmpDayId,_tmpDayYear,_tmpDayDate,_tmpDayWeekend,_tmpDayDirection,_tmpDayRouteSubject,_tmpDayRouteDesc1,_tmpDayRouteDesc2,_tmpDayLunardate,_tmpDayX,_tmpDayY,_tmpDayType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every MazuRouteResponse row with no filter; getMazuRouteListByDayType is the filtered
   * version.
   */
  @Override
  public Object getMazuRouteList(final Continuation<? super List<MazuRouteResponse>> $completion) {
    final String _sql = "SELECT * FROM MazuRouteResponse";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MazuRouteResponse>>() {
      @Override
      @NonNull
      public List<MazuRouteResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfWgsX = CursorUtil.getColumnIndexOrThrow(_cursor, "wgsX");
          final int _cursorIndexOfWgsY = CursorUtil.getColumnIndexOrThrow(_cursor, "wgsY");
          final List<MazuRouteResponse> _result = new ArrayList<MazuRouteResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MazuRouteResponse _item;
            final int _tmpId;
            // id is read into a primitive int without a null guard, matching the unconditional
            // bind in the route adapter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            }
            final String _tmpDayDate;
            if (_cursor.isNull(_cursorIndexOfDayDate)) {
              _tmpDayDate = null;
            } else {
              _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final Double _tmpWgsX;
            if (_cursor.isNull(_cursorIndexOfWgsX)) {
              _tmpWgsX = null;
            } else {
              _tmpWgsX = _cursor.getDouble(_cursorIndexOfWgsX);
            }
            final Double _tmpWgsY;
            if (_cursor.isNull(_cursorIndexOfWgsY)) {
              _tmpWgsY = null;
            } else {
              _tmpWgsY = _cursor.getDouble(_cursorIndexOfWgsY);
            }
            // The six constructor arguments are positional and must follow MazuRouteResponse's
            // parameter order.
            _item = new MazuRouteResponse(_tmpId,_tmpDayId,_tmpDayDate,_tmpDayType,_tmpWgsX,_tmpWgsY);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns route points whose dayType equals the given int; rows with a NULL dayType never match.
   */
  @Override
  public Object getMazuRouteListByDayType(final int dayType,
      final Continuation<? super List<MazuRouteResponse>> $completion) {
    final String _sql = "SELECT * FROM MazuRouteResponse WHERE dayType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is filled at position 1 before the query is handed to execute.
    _statement.bindLong(_argIndex, dayType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MazuRouteResponse>>() {
      @Override
      @NonNull
      public List<MazuRouteResponse> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
          final int _cursorIndexOfDayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dayDate");
          final int _cursorIndexOfDayType = CursorUtil.getColumnIndexOrThrow(_cursor, "dayType");
          final int _cursorIndexOfWgsX = CursorUtil.getColumnIndexOrThrow(_cursor, "wgsX");
          final int _cursorIndexOfWgsY = CursorUtil.getColumnIndexOrThrow(_cursor, "wgsY");
          final List<MazuRouteResponse> _result = new ArrayList<MazuRouteResponse>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MazuRouteResponse _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpDayId;
            if (_cursor.isNull(_cursorIndexOfDayId)) {
              _tmpDayId = null;
            } else {
              _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
            }
            final String _tmpDayDate;
            if (_cursor.isNull(_cursorIndexOfDayDate)) {
              _tmpDayDate = null;
            } else {
              _tmpDayDate = _cursor.getString(_cursorIndexOfDayDate);
            }
            final Integer _tmpDayType;
            if (_cursor.isNull(_cursorIndexOfDayType)) {
              _tmpDayType = null;
            } else {
              _tmpDayType = _cursor.getInt(_cursorIndexOfDayType);
            }
            final Double _tmpWgsX;
            if (_cursor.isNull(_cursorIndexOfWgsX)) {
              _tmpWgsX = null;
            } else {
              _tmpWgsX = _cursor.getDouble(_cursorIndexOfWgsX);
            }
            final Double _tmpWgsY;
            if (_cursor.isNull(_cursorIndexOfWgsY)) {
              _tmpWgsY = null;
            } else {
              _tmpWgsY = _cursor.getDouble(_cursorIndexOfWgsY);
            }
            // Entities here are built exactly as in getMazuRouteList, so both methods return the
            // same shape.
            _item = new MazuRouteResponse(_tmpId,_tmpDayId,_tmpDayDate,_tmpDayType,_tmpWgsX,_tmpWgsY);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this class needs no TypeConverter classes. Every field above is handled directly
   * as a string, integer, double or boolean.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty immutable list from Collections.emptyList; callers cannot add to it.
    return Collections.emptyList();
  }
}
