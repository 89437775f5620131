/*
 * Declares the Room database with two abstract DAO accessors, one for device_info data and one for
 * eq_info data.
 */
package com.ys.yunfan.database;

import androidx.room.RoomDatabase;

import com.ys.yunfan.database.dao.DeviceInfoDao;
import com.ys.yunfan.database.dao.EqInfoDao;

/**
 * 应用数据库
 */
public abstract class AppDatabase extends RoomDatabase {
    // DAO方法
    public abstract DeviceInfoDao deviceInfoDao();

    public abstract EqInfoDao eqInfoDao();
}
