package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dialog.DialogActionListener;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.dialog.PickerResultListener;

/**
 * Listener shared by many screens; kind selects the screen and target is that screen (or its
 * helper).
 */
public final class MultiListener implements DialogActionListener, PickerResultListener,
        OnIndexSelectedListener, SwipeRefreshLayout.OnRefreshListener,
        app.device.list.UserActionListener, app.permission.ResultListener {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            case 4:
                // Phone change confirmed: the change-phone page closes.
                ((com.ys.yunfan.ui.EditPhoneActivity) ((DispatchCallback) this.target).target).finish();
                return;
            case 5: {
                // Stop OTA confirmed on the firmware page: the upgrade is cancelled and the page
                // closes.
                com.ys.yunfan.ui.FirmwareUpgradeActivity activity = (com.ys.yunfan.ui.FirmwareUpgradeActivity) this.target;
                ((app.device.BleOtaManager) activity.viewModel.helper.c).cancelOTA();
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    // Kind 6: a WeChat login step failed on the login page.
    public final void showLoginError(String message) {
        com.ys.yunfan.ui.LoginActivity activity = (com.ys.yunfan.ui.LoginActivity) this.target;
        activity.dismissLoading();
        activity.showMessage(false, message, null);
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onResult(String key, String value) {
        switch (this.kind) {
            case 2: {
                // Myopia pair of the dossier details screen: kept locally for a dossier not saved
                // yet, otherwise sent and applied by DossierEditTask kind 0.
                com.ys.yunfan.ui.DocumentDetailsActivity activity = (com.ys.yunfan.ui.DocumentDetailsActivity) this.target;
                if (com.bumptech.glide.e_2.w(activity.dossier.getId())) {
                    activity.dossier.setMyopiaLeft(key);
                    activity.dossier.setMyopiaRight(value);
                    activity.updateUserInfo();
                    return;
                }
                activity.showLoading();
                app.api.ApiClientHolder holder = activity.viewModel.holder;
                if (holder != null) {
                    holder.updateSelectionResult(activity.dossier.getId(), key, value).enqueue(new app.device2.UserDossierCallback(new DossierEditTask(this, key, value, 0), 13));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onGranted() {
        switch (this.kind) {
            case 8:
                // Gallery permission granted in the photo dialog.
                ((app.ui.dialog.ChoosePhotoDialogFragment) this.target).requestStoragePermission();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onUserEdit(com.ys.yunfan.data.Userdossier userdossier) {
        switch (this.kind) {
            case 1: {
                // Dossier card on the dossier list: the dossier is fetched, then its details open.
                com.ys.yunfan.ui.BabyDocumentActivity activity = (com.ys.yunfan.ui.BabyDocumentActivity) this.target;
                app.api.ApiClientHolder holder = activity.documentViewModel.holder;
                if (holder != null) {
                    activity.showLoading();
                    holder.getUserDossier(userdossier.getId()).enqueue(new app.device2.UserDossierCallback(new TaskCallback(this, 2, userdossier), 6));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onUserRemove(com.ys.yunfan.data.Userdossier userdossier) {
        switch (this.kind) {
            case 1: {
                // Delete icon on the dossier list: a fresh confirm dialog whose listener sends the
                // delete.
                com.ys.yunfan.ui.BabyDocumentActivity activity = (com.ys.yunfan.ui.BabyDocumentActivity) this.target;
                app.ui.dialog.ConfirmDialogFragment dialog = new app.ui.dialog.ConfirmDialogFragment();
                activity.messageDialog = dialog;
                dialog.title = activity.getString(com.ys.yunfan.R.string.Confirmed_deleted);
                dialog.message = activity.getString(com.ys.yunfan.R.string.If_deleted, userdossier.getNickName());
                dialog.listener = new app.work.PreferenceStore(this, 17, userdossier);
                dialog.X(activity.u(), activity.tag);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSelected(int index) {
        switch (this.kind) {
            case 15: {
                // Custom EQ mode picked: the device's own gains for that mode (flat when it has
                // none) are sent with the mode.
                app.rcsp.RcspEqCallback eqModel = ((app.device2.EqPresetViewModel) this.target).rcspCallback;
                byte[] values = new byte[10];
                if (eqModel.eqPresetInfo != null && eqModel.eqPresetInfo.getEqInfos() != null) {
                    for (com.jieli.bluetooth.bean.device.eq.EqInfo eqInfo : eqModel.eqPresetInfo.getEqInfos()) {
                        if (eqInfo.getMode() == index && eqInfo.getValue() != null) {
                            values = eqInfo.getValue();
                        }
                    }
                }
                com.jieli.bluetooth.impl.rcsp.RCSPController controller = eqModel.controller;
                controller.configEqInfo(controller.getUsingDevice(), new com.jieli.bluetooth.bean.device.eq.EqInfo(index, values), new app.bridge.MultiTypeHandler(25, eqModel));
                return;
            }
            case 11: {
                // Prompt sound picked on the device page: sent to the device, then saved on the
                // server for the current device.
                app.device.report.DeviceSettingsFragment fragment = (app.device.report.DeviceSettingsFragment) this.target;
                String value = (String) fragment.weekDays.get(index);
                fragment.showLoading();
                fragment.deviceManager.setPromptSound(Integer.parseInt(value));
                app.api.ApiClient apiClient = fragment.viewModel.repository;
                if (apiClient != null) {
                    apiClient.setPromptSound(fragment.deviceInfo.getId(), value).enqueue(new app.device2.PromptSettingCallback(value, new DispatchCallback(24, this), 0));
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 10: {
                app.device.report.AlertListFragment fragment = (app.device.report.AlertListFragment) this.target;
                fragment.viewModel.sendRequest("3", new DispatchCallback(21, fragment));
                return;
            }
            case 12: {
                app.device.report.DeviceListFragment fragment = (app.device.report.DeviceListFragment) this.target;
                fragment.viewModel.sendRequest("2", new DispatchCallback(26, fragment));
                return;
            }
            default:
                return;
        }
    }
}
