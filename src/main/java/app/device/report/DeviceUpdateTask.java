/*
 * Runnable that performs one action on a DeviceSettingsFragment, chosen by the integer given at
 * construction. Actions 0, 4 and 5 call refreshDeviceState. Actions 2 and 3 call
 * scheduleHeartbeat. Any other value outside 0 to 5 calls stopRefreshing. Action 1 redraws the
 * device card from the fragment's deviceInfo and its RCSP controller: avatar, connection
 * indicator, name, counters, and the volume and prompt-sound rows.
 */
package app.device.report;

import android.bluetooth.BluetoothDevice;
import android.graphics.ColorFilter;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding.DeviceDetailBinding;
import app.log.Logger2;

import com.bumptech.glide.e_2;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public final class DeviceUpdateTask implements Runnable {
    /**
     * Picks the switch branch in run; it cannot change after construction.
     */
    public final int action;
    public final DeviceSettingsFragment owner;

    public DeviceUpdateTask(DeviceSettingsFragment deviceSettingsFragment, int i) {
        this.action = i;
        this.owner = deviceSettingsFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        DeviceSettingsFragment deviceSettingsFragment = this.owner;
        switch (i) {
            case 0:
                deviceSettingsFragment.refreshDeviceState();
                return;
            case 1:
                RCSPController rcspController = deviceSettingsFragment.rcspController;
                try {
                    // The redraw runs only when all three checks pass. If any fails, run returns
                    // without touching a view.
                    if (deviceSettingsFragment.o() && deviceSettingsFragment.e() != null && deviceSettingsFragment.binding != null) {
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).avatarImage.setVisibility(!e_2.w(deviceSettingsFragment.deviceInfo.getDossierid()) ? View.VISIBLE : View.GONE);
                        // Avatar precedence: a remote icon URL is loaded through Glide. Without a
                        // URL, a bundled drawable is set only when the dossier id also passes the
                        // check used for visibility above. With neither, the image view keeps what
                        // it already showed.
                        if (!e_2.w(deviceSettingsFragment.deviceInfo.getIconUrl())) {
                            FragmentActivity activity = deviceSettingsFragment.N();
                            com.bumptech.glide.Glide.with(activity).load(deviceSettingsFragment.deviceInfo.getIconUrl())
                                    .into(((DeviceDetailBinding) deviceSettingsFragment.binding).avatarImage);
                        } else if (!e_2.w(deviceSettingsFragment.deviceInfo.getDossierid())) {
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).avatarImage.setImageDrawable(deviceSettingsFragment.j().getDrawable(2131165484, null));
                        }
                        // Taken from the controller at redraw time rather than from deviceInfo, so
                        // the indicator reflects the live Bluetooth state.
                        BluetoothDevice usingDevice = rcspController.getUsingDevice();
                        // Connected is shown only when the in-use device exists, its address
                        // matches deviceInfo's mac by exact, case-sensitive String.equals, and the
                        // controller reports it connected. Any other outcome shows the
                        // disconnected view.
                        if (usingDevice != null && usingDevice.getAddress().equals(deviceSettingsFragment.deviceInfo.getMac()) && rcspController.isDeviceConnected(usingDevice)) {
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).connectedView.setVisibility(0);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).disconnectedView.setVisibility(8);
                        } else {
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).connectedView.setVisibility(8);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).disconnectedView.setVisibility(0);
                        }
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).deviceNameText.setText(display.Logger2.formatName(deviceSettingsFragment.O(), deviceSettingsFragment.deviceInfo.getNickName(), deviceSettingsFragment.deviceInfo.getDeviceName()));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).attentionWarnText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getAttentionWarn(), "0"));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).dayStepsText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getDaySteps(), "0"));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).distanceWarnText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getDistanceWarn(), "0"));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).lookoutWarnText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getLookoutWarn(), "0"));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).deviationWarnText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getDeviationWarn(), "0"));
                        ((DeviceDetailBinding) deviceSettingsFragment.binding).useTimeText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getUseTime(), "0"));
                        // Runs after the name and all six counters have been written into the
                        // binding.
                        deviceSettingsFragment.refreshGuardStatus();
                        // These rows follow deviceInfo.isConnected, not the controller check
                        // above. When it is false, both icons, arrows and labels get one color and
                        // both values read "-". When it is true, the icon filters are cleared and
                        // the labels get another color.
                        if (!deviceSettingsFragment.deviceInfo.isConnected()) {
                            int color = deviceSettingsFragment.j().getColor(2131034236);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeIcon.setColorFilter(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeArrow.setColorFilter(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeLabel.setTextColor(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptIcon.setColorFilter(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptArrow.setColorFilter(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptLabel.setTextColor(color);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeText.setText("-");
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptSoundText.setText("-");
                        } else {
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeIcon.setColorFilter((ColorFilter) null);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeArrow.setColorFilter((ColorFilter) null);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeLabel.setTextColor(deviceSettingsFragment.j().getColor(2131034972, null));
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptIcon.setColorFilter((ColorFilter) null);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptArrow.setColorFilter((ColorFilter) null);
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).promptLabel.setTextColor(deviceSettingsFragment.j().getColor(2131034972, null));
                            ((DeviceDetailBinding) deviceSettingsFragment.binding).volumeText.setText(com.ttnet.org.chromium.base.k_2.l(deviceSettingsFragment.deviceInfo.getVolume(), "-") + "%");
                            // The prompt sound is treated as a 1-based index: "1" shows tabIds[0]
                            // and "3" shows tabIds[2]. If e_2.w rejects the value, the previous
                            // text stays.
                            if (!e_2.w(deviceSettingsFragment.deviceInfo.getPromptSound())) {
                                // A non-numeric value throws NumberFormatException here, which the
                                // catch below absorbs.
                                int parseInt = Integer.parseInt(deviceSettingsFragment.deviceInfo.getPromptSound());
                                ((DeviceDetailBinding) deviceSettingsFragment.binding).promptSoundText.setText(deviceSettingsFragment.tabIds[parseInt - 1]);
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure during the redraw is only printed. Views already updated before
                    // the failure keep their new values.
                    e.printStackTrace();
                    return;
                }
            case 2:
                deviceSettingsFragment.scheduleHeartbeat();
                return;
            case 3:
                deviceSettingsFragment.scheduleHeartbeat();
                return;
            case 4:
                deviceSettingsFragment.refreshDeviceState();
                return;
            case 5:
                deviceSettingsFragment.refreshDeviceState();
                return;
            default:
                // Reached for every action outside 0 to 5, including negative values.
                deviceSettingsFragment.stopRefreshing();
                return;
        }
    }
}
