/*
 * Routes taps from many list rows and dialog buttons through one View.OnClickListener built from
 * an owning object, an action code and a per-click item. onClick switches on the action code,
 * casts source and item to the types that branch expects, and passes the tap on. Depending on the
 * branch, that means opening a screen, saving a preference, enqueuing an API request with a
 * callback object, connecting a Bluetooth device, sending EQ settings, or handing picker values to
 * a dialog listener. Most branches read a listener or callback from the owner and return without
 * doing anything when it is null. Action codes 0 to 12 have their own branches, and any other code
 * is treated as the edit-info dialog case.
 */
package app.ui.listener;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.CountryCodeAndPhoneCode;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.EqPresetItem;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.AIAvatarData;
import com.ys.yunfan.data.response.AISoundData;
import com.ys.yunfan.data.response.ArticleData;
import com.ys.yunfan.data.response.DeviceGuardeyeData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.CustomerActivity;
import com.ys.yunfan.ui.DeviceSearchActivity;
import com.ys.yunfan.ui.EqSettingsActivity;
import com.ys.yunfan.ui.EyeProtectModeSettingActivity;
import com.ys.yunfan.ui.ReportActivity;
import com.ys.yunfan.ui.WebActivity;

import app.api.ApiClient;
import app.api.ApiService2;
import app.binding.HomeMainBinding;
import app.binding.PickerDialogBinding;
import app.bridge.MultiTypeHandler;
import config.PrefKeys;
import app.device.AiCallbacks;
import app.device.CallbackDispatcher;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import bluetooth.BluetoothHelper;
import app.rcsp.RcspEqCallback;
import app.device.list.ArticleClickListener;
import adapter.AvatarGridAdapter;
import app.device.list.ContentAdapter;
import app.device.list.DeviceListAdapter;
import app.device.list.UserActionListener;
import app.device.list.UserCountryAdapter;
import app.device2.DeviceCallback;
import app.device2.DeviceControlViewModel;
import app.device2.DeviceViewModel;
import app.device2.EqPresetViewModel;
import app.device2.UserPasswordCallback;
import app.device2.UserProfileCallback;
import app.device2.UserViewModel;
import app.eq.EqPresetType;
import app.input.DispatchingCallback;
import app.runnable.ActivityRunnable;
import app.holder.HolderWrapper;
import app.layout.DatePickerBinding;
import app.util.Logger2;
import app.work.PreferenceStore;
import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.DateSelectCallback;
import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.InputCallback;
import app.ui.dialog.InputTextDialog;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.dialog.OptionPickerDialog2;
import app.ui.dialog.SelectCallback;
import app.ui.dialog.WheelPickerDialogFragment;
import app.ui.dialog.EditInfoDialog;
import app.ui.dialog.PickerResultListener;

