/*
 * Stores and reads equalizer presets in the `eq_info` table through Room, mapping each row to an
 * EqInfoEntity. Writes go through two adapters set up once in the constructor: an
 * insert-or-replace adapter that binds all six columns and a delete adapter that binds only
 * `device_tag` and `custom_index`. The two reads build entities column by column from a cursor.
 * The frequency and gain lists pass through Converters on both the write and the read path. Each
 * write runs in its own transaction, and each read closes its cursor and releases its pooled
 * statement before returning.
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

import com.ys.yunfan.database.Converters;
import com.ys.yunfan.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EqInfoDao_Impl implements EqInfoDao {
  /**
   * The database every adapter and query runs against; both adapters are bound to it in the
   * constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EqInfoEntity> __insertionAdapterOfEqInfoEntity;

  private final EntityDeletionOrUpdateAdapter<EqInfoEntity> __deletionAdapterOfEqInfoEntity;

  public EqInfoDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the six placeholders in the same order as the column list in the SQL, starting at
    // index 1; changing the column order in the query requires changing these indices too.
    this.__insertionAdapterOfEqInfoEntity = new EntityInsertionAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a key constraint be overwritten rather than
        // raising an error, so saving an existing preset again updates it.
        return "INSERT OR REPLACE INTO `eq_info` (`device_tag`,`name`,`is_custom`,`custom_index`,`freq`,`gain`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final EqInfoEntity entity) {
        if (entity.getDeviceTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceTag());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        final int _tmp = entity.isCustom() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getCustomIndex());
        // The frequency list is flattened to one string column; when the converter yields null,
        // the column is stored as NULL.
        final String _tmp_1 = Converters.listIntToStr(entity.getFreq());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = Converters.listFloatToStr(entity.getGain());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
      }
    };
    // Deletion matches only on device tag and custom index, so any other field of the passed
    // entity has no effect on which row is removed.
    this.__deletionAdapterOfEqInfoEntity = new EntityDeletionOrUpdateAdapter<EqInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `eq_info` WHERE `device_tag` = ? AND `custom_index` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final EqInfoEntity entity) {
        if (entity.getDeviceTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceTag());
        }
        statement.bindLong(2, entity.getCustomIndex());
      }
    };
  }

  @Override
  public void addEqInfo(final EqInfoEntity tbEQInfo) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The explicit transaction makes the insert all-or-nothing; endTransaction in the finally
    // block rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEqInfoEntity.insert(tbEQInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EqInfoEntity getEqInfo(final String deviceTag, final int customIndex) {
    final String _sql = "SELECT * FROM eq_info WHERE device_tag = ? and custom_index = ?";
    // Takes a pooled statement sized for two arguments; the finally block hands it back through
    // release().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null tag is bound as NULL, and in SQL `device_tag = NULL` is never true, so a null tag
    // always yields a null result.
    if (deviceTag == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceTag);
    }
    _statement.bindLong(2, customIndex);
    __db.assertNotSuspendingTransaction();
    // The false argument and the null signal ask for no in-memory copy of the cursor and no
    // cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before reading rows; each lookup throws if the column
      // is missing from the result.
      final int _cursorIndexOfDeviceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "device_tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_index");
      final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "freq");
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      final EqInfoEntity _result;
      // Only the first matching row is read; if no row matches, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new EqInfoEntity();
        final String _tmpDeviceTag;
        if (_cursor.isNull(_cursorIndexOfDeviceTag)) {
          _tmpDeviceTag = null;
        } else {
          _tmpDeviceTag = _cursor.getString(_cursorIndexOfDeviceTag);
        }
        _result.setDeviceTag(_tmpDeviceTag);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsCustom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        // Any nonzero stored value reads back as true, mirroring the 1/0 written by the insert
        // adapter.
        _tmpIsCustom = _tmp != 0;
        _result.setCustom(_tmpIsCustom);
        _result.setCustomIndex(_cursor.getInt(_cursorIndexOfCustomIndex));
        final String _tmpFreq;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmpFreq = null;
        } else {
          _tmpFreq = _cursor.getString(_cursorIndexOfFreq);
        }
        // The stored text is turned back into a list by the converter; a NULL column passes null
        // to it.
        _result.setFreq(Converters.strToListInt(_tmpFreq));
        final String _tmpGain;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getString(_cursorIndexOfGain);
        }
        _result.setGain(Converters.strToListFloat(_tmpGain));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every path, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EqInfoEntity> getEqInfoList() {
    final String _sql = "SELECT * FROM eq_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceTag = CursorUtil.getColumnIndexOrThrow(_cursor, "device_tag");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final int _cursorIndexOfCustomIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_index");
      final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(_cursor, "freq");
      final int _cursorIndexOfGain = CursorUtil.getColumnIndexOrThrow(_cursor, "gain");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<EqInfoEntity> _result = new ArrayList<EqInfoEntity>(_cursor.getCount());
      // Each row becomes a new entity using the same column-to-field mapping as the single-row
      // lookup, in cursor order.
      while (_cursor.moveToNext()) {
        final EqInfoEntity _item;
        _item = new EqInfoEntity();
        final String _tmpDeviceTag;
        if (_cursor.isNull(_cursorIndexOfDeviceTag)) {
          _tmpDeviceTag = null;
        } else {
          _tmpDeviceTag = _cursor.getString(_cursorIndexOfDeviceTag);
        }
        _item.setDeviceTag(_tmpDeviceTag);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final boolean _tmpIsCustom;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp != 0;
        _item.setCustom(_tmpIsCustom);
        _item.setCustomIndex(_cursor.getInt(_cursorIndexOfCustomIndex));
        final String _tmpFreq;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmpFreq = null;
        } else {
          _tmpFreq = _cursor.getString(_cursorIndexOfFreq);
        }
        _item.setFreq(Converters.strToListInt(_tmpFreq));
        final String _tmpGain;
        if (_cursor.isNull(_cursorIndexOfGain)) {
          _tmpGain = null;
        } else {
          _tmpGain = _cursor.getString(_cursorIndexOfGain);
        }
        _item.setGain(Converters.strToListFloat(_tmpGain));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeEqInfo(final EqInfoEntity eqInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the entity's tag and index into the delete statement; if no row matches,
      // nothing is removed and no error is raised.
      __deletionAdapterOfEqInfoEntity.handle(eqInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because Converters is called only through its static methods here, not
   * as an instance Room would need to supply.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
