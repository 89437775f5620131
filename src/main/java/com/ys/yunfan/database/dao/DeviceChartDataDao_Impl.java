/*
 * Implements DeviceChartDataDao against the device_chart_data table. Insert, update and delete
 * each run in their own write transaction. They use an adapter or a shared statement built once in
 * the constructor and reused. Reads bind their arguments into a pooled RoomSQLiteQuery and map
 * cursor rows to DeviceChartData. They close the cursor and release the query in finally, even
 * when mapping throws. The daily query folds rows into one summed row per local calendar day.
 */
package com.ys.yunfan.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ys.yunfan.data.cache.DeviceChartData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceChartDataDao_Impl implements DeviceChartDataDao {
  private final RoomDatabase __db;

  /**
   * Built once here and reused for every insert. It compiles its INSERT statement the first time
   * it is used.
   */
  private final EntityInsertionAdapter<DeviceChartData> __insertionAdapterOfDeviceChartData;

  private final EntityDeletionOrUpdateAdapter<DeviceChartData> __updateAdapterOfDeviceChartData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDevice;

  public DeviceChartDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceChartData = new EntityInsertionAdapter<DeviceChartData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next key. An id of 7 is
        // inserted as 7, and OR ABORT throws if a row with id 7 already exists.
        return "INSERT OR ABORT INTO `device_chart_data` (`id`,`deviceMac`,`timestamp`,`periodType`,`dataType`,`dataValue`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceChartData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceMac());
        }
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getPeriodType());
        statement.bindLong(5, entity.getDataType());
        statement.bindLong(6, entity.getDataValue());
      }
    };
    this.__updateAdapterOfDeviceChartData = new EntityDeletionOrUpdateAdapter<DeviceChartData>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `device_chart_data` SET `id` = ?,`deviceMac` = ?,`timestamp` = ?,`periodType` = ?,`dataType` = ?,`dataValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceChartData entity) {
        // The id is bound twice, once as the new value and once as parameter 7 in WHERE. So the
        // row is found by its current id, and if no row has that id nothing changes.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceMac());
        }
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getPeriodType());
        statement.bindLong(5, entity.getDataType());
        statement.bindLong(6, entity.getDataValue());
        statement.bindLong(7, entity.getId());
      }
    };
    // One compiled DELETE statement is kept and reused. acquire and release must be paired around
    // each use.
    this.__preparedStmtOfDeleteByDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_chart_data WHERE deviceMac = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeviceChartData data) {
    // Guards against calling this blocking method from inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The key that SQLite assigns is not written back to data, so the caller's object keeps id
      // 0.
      this.__insertionAdapterOfDeviceChartData.insert(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceChartData data) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns how many rows were updated, but that count is dropped, so an unknown id
      // fails silently.
      this.__updateAdapterOfDeviceChartData.handle(data);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteByDevice(final String deviceMac) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByDevice.acquire();
    // A null MAC is bound as NULL. In SQL, deviceMac = NULL is never true, so null deletes
    // nothing.
    if (deviceMac == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, deviceMac);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement goes back to the shared slot only after the transaction ends, even when the
      // delete throws.
      this.__preparedStmtOfDeleteByDevice.release(_stmt);
    }
  }

  @Override
  public DeviceChartData getDataByKey(final String deviceMac, final long timestamp,
      final int periodType, final int dataType) {
    // At most one row is returned even if several rows share this key. Without ORDER BY, SQLite
    // picks which one.
    final String _sql = "SELECT * FROM device_chart_data WHERE deviceMac = ? AND timestamp = ? AND periodType = ? AND dataType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, periodType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, dataType);
    this.__db.assertNotSuspendingTransaction();
    // The cursor is neither copied into memory nor cancellable. It is read straight from the
    // database.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // With SELECT *, columns are found by name, so a different column order in the table does
      // not break the mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfPeriodType = CursorUtil.getColumnIndexOrThrow(_cursor, "periodType");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfDataValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dataValue");
      final DeviceChartData _result;
      // If no row matches, including when deviceMac is null, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        _result = new DeviceChartData();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        _result.setTimestamp(_cursor.getLong(_cursorIndexOfTimestamp));
        _result.setPeriodType(_cursor.getInt(_cursorIndexOfPeriodType));
        _result.setDataType(_cursor.getInt(_cursorIndexOfDataType));
        _result.setDataValue(_cursor.getLong(_cursorIndexOfDataValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceChartData> getDailyGroupedDataByDeviceAndTypeAndTime(final String deviceMac,
      final int periodType, final int dataType, final long startTime, final long endTime) {
    // The query treats timestamp as Unix seconds. date(..., 'localtime') gives the device's local
    // day, and strftime('%s', day || ' 00:00:00') reads that midnight as UTC. Example: a row at
    // 22:13 UTC on a UTC+8 device falls into the next local day and reports that day's 00:00 UTC
    // in seconds. BETWEEN includes both startTime and endTime, and each group's dataValue is the
    // sum of its rows.
    final String _sql = "SELECT deviceMac, dataType, periodType, strftime('%s', date(timestamp, 'unixepoch', 'localtime') || ' 00:00:00') as timestamp, SUM(dataValue) as dataValue, 0 as id FROM device_chart_data WHERE deviceMac = ? AND periodType = ? AND dataType = ? AND timestamp BETWEEN ? AND ? GROUP BY deviceMac, dataType, periodType, date(timestamp, 'unixepoch', 'localtime') ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, periodType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 5;
    _statement.bindLong(_argIndex, endTime);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // getCount runs the query in full, so the list is sized exactly before rows are read.
      final List<DeviceChartData> _result = new ArrayList<DeviceChartData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceChartData _item;
        _item = new DeviceChartData();
        final String _tmpDeviceMac;
        // Columns are read by position 0 to 5, in the SELECT order deviceMac, dataType,
        // periodType, timestamp, dataValue, id. Reordering the SELECT breaks this mapping.
        if (_cursor.isNull(0)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(0);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        _item.setDataType(_cursor.getInt(1));
        _item.setPeriodType(_cursor.getInt(2));
        // strftime yields text, and getLong converts the digit string to the midnight value in
        // seconds.
        _item.setTimestamp(_cursor.getLong(3));
        _item.setDataValue(_cursor.getLong(4));
        // id is always 0 for these rows. They match no stored row, because insert turns id 0 into
        // a fresh key, so passing them to update changes nothing.
        _item.setId(_cursor.getLong(5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a primitive or a String.
    return Collections.emptyList();
  }
}
