/*
 * Defines the on-device SQLite schema for five cached tables and hands out the single data-access
 * object that reads and writes them. createOpenHelper wraps the schema in a RoomOpenHelper
 * delegate at schema version 12. That delegate creates or drops the tables, forwards lifecycle
 * events to registered callbacks, and checks on open that every table still matches the expected
 * columns. createInvalidationTracker lists the same five table names so observers are notified
 * when they change. clearAllTables deletes every row in one transaction and then compacts the
 * file. daoService lazily builds one DaoService_Impl bound to this database and reuses it on later
 * calls.
 */
package tw.selnevio.mazu.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MazuDatabase_Impl extends MazuDatabase {
  // Holds the lazily created DAO. It is volatile so the unsynchronized first check in daoService
  // sees a fully constructed instance that another thread published inside the synchronized block.
  private volatile DaoService _daoService;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate's 12 is the schema version. The first hash string after the delegate is the
    // identity hash, and it must equal the value that createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored hash with this one when the database
    // opens, so the two literals have to change together whenever the table definitions change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Only the primary-key column is NOT NULL, here guid. Every other column accepts NULL. The
        // column names and types must stay identical to the expected map built for this table in
        // onValidateSchema, or opening the database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InitAppResponse` (`guid` TEXT NOT NULL, `result` INTEGER, `returnMsg` TEXT, `userDataVer` INTEGER, `dayVer` INTEGER, `poiVer` INTEGER, `templeVer` INTEGER, `advertisingUrl` TEXT, `eShopStatus` INTEGER, `eShopUrl` TEXT, `appVideoUrl` TEXT, `mobileSys` TEXT, `versionCode` TEXT, `versionName` TEXT, `versionUrl` TEXT, `pathVer` INTEGER, `webServiceUrls` TEXT, `privacyUrls` TEXT, `yearsName` TEXT, `runTotalDay` INTEGER, `nowDays` INTEGER, PRIMARY KEY(`guid`))");
        // The id column is the sole primary key. The column names keep their exact mixed case,
        // such as nAME and tEL, because onValidateSchema looks them up by those same strings.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PoiResponse` (`id` INTEGER NOT NULL, `type` INTEGER, `nAME` TEXT, `aDDRESS` TEXT, `tEL` TEXT, `x` REAL, `y` REAL, `serviceTime` TEXT, `serviceNotes` TEXT, PRIMARY KEY(`id`))");
        // The key is the text column templateGuid. The id column here is an ordinary nullable
        // integer and not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TempleResponse` (`templateGuid` TEXT NOT NULL, `detailDay` TEXT, `detailTime` TEXT, `detailDoc` TEXT, `detailX` REAL, `detailY` REAL, `detailName` TEXT, `detailTel` TEXT, `detailAddress` TEXT, `id` INTEGER, `templtid` INTEGER, `dt` TEXT, `checkin` INTEGER, `startDate` TEXT, `endDate` TEXT, `date` TEXT, `time` TEXT, `x` REAL, `y` REAL, `zoom` INTEGER, `stopMark` TEXT, `detailMix` TEXT, `dayType` INTEGER, `detailCEO` TEXT, `detailInfo` TEXT, `templeIconMsg` TEXT, `checkInTime` TEXT, `userID` TEXT, PRIMARY KEY(`templateGuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MazuDayResponse` (`dayId` INTEGER NOT NULL, `dayYear` INTEGER, `dayDate` TEXT, `dayWeekend` TEXT, `dayDirection` TEXT, `dayRouteSubject` TEXT, `dayRouteDesc1` TEXT, `dayRouteDesc2` TEXT, `dayLunardate` TEXT, `dayX` REAL, `dayY` REAL, `dayType` INTEGER, PRIMARY KEY(`dayId`))");
        // Route rows carry a dayId column, but no foreign key links it to MazuDayResponse. Nothing
        // at the database level stops a route row from pointing at a day that does not exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MazuRouteResponse` (`id` INTEGER NOT NULL, `dayId` INTEGER, `dayDate` TEXT, `dayType` INTEGER, `wgsX` REAL, `wgsY` REAL, PRIMARY KEY(`id`))");
        // room_master_table records which schema built the file. It is created here rather than
        // dropped in dropAllTables, so it outlives a destructive rebuild and the INSERT OR REPLACE
        // on the next line overwrites its single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so recreating the tables replaces
        // the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7271107ad1672f1e09d077a1199a84d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the five entity tables. After the drops, registered callbacks are told
        // through onDestructiveMigration that the data is gone.
        db.execSQL("DROP TABLE IF EXISTS `InitAppResponse`");
        db.execSQL("DROP TABLE IF EXISTS `PoiResponse`");
        db.execSQL("DROP TABLE IF EXISTS `TempleResponse`");
        db.execSQL("DROP TABLE IF EXISTS `MazuDayResponse`");
        db.execSQL("DROP TABLE IF EXISTS `MazuRouteResponse`");
        // Copies mCallbacks into a local before the null check, so the value that is checked is
        // the same list that is iterated. A null list simply skips notification.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs after the tables exist on a first-time create, which lets callbacks seed or inspect
        // the fresh database.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase must be assigned before the invalidation tracker is initialized and before
        // user onOpen callbacks run, because both may use the open database through this instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Before any migration runs, DBUtil removes full-text-search sync triggers from the
        // database, so migration steps do not fire those triggers while they alter tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migration, because no full-text or view structures are
      // declared in this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected description of InitAppResponse, with capacity 21 for its 21 columns.
        // Each Column takes a name, an SQL type affinity, a not-null flag, a primary-key position
        // and a default value. For example, guid is TEXT, not null, at key position 1 with no
        // default. Every other column is nullable with position 0, meaning it is not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsInitAppResponse = new HashMap<String, TableInfo.Column>(21);
        _columnsInitAppResponse.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("result", new TableInfo.Column("result", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("returnMsg", new TableInfo.Column("returnMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("userDataVer", new TableInfo.Column("userDataVer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("dayVer", new TableInfo.Column("dayVer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("poiVer", new TableInfo.Column("poiVer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("templeVer", new TableInfo.Column("templeVer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("advertisingUrl", new TableInfo.Column("advertisingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("eShopStatus", new TableInfo.Column("eShopStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("eShopUrl", new TableInfo.Column("eShopUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("appVideoUrl", new TableInfo.Column("appVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("mobileSys", new TableInfo.Column("mobileSys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("versionCode", new TableInfo.Column("versionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("versionUrl", new TableInfo.Column("versionUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("pathVer", new TableInfo.Column("pathVer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("webServiceUrls", new TableInfo.Column("webServiceUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("privacyUrls", new TableInfo.Column("privacyUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("yearsName", new TableInfo.Column("yearsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("runTotalDay", new TableInfo.Column("runTotalDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInitAppResponse.put("nowDays", new TableInfo.Column("nowDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because the table declares neither.
        // TableInfo.equals compares them as well, so an index added on disk would make validation
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysInitAppResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInitAppResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInitAppResponse = new TableInfo("InitAppResponse", _columnsInitAppResponse, _foreignKeysInitAppResponse, _indicesInitAppResponse);
        // TableInfo.read inspects the live database's schema for this table name. A table missing
        // from disk reads as a description that cannot equal the expected one, so it also fails
        // the check below.
        final TableInfo _existingInitAppResponse = TableInfo.read(db, "InitAppResponse");
        // Tables are checked one by one in a fixed order, and the first mismatch returns at once.
        // The failure message names the entity class and prints the expected and found schema side
        // by side. When validation fails, RoomOpenHelper refuses to open the database and throws
        // with this message.
        if (!_infoInitAppResponse.equals(_existingInitAppResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "InitAppResponse(tw.selnevio.mazu.android.data.landing.InitAppResponse).\n"
                  + " Expected:\n" + _infoInitAppResponse + "\n"
                  + " Found:\n" + _existingInitAppResponse);
        }
        // Same check for PoiResponse, with nine columns keyed on the integer id. The x and y
        // columns are REAL and nullable.
        final HashMap<String, TableInfo.Column> _columnsPoiResponse = new HashMap<String, TableInfo.Column>(9);
        _columnsPoiResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("nAME", new TableInfo.Column("nAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("aDDRESS", new TableInfo.Column("aDDRESS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("tEL", new TableInfo.Column("tEL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("x", new TableInfo.Column("x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("y", new TableInfo.Column("y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("serviceTime", new TableInfo.Column("serviceTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoiResponse.put("serviceNotes", new TableInfo.Column("serviceNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoiResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoiResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoiResponse = new TableInfo("PoiResponse", _columnsPoiResponse, _foreignKeysPoiResponse, _indicesPoiResponse);
        final TableInfo _existingPoiResponse = TableInfo.read(db, "PoiResponse");
        if (!_infoPoiResponse.equals(_existingPoiResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "PoiResponse(tw.selnevio.mazu.android.data.landing.PoiResponse).\n"
                  + " Expected:\n" + _infoPoiResponse + "\n"
                  + " Found:\n" + _existingPoiResponse);
        }
        // Same check for TempleResponse, with 28 columns. Only templateGuid is part of the key, at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsTempleResponse = new HashMap<String, TableInfo.Column>(28);
        _columnsTempleResponse.put("templateGuid", new TableInfo.Column("templateGuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailDay", new TableInfo.Column("detailDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailTime", new TableInfo.Column("detailTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailDoc", new TableInfo.Column("detailDoc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailX", new TableInfo.Column("detailX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailY", new TableInfo.Column("detailY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailName", new TableInfo.Column("detailName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailTel", new TableInfo.Column("detailTel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailAddress", new TableInfo.Column("detailAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("templtid", new TableInfo.Column("templtid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("dt", new TableInfo.Column("dt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("checkin", new TableInfo.Column("checkin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("x", new TableInfo.Column("x", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("y", new TableInfo.Column("y", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("zoom", new TableInfo.Column("zoom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("stopMark", new TableInfo.Column("stopMark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailMix", new TableInfo.Column("detailMix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("dayType", new TableInfo.Column("dayType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailCEO", new TableInfo.Column("detailCEO", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("detailInfo", new TableInfo.Column("detailInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("templeIconMsg", new TableInfo.Column("templeIconMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("checkInTime", new TableInfo.Column("checkInTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempleResponse.put("userID", new TableInfo.Column("userID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempleResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempleResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempleResponse = new TableInfo("TempleResponse", _columnsTempleResponse, _foreignKeysTempleResponse, _indicesTempleResponse);
        final TableInfo _existingTempleResponse = TableInfo.read(db, "TempleResponse");
        if (!_infoTempleResponse.equals(_existingTempleResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "TempleResponse(tw.selnevio.mazu.android.data.landing.TempleResponse).\n"
                  + " Expected:\n" + _infoTempleResponse + "\n"
                  + " Found:\n" + _existingTempleResponse);
        }
        // Same check for MazuDayResponse, with twelve columns keyed on dayId.
        final HashMap<String, TableInfo.Column> _columnsMazuDayResponse = new HashMap<String, TableInfo.Column>(12);
        _columnsMazuDayResponse.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayYear", new TableInfo.Column("dayYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayDate", new TableInfo.Column("dayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayWeekend", new TableInfo.Column("dayWeekend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayDirection", new TableInfo.Column("dayDirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayRouteSubject", new TableInfo.Column("dayRouteSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayRouteDesc1", new TableInfo.Column("dayRouteDesc1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayRouteDesc2", new TableInfo.Column("dayRouteDesc2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayLunardate", new TableInfo.Column("dayLunardate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayX", new TableInfo.Column("dayX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayY", new TableInfo.Column("dayY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuDayResponse.put("dayType", new TableInfo.Column("dayType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMazuDayResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMazuDayResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMazuDayResponse = new TableInfo("MazuDayResponse", _columnsMazuDayResponse, _foreignKeysMazuDayResponse, _indicesMazuDayResponse);
        final TableInfo _existingMazuDayResponse = TableInfo.read(db, "MazuDayResponse");
        if (!_infoMazuDayResponse.equals(_existingMazuDayResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "MazuDayResponse(tw.selnevio.mazu.android.data.landing.MazuDayResponse).\n"
                  + " Expected:\n" + _infoMazuDayResponse + "\n"
                  + " Found:\n" + _existingMazuDayResponse);
        }
        // Same check for MazuRouteResponse, with six columns keyed on id.
        final HashMap<String, TableInfo.Column> _columnsMazuRouteResponse = new HashMap<String, TableInfo.Column>(6);
        _columnsMazuRouteResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuRouteResponse.put("dayId", new TableInfo.Column("dayId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuRouteResponse.put("dayDate", new TableInfo.Column("dayDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuRouteResponse.put("dayType", new TableInfo.Column("dayType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuRouteResponse.put("wgsX", new TableInfo.Column("wgsX", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMazuRouteResponse.put("wgsY", new TableInfo.Column("wgsY", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMazuRouteResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMazuRouteResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMazuRouteResponse = new TableInfo("MazuRouteResponse", _columnsMazuRouteResponse, _foreignKeysMazuRouteResponse, _indicesMazuRouteResponse);
        final TableInfo _existingMazuRouteResponse = TableInfo.read(db, "MazuRouteResponse");
        if (!_infoMazuRouteResponse.equals(_existingMazuRouteResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "MazuRouteResponse(tw.selnevio.mazu.android.data.landing.MazuRouteResponse).\n"
                  + " Expected:\n" + _infoMazuRouteResponse + "\n"
                  + " Found:\n" + _existingMazuRouteResponse);
        }
        // Reached only when all five tables matched. The true result lets the open proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b7271107ad1672f1e09d077a1199a84d", "53e69e7d2b0ea7e6e57e00ee63bec8d8");
    // configuration.name selects the database file. A null name makes the SupportSQLiteOpenHelper
    // create an in-memory database. The callback built above receives the create, upgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from whatever factory the configuration supplies, so the SQLite driver can
    // be swapped without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The varargs names must match the
    // table names used in SQL exactly, since change notifications are keyed by them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InitAppResponse","PoiResponse","TempleResponse","MazuDayResponse","MazuRouteResponse");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes run in one transaction, so they commit together or not at all. No foreign
      // keys exist, so the delete order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InitAppResponse`");
      _db.execSQL("DELETE FROM `PoiResponse`");
      _db.execSQL("DELETE FROM `TempleResponse`");
      _db.execSQL("DELETE FROM `MazuDayResponse`");
      _db.execSQL("DELETE FROM `MazuRouteResponse`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so a failing delete rolls back the transaction instead of
      // leaving it open.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deleted rows are moved into the main file.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller is still within an outer
      // transaction, the compaction is skipped and the rows stay deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to the converter classes its implementation reports needing. Room
    // uses this map to check that every required converter has been supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoService.class, DaoService_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set because this database declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so any version change has to be handled by migrations registered
    // elsewhere, or by a destructive rebuild through dropAllTables.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DaoService daoService() {
    // Double-checked locking makes the DAO be built at most once. The fast path skips locking once
    // the field is set. The second null check inside the lock stops two threads that both saw null
    // from each creating an instance.
    if (_daoService != null) {
      return _daoService;
    } else {
      synchronized(this) {
        if(_daoService == null) {
          _daoService = new DaoService_Impl(this);
        }
        return _daoService;
      }
    }
  }
}
