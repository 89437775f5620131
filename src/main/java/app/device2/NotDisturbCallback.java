/*
 * Completes a do-not-disturb update. When the server accepts it, the modes and start and end times
 * captured at construction are copied onto the shared current device, and then x receives the
 * body's data. Failures pass -1 to v: with an empty string when b fires or the body is rejected or
 * null, and with k() when f() is false.
 */
package app.device2;

import ba.d_2;
import ba.g_2;
import ba.p0;

import com.ys.yunfan.data.response.CommonResponse;

import java.util.HashMap;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;

import org.chromium.b_2;

import app.ui.listener.DispatchCallback;

public final class NotDisturbCallback implements g_2 {

   public final String modes;
   public final String startTime, endTime;
   public final b_2 callback;

   public NotDisturbCallback(String modes, String startTime, String endTime, DispatchCallback callback) {
      this.modes     = modes;
      this.startTime = startTime;
      this.endTime = endTime;
      this.callback = callback;
   }

   @Override
   public final void b(d_2 call, Throwable t) {
      callback.v(-1, "");
   }

   @Override
   public final void d(d_2 call, p0 response) {
      if (response.f()) {
         CommonResponse responseResult = (CommonResponse) response.c;
         if (responseResult != null && responseResult.getErrorCode() == 0) {
            HashMap devicesByMac = DeviceManager.devicesByMac;
            DeviceManager        manager = DeviceManagerHolder.instance;
            // The three setters run only after error code 0 and before x, so a rejected request
            // leaves the local values untouched, and code run from x sees the new ones.
            manager.currentDevice.setModes(modes);
            manager.currentDevice.setNotdisturbStartTime(startTime);
            manager.currentDevice.setNotdisturbEndTime(endTime);
            callback.x(responseResult.getData());
         } else {
            callback.v(-1, responseResult != null ? responseResult.getMessage() : "");
         }
      } else {
         callback.v(-1, response.k());
      }
   }
}
