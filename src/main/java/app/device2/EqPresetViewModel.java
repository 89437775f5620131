/*
 * Exposes the device's EQ info as LiveData and supplies a fixed list of built-in presets. The
 * first request for the info sets the RcspEqCallback's listener and asks its controller for the EQ
 * of the device the controller reports as in use. Clearing the view model removes that callback
 * from the controller.
 */
package app.device2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.AiCallbacks;
import app.eq.EqPresetType;
import app.input.DispatchingCallback;
import app.rcsp.RcspEqCallback;

import com.ys.yunfan.data.EqPresetItem;

import java.util.List;

public final class EqPresetViewModel extends ViewModel {
    public MutableLiveData eqInfoLiveData;
    public MutableLiveData<List> eqPresetsLiveData;
    public final RcspEqCallback rcspCallback = new RcspEqCallback();

    /**
     * Returns seven presets, each constructed with false, in the order of the index markers. The
     * list comes from List.of, so add or set calls on it throw.
     */
    public static List defaultEqPresets() {
        return List.of(
                /* 0 */ new EqPresetItem(EqPresetType.STANDARD, false),
                /* 1 */ new EqPresetItem(EqPresetType.ROCK_ROLL, false),
                /* 2 */ new EqPresetItem(EqPresetType.POP_MUSIC, false),
                /* 3 */ new EqPresetItem(EqPresetType.CLASSIC_MUSIC, false),
                /* 4 */ new EqPresetItem(EqPresetType.JAZZ, false),
                /* 5 */ new EqPresetItem(EqPresetType.COUNTRY_MUSIC, false),
                /* 6 */ new EqPresetItem(EqPresetType.CUSTOM1, false)
        );
    }

    public final MutableLiveData getEqInfoLiveData() {
        // Only the first call creates the LiveData and sends getEqInfo, so repeated calls return
        // the same object without asking the device again.
        if(this.eqInfoLiveData == null) {
            this.eqInfoLiveData = new MutableLiveData();
            this.rcspCallback.listener = new DispatchingCallback(13, this);
            this.rcspCallback.controller.getEqInfo(this.rcspCallback.controller.getUsingDevice(), new AiCallbacks(1, this.rcspCallback));
        }
        return this.eqInfoLiveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The same rcspCallback instance is passed to the controller for removal once the view
        // model is cleared.
        this.rcspCallback.controller.removeBTRcspEventCallback(this.rcspCallback);
    }
}
