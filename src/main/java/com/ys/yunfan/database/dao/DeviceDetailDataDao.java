/*
 * Defines the operations on per-device detail rows keyed by MAC, timestamp and data type: insert,
 * update by id, a lookup by that key, listings by time range, by type and by period, an integer
 * sum over a typed time range, and deletion of all of a device's rows.
 */
package com.ys.yunfan.database.dao;

import com.ys.yunfan.data.cache.DeviceDetailData;

import java.util.List;

public interface DeviceDetailDataDao {
    void insert(DeviceDetailData data);

    void update(DeviceDetailData data); // 根据id更新

    DeviceDetailData getDataByKey(String deviceMac, long timestamp, int dataType);

    List<DeviceDetailData> getDataByDeviceAndTime(String deviceMac, long startTime, long endTime);

    List<DeviceDetailData> getAllDataByDevice(String deviceMac, int dataType);

    List<DeviceDetailData> getReportDataByDeviceAndTypeAndTime(String deviceMac, int dataType, long startTime, long endTime);

    List<DeviceDetailData> getDataByDeviceAndPeriod(String deviceMac, long startTime, long endTime);

    int getDataSumByDeviceAndPeriodAndTypeAndTime(String deviceMac, int dataType, long startTime, long endTime);

    void deleteByDevice(String deviceMac);
}
