/*
 * Runs the device firmware-upgrade page. initListener obtains the OtaViewModel, observes its
 * upgrade data, registers holder with the shared settings sender and may send a two-byte command.
 * initView turns off automatic scanning and fills the labels, and initData routes the title bar,
 * button and card to one click-listener class by index. onBackPressed keeps the user on the page
 * during an upgrade, and onDestroy reverses the side effects of initListener and initView,
 * stopping sync if App.upgrading is still set.
 */
package com.ys.yunfan.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.App;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import app.binding.ShapeCardBinding;

import app.device.AiManagerHolder;
import app.device.DeviceSyncHolder;
import app.device.ScanManagerHolder;
import app.device.DeviceSettingsSender;
import app.device.ClientHolder;

import app.ui.listener.FirmwareUpgradeClickListener;
import app.ui.listener.TaggedHolder;
import app.ui.listener.MultiListener;

import app.coroutine.AppUtils;

import app.ui.dialog.ConfirmDialogFragment;

import app.device2.OtaViewModel;

import app.ui.listener.DataObserver;

/**
 * 固件升级页面
 */
@SuppressLint("GestureBackNavigation")
public class FirmwareUpgradeActivity extends BaseActivity<ShapeCardBinding> {


    /**
     * One dialog instance is reused across back presses and configured each time before it is
     * shown.
     */
    public final ConfirmDialogFragment dialog = new ConfirmDialogFragment();
    public boolean pendingUpgrade = false;
    /**
     * Formatted into label1 by initView, so the label reads "-" unless this was changed before
     * initView.
     */
    public String version = "-";
    public boolean hasUpdate;

    public OtaViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131427367, null, false);
        int missingId;
        check:
        {
            missingId = 2131230912;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230912) == null) break check;
            missingId = 2131231069;
            View titleRoot = AppUtils.findChildViewById(root, 2131231069);
            if (titleRoot == null) break check;
            IncludeTitleBarBinding title = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleRoot);
            missingId = 2131231187;
            if ((LinearLayout) AppUtils.findChildViewById(root, 2131231187) == null) break check;
            missingId = 2131231189;
            LinearLayout linearLayout = (LinearLayout) AppUtils.findChildViewById(root, 2131231189);
            if (linearLayout == null) break check;
            missingId = 2131231400;
            ShapeConstraintLayout btnUpgrade = (ShapeConstraintLayout) AppUtils.findChildViewById(root, 2131231400);
            if (btnUpgrade == null) break check;
            missingId = 2131231648;
            TextView tvFirmware = (TextView) AppUtils.findChildViewById(root, 2131231648);
            if (tvFirmware == null) break check;
            missingId = 2131231708;
            if ((TextView) AppUtils.findChildViewById(root, 2131231708) == null) break check;
            missingId = 2131231712;
            ShapeTextView tv1 = (ShapeTextView) AppUtils.findChildViewById(root, 2131231712);
            if (tv1 == null) break check;
            missingId = 2131231713;
            TextView textView = (TextView) AppUtils.findChildViewById(root, 2131231713);
            if (textView == null) break check;
            missingId = 2131231714;
            TextView tvCheckTime = (TextView) AppUtils.findChildViewById(root, 2131231714);
            if (tvCheckTime == null) break check;
            return new ShapeCardBinding((ConstraintLayout) root, title, linearLayout, btnUpgrade, tvFirmware, tv1,
                    textView, tvCheckTime);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        viewModel = new ViewModelProvider(this).get(OtaViewModel.class);
        // The observer is tied to this activity's lifecycle, so upgrade updates stop after
        // destruction.
        viewModel.getUpgradeLiveData().observe(this, new DataObserver(3, this));
        DeviceSettingsSender settingsSender = ClientHolder.client;
        // onDestroy removes this same instance; the add and the remove must stay paired.
        settingsSender.pendingCommands.add(holder);

        // These bytes are sent only while no AI session is active.
        if (!AiManagerHolder.instance.paused) settingsSender.sendData(new byte[]{0x10, (byte) 0xFF});

    }

    @Override
    public final void initData() {

        ((ShapeConstraintLayout) binding.titleBar.root).setOnClickListener(new FirmwareUpgradeClickListener(this, 0));

        binding.button.setOnClickListener(new FirmwareUpgradeClickListener(this, 1));

        binding.card.setOnClickListener(new FirmwareUpgradeClickListener(this, 2));

    }

    /**
     * A field initializer, so holder exists before initListener adds it to pendingCommands and
     * onDestroy removes it, although it is declared after initListener.
     */
    public final TaggedHolder holder =  new TaggedHolder(0, this);




    @Override
    public final void initView() {
        // Disabled for as long as this page exists.
        ScanManagerHolder.manager.setAutoScan(false);


        // getString formats version into the device_firmware string; the check-time label below
        // gets "-" as its argument.
        binding.label1.setText(getString(R.string.device_firmware, version));

        binding.label3.setText(getString(R.string.last_check_firmware, "-"));

    }


    @Override
    public final void onBackPressed() {
        // While an upgrade runs, back opens a confirmation dialog instead of closing the page. The
        // o() check keeps a second dialog from stacking.
        if (viewModel.upgrading) {
            if (!dialog.o()) {
                // Title, message and listener are set before every show, so the dialog carries
                // this stop-OTA prompt each time.
                dialog.title = getString(R.string.stop_ota);
                dialog.message = getString(R.string.stop_ota_tip);
                dialog.listener = new MultiListener(5, this);
                dialog.X(getSupportFragmentManager(), tag);
            }
            // Returning here skips super.onBackPressed, so the activity is not finished while
            // viewModel.upgrading is true.
            return;
        }
        // Reached only when no upgrade is running, giving normal back behavior.
        super.onBackPressed();
    }


    @Override
    public final void onDestroy() {
        // The release call runs only while App.upgrading is set, and the flag is cleared straight
        // after. A second destroy therefore skips it.
        if (App.upgrading) DeviceSyncHolder.instance.stopSync();
        App.upgrading = false;
        DeviceSettingsSender settingsSender = ClientHolder.client;
        // Removing holder before super.onDestroy means the sender drops this page's entry before
        // teardown continues.
        settingsSender.pendingCommands.remove(holder);
        // This undoes the setAutoScan(false) in initView before the superclass teardown runs.
        ScanManagerHolder.manager.setAutoScan(true);
        super.onDestroy();
    }


}
