/*
 * Receives the device list for the home screen and pushes it to the fragment's adapter, using an
 * empty list when the payload is null, then re-syncs connection marks. When loadDetails is set,
 * two profile view-model requests go out for each device, and each request's result is handed to a
 * callback that caches it.
 */
package app.device.report;

import com.ys.yunfan.data.response.DeviceInfo;

import org.chromium.b_2;

import java.util.Collections;
import java.util.List;

public final class DeviceListCallback extends b_2
{
    public final HomeFragment fragment;
    public final boolean loadDetails;

    public DeviceListCallback(HomeFragment homeFragment,
            boolean loadDetails) {
        super(22, 0);
        this.fragment = homeFragment;
        this.loadDetails = loadDetails;
    }

    public final void x(Object obj) {
        List deviceList = (List) obj;

        var homeFragment = this.fragment;
        var adapter = homeFragment.deviceAdapter;

        adapter.submitList(deviceList == null ? Collections.emptyList() : deviceList);
        homeFragment.syncConnectedDevice();

        // With a null list the loop throws, the catch prints the trace and no detail requests are
        // sent.
        if (loadDetails) {
            try {
                for (DeviceInfo device : (List<DeviceInfo>) deviceList) {
                    // Each device gets a report request handled by DeviceReportCallback3 and a
                    // detail request handled by DeviceDataCallback in mode 0.
                    homeFragment.profileViewModel.updateEqSetting(
                            device.getId(), "0", "0",
                            new DeviceReportCallback3(device));

                    homeFragment.profileViewModel.updateEqPreset(
                            device.getId(), "0", "1",
                            new DeviceDataCallback(homeFragment, device, 0));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
