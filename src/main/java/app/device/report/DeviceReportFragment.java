/*
 * Shows a device report for one of three periods, with a bar chart, four stat texts, a score,
 * period tabs and pull-to-refresh. setupViews gets the DeviceDataViewModel and selects the default
 * period. Each period change restyles the tabs, then requests both the cached chart data and the
 * report score for the current device. Results come back through ReportCallbackAdapter and
 * ReportResultCallback, while E() shows the no-device state and stops the refresh spinner. Every
 * request reads DeviceManagerHolder.instance.currentDevice and returns without sending anything
 * when it is null.
 */
package app.device.report;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;
import app.binding.DeviceReportBinding;
import app.device.ChangeObserver;
import app.device.DeviceDataCacheManager;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device2.DeviceDataViewModel;
import app.input.DispatchingCallback;
import com.hjq.shape.builder.ShapeDrawableBuilder;
import app.ui.listener.TaskCallback;
import app.util.ViewFinder;
import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceInfo;

public class DeviceReportFragment extends BaseFragment<DeviceReportBinding> {

    /**
     * Default period index; setupViews turns it into the string "0", which matches the first tab's
     * case in setPeriod.
     */
    public static final int DEFAULT_PERIOD = 0;
    public DeviceDataViewModel viewModel;
    /**
     * Current period as a numeric string; it stays null until the first setPeriod call, so that
     * first call always passes the equality check.
     */
    public String period;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void initViewModel() {
        // Needs viewModel and period to be set, as setupViews does; with no current device nothing
        // is requested.
        loadReport();
    }

