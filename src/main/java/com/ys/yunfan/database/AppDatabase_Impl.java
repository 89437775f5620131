/*
 * Supplies the concrete database behind AppDatabase. It builds the open helper that creates,
 * validates and migrates the device_info and eq_info tables, registers both tables with the
 * invalidation tracker, clears them on request and lazily creates one DAO of each kind. The schema
 * is written twice, once as CREATE statements and once as expected TableInfo objects, and the two
 * must match or validation fails on open. Both DAO accessors lock on this instance.
 */
package com.ys.yunfan.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.ys.yunfan.database.dao.DeviceInfoDao;
import com.ys.yunfan.database.dao.DeviceInfoDao_Impl;
import com.ys.yunfan.database.dao.EqInfoDao;
import com.ys.yunfan.database.dao.EqInfoDao_Impl;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile so that a DAO published inside the synchronized block is seen fully built by
    // threads that read it without locking.
    private volatile DeviceInfoDao _deviceInfoDao;

    private volatile EqInfoDao _eqInfoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // mac is the sole primary key, so a second row with the same mac
                        // conflicts; product_id and last_record_time are NOT NULL integers while
                        // the other device columns accept null.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`mac` TEXT NOT NULL, `ble_mac` TEXT, `product_id` INTEGER NOT NULL, `device_name` TEXT, `location` TEXT, `longitude` TEXT, `latitude` TEXT, `last_record_time` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
                        // The key is the pair (device_tag, custom_index), so one device_tag can
                        // hold several rows that differ by custom_index, but not two rows with the
                        // same index.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `eq_info` (`device_tag` TEXT NOT NULL, `name` TEXT NOT NULL, `is_custom` INTEGER NOT NULL, `custom_index` INTEGER NOT NULL, `freq` TEXT, `gain` TEXT, PRIMARY KEY(`device_tag`, `custom_index`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Row 42 holds the identity hash that RoomOpenHelper checks against the
                        // first hash argument passed below; changing the schema without updating
                        // both leaves them out of step.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fae408b3d20fa7c625932c46eb4cbeb1')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `device_info`");
                        db.execSQL("DROP TABLE IF EXISTS `eq_info`");
                        // Callbacks are told only after both tables are dropped, so
                        // onDestructiveMigration sees the schema without them.
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                        if (_callbacks != null) {
                            for (RoomDatabase.Callback _callback : _callbacks) {
                                _callback.onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is assigned and invalidation tracking set up before user
                        // onOpen callbacks run, so a callback that queries the database already
                        // has change tracking in place.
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
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Removes FTS sync triggers before a migration runs; this schema declares
                        // no FTS tables.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(
                            SupportSQLiteDatabase db) {
                        final HashMap<String, TableInfo.Column> _columnsDeviceInfo = new HashMap<String, TableInfo.Column>(8);
                        // The arguments are name, type, notNull, primary-key position and default
                        // value; mac sits at position 1 to match PRIMARY KEY(`mac`), and each NOT
                        // NULL column must carry true here.
                        _columnsDeviceInfo.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("ble_mac", new TableInfo.Column("ble_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsDeviceInfo.put("last_record_time", new TableInfo.Column("last_record_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet _foreignKeysDeviceInfo = new HashSet(0);
                        final HashSet _indicesDeviceInfo = new HashSet(0);
                        final TableInfo _infoDeviceInfo = new TableInfo("device_info", _columnsDeviceInfo, _foreignKeysDeviceInfo, _indicesDeviceInfo);
                        // Reads the table as it exists on disk; any difference in columns,
                        // nullability, key order, foreign keys or indices fails the check, and the
                        // message lists both Expected and Found.
                        final TableInfo _existingDeviceInfo = TableInfo.read(db, "device_info");
                        if (!_infoDeviceInfo.equals(_existingDeviceInfo)) {
                            return new RoomOpenHelper.ValidationResult(false, "device_info(com.ys.yunfan.database.entity.DeviceInfoEntity).\n"
                                    + " Expected:\n" + _infoDeviceInfo + "\n"
                                    + " Found:\n" + _existingDeviceInfo);
                        }
                        final HashMap<String, TableInfo.Column> _columnsEqInfo = new HashMap<String, TableInfo.Column>(6);
                        _columnsEqInfo.put("device_tag", new TableInfo.Column("device_tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsEqInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsEqInfo.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        // custom_index has key position 2, after device_tag at 1, matching the
                        // column order in PRIMARY KEY(`device_tag`, `custom_index`).
                        _columnsEqInfo.put("custom_index", new TableInfo.Column("custom_index", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsEqInfo.put("freq", new TableInfo.Column("freq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        _columnsEqInfo.put("gain", new TableInfo.Column("gain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                        final HashSet _foreignKeysEqInfo = new HashSet(0);
                        final HashSet _indicesEqInfo = new HashSet(0);
                        final TableInfo _infoEqInfo = new TableInfo("eq_info", _columnsEqInfo, _foreignKeysEqInfo, _indicesEqInfo);
                        final TableInfo _existingEqInfo = TableInfo.read(db, "eq_info");
                        if (!_infoEqInfo.equals(_existingEqInfo)) {
                            return new RoomOpenHelper.ValidationResult(false, "eq_info(com.ys.yunfan.database.entity.EqInfoEntity).\n"
                                    + " Expected:\n" + _infoEqInfo + "\n"
                                    + " Found:\n" + _existingEqInfo);
                        }
                        // Reached only when both tables match, so a mismatch in device_info is
                        // reported without eq_info being checked.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "fae408b3d20fa7c625932c46eb4cbeb1", "8f62f19151c072683ab5fbb9170cde75");
        final Context _context = configuration.context;
        // Throws at once if the configuration has no context, instead of failing later inside the
        // helper factory.
        Intrinsics.checkNotNullParameter(_context, "context");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context,
                configuration.name, _openCallback, false, false);
        // The factory from the configuration builds the actual helper; the delegate above runs
        // when that helper opens the database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only device_info and eq_info are observed, with no shadow tables or views; a new table
        // must be added here for observers to see its changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_info","eq_info");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // below are blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `device_info`");
            _db.execSQL("DELETE FROM `eq_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so the WAL is flushed into the main file even when a delete failed;
            // the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when no outer transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO class maps to the converter list its implementation reports, which lets Room
        // check that the required type converters were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DeviceInfoDao.class, DeviceInfoDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(EqInfoDao.class, EqInfoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returns an empty set here and an empty migration list below, so no automatic migrations
        // exist for this schema.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public DeviceInfoDao deviceInfoDao() {
        // Fast path without locking once the DAO exists; otherwise the null check repeats under
        // the lock, so two racing threads still create only one DeviceInfoDao_Impl.
        if (_deviceInfoDao != null) {
            return _deviceInfoDao;
        } else {
            synchronized(this) {
                if(_deviceInfoDao == null) {
                    _deviceInfoDao = new DeviceInfoDao_Impl(this);
                }
                return _deviceInfoDao;
            }
        }
    }

    @Override
    public EqInfoDao eqInfoDao() {
        if (_eqInfoDao != null) {
            return _eqInfoDao;
        } else {
            // Locks on the same instance as deviceInfoDao, so creating one DAO briefly blocks
            // creation of the other.
            synchronized(this) {
                if(_eqInfoDao == null) {
                    _eqInfoDao = new EqInfoDao_Impl(this);
                }
                return _eqInfoDao;
            }
        }
    }
}
