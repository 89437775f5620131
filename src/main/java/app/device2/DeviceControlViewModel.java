/*
 * Owns a BluetoothHelper for the screen's lifetime. When the view model is cleared it undoes the
 * helper's registrations: the controller is released, the helper is removed from BleScanManager's
 * listeners, its connect callbacks are dropped and its RCSP event callback is unregistered from
 * the RCSPController singleton.
 */
package app.device2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import bluetooth.BluetoothHelper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.device.BleScanManager;

/*
 * 视图模型（ViewModel）
 */
public final class DeviceControlViewModel extends ViewModel {

   public final BluetoothHelper bluetoothHelper  = new BluetoothHelper();                          // 蓝牙通信
   public       MutableLiveData liveData;

   public DeviceControlViewModel() { }

   // 当 ViewModel 被清除时调用，通常在 ViewModel 不再需要时，例如关联的 Activity 或 Fragment 被销毁时？
   @Override
   public final void onCleared() {
      super.onCleared();
      bluetoothHelper.controller.release();
      BleScanManager.listeners.remove(bluetoothHelper);
      bluetoothHelper.connectCallbacks.clear();
      RCSPController.getInstance().removeBTRcspEventCallback(bluetoothHelper.rcspEventCallback);
   }
}
