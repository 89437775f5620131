/*
 * Shows step data for the current device in a bar chart with three period buttons. selectPeriod is
 * the central path: it records the period in currentPeriod, restyles the buttons, then requests
 * the period's report through DeviceDataCacheManager and device data through DeviceDataViewModel.
 * loadDeviceInfo also posts a SportDataRefreshTask on refreshHandler 30 seconds later, clearing
 * earlier posts first, and onDestroy clears that handler. initView must create viewModel before it
 * makes the first selectPeriod call with period "0".
 */
package com.ys.yunfan.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import common.IncludeTitleBarBinding;

import java.util.HashMap;

import app.binding.ChartPanelBinding2;

import app.device.DeviceDataCacheManager;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.ChangeObserver;

import app.ui.listener.TaskCallback;
import app.ui.listener.SportDataRefreshTask;
import app.ui.listener.SportDataClickListener;
import app.ui.listener.SportReportCallback;

import app.coroutine.AppUtils;

import app.device2.DeviceDataViewModel;

/**
 * desc   : 运动数据图表界面
 */
public class SportDataActivity extends BaseActivity<ChartPanelBinding2> {

    /**
     * Bound to the main looper, so posted refresh tasks run on the UI thread.
     */
    public final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the first selectPeriod call; loadHistoryData parses it as an integer, so it must
     * hold a numeric string.
     */
    public String currentPeriod;
    public DeviceDataViewModel viewModel;

    public static final int DEFAULT_MODE = 0;

    public SportDataActivity() {
        super();
    }

    @Override
    public final void initListener() {

    }

