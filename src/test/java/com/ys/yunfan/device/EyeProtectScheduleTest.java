/*
 * Drives the eye-protect schedule screen of a connected simulated device. A tap on the tabs view
 * of the device page opens the screen, and its list must hold five rows. The test then changes the
 * second row's times through the picker dialog and switches that row on. After each change it
 * checks two things: the server's guard-eye list, read through serverSlots, and the newest
 * schedule frame the simulated device received, found by lastSlotFrame.
 */
package com.ys.yunfan.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceGuardeyeResponse;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;
import com.ys.yunfan.ui.HomeActivity;

import java.util.List;

import app.api.ApiHolder;
import app.binding.DeviceDetailBinding;
import app.ui.dialog.OptionPickerDialog2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The eye-protect schedule: the device's five slots, a slot's time changed and a slot switched on, each sent to the device and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EyeProtectScheduleTest extends DeviceTestBase {

    /**
     * Reads the slots back from the server through asUser, so the assertions see what the app
     * uploaded rather than what its screen shows.
     */
    List<DeviceGuardeyeData> serverSlots(String deviceId) throws Exception {
        return asUser(() -> ((DeviceGuardeyeResponse) ApiHolder.getApiClient().getGuardeyeInfo(deviceId).execute().body).getData());
    }

    /**
     * Walks every frame the device at MAC_A received, in order, and keeps the last one whose first
     * byte is 0x0B. Empty frames are skipped, and the result is null if no frame matched.
     */
    static byte[] lastSlotFrame() {
        byte[] found = null;
        for (byte[] frame : SimulatedDevice.find(MAC_A).received) {
            if (frame.length > 0 && frame[0] == 0x0B) {
                found = frame;
            }
        }
        return found;
    }

    @Test
    public void aSlotIsMovedAndSwitchedOn() throws Exception {
        HomeActivity home = connectFromCard();
        ((DeviceDetailBinding) home.mineFragment.binding).tabs.performClick();
        idle(500);
        EyeProtectModeSettingActivity screen = (EyeProtectModeSettingActivity) next(home);
        idle(500);
        StartApp.print(screen);
        // While the screen's adapter is still null the list view is not looked up at all, and null
        // is passed on.
        RecyclerView rows = laidOut(screen.adapter == null ? null : (RecyclerView) screen.findViewById(2131231379));
        assertEquals(5, rows.getAdapter().getItemCount());
        String deviceId = screen.deviceInfo.getId();

        // Adapter position 1 is the second of the five slots; a click on its time text opens the
        // picker used below.
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        ((TextView) second.findViewById(2131231705)).performClick();
        idle(100);
        OptionPickerDialog2 picker = screen.picker;
        // Both wheels are set by positions looked up in the picker's own column lists, so the test
        // does not depend on the step or start of those lists. The confirm click that follows
        // sends the new times.
        View dialog = picker.getDialog().getWindow().getDecorView();
        ((OptionWheelLayout) dialog.findViewById(2131231857)).setDefaultPosition(picker.firstColumnItems.indexOf("09:30"));
        ((OptionWheelLayout) dialog.findViewById(2131231829)).setDefaultPosition(picker.secondColumnItems.indexOf("11:00"));
        dialog.findViewById(2131231676).performClick();
        idle(500);
        // Index 1 of the server's list is expected to be the same slot as row 1 on the screen.
        assertEquals("09:30", serverSlots(deviceId).get(1).getStartTime());
        assertEquals("11:00", serverSlots(deviceId).get(1).getEndTime());
        byte[] frame = lastSlotFrame();
        // Bytes 4 and 5 of the schedule frame must carry the start hour and minute, 9 and 30 for
        // 09:30.
        assertEquals(9, frame[4]);
        assertEquals(30, frame[5]);

        rows = laidOut((RecyclerView) screen.findViewById(2131231379));
        Switch toggle = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(2131231383);
        assertTrue(toggle.isEnabled());
        toggle.performClick();
        idle(500);
        StartApp.print(screen);
        // Switching on must show as state "1" on the server and as byte 3 equal to 1 in the newest
        // schedule frame.
        assertEquals("1", serverSlots(deviceId).get(1).getState());
        assertEquals(1, lastSlotFrame()[3]);
    }
}
