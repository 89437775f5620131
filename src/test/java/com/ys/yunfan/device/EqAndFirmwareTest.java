/*
 * Tests the screens reached through the device page's more-settings entry: EQ presets with custom
 * bands, and the firmware upgrade. Each test connects device A from its card, opens
 * MoreSettingActivity through moreSettings, then opens a sub-screen with next. until then steps
 * looper time until the simulated device's EQ mode, gains or version agree with the screen. The
 * assertions that follow repeat the same checks, because until gives up quietly.
 */
package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.App;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.ui.EqSettingsActivity;
import com.ys.yunfan.ui.FirmwareUpgradeActivity;
import com.ys.yunfan.ui.HomeActivity;
import com.ys.yunfan.ui.MoreSettingActivity;

import app.binding.DeviceDetailBinding;
import app.binding.DualShapeBinding;
import app.binding.ShapeCardBinding;
import app.widget.EqSeekBarListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** More settings: the EQ presets and bands of the device, and the firmware upgrade through OTA. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EqAndFirmwareTest extends DeviceTestBase {

    /**
     * Tapping timeSelection starts MoreSettingActivity; next builds it and records it in open so
     * tearDown closes it.
     */
    MoreSettingActivity moreSettings(HomeActivity home) throws Exception {
        ((DeviceDetailBinding) home.mineFragment.binding).timeSelection.performClick();
        idle(100);
        return (MoreSettingActivity) next(home);
    }

    /**
     * Lays the preset list out again on each call, so the holder at position 1 exists even after
     * the list rebinds, and returns its text view.
     */
    static TextView rock(EqSettingsActivity eq) {
        return laidOut(eq.findViewById(2131231381)).findViewHolderForAdapterPosition(1).itemView.findViewById(2131231504);
    }

    @Test
    public void aPresetAndACustomBandAreSentToTheDevice() throws Exception {
        // The bound device is connected from its card.
        HomeActivity home = connectFromCard();
        MoreSettingActivity more = moreSettings(home);
        ((DualShapeBinding) more.binding).row1.performClick();
        idle(100);
        EqSettingsActivity eq = (EqSettingsActivity) next(more);
        idle(500);
        RecyclerView presets = laidOut(eq.findViewById(2131231381));
        assertEquals(7, presets.getAdapter().getItemCount());

        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        // until waits on the device's mode and the row colour together, since the frame and the
        // redraw land separately; it stops after about five seconds without failing.
        until(() -> SimulatedDevice.find(MAC_A).eqMode == 1 && rock(eq).getCurrentTextColor() == eq.getColor(2131034978));
        StartApp.print(eq);
        assertEquals(1, SimulatedDevice.find(MAC_A).eqMode);
        TextView rock = rock(eq);
        assertEquals(eq.getColor(2131034978), rock.getCurrentTextColor());
        SeekBar band1 = eq.findViewById(2131231387);
        // While a fixed preset is active the band seek bars stay disabled.
        assertFalse(band1.isEnabled());

        // The custom preset unlocks the bands; letting go of one sends all ten.
        laidOut(eq.findViewById(2131231381)).findViewHolderForAdapterPosition(6).itemView.performClick();
        // Preset 6 is the custom one; selecting it enables the bands.
        until(() -> SimulatedDevice.find(MAC_A).eqMode == 6 && band1.isEnabled());
        assertEquals(6, SimulatedDevice.find(MAC_A).eqMode);
        assertTrue(band1.isEnabled());
        band1.setProgress(75);
        // setProgress does not fire onStopTrackingTouch, so a listener for band 1 is built and
        // told the touch ended, as lifting a finger would.
        new EqSeekBarListener(1, eq).onStopTrackingTouch(band1);
        // eqGains[6][0] is the first band of preset 6; toValue maps seek position 75 to the gain
        // the device should hold.
        until(() -> SimulatedDevice.find(MAC_A).eqGains[6][0] == EqSettingsActivity.toValue(75));
        assertEquals(EqSettingsActivity.toValue(75), SimulatedDevice.find(MAC_A).eqGains[6][0]);
    }

    @Test
    public void theFirmwareIsDownloadedFlashedAndTheDeviceReportsTheNewVersion() throws Exception {
        HomeActivity home = connectFromCard();
        MoreSettingActivity more = moreSettings(home);
        ((DualShapeBinding) more.binding).row2.performClick();
        idle(100);
        FirmwareUpgradeActivity screen = (FirmwareUpgradeActivity) next(more);
        ShapeCardBinding card = (ShapeCardBinding) screen.binding;
        // The screen first shows the device's 1.0.0 and sets hasUpdate once its check finds a
        // newer version.
        until(() -> card.label1.getText().toString().contains("1.0.0") && screen.hasUpdate);
        StartApp.print(screen);
        assertTrue(card.label1.getText().toString().contains("1.0.0"));
        assertTrue(screen.hasUpdate);

        card.button.performClick();
        idle(100);
        screen.dialog.getDialog().findViewById(2131231676).performClick();
        // Waits until the device's version byte reads 2 and the view model's upgrading flag has
        // cleared.
        until(() -> SimulatedDevice.find(MAC_A).version[1] == 2 && !screen.viewModel.upgrading);
        StartApp.print(screen);
        assertEquals(2, SimulatedDevice.find(MAC_A).version[1]);
        assertFalse(screen.viewModel.upgrading);

        // Closing the screen must leave the app-wide upgrading flag cleared before the screen is
        // opened again.
        close(screen);
        assertFalse(App.upgrading);
        ((DualShapeBinding) more.binding).row2.performClick();
        idle(100);
        FirmwareUpgradeActivity again = (FirmwareUpgradeActivity) next(more);
        until(() -> ((ShapeCardBinding) again.binding).label1.getText().toString().contains("2.0.0"));
        StartApp.print(again);
        assertTrue(((ShapeCardBinding) again.binding).label1.getText().toString().contains("2.0.0"));
        // Reopened, the screen reads 2.0.0 from the device and offers no update.
        assertFalse(again.hasUpdate);
    }
}
