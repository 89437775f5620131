package com.ys.yunfan.data.response;

/**
 * A bound device: data is its id.
 */
public class AddDeviceResponse extends CommonResponse<String> {
}
