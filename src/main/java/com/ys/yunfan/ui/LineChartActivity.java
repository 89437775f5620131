/*
 * Shows a bar-chart screen for one data type of the current device, with three time-range buttons
 * that switch which report is requested. initView reads the data type, title and unit from the
 * launching intent's extras and then calls selectType("0"). That call restyles the buttons, stores
 * the choice and asks DeviceDataCacheManager for a report through a LineChartReportCallback, then
 * passes the same selection to the view model's updateEqPreset. selectedType and dataType are kept
 * as strings and parsed to ints on every request, so both must be decimal digits. mainHandler is
 * cleared in onDestroy.
 */
package com.ys.yunfan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import com.hjq.shape.builder.ShapeDrawableBuilder;

import app.binding.ChartPanelBinding;

import common.IncludeTitleBarBinding;

import app.coroutine.AppUtils;

import app.device.ChangeObserver;
import app.device.DeviceDataCacheManager;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;

import app.device2.DeviceDataViewModel;

import app.ui.listener.LineChartClickListener;
import app.ui.listener.LineChartReportCallback;
import app.ui.listener.TaskCallback;

import java.util.HashMap;

public class LineChartActivity extends BaseActivity<ChartPanelBinding> {
  public DeviceDataViewModel viewModel;
  /**
   * Null until the first selectType call, which is what lets selectType("0") in initView get past
   * the duplicate check.
   */
  public String selectedType;
  /**
   * Copied from the "chart_data_type" extra and parsed with Integer.parseInt in requestData, so a
   * missing or non-numeric value throws there.
   */
  public String dataType;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void initListener() {}

  @Override
  public final void initView() {
    // Created before selectType runs below, because selectType ends by calling
    // viewModel.updateEqPreset.
    viewModel = new ViewModelProvider(this).get(DeviceDataViewModel.class);
    
    // 获取传递参数
    Bundle bundle = getIntent().getExtras();
    dataType = bundle.getString("chart_data_type");
    String title = bundle.getString("chart_title");
    String unit = bundle.getString("chart_unit");
    
    // 设置标题和单位
    ((ChartPanelBinding)binding).label5.setText(title);
    ((ChartPanelBinding)binding).label6.setText(unit);
    
    // 默认选中第一个时间按钮
    selectType("0");
  }

  /**
   * Requests the report that matches the selected time button and this chart's data type. With no
   * current device it returns without requesting anything. Results come back through a
   * LineChartReportCallback that holds this activity.
   */
  public final void requestData() {
    // 读取 DeviceManager 的静态字段以确保其已初始化
    HashMap deviceMap = DeviceManager.devicesByMac;
    DeviceInfo device = DeviceManagerHolder.instance.currentDevice;
    if (device == null)
      return;
    // 请求缓存数据
    DeviceDataCacheManager.getInstance().requestReport(
        device.getMac(),
        Integer.parseInt(selectedType), 
        Integer.parseInt(dataType), 
        new LineChartReportCallback(this));
  }


  /**
   * Choosing the button that is already selected does nothing: with selectedType "1",
   * selectType("1") returns at once. The mapping is "0" to button1, "1" to button3 and "2" to
   * button2. Any other string leaves all three buttons in the reset style but still reaches the
   * requests below, where a non-numeric value makes Integer.parseInt throw.
   */
  public final void selectType(String type) {
    if (type.equals(selectedType))
      return;

    // Stored before requestData runs, because requestData parses this field and not the argument.
    selectedType = type;
    // 重置按钮样式
    ((ChartPanelBinding)binding).button1.setTextColor(
        getResources().getColor(2131034236, null));
    ((ChartPanelBinding)binding).button3.setTextColor(
        getResources().getColor(2131034236, null));
    ((ChartPanelBinding)binding).button2.setTextColor(
        getResources().getColor(2131034236, null));
    // All three buttons get the same unselected text colour and the same shape values here. Only
    // the one restyled in the switch below ends up looking different.
    ShapeDrawableBuilder builder1 = ((ChartPanelBinding)binding).button1.getShapeDrawableBuilder();
    builder1.e = getResources().getColor(2131034158, null);
    builder1.n = null;
    builder1.d(c_2.k(this, 18.0F));
    builder1.b();
    ShapeDrawableBuilder builder3 = ((ChartPanelBinding)binding).button3.getShapeDrawableBuilder();
    builder3.e = getResources().getColor(2131034158, null);
    builder3.n = null;
    builder3.d(c_2.k(this, 18.0F));
    builder3.b();
    ShapeDrawableBuilder builder2 = ((ChartPanelBinding)binding).button2.getShapeDrawableBuilder();
    builder2.e = getResources().getColor(2131034158, null);
    builder2.n = null;
    builder2.d(c_2.k(this, 18.0F));
    builder2.b();
    switch (type) {
      case "0": {
        ((ChartPanelBinding)binding).button1.setTextColor(getResources().getColor(2131034978, null));
        ShapeDrawableBuilder selectedBuilder = ((ChartPanelBinding)binding).button1.getShapeDrawableBuilder();
        selectedBuilder.e = getResources().getColor(2131034896, null);
        selectedBuilder.n = null;
        selectedBuilder.b();
        break;
      }
      case "1": {
        ((ChartPanelBinding)binding).button3.setTextColor(getResources().getColor(2131034978, null));
        ShapeDrawableBuilder selectedBuilder = ((ChartPanelBinding)binding).button3.getShapeDrawableBuilder();
        selectedBuilder.e = getResources().getColor(2131034896, null);
        selectedBuilder.n = null;
        selectedBuilder.b();
        break;
      }
      case "2": {
        ((ChartPanelBinding)binding).button2.setTextColor(getResources().getColor(2131034978, null));
        ShapeDrawableBuilder selectedBuilder = ((ChartPanelBinding)binding).button2.getShapeDrawableBuilder();
        selectedBuilder.e = getResources().getColor(2131034896, null);
        selectedBuilder.n = null;
        selectedBuilder.b();
        break;
      }
    }

    // 请求数据
    requestData();
    
    // 读取 DeviceManager 的静态字段以确保其已初始化
    HashMap deviceMap = DeviceManager.devicesByMac;
    // Looked up again instead of reusing the result from requestData. When no device is current,
    // neither the report request nor updateEqPreset is made.
    DeviceInfo device = DeviceManagerHolder.instance.currentDevice;
    if (device != null) {
      viewModel.updateEqPreset(device.getId(), selectedType, dataType, new TaskCallback(this, 9, device));
    }
  }

