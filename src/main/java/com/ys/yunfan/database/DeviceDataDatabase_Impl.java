package com.ys.yunfan.database;

import android.content.Context;

import androidx.room.c_2;
import androidx.room.l;
import androidx.room.x_2;
import androidx.room.y_2;
import androidx.room.z_2;

import com.ys.yunfan.database.dao.DeviceChartDataDao;
import com.ys.yunfan.database.dao.DeviceChartDataDao_Impl;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;
import com.ys.yunfan.database.dao.DeviceDetailDataDao_Impl;

import g8.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t0.a_2;

import v0.b_2;
import v0.e_2;

import w0.g_2;

/**
 * Room database over two tables, device_detail_data and device_chart_data. Each DAO is created
 * lazily, once per database instance.
 */
public final class DeviceDataDatabase_Impl extends DeviceDataDatabase {
  /**
   * volatile is required by the double-checked locking in deviceDetailDataDao(). Without it,
   * another thread could see a half-built DAO.
   */
  private volatile DeviceDetailDataDao _deviceDetailDataDao;

  private volatile DeviceChartDataDao _deviceChartDataDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final b_2 _db = ((g_2) super.getOpenHelper()).a();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.n("DELETE FROM `device_detail_data`");
      _db.n("DELETE FROM `device_chart_data`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run in finally, after endTransaction, so they still run if a
      // delete throws. SQLite refuses VACUUM inside an open transaction.
      super.endTransaction();
      _db.f0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.F()) {
        _db.n("VACUUM");
      }
    }
  }

  @Override
  public l createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must list every table in the schema. A table left out here is never
    // reported as changed.
    return new l(this, _shadowTablesMap, _viewTables, "device_detail_data","device_chart_data");
  }

  @Override
  public e_2 createOpenHelper(final c_2 config) {
    final z_2 _openCallback = new z_2(config, new x_2(2) {
      @Override
      public void createAllTables(final b_2 _db) {
        // The columns here must match onValidateSchema one for one. deviceMac is the only column
        // without NOT NULL.
        _db.n("CREATE TABLE IF NOT EXISTS `device_detail_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMac` TEXT, `timestamp` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `dataValue` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS `device_chart_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMac` TEXT, `timestamp` INTEGER NOT NULL, `periodType` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `dataValue` INTEGER NOT NULL)");
        _db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay identical to the first string passed to z_2 below.
        _db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '827d2e011bbfef7a421950df975d86a4')");
      }

      @Override
      public void dropAllTables(final b_2 _db) {
        _db.n("DROP TABLE IF EXISTS `device_detail_data`");
        _db.n("DROP TABLE IF EXISTS `device_chart_data`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).getClass();
            d_2.j(_db, "db");
          }
        }
      }

      @Override
      public void onOpen(final b_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final b_2 _db) {
        com.bumptech.glide.d_2.O(_db);
      }

      @Override
      public void onPostMigrate(final b_2 _db) {
      }

      @Override
      public y_2 onValidateSchema(final b_2 _db) {
        final HashMap<String, a_2> _columnsDeviceDetailData = new HashMap<String, a_2>(5);
        // The entries mirror the CREATE TABLE text. Only deviceMac passes false, matching its
        // missing NOT NULL. Only id passes 1 as the fourth argument, matching the single primary
        // key.
        _columnsDeviceDetailData.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceDetailData.put("deviceMac", new a_2("deviceMac", "TEXT", false, 0, null, 1));
        _columnsDeviceDetailData.put("timestamp", new a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceDetailData.put("dataType", new a_2("dataType", "INTEGER", true, 0, null, 1));
        _columnsDeviceDetailData.put("dataValue", new a_2("dataValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeviceDetailData = new HashSet(0);
        final HashSet _indicesDeviceDetailData = new HashSet(0);
        final t0.e_2 _infoDeviceDetailData = new t0.e_2("device_detail_data", _columnsDeviceDetailData, _foreignKeysDeviceDetailData, _indicesDeviceDetailData);
        // Read from the live database. The first table that differs returns at once, so
        // device_chart_data is not checked when device_detail_data fails.
        final t0.e_2 _existingDeviceDetailData = t0.e_2.a(_db, "device_detail_data");
        if (!_infoDeviceDetailData.equals(_existingDeviceDetailData)) {
          return new y_2(false, "device_detail_data(com.ys.yunfan.data.cache.DeviceDetailData).\n"
                  + " Expected:\n" + _infoDeviceDetailData + "\n"
                  + " Found:\n" + _existingDeviceDetailData);
        }
        final HashMap<String, a_2> _columnsDeviceChartData = new HashMap<String, a_2>(6);
        _columnsDeviceChartData.put("id", new a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDeviceChartData.put("deviceMac", new a_2("deviceMac", "TEXT", false, 0, null, 1));
        _columnsDeviceChartData.put("timestamp", new a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("periodType", new a_2("periodType", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("dataType", new a_2("dataType", "INTEGER", true, 0, null, 1));
        _columnsDeviceChartData.put("dataValue", new a_2("dataValue", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysDeviceChartData = new HashSet(0);
        final HashSet _indicesDeviceChartData = new HashSet(0);
        final t0.e_2 _infoDeviceChartData = new t0.e_2("device_chart_data", _columnsDeviceChartData, _foreignKeysDeviceChartData, _indicesDeviceChartData);
        final t0.e_2 _existingDeviceChartData = t0.e_2.a(_db, "device_chart_data");
        if (!_infoDeviceChartData.equals(_existingDeviceChartData)) {
          return new y_2(false, "device_chart_data(com.ys.yunfan.data.cache.DeviceChartData).\n"
                  + " Expected:\n" + _infoDeviceChartData + "\n"
                  + " Found:\n" + _existingDeviceChartData);
        }
        // Reached only when both tables match exactly.
        return new y_2(true, null);
      }
    }, "827d2e011bbfef7a421950df975d86a4", "43c6e70dcee2b4a5cd956dfaeb269505");
    final Context _context = config.a_5;
    d_2.j(_context, "context");
    final v0.c_2 _sqliteConfig = new v0.c_2(_context, config.b, _openCallback, false, false);
    final e_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<s0.b_2> getAutoMigrations(
      final Map<Class<? extends s0.a_2>, s0.a_2> autoMigrationSpecs) {
    // No auto-migrations, so getRequiredAutoMigrationSpecs stays empty as well.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends s0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends s0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends s0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDetailDataDao.class, DeviceDetailDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceChartDataDao.class, DeviceChartDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DeviceDetailDataDao deviceDetailDataDao() {
    // This fast path takes no lock. The second null check inside synchronized makes racing callers
    // share one instance.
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