    /**
     * The title bar gets mode 0 and the three period buttons get modes 1 to 3 of the same listener
     * class. A ChangeObserver with mode 2 is registered under "cache_data_update" with this
     * activity passed along.
     */
    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.toolbarBinding.root).setOnClickListener(new SportDataClickListener(this, DEFAULT_MODE));
        // 监听数据缓存更新事件
        c_2.w("cache_data_update", this, new ChangeObserver(2, this));
        binding.editButton.setOnClickListener(new SportDataClickListener(this, 1));
        binding.cancelButton.setOnClickListener(new SportDataClickListener(this, 2));
        binding.saveButton.setOnClickListener(new SportDataClickListener(this, 3));

    }

    @Override
    public final void initView() {
        // viewModel must exist before selectPeriod, because selectPeriod ends in loadDeviceInfo,
        // which calls it. currentPeriod starts null, so "0" never equals it and the first call
        // always runs in full.
        viewModel = new ViewModelProvider(this).get(DeviceDataViewModel.class);
        // 默认选中第一个时间段
        this.selectPeriod("0");
    }

    /**
     * Checks each required view in sequence, with i tracking the ID being looked up; for example,
     * i is R.id.chart when the BarChart is missing. form_binding, imageView9, step_icon,
     * textView19 and textView33 are only checked for presence.
     */
    @Override
    public final ChartPanelBinding2 createBinding() {
        View view = getLayoutInflater().inflate(2131427378, null, false);
        int i = R.id.form_binding;
        if (((ConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.form_binding)) != null) {
            i = R.id.title_binding;
            View parent3 = AppUtils.findViewByIdDeep(view, R.id.title_binding);
            if (parent3 != null) {
                IncludeTitleBarBinding parent4 = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) parent3);
                i = R.id.imageView9;
                if (((ImageView) AppUtils.findViewByIdDeep(view, R.id.imageView9)) != null) {
                    i = R.id.chart;
                    BarChart parent5 = (BarChart) AppUtils.findViewByIdDeep(view,R.id.chart);
                    if (parent5 != null) {
                        i = R.id.legend_info_layout;
                        LinearLayout parent6 = (LinearLayout) AppUtils.findViewByIdDeep(view, R.id.legend_info_layout);
                        if (parent6 != null) {
                            i = R.id.legend_value_text;
                            TextView parent7 = (TextView) AppUtils.findViewByIdDeep(view, R.id.legend_value_text);
                            if (parent7 != null) {
                                i = R.id.step_icon;
                                if (((ImageView) AppUtils.findViewByIdDeep(view, R.id.step_icon)) != null) {
                                    i = R.id.step_label;
                                    TextView parent8 = (TextView) AppUtils.findViewByIdDeep(view,R.id.step_label);
                                    if (parent8 != null) {
                                        i = R.id.step_value;
                                        TextView parent9 = (TextView) AppUtils.findViewByIdDeep(view, R.id.step_value);
                                        if (parent9!= null) {
                                            i = R.id.sub_tab1;
                                            ShapeTextView parent10 = (ShapeTextView) AppUtils.findViewByIdDeep(view, R.id.sub_tab1);
                                            if (parent10 != null) {
                                                i = R.id.textView22;
                                                TextView parent11 = (TextView) AppUtils.findViewByIdDeep(view,R.id.textView22);
                                                if (parent11 != null) {
                                                    i = R.id.sub_tab2;
                                                    ShapeTextView parent13 = (ShapeTextView) AppUtils.findViewByIdDeep(view, R.id.sub_tab2);
                                                    if (parent13 != null) {
                                                        i = R.id.textView19;
                                                        if (((TextView) AppUtils.findViewByIdDeep(view, R.id.textView19)) != null) {
                                                            i = R.id.textView33;
                                                            if (((TextView) AppUtils.findViewByIdDeep(view,R.id.textView33)) != null) {
                                                                i = R.id.top_tabs;
                                                                ShapeTextView parent12 = (ShapeTextView) AppUtils.findViewByIdDeep(view,R.id.top_tabs);
                                                                if (parent12 != null) {
                                                                    // sub_tab2 (parent13) is passed before top_tabs
                                                                    // (parent12); the argument order, not the variable
                                                                    // numbering, must match the ChartPanelBinding2
                                                                    // constructor.
                                                                    return new ChartPanelBinding2((LinearLayout) view,
                                                                            parent4,
                                                                            parent5,
                                                                            parent6,
                                                                            parent7,
                                                                            parent8,
                                                                            parent9,
                                                                            parent10,
                                                                            parent11,
                                                                            parent13,
                                                                            parent12
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }





    /**
     * 请求当前设备在所选时间段的数据，并在 30 秒后投递下一次刷新任务
     */
    public final void loadDeviceInfo() {
        // Clearing every pending message first means repeated calls leave at most one refresh
        // scheduled by this method. The clear happens before the device check, so with no current
        // device nothing stays scheduled.
        this.refreshHandler.removeCallbacksAndMessages(null);
        final HashMap devicesByMac = DeviceManager.devicesByMac;
        final DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
        if (currentDevice == null) {
            return;
        }
        // Sends the device id, the selected period and "1"; the TaskCallback with mode 14 also
        // receives the device.
        viewModel.updateEqPreset(currentDevice.getId(), this.currentPeriod, "1", new TaskCallback(this, 14, currentDevice));
        // 30 * 1000 ms is a 30-second delay before the refresh task runs.
        this.refreshHandler.postDelayed(new SportDataRefreshTask(this, 1), 30 * 1000L);
    }

    /**
     * 请求当前设备在所选时间段的报表数据，没有当前设备时直接返回
     */
    public final void loadHistoryData() {

        final HashMap devicesByMac = DeviceManager.devicesByMac;
        final DeviceManager manager = DeviceManagerHolder.instance;
        final DeviceInfo deviceInfo = manager.currentDevice;
        if (deviceInfo == null) {
            return;
        }
        // The period string is parsed to an int, so "2" becomes 2, and a non-numeric value would
        // throw NumberFormatException. The step-type report is delivered to SportReportCallback.
        DeviceDataCacheManager.getInstance().requestReport(deviceInfo.getMac(), Integer.parseInt(this.currentPeriod), DeviceDataCacheManager.DATA_TYPE_STEPS, new SportReportCallback(this));
    }

    /**
     * 选择日期类型按钮颜色处理
     */
    public final void selectPeriod(final String currentPeriod) {
        //判断传递的参数与当前日期一致就退出
        if (currentPeriod.equals(this.currentPeriod)) {
            // Re-selecting the current period returns before any restyling or loading, so no
            // request is sent.
            return;
        }
        this.currentPeriod = currentPeriod;
        //设置按钮颜色
        binding.editButton.setTextColor(getResources().getColor(2131034236, null));
        binding.cancelButton.setTextColor(getResources().getColor(2131034236, null));
        binding.saveButton.setTextColor(getResources().getColor(2131034236, null));
        // All three buttons get the same unselected fill and shape settings before the chosen one
        // is highlighted.
        final com.hjq.shape.builder.ShapeDrawableBuilder editButton = binding.editButton.getShapeDrawableBuilder();
        editButton.e = getResources().getColor(2131034158, null);
        editButton.n = null;
        editButton.d(c_2.k(this, 18.0f));
        editButton.b();
        final com.hjq.shape.builder.ShapeDrawableBuilder cancelButton = binding.cancelButton.getShapeDrawableBuilder();
        cancelButton.e = getResources().getColor(2131034158, null);
        cancelButton.n = null;
        cancelButton.d(c_2.k(this, 18.0f));
        cancelButton.b();
        final com.hjq.shape.builder.ShapeDrawableBuilder saveButton = binding.saveButton.getShapeDrawableBuilder();
        saveButton.e = getResources().getColor(2131034158, null);
        saveButton.n = null;
        saveButton.d(c_2.k(this, 18.0f));
        saveButton.b();

        //再次判断要切换的日期
        int n = -1;
        // Maps "0", "1" and "2" to 0 to 2; any other string leaves n at -1, so no button is
        // highlighted but both loads still run.
        switch (currentPeriod) {
            case "0": {
                n = 0;
                break;
            }
            case "1": {
                n = 1;
                break;
            }
            case "2": {
                n = 2;
                break;
            }
        }

        // For example, selectPeriod("1") resets all three buttons, sets n to 1 and highlights
        // cancelButton only.
        switch (n) {
            case 0: {
                binding.editButton.setTextColor(getResources().getColor(2131034978, null));
                final com.hjq.shape.builder.ShapeDrawableBuilder subTabShapeDrawableBuilder = binding.editButton.getShapeDrawableBuilder();
                subTabShapeDrawableBuilder.e = getResources().getColor(2131034896, null);
                subTabShapeDrawableBuilder.n = null;
                subTabShapeDrawableBuilder.b();
                break;
            }
            case 1: {
                binding.cancelButton.setTextColor(getResources().getColor(2131034978, null));
                final com.hjq.shape.builder.ShapeDrawableBuilder subTabShapeDrawableBuilder2 = binding.cancelButton.getShapeDrawableBuilder();
                subTabShapeDrawableBuilder2.e = getResources().getColor(2131034896, null);
                subTabShapeDrawableBuilder2.n = null;
                subTabShapeDrawableBuilder2.b();
                break;
            }
            case 2: {
                binding.saveButton.setTextColor(getResources().getColor(2131034978, null));
                final com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder = binding.saveButton.getShapeDrawableBuilder();
                shapeDrawableBuilder.e = getResources().getColor(2131034896, null);
                shapeDrawableBuilder.n = null;
                shapeDrawableBuilder.b();
                break;
            }
        }
        //加载历史数据
        this.loadHistoryData();
        //加载设备数据
        this.loadDeviceInfo();
    }

    /**
     * Clearing happens before super.onDestroy, so a queued SportDataRefreshTask cannot run once
     * the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        //移除所有的回调和消息队列
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
