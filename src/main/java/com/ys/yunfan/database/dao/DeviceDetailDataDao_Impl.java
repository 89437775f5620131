/*
 * Stores, updates, deletes and reads DeviceDetailData rows in the device_detail_data table through
 * Room. Each write runs in its own transaction that commits only if no exception is thrown before
 * setTransactionSuccessful. Each read binds its arguments into a pooled RoomSQLiteQuery, runs it
 * through DBUtil.query, builds entities from the cursor, and closes the cursor and releases the
 * query in a finally block. Two reads group and sum dataValue and map columns by position; one
 * returns a single sum. Every public method calls assertNotSuspendingTransaction before it touches
 * the database.
 */
package com.ys.yunfan.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.ys.yunfan.data.cache.DeviceDetailData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every statement here runs against the one RoomDatabase passed to the constructor, and all three
 * adapters and the shared delete statement are bound to it.
 */
public final class DeviceDetailDataDao_Impl implements DeviceDetailDataDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement for a single entity; insert delegates to it inside a
   * transaction.
   */
  private final EntityInsertionAdapter<DeviceDetailData> __insertionAdapterOfDeviceDetailData;

  /**
   * Matches rows by id only, so update can rewrite every other column of the row with the same id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceDetailData> __updateAdapterOfDeviceDetailData;

  /**
   * Pooled DELETE statement, reused across calls through acquire and release rather than compiled
   * each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDevice;

  public DeviceDetailDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDetailData = new EntityInsertionAdapter<DeviceDetailData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 does not insert a
        // literal 0 key. Any other id is inserted as given, and a constraint conflict aborts the
        // statement and throws.
        return "INSERT OR ABORT INTO `device_detail_data` (`id`,`deviceMac`,`timestamp`,`dataType`,`dataValue`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceDetailData entity) {
        // Bind positions 1 to 5 must follow the column order in the INSERT text; reordering either
        // one alone stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceMac());
        }
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getDataType());
        statement.bindLong(5, entity.getDataValue());
      }
    };
    this.__updateAdapterOfDeviceDetailData = new EntityDeletionOrUpdateAdapter<DeviceDetailData>(__db) {
      @Override
      public String createQuery() {
        // Setting id to the same id it is matched on leaves the key unchanged; an entity whose id
        // matches no row changes nothing.
        return "UPDATE OR ABORT `device_detail_data` SET `id` = ?,`deviceMac` = ?,`timestamp` = ?,`dataType` = ?,`dataValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceDetailData entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceMac());
        }
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getDataType());
        statement.bindLong(5, entity.getDataValue());
        // Position 6 is the WHERE id, so the id is bound twice: once as a new value and once as
        // the match key.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_detail_data WHERE deviceMac = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here is a primitive or a String, so no type
   * converters are involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DeviceDetailData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfDeviceDetailData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceDetailData data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE by id inside the surrounding transaction.
      __updateAdapterOfDeviceDetailData.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByDevice(final String mac) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before binding; the release in the finally block
    // must run even on failure, or the pooled statement is never returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDevice.acquire();
    // A null mac binds SQL NULL, and deviceMac = NULL is never true in SQL, so nothing is deleted.
    if (mac == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, mac);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDevice.release(_stmt);
    }
  }

  @Override
  public List<DeviceDetailData> getAllDataByDevice(final String mac, final int type) {
    // With a null mac the equality test matches no rows and the method returns an empty list.
    final String _sql = "SELECT * FROM device_detail_data WHERE deviceMac = ? AND dataType = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of reading the wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfDataValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dataValue");
      // The list is sized from the row count, so an empty result gives an empty list rather than
      // null.
      final List<DeviceDetailData> _result = new ArrayList<DeviceDetailData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDetailData _item = new DeviceDetailData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceMac;
        // deviceMac is the only nullable column read here; isNull keeps a stored NULL as a Java
        // null instead of a string.
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        final long _tmpDataValue;
        _tmpDataValue = _cursor.getLong(_cursorIndexOfDataValue);
        _item.setDataValue(_tmpDataValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceDetailData> getDataByDeviceAndPeriod(final String mac, final long startTime,
      final long endTime) {
    // BETWEEN is inclusive at both ends: with startTime 100 and endTime 200, rows at 100 and 200
    // are included, and startTime greater than endTime gives an empty list.
    final String _sql = "SELECT * FROM device_detail_data WHERE deviceMac = ? AND timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfDataValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dataValue");
      final List<DeviceDetailData> _result = new ArrayList<DeviceDetailData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceDetailData _item = new DeviceDetailData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _item.setDataType(_tmpDataType);
        final long _tmpDataValue;
        _tmpDataValue = _cursor.getLong(_cursorIndexOfDataValue);
        _item.setDataValue(_tmpDataValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceDetailData> getDataByDeviceAndTime(final String mac, final long startTime,
      final long endTime) {
    // Returns one row per dataType in the range, with id fixed at 0 and dataValue the sum for that
    // type. For example, type 1 values 3 and 4 and type 2 value 5 give two items, 7 and 5.
    // timestamp is a bare column, so SQLite takes it from one row of each group. No matching rows
    // give an empty list.
    final String _sql = "SELECT 0 as id,timestamp, COALESCE(sum(dataValue), 0) as dataValue, dataType, deviceMac FROM device_detail_data WHERE deviceMac = ? AND timestamp between ? and ? group by dataType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<DeviceDetailData> _result = new ArrayList<DeviceDetailData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by their position in the select list
        final DeviceDetailData _item = new DeviceDetailData();
        final long _tmpId;
        // The positions 0 to 4 follow the select list id, timestamp, dataValue, dataType,
        // deviceMac; changing the order of the SQL columns requires changing these indexes too.
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(1);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpDataValue;
        _tmpDataValue = _cursor.getLong(2);
        _item.setDataValue(_tmpDataValue);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(3);
        _item.setDataType(_tmpDataType);
        final String _tmpDeviceMac;
        if (_cursor.isNull(4)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(4);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceDetailData getDataByKey(final String mac, final long timestamp, final int type) {
    // LIMIT 1 means that if several rows share mac, timestamp and type, only the first one SQLite
    // returns is read.
    final String _sql = "SELECT * FROM device_detail_data WHERE deviceMac = ? AND timestamp = ? AND dataType = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfDataValue = CursorUtil.getColumnIndexOrThrow(_cursor, "dataValue");
      final DeviceDetailData _result;
      // No matching row returns null, so callers must handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new DeviceDetailData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        _result.setDataType(_tmpDataType);
        final long _tmpDataValue;
        _tmpDataValue = _cursor.getLong(_cursorIndexOfDataValue);
        _result.setDataValue(_tmpDataValue);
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
  public List<DeviceDetailData> getReportDataByDeviceAndTypeAndTime(final String mac,
                                                                    final int type,
                                                                    final long startTime,
                                                                    final long endTime) {
    // deviceMac and dataType are fixed by the WHERE clause, so the groups differ only by the other
    // grouping terms. dataValue is summed within each group, and the results are ordered by
    // ascending timestamp. Unlike getDataByDeviceAndTime, there is no COALESCE around the sum.
    final String _sql = "SELECT 0 as id, timestamp, sum(dataValue) as dataValue, dataType, deviceMac"
            + " FROM device_detail_data " +
            " WHERE deviceMac = ? AND dataType = ? AND timestamp between ? and ? " +
            " GROUP BY timestamp,dataValue,dataType, deviceMac ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are read in the same order as in getDataByDeviceAndTime, since both select lists
      // name the columns in the same sequence.
      final List<DeviceDetailData> _result = new ArrayList<DeviceDetailData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Columns are read by their position in the select list
        final DeviceDetailData _item = new DeviceDetailData();
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        _item.setId(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(1);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpDataValue;
        _tmpDataValue = _cursor.getLong(2);
        _item.setDataValue(_tmpDataValue);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(3);
        _item.setDataType(_tmpDataType);
        final String _tmpDeviceMac;
        if (_cursor.isNull(4)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(4);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDataSumByDeviceAndPeriodAndTypeAndTime(final String mac, final int type,
      final long startTime, final long endTime) {
    // An aggregate without GROUP BY yields one row even when nothing matches, and COALESCE turns
    // that empty SUM into 0.
    final String _sql = "SELECT COALESCE(SUM(dataValue), 0) FROM device_detail_data WHERE deviceMac = ? AND dataType = ? AND timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The moveToFirst check falls back to 0 if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
