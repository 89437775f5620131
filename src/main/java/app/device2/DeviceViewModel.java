/*
 * Sends device queries and the mode change through the ApiClient taken from AiVoiceManager. Each
 * call is wrapped in a DeviceCallback whose type decides how the result is parsed. settings points
 * at the shared DeviceManagerHolder instance, which DeviceCallback type 2 updates with the fetched
 * device list.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import api.AiVoiceManager;
import app.api.ApiClient;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;

import org.chromium.b_2;

/*----------------------------------------------------------------------------------------------*/
/*                                         设备通信 ViewModel                                   */
/*----------------------------------------------------------------------------------------------*/

/*
 * 视图模型（ViewModel）
 */
public final class DeviceViewModel extends ViewModel {

   public final ApiClient     repository = AiVoiceManager.getApiClient();                          // 设备 ApiService
   public final DeviceManager settings;                                                            // 设备信息

   public DeviceViewModel() {
      HashMap devicesByMac = DeviceManager.devicesByMac;
      // settings is a reference to the shared instance, not a copy, so updates made through it by
      // DeviceCallback are seen by every other holder of that instance.
      settings = DeviceManagerHolder.instance;
   }

   // 设置模式
   public final void setDeviceMode(String startTime, b_2 callback) {
      if (this.repository != null) {
         // The second argument is always "0". Type 7 falls into DeviceCallback's default branch,
         // which also sets the current device's mode to "0" on success. With a null repository
         // nothing is sent and callback never fires.
         this.repository.setMode(startTime, "0").T(new DeviceCallback(this, callback, 7));
      }
   }

   // 获取设备详细信息
   public final void fetchDeviceInfo(String mac, b_2 callback) {
      if (this.repository != null) {
         // Type 3 makes DeviceCallback cast the body to DeviceInfoResponse and pass its data to x.
         this.repository.getDeviceInfo(mac).T(new DeviceCallback(this, callback, 3));
      }
   }

   // 获取护眼设备信息
   public final void fetchGuardeyeInfo(String mac, b_2 callback) {
      if (this.repository != null) {
         this.repository.getGuardeyeInfo(mac).T(new DeviceCallback(this, callback, 4));
      }
   }
}