import java.util.HashMap;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick, and any value outside 0 to 12 falls through to the
     * default branch. The source and item must match the types the chosen branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int action;
    /**
     * Owner of the clicked view, such as an adapter, a dialog or a dispatching callback. Each
     * branch casts it to its own type, and most then read a listener, callback or target activity
     * from it.
     */
    public final Object source;
    /**
     * Per-click payload: a data row such as an avatar, sound, article, device or EQ preset, or a
     * view binding whose widgets the dialog branches read when the tap happens.
     */
    public final Object item;

    /**
     * Only stores the three values and reads nothing yet, so picker and text values are taken at
     * tap time, not when the listener is built.
     */
    public ClickHandler(Object source, int action, Object item) {
        this.action = action;
        this.source = source;
        this.item = item;
    }

    /**
     * Every branch ends in its own return, so exactly one branch runs per tap and none falls
     * through into the next case.
     */
    @Override
    public final void onClick(View view) {
        // Only the action 8 branch uses this, as the mode written into a preset's EqInfo when the
        // chosen mode is 6 or higher.
        int fallbackMode = 0;
        switch (this.action) {
            case 0:
                // Customer-menu taps: the dispatching callback's target is the customer screen,
                // which launches the next activity; without a callback the tap is ignored.
                DispatchingCallback dispatchingCallback = (DispatchingCallback) this.source;
                CustomerMenuItem menuItem = (CustomerMenuItem) this.item;
                if (dispatchingCallback != null) {
                    CustomerActivity customerActivity = (CustomerActivity) dispatchingCallback.target;
                    int defaultId = CustomerActivity.defaultId;
                    // Menu type 1 opens the web screen with a title string and a fixed support
                    // URL, type 2 opens the report screen, and every other type does nothing.
                    int i = menuItem.type;
                    if (i == 1) {
                        Intent intent = new Intent(customerActivity, WebActivity.class);
                        intent.putExtra("title", customerActivity.getString(2131755153));
                        intent.putExtra("url", "http://www.service.example/index.php/home/web/htmlPage?name=support&lang=zh");
                        customerActivity.startActivity(intent);
                        return;
                    } else if (i == 2) {
                        customerActivity.startActivity(new Intent(customerActivity, ReportActivity.class));
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                // Avatar taps: the grid adapter's click handler targets the AI configuration
                // screen, and without a handler the tap is ignored.
                AvatarGridAdapter avatarListCallback = (AvatarGridAdapter) this.source;
                AIAvatarData aIAvatarData = (AIAvatarData) this.item;
                MultiTypeHandler multiTypeHandler = avatarListCallback.clickHandler;
                if (multiTypeHandler != null) {
                    AIConfigActivity aIConfigActivity = (AIConfigActivity) multiTypeHandler.target;
                    // The tapped icon URL is marked before either path below runs, so the local
                    // path and the remote path both start from the same selection.
                    aIConfigActivity.gridAdapter.setSelectedUrl(aIAvatarData.getIconUrl());
                    // A non-null local resource id means the avatar is bundled with the app. Its
                    // id is saved under the avatar preference key and the header image and title
                    // are set directly, with no network call.
                    if (aIAvatarData.getLocalSourceId() != null) {
                        PreferenceStore instance = PreferenceStore.getInstance();
                        String key = PrefKeys.aiAvatarKey();
                        int localSourceId = aIAvatarData.getLocalSourceId();
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) instance.editor;
                        // Writes through the store's shared editor, and the apply on the next line
                        // commits the value asynchronously; without it the choice would not be
                        // saved.
                        editor.putInt(key, localSourceId);
                        ((SharedPreferences.Editor) instance.editor).apply();
                        ((HomeMainBinding) aIConfigActivity.binding).avatar.setImageDrawable(aIConfigActivity.getDrawable(aIAvatarData.getLocalSourceId()));
                        ((HomeMainBinding) aIConfigActivity.binding).title.setText(aIAvatarData.getName());
                        aIConfigActivity.gridAdapter.setSelectedUrl(aIAvatarData.getIconUrl());
                        return;
                    }
                    // Remote avatars are requested by URL. The request is enqueued with a
                    // UserProfileCallback built from code 4, the URL and a TaskCallback carrying
                    // code 1 and the avatar. With no API service in the view model the tap ends
                    // here, after the selection was marked.
                    UserViewModel userViewModel = aIConfigActivity.avatarViewModel;
                    String iconUrl = aIAvatarData.getIconUrl();
                    TaskCallback callback = new TaskCallback(multiTypeHandler, 1, aIAvatarData);
                    ApiService2 apiService2 = userViewModel.api;
                    if (apiService2 != null) {
                        apiService2.loadImage(iconUrl).enqueue(new UserProfileCallback(callback, iconUrl, 4));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ContentAdapter contentAdapter = (ContentAdapter) this.source;
                AISoundData aISoundData = (AISoundData) this.item;
                // Voice taps: the loading indicator is shown before the sound for the voice type
                // is requested. The request is enqueued with a UserPasswordCallback built from
                // code 1 and a TaskCallback carrying code 0 and the voice type.
                MultiListener multiListener = (MultiListener) contentAdapter.listener;
                if (multiListener != null) {
                    String voicetype = aISoundData.getVoicetype();
                    AIConfigActivity aIConfigActivity2 = (AIConfigActivity) multiListener.target;
                    int defaultId2 = AIConfigActivity.defaultId;
                    aIConfigActivity2.showLoading();
                    UserViewModel userViewModel2 = aIConfigActivity2.avatarViewModel;
                    TaskCallback callback2 = new TaskCallback(multiListener, 0, voicetype);
                    ApiService2 apiService22 = userViewModel2.api;
                    if (apiService22 != null) {
                        apiService22.loadSound(voicetype).enqueue(new UserPasswordCallback(callback2, 1));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ContentAdapter contentAdapter2 = (ContentAdapter) this.source;
                ArticleData articleData = (ArticleData) this.item;
                ((ArticleClickListener) contentAdapter2.listener).onArticleClick(articleData);
                return;
            case 4:
                UserCountryAdapter userCountryAdapter = (UserCountryAdapter) this.source;
                Userdossier userdossier = (Userdossier) this.item;
                // User-record taps are forwarded for editing only when the adapter's extra holds a
                // listener.
                UserActionListener userActionListener = (UserActionListener) userCountryAdapter.extra;
                if (userActionListener != null) {
                    userActionListener.onUserEdit(userdossier);
                    return;
                }
                return;
            case 5:
                UserCountryAdapter userCountryAdapter2 = (UserCountryAdapter) this.source;
                CountryCodeAndPhoneCode countryCodeAndPhoneCode = (CountryCodeAndPhoneCode) this.item;
                DispatchingCallback dispatchingCallback2 = (DispatchingCallback) userCountryAdapter2.extra;
                if (dispatchingCallback2 != null) {
                    CountryCodeDialog countryCodeDialog = (CountryCodeDialog) dispatchingCallback2.target;
                    // U(false, false) is called on the country code dialog before the selected
                    // phone code reaches its input callback; with no callback only that first call
                    // happens.
                    countryCodeDialog.U(false, false);
                    InputCallback inputCallback = countryCodeDialog.inputCallback;
                    if (inputCallback != null) {
                        inputCallback.onInput(countryCodeAndPhoneCode.getPhoneCode());
                    }
                    return;
                }
                return;
            case 6:
                DeviceListAdapter deviceListAdapter = (DeviceListAdapter) this.source;
                DeviceListItem deviceListItem = (DeviceListItem) this.item;
                // Device-list taps: here selectedId holds the dispatcher whose target is the
                // search screen, while the action 7 branch stores a device id in the same field.
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) deviceListAdapter.selectedId;
                if (callbackDispatcher != null) {
                    DeviceSearchActivity deviceSearchActivity = (DeviceSearchActivity) callbackDispatcher.target;
                    int defaultId3 = DeviceSearchActivity.defaultId;
                    deviceSearchActivity.showLoading();
                    // If the device already connected has the tapped MAC, the search screen closes
                    // without starting a new connection.
                    BluetoothDevice connectedDevice = JL_BluetoothManager.getInstance(deviceSearchActivity).getConnectedDevice();
                    if (connectedDevice != null && connectedDevice.getAddress().equals(deviceListItem.getMac())) {
                        deviceSearchActivity.finish();
                        return;
                    } else {
                        DeviceControlViewModel searchViewModel = deviceSearchActivity.searchViewModel;
                        String mac = deviceListItem.getMac();
                        DeviceItemConnector connector = new DeviceItemConnector(callbackDispatcher, deviceListItem);
                        BluetoothHelper bluetoothHelper = searchViewModel.bluetoothHelper;
                        // An invalid MAC goes straight to the connector's error callback, so no
                        // scan is stopped and nothing is disconnected.
                        if (!Logger2.isValidMac(mac)) {
                            connector.onConnectError();
                        } else {
                            // Scanning is stopped before any connection work starts.
                            bluetoothHelper.scanManager.stopScan();
                            RCSPController controller = RCSPController.getInstance();
                            BluetoothDevice usingDevice = controller.getUsingDevice();
                            // Drop the current device before connecting to a different one
                            if (usingDevice != null && !usingDevice.getAddress().equals(mac)) {
                                controller.disconnectDevice(usingDevice);
                                Log.i("DeviceScanModelImpl", "断开连接:" + mac);
                            }
                            // The connector is stored under the MAC in the helper's
                            // connectCallbacks before connectDevice runs. connectedMac is set in
                            // the same step, so both are recorded before the connection has
                            // completed.
                            bluetoothHelper.connectCallbacks.put(mac, connector);
                            HashMap deviceCache = DeviceManager.devicesByMac;
                            DeviceManager deviceManager = DeviceManagerHolder.instance;
                            // This repeats the validity check already passed above, so
                            // connectedMac is always set on this path.
                            if (Logger2.isValidMac(mac)) {
                                deviceManager.connectedMac = mac;
                            }
                            // Logger2.getDevice turns the MAC into the BluetoothDevice handed to
                            // the RCSP controller.
                            BluetoothDevice device = Logger2.getDevice(mac);
                            RCSPController.getInstance().connectDevice(device);
                            Log.i("DeviceScanModelImpl", "开始连接:" + mac);
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                DeviceListAdapter deviceListAdapter2 = (DeviceListAdapter) this.source;
                DeviceInfo deviceInfo = (DeviceInfo) this.item;
                // selectedId is an Object field: this branch stores the tapped device's id in it
                // and then calls d() on the adapter.
                deviceListAdapter2.selectedId = deviceInfo.getId();
                deviceListAdapter2.d();
                return;
            case 8:
                DeviceListAdapter deviceListAdapter3 = (DeviceListAdapter) this.source;
                EqPresetItem eqPresetItem = (EqPresetItem) this.item;
                // EQ preset taps: modes 6 and 7 are saved per device and sent on a new thread.
                // Other modes are written into the matching EqInfo and sent through the RCSP
                // controller.
                DispatchingCallback dispatchingCallback3 = (DispatchingCallback) deviceListAdapter3.selectedId;
                if (dispatchingCallback3 != null) {
                    EqSettingsActivity eqSettingsActivity = (EqSettingsActivity) dispatchingCallback3.target;
                    int defaultId4 = EqSettingsActivity.defaultId;
                    // For mode 6 the choice is saved under eq_checked followed by the hashCode of
                    // the connected MAC, so each device keeps its own value. Saving and sending
                    // each happen only when the stored MAC is valid.
                    if (eqPresetItem.getEqPreset().getMode() == 6) {
                        HashMap deviceCache2 = DeviceManager.devicesByMac;
                        DeviceManager deviceManager2 = DeviceManagerHolder.instance;
                        String connectedMac = deviceManager2.connectedMac;
                        if (Logger2.isValidMac(connectedMac)) {
                            PreferenceStore instance2 = PreferenceStore.getInstance();
                            String key2 = "eq_checked" + connectedMac.hashCode();
                            SharedPreferences.Editor editor2 = (SharedPreferences.Editor) instance2.editor;
                            editor2.putInt(key2, 6);
                            ((SharedPreferences.Editor) instance2.editor).apply();
                        }
                        EqPresetViewModel eqPresetViewModel = eqSettingsActivity.viewModel;
                        MultiListener multiListener2 = new MultiListener(15, eqPresetViewModel);
                        String connectedMac2 = deviceManager2.connectedMac;
                        if (Logger2.isValidMac(connectedMac2)) {
                            // The ActivityRunnable gets the MAC, mode 6, a MultiListener built
                            // from code 15 and the view model, and code 3. It runs on a new
                            // thread, so the click returns at once.
                            new Thread(new ActivityRunnable(connectedMac2, 6, multiListener2, 3)).start();
                            return;
                        }
                        return;
                    } else if (eqPresetItem.getEqPreset().getMode() == 7) {
                        HashMap deviceCache3 = DeviceManager.devicesByMac;
                        DeviceManager deviceManager3 = DeviceManagerHolder.instance;
                        String connectedMac3 = deviceManager3.connectedMac;
                        if (Logger2.isValidMac(connectedMac3)) {
                            PreferenceStore instance3 = PreferenceStore.getInstance();
                            String key3 = "eq_checked" + connectedMac3.hashCode();
                            SharedPreferences.Editor editor3 = (SharedPreferences.Editor) instance3.editor;
                            editor3.putInt(key3, 7);
                            ((SharedPreferences.Editor) instance3.editor).apply();
                        }
                        EqPresetViewModel eqPresetViewModel2 = eqSettingsActivity.viewModel;
                        MultiListener multiListener3 = new MultiListener(15, eqPresetViewModel2);
                        String connectedMac4 = deviceManager3.connectedMac;
                        if (Logger2.isValidMac(connectedMac4)) {
                            new Thread(new ActivityRunnable(connectedMac4, 7, multiListener3, 3)).start();
                            return;
                        }
                        return;
                    } else {
                        EqPresetViewModel eqPresetViewModel3 = eqSettingsActivity.viewModel;
                        EqPresetType eqPreset = eqPresetItem.getEqPreset();
                        RcspEqCallback eqModel = eqPresetViewModel3.rcspCallback;
                        EqPresetInfo eqPresetInfo = eqModel.eqPresetInfo;
                        // Nothing is sent unless the device's preset info has a non-empty EqInfo
                        // list.
                        if (!(eqPresetInfo == null || eqPresetInfo.getEqInfos() == null || eqModel.eqPresetInfo.getEqInfos().isEmpty())) {
                            EqInfo eqInfo = null;
                            // The loop has no break, so when several entries share the mode the
                            // last one is used.
                            for (EqInfo eqInfo2 : eqModel.eqPresetInfo.getEqInfos()) {
                                if (eqInfo2.getMode() == eqPreset.getMode()) {
                                    eqInfo = eqInfo2;
                                }
                            }
                            if (eqInfo != null) {
                                // Modes below 6 are kept and higher modes fall back to 0: mode 3
                                // is sent as 3, mode 9 as 0. The found EqInfo object itself is
                                // changed by setMode before it is sent.
                                int mode = eqPreset.getMode();
                                if (mode < 6) {
                                    fallbackMode = mode;
                                }
                                eqInfo.setMode(fallbackMode);
                                Logger2.log("EqModelImpl", "setEqDataToDevice = " + eqInfo);
                                RCSPController rCSPController = eqModel.controller;
                                // The change goes to the controller's current device, with a
                                // MultiTypeHandler built from code 25 and the EQ model as the
                                // reply handler.
                                rCSPController.configEqInfo(rCSPController.getUsingDevice(), eqInfo, new MultiTypeHandler(25, eqModel));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 9:
                // Date confirm: U(false, false) runs first, then the listener, if set, receives
                // the year, month and day shown on the date wheel.
                DatePickerDialog datePickerDialog = (DatePickerDialog) this.source;
                DatePickerBinding datePickerViews = (DatePickerBinding) this.item;
                datePickerDialog.U(false, false);
                DateSelectCallback dateSelectCallback = datePickerDialog.listener;
                if (dateSelectCallback != null) {
                    dateSelectCallback.onDateSelected(((DateWheelLayout) datePickerViews.dateWheel).getSelectedYear(), ((DateWheelLayout) datePickerViews.dateWheel).getSelectedMonth(), ((DateWheelLayout) datePickerViews.dateWheel).getSelectedDay());
                }
                return;
            case 10:
                // Time-range confirm: the whole branch, including U(false, false) at its end, runs
                // only when the dialog has a callback.
                OptionPickerDialog2 optionPickerDialog2 = (OptionPickerDialog2) this.source;
                PickerDialogBinding pickerDialogBinding2 = (PickerDialogBinding) this.item;
                if (optionPickerDialog2.callback != null) {
                    // The start time comes from secondPicker and the end time from firstPicker.
                    String str = (String) optionPickerDialog2.firstColumnItems.get(((OptionWheelLayout) pickerDialogBinding2.secondPicker).getWheelView().getCurrentPosition());
                    String str2 = (String) optionPickerDialog2.secondColumnItems.get(((OptionWheelLayout) pickerDialogBinding2.firstPicker).getWheelView().getCurrentPosition());
                    HolderWrapper holderWrapper2 = optionPickerDialog2.callback;
                    // The texts are split on a colon and parsed only when w returns false for both
                    // texts and for all four parts. If any check fails, nothing is saved, but the
                    // dialog still gets U(false, false).
                    if (!com.bumptech.glide.e_2.w(str) && !com.bumptech.glide.e_2.w(str2)) {
                        String[] split = str.split(":");
                        String[] split2 = str2.split(":");
                        if (!com.bumptech.glide.e_2.w(split[0]) && !com.bumptech.glide.e_2.w(split[1]) && !com.bumptech.glide.e_2.w(split2[0]) && !com.bumptech.glide.e_2.w(split2[1])) {
                            // For start 08:30 and end 09:00 the hours 8 and 9 differ, so the range
                            // is accepted. For 09:00 to 09:00 the hours are equal and 0 is not
                            // less than 0, so it is rejected.
                            int parseInt = Integer.parseInt(split[0]);
                            int parseInt2 = Integer.parseInt(split[1]);
                            int parseInt3 = Integer.parseInt(split2[0]);
                            int parseInt4 = Integer.parseInt(split2[1]);
                            Object obj = holderWrapper2.callback;
                            // The start time must lie before the end time
                            if (parseInt <= parseInt3 && (parseInt != parseInt3 || parseInt2 < parseInt4)) {
                                // On an accepted range the row data takes the new times, the
                                // adapter's e is called with the row index, and the change is then
                                // sent on.
                                DeviceGuardeyeData deviceGuardeyeData = (DeviceGuardeyeData) holderWrapper2.data;
                                deviceGuardeyeData.setStartTime(str);
                                deviceGuardeyeData.setEndTime(str2);
                                AiCallbacks aiCallbacks = (AiCallbacks) obj;
                                ((EyeProtectModeSettingActivity) aiCallbacks.target).adapter.e(holderWrapper2.index);
                                EyeProtectModeSettingActivity eyeProtectModeSettingActivity = (EyeProtectModeSettingActivity) aiCallbacks.target;
                                DeviceInfo deviceInfo2 = eyeProtectModeSettingActivity.deviceInfo;
                                // The server update needs a device info, and w must return false
                                // for both the device id and the row id. It is enqueued with a
                                // DeviceCallback using code 5 and a DispatchCallback built from
                                // code 10 and the row holder.
                                if (!(deviceInfo2 == null || com.bumptech.glide.e_2.w(deviceInfo2.getId()) || com.bumptech.glide.e_2.w(deviceGuardeyeData.getId()))) {
                                    DeviceViewModel deviceViewModel = eyeProtectModeSettingActivity.viewModel;
                                    String id = deviceGuardeyeData.getId();
                                    String id2 = eyeProtectModeSettingActivity.deviceInfo.getId();
                                    DispatchCallback callback3 = new DispatchCallback(10, holderWrapper2);
                                    ApiClient apiClient = deviceViewModel.repository;
                                    if (apiClient != null) {
                                        apiClient.updateEyeProtect(id, id2, str, str2).enqueue(new DeviceCallback(deviceViewModel, callback3, 5));
                                    }
                                }
                                // The device receives the row index, whether the row state equals
                                // "1", and the four parsed numbers, whether or not the server
                                // request was made.
                                eyeProtectModeSettingActivity.settingsSender.setGuardeye(holderWrapper2.index, deviceGuardeyeData.getState().equals("1"), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split2[0]), Integer.parseInt(split2[1]));
                            } else {
                                // A rejected range leaves the row data unchanged and shows a
                                // message.
                                EyeProtectModeSettingActivity eyeProtectModeSettingActivity2 = (EyeProtectModeSettingActivity) ((AiCallbacks) obj).target;
                                eyeProtectModeSettingActivity2.showMessage(false, eyeProtectModeSettingActivity2.getString(2131755566), null);
                            }
                        }
                    }
                    optionPickerDialog2.U(false, false);
                }
                return;
            case 11:
                // Text input confirm: U(false, false) runs first, then the listener, if set,
                // receives the EditText's current text.
                InputTextDialog inputTextDialog = (InputTextDialog) this.source;
                android.support.v4.media.l inputViews = (android.support.v4.media.l) this.item;
                inputTextDialog.U(false, false);
                SelectCallback selectCallback = inputTextDialog.listener;
                if (selectCallback != null) {
                    selectCallback.onSelect(((EditText) inputViews.e).getText().toString());
                }
                return;
            case 12:
                // Wheel confirm: after U(false, false), the listener gets the wheel's current
                // position only when it is set and the dialog is not disabled.
                WheelPickerDialogFragment wheelPickerDialogFragment = (WheelPickerDialogFragment) this.source;
                android.support.v4.media.l wheelViews = (android.support.v4.media.l) this.item;
                wheelPickerDialogFragment.U(false, false);
                OnIndexSelectedListener onIndexSelectedListener = wheelPickerDialogFragment.listener;
                if (onIndexSelectedListener != null && !wheelPickerDialogFragment.disabled) {
                    int currentPosition = ((OptionWheelLayout) wheelViews.i).getWheelView().getCurrentPosition();
                    String str3 = (String) ((OptionWheelLayout) wheelViews.i).getWheelView().getCurrentItem();
                    onIndexSelectedListener.onSelected(currentPosition);
                }
                return;
            default:
                // Every action code outside 0 to 12 lands here. After U(false, false), the
                // listener, if set, receives the text of the first and then the second EditText.
                EditInfoDialog editInfoDialog = (EditInfoDialog) this.source;
                PickerDialogBinding pickerDialogBinding3 = (PickerDialogBinding) this.item;
                editInfoDialog.U(false, false);
                PickerResultListener pickerResultListener = editInfoDialog.listener;
                if (pickerResultListener != null) {
                    pickerResultListener.onResult(((EditText) pickerDialogBinding3.firstPicker).getText().toString(), ((EditText) pickerDialogBinding3.secondPicker).getText().toString());
                }
                return;
        }
    }
}
