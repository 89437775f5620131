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
import app.ui.dialog.ConfirmDialogFragment;
import app.widget.EqSeekBarListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** More settings: the EQ presets and bands of the device, and the firmware upgrade through OTA. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EqAndFirmwareTest extends DeviceTestBase {

    MoreSettingActivity moreSettings(HomeActivity home) throws Exception {
        ((DeviceDetailBinding) home.mineFragment.binding).timeSelection.performClick();
        idle(100);
        return (MoreSettingActivity) next(home);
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
        idle(500);
        StartApp.print(eq);
        assertEquals(1, SimulatedDevice.find(MAC_A).eqMode);
        presets = laidOut(eq.findViewById(2131231381));
        TextView rock = presets.findViewHolderForAdapterPosition(1).itemView.findViewById(2131231504);
        assertEquals(eq.getColor(2131034978), rock.getCurrentTextColor());
        SeekBar band1 = eq.findViewById(2131231387);
        assertFalse(band1.isEnabled());

        // The custom preset unlocks the bands; letting go of one sends all ten.
        presets.findViewHolderForAdapterPosition(6).itemView.performClick();
        for (int i = 0; i < 20 && SimulatedDevice.find(MAC_A).eqMode != 6; i++) {
            Thread.sleep(20);
            idle(50);
        }
        assertEquals(6, SimulatedDevice.find(MAC_A).eqMode);
        assertTrue(band1.isEnabled());
        band1.setProgress(75);
        new EqSeekBarListener(1, eq).onStopTrackingTouch(band1);
        idle(500);
        assertEquals(EqSettingsActivity.toValue(75), SimulatedDevice.find(MAC_A).eqGains[6][0]);
    }

    @Test
    public void theFirmwareIsDownloadedFlashedAndTheDeviceReportsTheNewVersion() throws Exception {
        HomeActivity home = connectFromCard();
        MoreSettingActivity more = moreSettings(home);
        ((DualShapeBinding) more.binding).row2.performClick();
        idle(100);
        FirmwareUpgradeActivity screen = (FirmwareUpgradeActivity) next(more);
        idle(1000);
        StartApp.print(screen);
        ShapeCardBinding card = (ShapeCardBinding) screen.binding;
        assertTrue(card.label1.getText().toString().contains("1.0.0"));
        assertTrue(screen.hasUpdate);

        card.button.performClick();
        idle(100);
        screen.dialog.getDialog().findViewById(2131231676).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing() && screen.viewModel.upgrading == screen.viewModel.upgrading && SimulatedDevice.find(MAC_A).version[1] != 2; i++) {
            Thread.sleep(20);
            idle(50);
        }
        idle(500);
        StartApp.print(screen);
        ConfirmDialogFragment done = (ConfirmDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(screen.tag + "_msg") ;
        assertEquals(2, SimulatedDevice.find(MAC_A).version[1]);
        assertFalse(screen.viewModel.upgrading);

        close(screen);
        assertFalse(App.upgrading);
        ((DualShapeBinding) more.binding).row2.performClick();
        idle(100);
        FirmwareUpgradeActivity again = (FirmwareUpgradeActivity) next(more);
        idle(1000);
        StartApp.print(again);
        assertTrue(((ShapeCardBinding) again.binding).label1.getText().toString().contains("2.0.0"));
        assertFalse(again.hasUpdate);
    }
}
