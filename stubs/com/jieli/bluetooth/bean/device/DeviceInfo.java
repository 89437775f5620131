// Stand-in for the JieLi SDK's device-info bean (only handed to DeviceInfoEntity's constructor).
package com.jieli.bluetooth.bean.device;

public class DeviceInfo {
}
