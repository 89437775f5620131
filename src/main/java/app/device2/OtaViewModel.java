/*
 * Holds the upgrade LiveData and the upgrading flag, which OtaCallbackWrapper updates. It also
 * holds a v_2 created with 6, whose c field is released as a BleOtaManager when the view model is
 * cleared.
 */
package app.device2;

import androidx.appcompat.widget.v_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.BleOtaManager;
import app.input.DispatchingCallback;

public final class OtaViewModel extends ViewModel {
    public MutableLiveData upgradeLiveData;
    public final v_2 helper;
    public boolean upgrading;
    public OtaViewModel() { this.helper = new v_2(6); this.upgrading = false; }

    public final MutableLiveData getUpgradeLiveData() {
        // The first call creates the LiveData and sets the helper's f to a DispatchingCallback of
        // kind 14 bound to this instance; later calls return the same object.
        if(this.upgradeLiveData == null) {
            this.upgradeLiveData = new MutableLiveData();
            this.helper.f = new DispatchingCallback(14, this);
        }
        return this.upgradeLiveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ((BleOtaManager) this.helper.c).release();
    }
}
