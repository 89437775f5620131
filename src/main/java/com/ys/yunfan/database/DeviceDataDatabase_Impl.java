/*
 * Implements the Room database over two tables, device_detail_data and device_chart_data.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and checks the schema at
 * version 2, and it forwards lifecycle events to registered callbacks. The invalidation tracker
 * watches both tables so observers are told when their rows change. Each DAO is built lazily, once
 * per database instance, and shares this object for transactions. clearAllTables empties both
 * tables in a single transaction and then checkpoints and vacuums the file.
 */
package com.ys.yunfan.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import com.ys.yunfan.database.dao.DeviceChartDataDao;
import com.ys.yunfan.database.dao.DeviceChartDataDao_Impl;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;
import com.ys.yunfan.database.dao.DeviceDetailDataDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceDataDatabase_Impl extends DeviceDataDatabase {
  /**
   * Stays null until the first deviceDetailDataDao() call. It is volatile so the lock-free read in
   * that method sees a fully built instance.
   */
  private volatile DeviceDetailDataDao _deviceDetailDataDao;

  private volatile DeviceChartDataDao _deviceChartDataDao;

  @Override
  public void clearAllTables() {
    // Room throws here when this runs on the main thread, because the deletes and the VACUUM block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or, on failure,
      // neither is touched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `device_detail_data`");
      _db.execSQL("DELETE FROM `device_chart_data`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves the write-ahead log into the main file before VACUUM. The unused
      // result cursor is closed right away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller still holds an outer transaction, the
      // step is skipped and the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Any table added to the schema must be named here, or observers of that table will never be
    // notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_detail_data","device_chart_data");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 2 is the schema version kept in the file. On open, RoomOpenHelper compares it with the
    // stored version to decide between create, migrate or plain open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // These column types and NOT NULL flags must match onValidateSchema exactly. AUTOINCREMENT
        // lets a NULL id, produced by the DAOs' nullif(?, 0), take a fresh key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_detail_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMac` TEXT, `timestamp` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `dataValue` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_chart_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMac` TEXT, `timestamp` INTEGER NOT NULL, `periodType` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `dataValue` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '827d2e011bbfef7a421950df975d86a4')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped, and room_master_table stays. Callbacks then
        // learn that the data was discarded.
        _db.execSQL("DROP TABLE IF EXISTS `device_detail_data`");
        _db.execSQL("DROP TABLE IF EXISTS `device_chart_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker starts and before callbacks run, so both see the
        // database that was just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers before any migration. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column holds name, type, not-null flag, primary-key position, default value and how
        // it was declared. Only id has key position 1, and only deviceMac may be NULL.
        final HashMap<String, TableInfo.Column> _columnsDeviceDetailData = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceDetailData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceDetailData.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", false, 0, null, 1));
        _columnsDeviceDetailData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceDetailData.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, 1));
        _columnsDeviceDetailData.put("dataValue", new TableInfo.Column("dataValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeviceDetailData = new HashSet(0);
        final HashSet _indicesDeviceDetailData = new HashSet(0);
        final TableInfo _infoDeviceDetailData = new TableInfo("device_detail_data", _columnsDeviceDetailData, _foreignKeysDeviceDetailData, _indicesDeviceDetailData);
        final TableInfo _existingDeviceDetailData = TableInfo.read(_db, "device_detail_data");
        // The first table that does not match stops the check. The failure text shows the expected
        // and found layout so the schema drift can be traced.
        if (!_infoDeviceDetailData.equals(_existingDeviceDetailData)) {
          return new RoomOpenHelper.ValidationResult(false, "device_detail_data(com.ys.yunfan.data.cache.DeviceDetailData).\n"
                  + " Expected:\n" + _infoDeviceDetailData + "\n"
                  + " Found:\n" + _existingDeviceDetailData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceChartData = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceChartData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceChartData.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", false, 0, null, 1));
        _columnsDeviceChartData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("periodType", new TableInfo.Column("periodType", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("dataValue", new TableInfo.Column("dataValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeviceChartData = new HashSet(0);
        final HashSet _indicesDeviceChartData = new HashSet(0);
        // Same check as above for the chart table, which adds periodType as a sixth column.
        final TableInfo _infoDeviceChartData = new TableInfo("device_chart_data", _columnsDeviceChartData, _foreignKeysDeviceChartData, _indicesDeviceChartData);
        final TableInfo _existingDeviceChartData = TableInfo.read(_db, "device_chart_data");
        if (!_infoDeviceChartData.equals(_existingDeviceChartData)) {
          return new RoomOpenHelper.ValidationResult(false, "device_chart_data(com.ys.yunfan.data.cache.DeviceChartData).\n"
                  + " Expected:\n" + _infoDeviceChartData + "\n"
                  + " Found:\n" + _existingDeviceChartData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "827d2e011bbfef7a421950df975d86a4", "43c6e70dcee2b4a5cd956dfaeb269505");
    final Context _context = config.context;
    // Throws at once if the configuration carries a null context, before any helper is built.
    Intrinsics.checkNotNullParameter(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory supplied in the Room configuration picks the concrete SQLite helper. This method
    // only hands it the callback and file name.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist, so any version change relies on migrations or fallback set in
    // the configuration.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // DeviceChartDataDao_Impl reports an empty converter list, and DeviceDetailDataDao_Impl is
    // asked the same way.
    _typeConvertersMap.put(DeviceDetailDataDao.class, DeviceDetailDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceChartDataDao.class, DeviceChartDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DeviceDetailDataDao deviceDetailDataDao() {
    // The fast path reads the volatile field without locking. Inside the lock it is checked again,
    // so two racing threads still create only one instance.
    if (_deviceDetailDataDao != null) {
      return _deviceDetailDataDao;
    } else {
      synchronized(this) {
        if(_deviceDetailDataDao == null) {
          _deviceDetailDataDao = new DeviceDetailDataDao_Impl(this);
        }
        return _deviceDetailDataDao;
      }
    }
  }

  @Override
  public DeviceChartDataDao deviceChartDataDao() {
    // Same double-checked lazy creation as deviceDetailDataDao, guarded by the same monitor.
    if (_deviceChartDataDao != null) {
      return _deviceChartDataDao;
    } else {
      synchronized(this) {
        if(_deviceChartDataDao == null) {
          _deviceChartDataDao = new DeviceChartDataDao_Impl(this);
        }
        return _deviceChartDataDao;
      }
    }
  }
}
