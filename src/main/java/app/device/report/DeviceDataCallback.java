/*
 * Handles the result of one device request in one of two modes fixed at construction. Mode 0
 * caches the returned detail list under the listed device's MAC. Any other mode finishes opening a
 * device: it hides the loading indicator, merges list-only fields into the fetched record, makes
 * that record the shared current device and switches the home activity to its mine page. Errors
 * reported through v only act in mode 1.
 */
package app.device.report;

import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.HomeActivity;

import app.device.DeviceDataCacheManager;
import app.device.DeviceManagerHolder;

import org.chromium.b_2;

public final class DeviceDataCallback extends b_2
{
    public final DeviceInfo device;
    public final HomeFragment fragment;
    /**
     * 0 caches detail data. Any other value treats the payload as a full DeviceInfo, and v reacts
     * only to 1.
     */
    public final int mode;

    public DeviceDataCallback(HomeFragment homeFragment, DeviceInfo deviceInfo, int mode) {
        super(22, 0);
        this.mode = mode;
        this.fragment = homeFragment;
        this.device = deviceInfo;
    }

    public final void v(int i, String str) {
        switch (mode) {
            case 1:
                var homeFragment = fragment;

                // The loading indicator is hidden before the message, so an error leaves no
                // spinner behind.
                homeFragment.dismissLoading();

                homeFragment.showStatus(
                        k_2.l(str, homeFragment.k(2131755214)), false);
                break;
            default: break;
        }
    }

    public final void x(Object obj) {
        switch (mode) {
            case 0:
                var deviceData = (DeviceData) obj;
                // A null payload is skipped and the cache is left unchanged.
                if (deviceData != null) {
                    DeviceDataCacheManager.getInstance().saveDetailList(
                            Integer.parseInt("0"),
                            Integer.parseInt("1"), device.getMac(), deviceData.getList());
                }
                break;
            default:
                // The payload is cast without a null check, so this branch needs a non-null
                // DeviceInfo.
                var fullDeviceInfo = (DeviceInfo) obj;
                var homeFragment = fragment;
                homeFragment.dismissLoading();

                // The fetched record takes the connection flag, icon, dossier id and nickname from
                // the list item, so those list values stay in place once it becomes the current
                // device.
                fullDeviceInfo.setConnected(device.isConnected());
                fullDeviceInfo.setIconUrl(device.getIconUrl());
                fullDeviceInfo.setDossierid(device.getDossierid());
                fullDeviceInfo.setNickName(device.getNickName());

                DeviceManagerHolder.instance.currentDevice = fullDeviceInfo;

                ((HomeActivity) homeFragment.e()).showMinePage();
        }
    }
}
