/*
 * Declares storage operations for DeviceInfoEntity records: add one, remove one, list all, or
 * fetch one by mac.
 */
package com.ys.yunfan.database.dao;

import com.ys.yunfan.database.entity.DeviceInfoEntity;

import java.util.List;

public interface DeviceInfoDao {

    void addDevice(DeviceInfoEntity deviceInfoEntity);

    void removeDevice(DeviceInfoEntity deviceInfoEntity);

    List<DeviceInfoEntity> getDeviceInfoList();

    DeviceInfoEntity getDeviceInfo(String mac);
}
