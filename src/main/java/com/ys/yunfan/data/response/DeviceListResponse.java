package com.ys.yunfan.data.response;

import java.util.List;

/**
 * The user's bound devices.
 */
public class DeviceListResponse extends CommonResponse<List<DeviceInfo>> {
}
