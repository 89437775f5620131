package app.device;

import java.util.List;

/**
 * App-wide state shared by the device screens: activities is the stack of live activities that
 * the Application keeps (wschannel.utils.a_2).
 */
public final class DeviceService {
    public final List activities = com.bytedance.common.wschannel.utils.a_2.activities;
}
