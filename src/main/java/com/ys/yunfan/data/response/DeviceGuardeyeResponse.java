package com.ys.yunfan.data.response;

import java.util.List;

/**
 * A device's eye-care periods.
 */
public class DeviceGuardeyeResponse extends CommonResponse<List<DeviceGuardeyeData>> {
}
