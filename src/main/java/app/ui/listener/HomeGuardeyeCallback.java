/*
 * Handles responses for the home screen in one of two modes set at construction. Mode 0 treats the
 * result as a CommonResponse and calls refresh on the shared ClientHolder client. Any other mode
 * treats the result as a list of eye-protection schedules and writes each one to that client with
 * setGuardeye at its list index. The error hook v is empty.
 */
package app.ui.listener;

import android.util.Log;

import app.device.ClientHolder;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.ui.HomeActivity;

import java.util.List;

public final class HomeGuardeyeCallback extends org.chromium.b_2 {

    /**
     * A value of 0 selects the refresh path, and any other value selects the schedule path.
     */
    public final int mode;
    public final HomeActivity activity;
    public HomeGuardeyeCallback(HomeActivity activity,int mode) {
        super(22, 0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void x(Object obj) {
        switch (this.mode) {
            case 0:
                CommonResponse response = (CommonResponse) obj;
                ClientHolder.client.refresh();
                break;
            default:
                // The cast is unchecked, so the caller must deliver a list of DeviceGuardeyeData
                // in this mode.
                List<DeviceGuardeyeData> data = (List<DeviceGuardeyeData>) obj;
                // A null or empty list leaves the client untouched and logs nothing.
                if (data != null && !data.isEmpty()) {
                    int size = data.size();
                    Log.i(this.activity.tag, "配置护眼模式");
                    for (int i = 0; i < size; i++) {
                        DeviceGuardeyeData guardeyeData = data.get(i);
                        // Start and end times are split on colons, so "08:30" gives hour 8 and
                        // minute 30. A missing colon makes index 1 throw
                        // ArrayIndexOutOfBoundsException, and non-digits make parseInt throw
                        // NumberFormatException.
                        String[] time = guardeyeData.getStartTime().split(":");
                        String[] time1 = guardeyeData.getEndTime().split(":");
                        // Only a state of exactly "1" counts as enabled, and the list position i
                        // is passed as the slot index.
                        ClientHolder.client.setGuardeye(i, guardeyeData.getState().equals("1"), Integer.parseInt(time[0]), Integer.parseInt(time[1]), Integer.parseInt(time1[0]), Integer.parseInt(time1[1]));
                    }
                }
                break;
        }
    }

    @Override
    public void v(int i, String str) {
    }
}
