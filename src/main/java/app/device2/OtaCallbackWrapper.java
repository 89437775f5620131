/*
 * Forwards every firmware-upgrade event to a FirmwareUpgradeCallback while keeping
 * OtaViewModel.upgrading in step. Start sets the flag; cancel, error and stop clear it. Reconnect
 * and progress events pass through without touching it.
 */
package app.device2;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import app.ui.listener.FirmwareUpgradeCallback;

public final class OtaCallbackWrapper implements IUpgradeCallback {
    public final OtaViewModel viewModel;
    public final IUpgradeCallback delegate;

    public OtaCallbackWrapper(OtaViewModel viewModel, FirmwareUpgradeCallback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @Override
    public final void onCancelOTA() {
        // The delegate runs before the flag changes, so code inside onCancelOTA still sees
        // upgrading as true.
        this.delegate.onCancelOTA();
        this.viewModel.upgrading = false;
    }

    @Override
    public final void onError(BaseError baseError) {
        this.delegate.onError(baseError);
        this.viewModel.upgrading = false;
    }


    @Override
    public final void onNeedReconnect(String addresss, boolean need2Reconnect) {
        this.delegate.onNeedReconnect(addresss, need2Reconnect);
    }

    @Override
    public final void onProgress(int status, float progress) {
        this.delegate.onProgress(status, progress);
    }

    @Override
    public final void onStartOTA() {
        this.delegate.onStartOTA();
        // Here the delegate runs while upgrading is still false, and the flag becomes true only
        // afterwards.
        this.viewModel.upgrading = true;
    }

    @Override
    public final void onStopOTA() {
        this.delegate.onStopOTA();
        this.viewModel.upgrading = false;
    }
}
