/*
 * Handles completion of device-data calls. Type 0 casts c to DevicedataReportResponse, type 1 to
 * DeviceDataResponse and any other type to CommonResponse. Every path in b passes -1 and an empty
 * string to v. When a body is rejected or null, the fallback text is an empty string rather than
 * k().
 */
package app.device2;

import ba.d_2;
import ba.g_2;
import ba.p0;

import com.ys.yunfan.data.response.CommonResponse;
import com.ys.yunfan.data.response.DeviceDataResponse;
import com.ys.yunfan.data.response.DevicedataReportResponse;

import okhttp3.Response;

import org.chromium.b_2;

public final class DeviceDataCallback implements g_2 {

   public final int type;
   public final b_2 callback;

   public DeviceDataCallback(b_2 callback, int i) {
      this.type = i;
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
               DevicedataReportResponse responseResult = (DevicedataReportResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  // Types 0 and 1 pass only getData() to x; a rejected body gives -1 with its
                  // message, regardless of the body's own code.
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : "");
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         case 1:
            if (response.f()) {
               DeviceDataResponse responseResult = (DeviceDataResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult.getData());
               } else {
                  callback.v(-1, responseResult != null ? responseResult.getMessage() : "");
               }
            } else {
               callback.v(-1, response.k());
            }
            break;
         default:
            if (response.f()) {
               CommonResponse responseResult = (CommonResponse) response.c;
               if (responseResult != null && responseResult.getErrorCode() == 0) {
                  callback.x(responseResult);
               } else {
                  // Only the default type forwards the body's error code; a null body gives -1
                  // with an empty string.
                  callback.v(responseResult != null ? responseResult.getErrorCode() : -1,
                        responseResult != null ? responseResult.getMessage() : "");
               }
            } else {
               // When f() is false the default type passes the status code of b cast to
               // okhttp3.Response, for example 500 with k(); types 0 and 1 pass -1 instead.
               callback.v(((Response) response.b).code(), response.k());
            }
            break;
      }
   }
}
