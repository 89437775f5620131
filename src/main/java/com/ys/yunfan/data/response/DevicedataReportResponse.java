package com.ys.yunfan.data.response;

/**
 * A device data report.
 */
public class DevicedataReportResponse extends CommonResponse<DevicedataReportData> {
}
