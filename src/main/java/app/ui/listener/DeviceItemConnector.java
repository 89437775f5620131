/*
 * Handles a failed connection attempt on the device search screen by hiding its loading indicator
 * and showing a long toast with a string resource. The dispatcher's target must be a
 * DeviceSearchActivity.
 */
package app.ui.listener;

import android.widget.Toast;

import app.device.CallbackDispatcher;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.ui.DeviceSearchActivity;

public final class DeviceItemConnector {
    public final CallbackDispatcher manager;
    public final DeviceListItem item;

    public DeviceItemConnector(CallbackDispatcher manager, DeviceListItem item) {
        this.manager = manager;
        this.item = item;
    }

    public final void onConnectError() {
        ((DeviceSearchActivity) manager.target).dismissLoading();
        Toast.makeText((DeviceSearchActivity) manager.target, ((DeviceSearchActivity) manager.target).getString(2131755164), Toast.LENGTH_LONG).show();
    }
}