    @Override
    public final DeviceReportBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the report layout without attaching it to the container, then checks each
        // required child in a fixed order.
        View view = inflater.inflate(2131427433, container, false);
        // 逐个查找必需的子 View，缺少任何一个都会抛出异常
        int missingId = 2131231097;
        // Four of the fifteen lookups only test that the view exists; their results are not passed
        // to the binding.
        if ((ImageView) ViewFinder.findChildViewById(view, 2131231097) != null) {
            missingId = 2131231120;
            BarChart chart = (BarChart) ViewFinder.findChildViewById(view, 2131231120);
            if (chart != null) {
                missingId = 2131231184;
                LinearLayout noDeviceLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131231184);
                if (noDeviceLayout != null) {
                    missingId = 2131231457;
                    if ((ShapeLinearLayout) ViewFinder.findChildViewById(view, 2131231457) != null) {
                        missingId = 2131231513;
                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, 2131231513);
                        if (refreshLayout != null) {
                            missingId = 2131231585;
                            TextView firstStatText = (TextView) ViewFinder.findChildViewById(view, 2131231585);
                            if (firstStatText != null) {
                                missingId = 2131231599;
                                if ((ImageView) ViewFinder.findChildViewById(view, 2131231599) != null) {
                                    missingId = 2131231603;
                                    TextView secondStatText = (TextView) ViewFinder.findChildViewById(view, 2131231603);
                                    if (secondStatText != null) {
                                        missingId = 2131231612;
                                        TextView thirdStatText = (TextView) ViewFinder.findChildViewById(view, 2131231612);
                                        if (thirdStatText != null) {
                                            missingId = 2131231613;
                                            ShapeTextView firstPeriodTab = (ShapeTextView) ViewFinder.findChildViewById(view, 2131231613);
                                            if (firstPeriodTab != null) {
                                                missingId = 2131231667;
                                                ShapeTextView thirdPeriodTab = (ShapeTextView) ViewFinder.findChildViewById(view, 2131231667);
                                                if (thirdPeriodTab != null) {
                                                    missingId = 2131231687;
                                                    TextView scoreText = (TextView) ViewFinder.findChildViewById(view, 2131231687);
                                                    if (scoreText != null) {
                                                        missingId = 2131231698;
                                                        TextView fourthStatText = (TextView) ViewFinder.findChildViewById(view, 2131231698);
                                                        if (fourthStatText != null) {
                                                            missingId = 2131231711;
                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131231711) != null) {
                                                                missingId = 2131231725;
                                                                ShapeTextView secondPeriodTab = (ShapeTextView) ViewFinder.findChildViewById(view,
                                                                        2131231725);
                                                                if (secondPeriodTab != null) {
                                                                    // The root is cast to ConstraintLayout, so the
                                                                    // inflated layout's root must be one.
                                                                    return new DeviceReportBinding((ConstraintLayout) view, chart,
                                                                            noDeviceLayout, refreshLayout, firstStatText, secondStatText,
                                                                            thirdStatText, firstPeriodTab, thirdPeriodTab, scoreText,
                                                                            fourthStatText, secondPeriodTab);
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
        // Reached only when some lookup returned null; getResourceName turns the id into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        viewModel = new ViewModelProvider(this).get(DeviceDataViewModel.class);

        // Must run after viewModel is assigned, because setPeriod ends in loadReport, which calls
        // into viewModel. It also needs binding, since it restyles the tabs.
        setPeriod(String.valueOf(DEFAULT_PERIOD));
        ((DeviceReportBinding) this.binding).refreshLayout.setOnRefreshListener(new DispatchingCallback(11,this));
        ((DeviceReportBinding) this.binding).refreshLayout.setColorSchemeResources(R.color.blue, R.color.blue, R.color.blue);
    }


    /**
     * Passes the cache_data_update key and a mode-4 ChangeObserver to c_2.w. It then gives each
     * tab a ModeClickListener with its position 0, 1 or 2, the same numbers setPeriod uses as
     * period strings.
     */
    @Override
    public final void setupListeners() {
        // 监听 cache_data_update 事件
        com.bumptech.glide.c_2.w("cache_data_update", this, new ChangeObserver(4,this));

        //点击切换
        ((DeviceReportBinding) this.binding).firstPeriodTab.setOnClickListener(new ModeClickListener(this,0));

        ((DeviceReportBinding) this.binding).secondPeriodTab.setOnClickListener(new ModeClickListener(this,1));

        ((DeviceReportBinding) this.binding).thirdPeriodTab.setOnClickListener(new ModeClickListener(this,2));
    }

    /**
     * Sets C. When no device is current, it calls chart.b(), sets the chart's no-data text to the
     * unbound string, shows the placeholder layout and puts a dash in all five stat and score
     * texts. Otherwise the placeholder is hidden.
     */
    @Override
    public final void E() {
        C = true;
        if (DeviceManagerHolder.instance.currentDevice == null) {
            ((DeviceReportBinding) this.binding).chart.b();
            ((DeviceReportBinding) this.binding).chart.setNoDataText(getString(R.string.device_not_bind));
            ((DeviceReportBinding) this.binding).noDeviceLayout.setVisibility(View.VISIBLE);
            ((DeviceReportBinding) this.binding).secondStatText.setText("-");
            ((DeviceReportBinding) this.binding).firstStatText.setText("-");
            ((DeviceReportBinding) this.binding).fourthStatText.setText("-");
            ((DeviceReportBinding) this.binding).thirdStatText.setText("-");
            ((DeviceReportBinding) this.binding).scoreText.setText("-");

        } else {
            ((DeviceReportBinding) this.binding).noDeviceLayout.setVisibility(View.GONE);
        }
        // The refresh spinner is stopped in both cases, which ends any pull-to-refresh in
        // progress.
        if(this.binding!=null && ((DeviceReportBinding) this.binding).refreshLayout!=null)
        {
            ((DeviceReportBinding) this.binding).refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void y() {
        // Sets only C, unlike E(), which also updates the views.
        C = true;
    }

    /**
     * Sends two requests for the current device with period and "1". The first reports through
     * ReportResultCallback mode 0, which writes the score; the second goes through TaskCallback 17
     * along with the device.
     */
    public final void loadReport() {
        DeviceInfo device = DeviceManagerHolder.instance.currentDevice;
        if (device == null) {
            return;
        }
        viewModel.updateEqSetting(device.getId(), period, "1", new ReportResultCallback(this,0));
        viewModel.updateEqPreset(device.getId(), period, "1", new TaskCallback(this,17,device));

    }
    /**
     * 加载设备数据
     *
     */
    public final void loadDeviceData() {

        DeviceInfo device = DeviceManagerHolder.instance.currentDevice;
        if (device == null) {
            return;
        }
        // Asks DeviceDataCacheManager for step data for this device's MAC over the current period.
        // period must parse as an integer, and the result returns through ReportCallbackAdapter.
        String mac = device.getMac();
        DeviceDataCacheManager.getInstance().requestReport(mac, Integer.parseInt(period), DeviceDataCacheManager.DATA_TYPE_STEPS, new ReportCallbackAdapter(this));
    }

    /**
     * Selects a period, restyles the three tabs and reloads both data sets; a call with the
     * current period returns at once, so a repeated tab tap sends no requests.
     */
    public final void setPeriod(String period) {

        if (period.equals(this.period)) {
            return;
        }
        // The period is stored before any styling, so the loads at the end read the new value.
        this.period = period;
        // 先全部恢复默认状态
        ((DeviceReportBinding) this.binding).firstPeriodTab.setTextColor(getResources().getColor(R.color.black_88,null));
        ((DeviceReportBinding) this.binding).secondPeriodTab.setTextColor(getResources().getColor(R.color.black_88,null));
        ((DeviceReportBinding) this.binding).thirdPeriodTab.setTextColor(getResources().getColor(R.color.black_88,null));

        // Each tab's builder gets gray_f2 in e, null in n and c_2.k(O(), 18) through d(), then
        // b(). Together with the black_88 text set above, this leaves every tab unselected before
        // one is highlighted.
        ShapeDrawableBuilder shape = ((DeviceReportBinding) this.binding).firstPeriodTab.getShapeDrawableBuilder();
        shape.e = getResources().getColor(R.color.gray_f2,null);
        shape.n = null;
        shape.d(com.bumptech.glide.c_2.k(O(),18));
        shape.b();

        shape = ((DeviceReportBinding) this.binding).secondPeriodTab.getShapeDrawableBuilder();
        shape.e =  getResources().getColor(R.color.gray_f2,null);
        shape.n = null;
        shape.d(com.bumptech.glide.c_2.k(O(),18));
        shape.b();

        shape = ((DeviceReportBinding) this.binding).thirdPeriodTab.getShapeDrawableBuilder();
        shape.e =  getResources().getColor(R.color.gray_f2,null);
        shape.n = null;
        shape.d(com.bumptech.glide.c_2.k(O(),18));
        shape.b();

        // Only "0", "1" and "2" highlight a tab, with white text and blue in e; any other string
        // leaves all three unselected but still triggers both loads.
        switch (period) {
            case "0":
                ((DeviceReportBinding) this.binding).firstPeriodTab.setTextColor(getResources().getColor(R.color.white,null));
                shape = ((DeviceReportBinding) this.binding).firstPeriodTab.getShapeDrawableBuilder();
                shape.e = getResources().getColor(R.color.blue,null);
                shape.n = null;
                shape.b();
                break;
            case "1":
                ((DeviceReportBinding) this.binding).secondPeriodTab.setTextColor(getResources().getColor(R.color.white,null));
                shape = ((DeviceReportBinding) this.binding).secondPeriodTab.getShapeDrawableBuilder();
                shape.e =  getResources().getColor(R.color.blue,null);
                shape.n = null;
                shape.b();
                break;
            case "2":
                ((DeviceReportBinding) this.binding).thirdPeriodTab.setTextColor(getResources().getColor(R.color.white,null));
                shape = ((DeviceReportBinding) this.binding).thirdPeriodTab.getShapeDrawableBuilder();
                shape.e = getResources().getColor(R.color.blue,null);
                shape.n = null;
                shape.b();
                break;
        }

        // Chart data is requested before the report score.
        loadDeviceData();
        loadReport();
    }


}
