/*
 * Shows the eye-protection settings of the current device as a vertical list. initView creates the
 * DeviceViewModel and the adapter. initListener reads the current device and, when e_2.w returns
 * false for its id, shows a loading indicator and asks the view model for the device's guard-eye
 * info with a callback bound to this activity. initData wires the title bar and the adapter's
 * callback. Because initListener uses viewModel and initData uses adapter, and both are set only
 * in initView, initView has to run before either.
 */
package com.ys.yunfan.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.e_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import app.click.IndexedClickListener;

import common.IncludeTitleBarBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.RecyclerItemBinding;

import app.device.DeviceSettingsSender;
import app.device.DeviceManagerHolder;
import app.device.DeviceManager;
import app.device.ClientHolder;
import app.device.AiCallbacks;

import app.device.list.DeviceListAdapter;

import app.coroutine.AppUtils;

import app.ui.dialog.OptionPickerDialog2;

import app.device2.DeviceViewModel;

import app.ui.listener.DispatchCallback;

/**
 * 护眼模式设置页面
 */
@SuppressLint("GestureBackNavigation")
public class EyeProtectModeSettingActivity extends BaseActivity<RecyclerItemBinding> {
    public static final int DEFAULT_FLAG = 0;

    public final OptionPickerDialog2 picker = new OptionPickerDialog2();
    public final ArrayList list = new ArrayList<>();
    /**
     * Null until initView runs; initData dereferences it, so it relies on that order.
     */
    public DeviceListAdapter adapter;
    public final DeviceSettingsSender settingsSender = ClientHolder.client;
    /**
     * Taken from DeviceManagerHolder in initListener; it stays null when no device is current, and
     * then no fetch is made.
     */
    public DeviceInfo deviceInfo;
    public DeviceViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131427366, null, false);
        int missingId;
        check:
        {
            missingId = 2131230912;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230912) == null) break check;
            missingId = 2131231069;
            View titleRoot = AppUtils.findChildViewById(root, 2131231069);
            if (titleRoot == null) break check;
            // The title bar include is wrapped as soon as it is found, before the remaining
            // checks.
            IncludeTitleBarBinding title = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleRoot);
            ConstraintLayout layout = (ConstraintLayout) root;
            missingId = 2131231379;
            RecyclerView rv = (RecyclerView) AppUtils.findChildViewById(root, 2131231379);
            if (rv == null) break check;
            missingId = 2131231708;
            if ((TextView) AppUtils.findChildViewById(root, 2131231708) == null) break check;
            return new RecyclerItemBinding(layout, title, rv);
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        HashMap devicesMap = DeviceManager.devicesByMac;
        deviceInfo = DeviceManagerHolder.instance.currentDevice;
        // The fetch and the loading indicator are skipped when there is no current device or when
        // e_2.w returns true for its id.
        if (deviceInfo != null && !e_2.w(deviceInfo.getId())) {
            showLoading();
            // The result is delivered to a DispatchCallback holding this activity.
            viewModel.fetchGuardeyeInfo(deviceInfo.getId(), new DispatchCallback(9, this));
        }

    }

    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.title.root).setOnClickListener(new IndexedClickListener(8, this));
        adapter.selectedId = new AiCallbacks(6, this);
    }

    @Override
    public final void initView() {
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        // A new adapter is created on each initView call and replaces the one set on rv.
        adapter = new DeviceListAdapter(3);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


}
