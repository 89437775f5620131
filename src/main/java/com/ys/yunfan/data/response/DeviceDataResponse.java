package com.ys.yunfan.data.response;

/**
 * Device data of one period.
 */
public class DeviceDataResponse extends CommonResponse<DeviceData> {
}
