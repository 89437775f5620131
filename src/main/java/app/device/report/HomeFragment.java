/*
 * Home screen that lists the user's devices in a two-column grid and keeps their connected marks
 * in step with the Bluetooth controller. loadDevices queries the device repository through
 * DeviceViewModel, and DeviceListCallback fills the adapter and then calls syncConnectedDevice.
 * Pull-to-refresh, event-bus posts and E() all lead back to these two methods. Adapter actions go
 * to DeviceSearchOpener and BluetoothEnablePrompt, and the enable-Bluetooth result comes back
 * through onActivityResult to showWearTip. The shared DeviceManagerHolder and BleScannerHolder
 * instances carry the device list, the current device and the adapter state between these classes.
 */
package app.device.report;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c0.v0_2;

import base.BaseFragment;
import app.binding.HomeBinding;
import app.coroutine.AppUtils;
import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.DeviceManagerHolder;
import app.device.list.DeviceListAdapter2;
import app.device2.DeviceCallback;
import app.device2.DeviceControlViewModel;
import app.device2.DeviceDataViewModel;
import app.device2.DeviceViewModel;
import app.threads.CallbackRunnable;
import app.ui.dialog.ConfirmDialogFragment;
import app.ui.listener.BleConnectionCallback;
import app.widget.GridItemDecoration;

import com.hjq.shape.view.ShapeView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;

import d1.a_2;

import java.util.Collections;
import java.util.WeakHashMap;

public class HomeFragment extends BaseFragment<HomeBinding>
{
    public DeviceViewModel deviceViewModel;
    public final DeviceListAdapter2 deviceAdapter;
    public DeviceDataViewModel profileViewModel;
    public final EventObserver userDossierObserver;
    public final EventObserver connectObserver;
    /**
     * Request code 2 tags the enable-Bluetooth intent so that onActivityResult can pick out its
     * result.
     */
    public final int bluetoothRequestCode;
    /**
     * Holds the runnable queued by E(), so that E() and C() can remove it from the handler.
     */
    public CallbackRunnable pendingRunnable;
    /**
     * Shared with BluetoothEnablePrompt, and both replace it in the same way. When the current
     * dialog's o() or r() check is true it is kept, otherwise a new dialog is created and shown.
     */
    public ConfirmDialogFragment wearTipDialog;
    public final Handler mainHandler;
    public final BleConnectionCallback bluetoothStateListener;
    public static final int NO_FLAGS = 0;

    public HomeFragment() {
        this.deviceAdapter = new DeviceListAdapter2();

        this.wearTipDialog = new ConfirmDialogFragment();

        this.bluetoothRequestCode = 2;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.userDossierObserver = new EventObserver(this, 0);
        this.connectObserver = new EventObserver(this, 1);
        // Added to BleScanManager's listeners in setupListeners and removed again in y().
        this.bluetoothStateListener = new BleConnectionCallback(2, this);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the Bluetooth request is handled. RESULT_OK goes on to the wear tip, and any other
        // result shows a failure toast.
        if (requestCode == bluetoothRequestCode) {
            if (resultCode == RESULT_OK) {
                showWearTip();
                return;
            }

            AppUtils.showToast(O(), "蓝牙开启失败");
        }
    }

