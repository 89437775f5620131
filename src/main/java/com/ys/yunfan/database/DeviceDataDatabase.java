/*
 * Provides one process-wide Room database named device_data_database, with DAOs for device chart
 * and detail data reached through getInstance.
 */
package com.ys.yunfan.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ys.yunfan.database.dao.DeviceChartDataDao;
import com.ys.yunfan.database.dao.DeviceDetailDataDao;

/**
 * 设备这部分的数据库操作
 */
public abstract class DeviceDataDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "device_data_database";
    private static volatile DeviceDataDatabase INSTANCE;

    public abstract DeviceChartDataDao deviceChartDataDao();
    public abstract DeviceDetailDataDao deviceDetailDataDao();

    /**
     * Double-checked locking on the class with a volatile INSTANCE builds the database once; the
     * application context is passed so the singleton does not hold on to a caller's short-lived
     * context, and later calls ignore their context argument.
     */
    public static DeviceDataDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DeviceDataDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = (DeviceDataDatabase) Room.databaseBuilder(
                                    context.getApplicationContext(),
                                    DeviceDataDatabase.class,
                                    DATABASE_NAME
                            )
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
