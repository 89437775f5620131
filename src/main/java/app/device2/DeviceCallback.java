/*
 * Handles completion of DeviceViewModel's device calls, with a type code choosing the body class
 * that c is cast to and what happens next. Every path in b passes -1 and an empty string to v. In
 * d a call counts as accepted only when f() is true, the body is non-null and its error code is 0.
 * On rejection types 0 and 1 forward the body's own error code, while the others forward -1. Type
 * 2 also stores the device list on the view model's shared DeviceManager. The default type, used
 * with 7 by setDeviceMode, sets the current device's mode to "0" before calling x.
 */
package app.device2;

import ba.d_2;
import ba.g_2;
import ba.p0;

import com.ys.yunfan.data.response.AddDeviceResponse;
import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceGuardeyeResponse;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DeviceInfoResponse;
import com.ys.yunfan.data.response.DeviceListResponse;

import java.util.HashMap;
import java.util.List;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;

import org.chromium.b_2;

public final class DeviceCallback implements g_2 {

   /**
    * Body classes by value: 0 AddDeviceResponse, 1 CommonResponse, 2 DeviceListResponse, 3
    * DeviceInfoResponse (passed by fetchDeviceInfo), 4 DeviceGuardeyeResponse (passed by
    * fetchGuardeyeInfo), 5 and 6 CommonResponse, and anything else CommonResponse plus the mode
    * update.
    */
   public final int type;
   /**
    * Dereferenced only by type 2, which writes into its settings.
    */
   public final DeviceViewModel viewModel;
   public final b_2 callback;

   public DeviceCallback(DeviceViewModel viewModel, b_2 callback, int i) {
      this.type = i;
      this.viewModel = viewModel;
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
         case 4:
            callback.v(-1, "");
            break;
         case 5:
            callback.v(-1, "");
            break;
         case 6:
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
               AddDeviceResponse responseResult = (AddDeviceResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  // Unlike most branches, the body's own error code is passed on; for example a
                  // body with code 1002 gives v(1002, message). Only a null body falls back to -1
                  // with k().
                  callback.v(responseResult != null ? responseResult.getErrorCode() : -1,
                        responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 1:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult);
               } else {
                  // Same rule as type 0: a non-null rejected body forwards its own error code to
                  // v.
                  callback.v(responseResult != null ? responseResult.getErrorCode() : -1,
                        responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 2:
            if (response.f()) {
               DeviceListResponse responseResult = (DeviceListResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  List<DeviceInfo> dataResult = responseResult.getData();
                  // The list is stored before x runs, so code triggered from x already sees the
                  // new settings.deviceList. Whatever getData() returns, null included, replaces
                  // the previous list.
                  viewModel.settings.deviceList = dataResult;
                  callback.x(dataResult);
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 3:
            if (response.f()) {
               DeviceInfoResponse responseResult = (DeviceInfoResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 4:
            if (response.f()) {
               DeviceGuardeyeResponse responseResult = (DeviceGuardeyeResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  // Types 3 and 4 pass only the body's data to x and touch no shared state.
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 5:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult);
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : response.k());
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 6:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult);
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
                  // The current device's mode becomes "0" only after the server accepts the
                  // change, matching the "0" that setDeviceMode sends. A rejected or failed call
                  // leaves the stored mode as it was.
                  DeviceManagerHolder.instance.currentDevice.setModes("0");
                  callback.x(responseResult);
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
