/*
 * Completes a single device-setting update and writes the same value string onto the shared
 * current device only when the server accepts it. Type 0 sets the prompt sound, 1 the volume, 2
 * the distance, 3 the angle and any other value the frequency. Each branch needs f() true, a
 * non-null CommonResponse body and error code 0 before it writes the value and passes the body's
 * data to x. Every path in b passes -1 and an empty string. A rejected body passes -1 with its
 * message, and a null body or f() false passes -1 with k().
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

public final class PromptSettingCallback implements g_2 {

   /**
    * Any value outside 0 to 3 falls into the frequency branch, so an unexpected code updates
    * frequency rather than being rejected.
    */
   public final int type;

   /**
    * The value sent with the request, kept so the local copy is set to exactly what the server
    * accepted. It is stored as a string in every branch, for example "60".
    */
   public final String value;
   public final b_2 callback;

   public PromptSettingCallback(String value, b_2 callback, int i) {
      this.type = i;
      this.value = value;
      this.callback = callback;
   }

   @Override
   public final void b(d_2 call, Throwable t) {
      switch (type) {
         case 0:
            callback.v(-1, "");
            break;
         case 1:
            callback.v(-1, "");
            break;
         case 2:
            callback.v(-1, "");
            break;
         case 3:
            callback.v(-1, "");
            break;
         default:
            callback.v(-1, "");
            break;
      }
   }

   @Override
   public final void d(d_2 call, p0 response) {
      switch (type) {
         case 0:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  HashMap devicesByMac = DeviceManager.devicesByMac;
                  // The setter runs before x, so code triggered by x already reads the new prompt
                  // sound. A rejected call leaves the old one in place.
                  DeviceManagerHolder.instance.currentDevice.setPromptSound(value);
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 1:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  HashMap devicesByMac = DeviceManager.devicesByMac;
                  // Same order as type 0: the volume is stored, then x is called.
                  DeviceManagerHolder.instance.currentDevice.setVolume(value);
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 2:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  HashMap devicesByMac = DeviceManager.devicesByMac;
                  // Same order: the distance is stored, then x is called.
                  DeviceManagerHolder.instance.currentDevice.setDistance(value);
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 3:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  HashMap devicesByMac = DeviceManager.devicesByMac;
                  // Same order: the angle is stored, then x is called.
                  DeviceManagerHolder.instance.currentDevice.setAngle(value);
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         default:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  HashMap devicesByMac = DeviceManager.devicesByMac;
                  // Same order for every remaining type: the frequency is stored, then x is
                  // called.
                  DeviceManagerHolder.instance.currentDevice.setFrequency(value);
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
      }
   }
}
