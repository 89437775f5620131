/*
 * Tests for the device page's controls. Each test drives a picker through the page's helpers, then
 * checks that the value reached both the simulated device and the server. It reads the device
 * through its settings array or its newest frame for a command. serverDevice reads the saved
 * record as the logged-in user. last finds the newest frame for a command, choose turns and
 * confirms the open wheel, and hex renders frames for byte-exact comparison.
 */
package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DeviceInfoResponse;
import com.ys.yunfan.ui.HomeActivity;

import app.api.ApiHolder;
import app.binding.DeviceDetailBinding;
import app.device.report.DeviceSettingsFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device page's controls: volume, prompt sound and the temporary eye-care mode, each sent to the device and saved on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DeviceControlsTest extends DeviceTestBase {

    /**
     * Goes through asUser so the stored token is attached, and casts the response body to
     * DeviceInfoResponse.
     */
    DeviceInfo serverDevice(String id) throws Exception {
        return asUser(() -> ((DeviceInfoResponse) ApiHolder.getApiClient().getDeviceInfo(id).execute().body).getData());
    }

    /**
     * Walks every frame device A received and keeps overwriting, so the newest frame whose
     * unsigned first byte equals command wins; it returns null when none matched, which the
     * refusal check relies on.
     */
    static byte[] last(int command) {
        byte[] found = null;
        for (byte[] frame : SimulatedDevice.find(MAC_A).received) {
            // The length check comes first so an empty frame is skipped before frame[0] is read.
            if (frame.length > 0 && (frame[0] & 0xFF) == command) {
                found = frame;
            }
        }
        return found;
    }

    @Test
    public void volumeAndPromptSoundReachTheDeviceAndTheServer() throws Exception {
        HomeActivity home = connectFromCard();
        DeviceSettingsFragment page = home.mineFragment;
        DeviceDetailBinding binding = (DeviceDetailBinding) page.binding;
        binding.timeSelectionStart.performClick();
        idle(100);
        // The row is looked up by its text, so the test does not depend on where "60" sits in
        // hourValues.
        choose(page, page.hourValues.indexOf("60"));
        binding.timeSelectionFrom.performClick();
        idle(100);
        choose(page, 1);
        StartApp.print(home);
        // The byte the device stored for setting 0x04 must equal 60, the row chosen on the first
        // picker.
        assertEquals(60, SimulatedDevice.find(MAC_A).settings[0x04][0]);
        // Row 1 of the second picker is weekDays.get(1): parsed to a number on the device, kept as
        // text on the server.
        assertEquals(Integer.parseInt((String) page.weekDays.get(1)), SimulatedDevice.find(MAC_A).settings[0x06][0]);
        DeviceInfo saved = serverDevice(page.deviceInfo.getId());
        assertEquals("60", saved.getVolume());
        assertEquals(page.weekDays.get(1), saved.getPromptSound());
        assertEquals("60%", ((DeviceDetailBinding) page.binding).volumeText.getText().toString());
    }

    @Test
    public void eyeCareModeIsSetForAPeriodThenEndedAndABadPeriodIsRefused() throws Exception {
        HomeActivity home = connectFromCard();
        DeviceSettingsFragment page = home.mineFragment;
        DeviceDetailBinding binding = (DeviceDetailBinding) page.binding;
        binding.timeSelectionPresent.performClick();
        idle(100);
        // A second tap while the picker is open leaves it as it is.
        binding.timeSelectionPresent.performClick();
        idle(100);
        StartApp.print(home);
        // Mode one, 20:00 to 19:00: refused.
        page.bleHelper.binding.getRoot().findViewById(2131231459).performClick();
        ((OptionWheelLayout) page.bleHelper.binding.wheelSecond).setDefaultPosition(20 * 6);
        ((OptionWheelLayout) page.bleHelper.binding.wheelFirst).setDefaultPosition(19 * 6);
        // Wheels hold six positions per hour: 20 * 6 = 120 sets 20:00 on wheelSecond and 19 * 6 =
        // 114 sets 19:00 on wheelFirst, so the period ends before it starts.
        page.bleHelper.binding.getRoot().findViewById(2131231676).performClick();
        idle(500);
        app.ui.dialog.ConfirmDialogFragment refused = (app.ui.dialog.ConfirmDialogFragment) page.getParentFragmentManager().findFragmentByTag(page.tag + "_msg");
        assertEquals(home.getString(2131755566), refused.message);
        refused.getDialog().findViewById(2131231676).performClick();
        // A null here proves the refused period sent no 0x0C frame at all.
        assertNull(last(0x0C));

        binding.timeSelectionPresent.performClick();
        idle(100);
        page.bleHelper.binding.getRoot().findViewById(2131231459).performClick();
        ((OptionWheelLayout) page.bleHelper.binding.wheelSecond).setDefaultPosition(8 * 6);
        ((OptionWheelLayout) page.bleHelper.binding.wheelFirst).setDefaultPosition(23 * 6 + 5);
        page.bleHelper.binding.getRoot().findViewById(2131231676).performClick();
        idle(500);
        StartApp.print(home);
        // 8 * 6 = 48 is 08:00, sent as 08 00, and 23 * 6 + 5 = 143 is the last slot of hour 23,
        // whose hour goes out as 0x17 = 23.
        assertEquals("0C FD 01 08 00 17 32", hex(last(0x0C)));
        DeviceInfo saved = serverDevice(page.deviceInfo.getId());
        // The server keeps mode "1" and the 08:00 start from wheelSecond.
        assertEquals("1", saved.getModes());
        assertEquals("08:00", saved.getNotdisturbStartTime());

        // A mode is on: the row now asks to end it.
        binding.timeSelectionPresent.performClick();
        idle(100);
        // With a mode on, the same row opens confirmDialog instead of the picker.
        assertEquals(home.getString(2131755660), page.confirmDialog.message);
        page.confirmDialog.getDialog().findViewById(2131231676).performClick();
        idle(500);
        // Ending the mode sends 0x0C with mode and both times zeroed, and the server's mode goes
        // back to "0".
        assertEquals("0C FD 00 00 00 00 00", hex(last(0x0C)));
        assertEquals("0", serverDevice(page.deviceInfo.getId()).getModes());
    }

    /** Turns the wheel of the open picker to the row and confirms. */
    static void choose(DeviceSettingsFragment page, int row) throws Exception {
        // Works only while deviceHelper's picker is open; setDefaultPosition moves the wheel
        // before the click below reads it.
        android.app.Dialog dialog = page.deviceHelper.getDialog();
        ((OptionWheelLayout) dialog.findViewById(2131231830)).setDefaultPosition(row);
        dialog.findViewById(2131231676).performClick();
        idle(500);
    }

    static String hex(byte[] frame) {
        StringBuilder out = new StringBuilder();
        for (byte b : frame) {
            // The mask gives an int 0..255, so each byte prints as two hex digits such as FD, with
            // a space before each byte but the first.
            out.append(out.length() == 0 ? "" : " ").append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }
}
