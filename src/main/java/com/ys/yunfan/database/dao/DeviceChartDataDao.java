/*
 * Defines the operations on per-device chart rows: insert, update by id, a lookup by the full key,
 * per-day sums over a time range, and deletion by device.
 */
package com.ys.yunfan.database.dao;

import com.ys.yunfan.data.cache.DeviceChartData;

import java.util.List;

public interface DeviceChartDataDao {
    void insert(DeviceChartData data);

    void update(DeviceChartData data); // 根据id更新

    DeviceChartData getDataByKey(String deviceMac, long timestamp, int periodType, int dataType);

    List<DeviceChartData> getDailyGroupedDataByDeviceAndTypeAndTime(String deviceMac, int periodType, int dataType, long startTime, long endTime);

    void deleteByDevice(String deviceMac);
}