    /**
     * Removes a runnable still queued by E(), so that it does not run after this call.
     */
    public final void C() {
        C = true;

        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    /**
     * Undoes the userdossier_edit observer and the Bluetooth listener registered in
     * setupListeners. The connect_success observer is not removed here.
     */
    public final void y() {
        LiveEventBus.get("userdossier_edit", String.class).removeObserver(userDossierObserver);

        if (bluetoothStateListener != null) {
            BleScanManager.listeners.remove(bluetoothStateListener);
        }
        C = true;
    }

    /**
     * Re-syncs connection marks, stops any refresh spinner and queues a fresh CallbackRunnable on
     * the main handler.
     */
    public final void E() {
        C = true;

        syncConnectedDevice();

        if (binding != null) {
            var swipeRefreshLayout = ((HomeBinding) binding).refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        // Removing the old runnable first keeps repeated E() calls from stacking up queued
        // runnables.
        if (pendingRunnable != null) mainHandler.removeCallbacks(pendingRunnable);
        mainHandler.post(pendingRunnable = new CallbackRunnable(17, this));
    }

    public final a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131427426, viewGroup, false);
        // Look up each required view; report the first one that is missing.
        int missingId = 2131230912;
        ConstraintLayout titleBar = (ConstraintLayout) AppUtils.findChildViewById(view, 2131230912);
        if (titleBar != null) {
            missingId = 2131231085;
            // The ImageView, ShapeView and TextView are only checked for presence. HomeBinding
            // keeps the root, title bar, recycler view and refresh layout.
            if ((ImageView) AppUtils.findChildViewById(view, 2131231085) != null) {
                missingId = 2131231376;
                RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(view, 2131231376);
                if (recyclerView != null) {
                    missingId = 2131231440;
                    if ((ShapeView) AppUtils.findChildViewById(view, 2131231440) != null) {
                        missingId = 2131231513;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) AppUtils.findChildViewById(view, 2131231513);
                        if (refreshLayout != null) {
                            missingId = 2131231726;
                            if ((TextView) AppUtils.findChildViewById(view, 2131231726) != null) {
                                return new HomeBinding((ConstraintLayout) view, titleBar, recyclerView, refreshLayout);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void initViewModel() {
        this.deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        var deviceControlViewModel = new ViewModelProvider(this).get(DeviceControlViewModel.class);

        this.profileViewModel = new ViewModelProvider(this).get(DeviceDataViewModel.class);

        // The shared list starts empty, and syncConnectedDevice skips an empty list, so no marks
        // change until a loaded list replaces it.
        DeviceManagerHolder.instance.deviceList = Collections.emptyList();

        // true also requests report and detail data for each listed device.
        loadDevices(true);
    }

    public final void setupViews() {
        var constraintLayout = ((HomeBinding) binding).root;
        var homeRefreshListener = new HomeRefreshListener(this);

        WeakHashMap hashMap = v0_2.a;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, homeRefreshListener);

        ((HomeBinding) binding).recyclerView.setItemAnimator(null);
        ((HomeBinding) binding).recyclerView.setAdapter(this.deviceAdapter);

        g();
        // Two columns, matching the span count of 2 passed to GridItemDecoration below.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(g(), 2));

        ((HomeBinding) this.binding).recyclerView.addItemDecoration(
                new GridItemDecoration(
                        2, com.bumptech.glide.c_2.k(O(), 10.0F), 1));

        ((HomeBinding) binding).refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));

        ((HomeBinding) binding).refreshLayout.setColorSchemeResources(
                2131034896,
                2131034896,
                2131034896
        );
    }

    public final void setupListeners() {
        com.bumptech.glide.c_2.w("userdossier_edit", this, userDossierObserver);
        com.bumptech.glide.c_2.w( "connect_success", this, connectObserver);

        BleScanManager.addListener(bluetoothStateListener);

        // Each BluetoothEnablePrompt checks the adapter state on onResult. If Bluetooth is off it
        // shows a dialog whose confirm action requests enabling.
        this.deviceAdapter.dialogView = new DeviceSearchOpener(this);
        this.deviceAdapter.homeView = new BluetoothEnablePrompt(this);
        this.deviceAdapter.secondaryView = new BluetoothEnablePrompt(this);
    }

    public final void loadDevices(boolean loadDetails)
    {
        var deviceViewModel = this.deviceViewModel;

        // Returns if initViewModel has not run yet, so an early event-bus post loads nothing.
        if (deviceViewModel == null) {
            return;
        }

        var deviceListCallback = new DeviceListCallback(this, loadDetails);

        var apiClient = deviceViewModel.repository;

        // With no repository or no settings the request is skipped, and the list callback never
        // runs.
        if (apiClient != null && deviceViewModel.settings != null) {
            var callback =
                    new DeviceCallback(deviceViewModel, deviceListCallback, 2);

            // The list callback is wrapped in a DeviceCallback with mode 2 before it is handed to
            // the query.
            apiClient.query().T(callback);
        }
    }

    public final void showWearTip() {
        ConfirmDialogFragment wearTipDialog = this.wearTipDialog;
        // If the current dialog's o() or r() check is true, the method returns and leaves that
        // dialog in place. Otherwise a new dialog replaces the field.
        if (wearTipDialog != null
                && (wearTipDialog.o() || this.wearTipDialog.r())) {
            return;
        }

        this.wearTipDialog = new ConfirmDialogFragment();

        this.wearTipDialog.title = k(2131755579);

        this.wearTipDialog.message = k(2131755654);

        this.wearTipDialog.listener = new DeviceSearchOpener(this);

        try {
            // The dialog is shown with f() and a tag made of W plus "_wear_tip". An
            // IllegalStateException is swallowed, so no dialog appears, but the field still holds
            // the new instance.
            this.wearTipDialog.X(f(), W + "_wear_tip");
        }
        catch (IllegalStateException ignored) {}
    }

    /** Redraws the cards with the current connection state. */
    public final void refreshDevices() {
        syncConnectedDevice();
    }

    /**
     * Marks a cached device as connected only when Bluetooth is on and the device's MAC equals the
     * address of the controller's connected device.
     */
    public final void syncConnectedDevice() {
        var rcspController = RCSPController.getInstance();
        var bluetoothManager = rcspController.getBluetoothManager();

        var connectedDevice = bluetoothManager.getConnectedDevice();

        // Stays empty when no device is connected or the adapter is off.
        String connectedMac = "";
        if (connectedDevice != null && BleScannerHolder.instance.adapter.isEnabled()) {
            connectedMac = connectedDevice.getAddress();
        }

        var deviceManagerHolder = DeviceManagerHolder.instance;
        var deviceList = deviceManagerHolder.deviceList;

        if (deviceList != null && !deviceList.isEmpty()) {
            for (int i = 0, size = deviceList.size(); i < size; i++) {
                DeviceInfo deviceInfo = (DeviceInfo) deviceList.get(i);

                // Every entry is cleared first, so a device that was connected before loses its
                // mark.
                deviceInfo.setConnected(false);

                if (deviceInfo.getMac().equals(connectedMac)) {
                    deviceInfo.setConnected(true);

                    var currentDevice = deviceManagerHolder.currentDevice;

                    // The current device is switched to the connected entry only when it is unset
                    // or has a different MAC.
                    if (currentDevice == null
                            || !currentDevice.getMac().equals(connectedMac)) {
                        deviceManagerHolder.currentDevice = deviceInfo;
                    }
                }

                // Every row is redrawn, whether or not its flag changed.
                deviceAdapter.notifyItemChanged(i);
            }

            // With no connected device, the first entry becomes current only if none is set. For
            // example, list [A, B], no connection and current null gives current A.
            if (connectedDevice == null) {
                if (deviceManagerHolder.currentDevice == null) {
                    deviceManagerHolder.currentDevice = (DeviceInfo) deviceList.get(0);
                }
            }
        }
    }

}
