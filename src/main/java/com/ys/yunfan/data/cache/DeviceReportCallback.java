/*
 * Receives the result of a device report request: a list of DeviceData.Data entries plus an int
 * toastType, or an error message string.
 */
package com.ys.yunfan.data.cache;

import com.ys.yunfan.data.response.DeviceData;

import java.util.List;

public interface DeviceReportCallback {
    void onSuccess(List<DeviceData.Data> data , int toastType);
    void onError(String e);
}