  @Override
  public final void initData() {
    ((ShapeConstraintLayout) ((ChartPanelBinding)binding).titleBar.root).setOnClickListener(new LineChartClickListener(this, 0));
    c_2.w("cache_data_update", this, new ChangeObserver(1, this));
    ((ChartPanelBinding)binding).button1.setOnClickListener(new LineChartClickListener(this, 1));
    ((ChartPanelBinding)binding).button3.setOnClickListener(new LineChartClickListener(this, 2));
    ((ChartPanelBinding)binding).button2.setOnClickListener(new LineChartClickListener(this, 3));
  }

  @Override
  public final void onDestroy() {
    // 移除所有待执行的Handler消息
    mainHandler.removeCallbacksAndMessages(null);
    // The handler is cleared before super.onDestroy, so nothing still queued on the main looper
    // runs against this activity after teardown.
    super.onDestroy();
  }

  @Override
  public final ChartPanelBinding createBinding() {
    // Inflates the layout without a parent and looks up each required child in a fixed order. id
    // always holds the view being looked up, so the first lookup that returns null leaves its id
    // for the exception below. Some views are only checked for presence and are not kept in the
    // binding. The title bar is wrapped in its own IncludeTitleBarBinding before the chart and
    // controls are fetched.
    View view = getLayoutInflater().inflate(2131427370, null, false);
    int id = 2131230912;
    if ((ConstraintLayout) AppUtils.findChildViewById(view, 2131230912) != null) {
      id = 2131231069;
      View titleBarView = AppUtils.findChildViewById(view, 2131231069);
      if (titleBarView != null) {
        IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
        id = 2131231097;
        if ((ImageView) AppUtils.findChildViewById(view, 2131231097) != null) {
          id = 2131231115;
          BarChart chart = (BarChart) AppUtils.findChildViewById(view, 2131231115);
          if (chart != null) {
            id = 2131231139;
            LinearLayout layout = (LinearLayout) AppUtils.findChildViewById(view, 2131231139);
            if (layout != null) {
              id = 2131231585;
              TextView label1 = (TextView) AppUtils.findChildViewById(view, 2131231585);
              if (label1 != null) {
                id = 2131231599;
                if ((ImageView) AppUtils.findChildViewById(view, 2131231599) != null) {
                  id = 2131231603;
                  TextView label2 = (TextView) AppUtils.findChildViewById(view, 2131231603);
                  if (label2 != null) {
                    id = 2131231612;
                    TextView label3 = (TextView) AppUtils.findChildViewById(view, 2131231612);
                    if (label3 != null) {
                      id = 2131231613;
                      ShapeTextView button1 = (ShapeTextView) AppUtils.findChildViewById(view, 2131231613);
                      if (button1 != null) {
                        id = 2131231647;
                        TextView label4 = (TextView) AppUtils.findChildViewById(view, 2131231647);
                        if (label4 != null) {
                          id = 2131231667;
                          ShapeTextView button2 = (ShapeTextView) AppUtils.findChildViewById(view, 2131231667);
                          if (button2 != null) {
                            id = 2131231708;
                            TextView label5 = (TextView) AppUtils.findChildViewById(view, 2131231708);
                            if (label5 != null) {
                              id = 2131231711;
                              TextView label6 = (TextView) AppUtils.findChildViewById(view, 2131231711);
                              if (label6 != null) {
                                id = 2131231725;
                                ShapeTextView button3 = (ShapeTextView) AppUtils.findChildViewById(view, 2131231725);
                                if (button3 != null) {
                                  // The root is cast to LinearLayout, so the layout's top-level
                                  // view has to be one.
                                  return new ChartPanelBinding((LinearLayout) view, titleBar, chart,
                                      layout, label1, label2, label3, button1, label4,
                                      button2, label5, label6, button3);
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
    // Reached only when a lookup failed. getResourceName turns the saved id into its resource
    // name, so the message names the missing view.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
