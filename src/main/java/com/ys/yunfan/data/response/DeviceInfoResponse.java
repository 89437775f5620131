package com.ys.yunfan.data.response;

/**
 * One device's settings.
 */
public class DeviceInfoResponse extends CommonResponse<DeviceInfo> {
}
