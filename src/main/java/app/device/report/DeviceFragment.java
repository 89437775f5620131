/*
 * Drives a device report screen where three range tabs choose a key "0", "1" or "2". Each new key
 * restyles the tabs, schedules a cached-data load on DeviceDataCacheManager's executor and asks
 * reportViewModel for the server report. Both loads target
 * DeviceManagerHolder.instance.currentDevice: cached results come back through ReportDataListener,
 * and the report through DeviceReportCallback2, which caches the lists and fills the score views.
 * Refreshing through E reloads the report and device info, or with no device blanks the charts and
 * texts. The binding from createBinding must exist before setTimeRange runs, and loadReportData
 * does nothing until initViewModels has set reportViewModel.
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

import com.github.mikephil.charting.charts.BarChart;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.DeviceData;
import com.ys.yunfan.data.response.DeviceInfo;

import java.util.List;

import base.BaseFragment;
import app.binding.FragmentBinding;
import app.device.ChangeObserver;
import app.device.ClientHolder;
import app.device.DeviceDataCacheManager;
import app.device.DeviceDataLoadTask;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.DeviceSettingsSender;
import app.device2.DeviceDataViewModel;
import app.device2.DeviceViewModel;
import app.ui.dialog.WheelPickerDialogFragment;
import app.ui.listener.DispatchCallback;

public class DeviceFragment extends BaseFragment<FragmentBinding> {
    public static final int DEFAULT_PAGE;
    /**
     * Selected range key, null until initView's first setTimeRange call. This class and
     * DeviceReportCallback2 both parse it with Integer.parseInt, so it must stay a decimal integer
     * string.
     */
    public String timeRange;
    /**
     * Set in initViewModels; E uses it to fetch device info for the current device.
     */
    public DeviceViewModel deviceViewModel;
    /**
     * Set in initViewModels; loadReportData returns early while it is still null.
     */
    public DeviceDataViewModel reportViewModel;
    public final WheelPickerDialogFragment chatHistory = new WheelPickerDialogFragment();
    /**
     * Read once from ClientHolder.client when the fragment is constructed.
     */
    public final DeviceSettingsSender aiApi = ClientHolder.client;
    public int warnLimit = 30;
    public int stepLimit = 20;
    public int useLimit = 3;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_PAGE = 0;
    }

    /**
     * ViewModelProvider(this) scopes both view models to this fragment's store, so they survive
     * configuration changes but not the fragment itself.
     */
    @Override
    public final void initViewModels() {
        this.deviceViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        this.reportViewModel = new ViewModelProvider(this).get(DeviceDataViewModel.class);
    }

    /**
     * Besides the cache-update subscription, wires the range tabs to ReportClickListener variants
     * 0, 1 and 2. The entry texts get variants 3 (second entry), 4 (first entry) and 5 (third
     * entry), so the variant number, not the view order, decides what each click does.
     */
    @Override
    public final void bindListeners() {
        com.bumptech.glide.c_2.w("cache_data_update", this, new ChangeObserver(3, this));
        ((FragmentBinding) binding).firstRangeTab.setOnClickListener(new ReportClickListener(this, 0));
        ((FragmentBinding) binding).secondRangeTab.setOnClickListener(new ReportClickListener(this, 1));
        ((FragmentBinding) binding).thirdRangeTab.setOnClickListener(new ReportClickListener(this, 2));
        ((FragmentBinding) binding).secondEntryText.setOnClickListener(new ReportClickListener(this, 3));
        ((FragmentBinding) binding).firstEntryText.setOnClickListener(new ReportClickListener(this, 4));
        ((FragmentBinding) binding).thirdEntryText.setOnClickListener(new ReportClickListener(this, 5));
    }

    /**
     * Makes the first range the starting selection, writes an initial health value of "0" through
     * the report_health_value format, and hooks pull-to-refresh to E with the theme color for all
     * three spinner colors.
     */
    @Override
    public final void initView() {
        // Because timeRange starts null, this call never takes the early return, so it also starts
        // queryDeviceData and loadReportData straight away.
        setTimeRange("0");
        ((FragmentBinding) binding).healthValueText.setText(getString(R.string.report_health_value, "0"));
        ((FragmentBinding) binding).swipeRefresh.setOnRefreshListener(() -> {
            // A swipe runs exactly the same code as a direct call to E.
            this.E();
        });
        ((FragmentBinding) binding).swipeRefresh.setColorSchemeResources(R.color.app_color_theme, R.color.app_color_theme, R.color.app_color_theme);
    }


    /**
     * Refresh path used by pull-to-refresh. With a current device it requests the report and the
     * device info. Without one, it clears the first four charts, shows their layouts with the
     * no-data text, empties the summaries, resets the limits and puts "-" in the score and report
     * texts. The spinner is turned off at the end of this method in both branches, not from any
     * request callback.
     */
    @Override
    public final void E() {
        C = true;
        // Read from the shared holder on every refresh, so whichever device is selected at that
        // moment decides what is loaded.
        DeviceManager deviceManager = DeviceManagerHolder.instance;
        if (deviceManager.currentDevice != null) {
            // Uses the current timeRange; loadReportData reads currentDevice again itself.
            this.loadReportData();
            DeviceInfo deviceInfo = deviceManager.currentDevice;
            // Device info is fetched by id, and the result goes to DispatchCallback variant 28
            // holding this fragment.
            this.deviceViewModel.fetchDeviceInfo(deviceInfo.getId(), new DispatchCallback(28, this));
        } else {
            ((FragmentBinding) binding).thirdChart.b();
            ((FragmentBinding) binding).secondChart.b();
            ((FragmentBinding) binding).firstChart.b();
            ((FragmentBinding) binding).fourthChart.b();
            ((FragmentBinding) binding).thirdChart.setNoDataText(getString(R.string.no_data));
            ((FragmentBinding) binding).secondChart.setNoDataText(getString(R.string.no_data));
            ((FragmentBinding) binding).firstChart.setNoDataText(getString(R.string.no_data));
            ((FragmentBinding) binding).fourthChart.setNoDataText(getString(R.string.no_data));
            ((FragmentBinding) binding).thirdChartLayout.setVisibility(View.VISIBLE);
            ((FragmentBinding) binding).secondChartLayout.setVisibility(View.VISIBLE);
            ((FragmentBinding) binding).firstChartLayout.setVisibility(View.VISIBLE);
            ((FragmentBinding) binding).fourthChartLayout.setVisibility(View.VISIBLE);
            ((FragmentBinding) binding).secondSummaryText.setText("");
            ((FragmentBinding) binding).thirdSummaryText.setText("");
            ((FragmentBinding) binding).firstSummaryText.setText("");
            // Same values as the field initializers, so a refresh without a device leaves the
            // limits as on a new fragment; changing the defaults means changing both places.
            this.warnLimit = 30;
            this.stepLimit = 20;
            this.useLimit = 3;
            ((FragmentBinding) binding).firstReportText.setText("-");
            ((FragmentBinding) binding).healthValueText.setText("-");
            ((FragmentBinding) binding).scoreMessageText.setText("-");
            ((FragmentBinding) binding).secondReportText.setText("-");
            ((FragmentBinding) binding).scoreText.setText("-");
        }

        // Runs after either branch and is skipped only when binding or swipeRefresh is null.
        if (this.binding != null) {
            if (((FragmentBinding) this.binding).swipeRefresh != null) {
                ((FragmentBinding) this.binding).swipeRefresh.setRefreshing(false);
            }
        }
    }


    /**
     * Asks reportViewModel.updateEqSetting for the current device's report over the selected
     * range, with "0" as the third argument. DeviceReportCallback2 receives the reply together
     * with the DeviceInfo read here.
     */
    public final void loadReportData() {
        DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
        // Quietly skips the request when no device is selected or reportViewModel has not been
        // created yet; the caller gets no signal in either case.
        if (currentDevice == null || this.reportViewModel == null) {
            return;
        }
        this.reportViewModel.updateEqSetting(currentDevice.getId(), timeRange, "0", new DeviceReportCallback2(this, currentDevice));
    }

    /**
     * Selects a range key. A repeat of the current key is ignored. Otherwise all three tabs are
     * reset to the unselected look, the tab for "0", "1" or "2" is highlighted, and then cached
     * data and the report are loaded. Any other key leaves every tab unselected but is still
     * stored and loaded.
     */
    public final void setTimeRange(String str) {
        char c;
        // Tapping the active tab therefore starts no second load. str must be non-null because
        // equals is called on it.
        if (str.equals(this.timeRange)) {
            return;
        }
        // Stored before the loads at the end, since both of them read this field.
        this.timeRange = str;
        ((FragmentBinding) binding).firstRangeTab.setTextColor(getResources().getColor(R.color.app_color_9, null));
        ((FragmentBinding) binding).secondRangeTab.setTextColor(getResources().getColor(R.color.app_color_9, null));
        ((FragmentBinding) binding).thirdRangeTab.setTextColor(getResources().getColor(R.color.app_color_9, null));
        // All three tabs get the same text color, app_color_4 and corner setting, and each builder
        // is rebuilt with b, so afterwards only the tab chosen below differs.
        com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder = ((FragmentBinding) binding).firstRangeTab.getShapeDrawableBuilder();
        shapeDrawableBuilder.e = this.getResources().getColor(R.color.app_color_4, null);
        shapeDrawableBuilder.n = null;
        shapeDrawableBuilder.d(com.bumptech.glide.c_2.k(this.O(), 18.0f));
        shapeDrawableBuilder.b();
        com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder2 = ((FragmentBinding) binding).secondRangeTab.getShapeDrawableBuilder();
        shapeDrawableBuilder2.e = this.getResources().getColor(R.color.app_color_4, null);
        shapeDrawableBuilder2.n = null;
        shapeDrawableBuilder2.d(com.bumptech.glide.c_2.k(this.O(), 18.0f));
        shapeDrawableBuilder2.b();
        com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder3 = ((FragmentBinding) binding).thirdRangeTab.getShapeDrawableBuilder();
        shapeDrawableBuilder3.e = this.getResources().getColor(R.color.app_color_4, null);
        shapeDrawableBuilder3.n = null;
        shapeDrawableBuilder3.d(com.bumptech.glide.c_2.k(this.O(), 18.0f));
        shapeDrawableBuilder3.b();
        // Maps the key to an index. Any other string gets 65535, which matches no case below.
        switch (str) {
            case "0":
                c = 0;
                break;
            case "1":
                c = 1;
                break;
            case "2":
                c = 2;
                break;
            default:
                c = 65535;
                break;
        }
        // The selected tab gets white text and the theme color and is rebuilt with b. Its other
        // builder settings keep the values from the reset above.
        switch (c) {
            case 0:
                ((FragmentBinding) binding).firstRangeTab.setTextColor(getResources().getColor(R.color.app_color_white, null));
                com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder4 = ((FragmentBinding) binding).firstRangeTab.getShapeDrawableBuilder();
                shapeDrawableBuilder4.e = this.getResources().getColor(R.color.app_color_theme, null);
                shapeDrawableBuilder4.n = null;
                shapeDrawableBuilder4.b();
                break;
            case 1:
                ((FragmentBinding) binding).secondRangeTab.setTextColor(getResources().getColor(R.color.app_color_white, null));
                com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder5 = ((FragmentBinding) binding).secondRangeTab.getShapeDrawableBuilder();
                shapeDrawableBuilder5.e = this.getResources().getColor(R.color.app_color_theme, null);
                shapeDrawableBuilder5.n = null;
                shapeDrawableBuilder5.b();
                break;
            case 2:
                ((FragmentBinding) binding).thirdRangeTab.setTextColor(getResources().getColor(R.color.app_color_white, null));
                com.hjq.shape.builder.ShapeDrawableBuilder shapeDrawableBuilder6 = ((FragmentBinding) binding).thirdRangeTab.getShapeDrawableBuilder();
                shapeDrawableBuilder6.e = this.getResources().getColor(R.color.app_color_theme, null);
                shapeDrawableBuilder6.n = null;
                shapeDrawableBuilder6.b();
                break;
        }
        // Cached data is scheduled first, then the server report is requested; queryDeviceData
        // itself skips a key that matches no period constant.
        this.queryDeviceData();
        loadReportData();
    }

    /**
     * Schedules a cached-data load for the current device's mac on the cache manager's executor,
     * with a new ReportDataListener that hands the result back to this fragment on the UI thread.
     * Does nothing without a current device.
     */
    public final void queryDeviceData() {
        DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
        if (currentDevice == null) {
            return;
        }
        DeviceDataCacheManager dataCacheManager = DeviceDataCacheManager.getInstance();
        String mac = currentDevice.getMac();
        // A non-numeric timeRange throws NumberFormatException here, before any task is scheduled.
        int type = Integer.parseInt(this.timeRange);
        ReportDataListener dataListener = new ReportDataListener(this);
        // The matching period constant picks the last DeviceDataLoadTask argument: day gives 1,
        // week 2 and month 0. A value equal to none of the three schedules nothing, so the
        // listener receives nothing.
        if (type == DeviceDataCacheManager.PERIOD_TYPE_DAY) {
            dataCacheManager.ensureExecutor();
            dataCacheManager.executor.execute(new DeviceDataLoadTask(dataCacheManager, mac, dataListener, 1));
        } else if (type == DeviceDataCacheManager.PERIOD_TYPE_WEEK) {
            dataCacheManager.ensureExecutor();
            dataCacheManager.executor.execute(new DeviceDataLoadTask(dataCacheManager, mac, dataListener, 2));
        } else if (type == DeviceDataCacheManager.PERIOD_TYPE_MONTH) {
            dataCacheManager.ensureExecutor();
            dataCacheManager.executor.execute(new DeviceDataLoadTask(dataCacheManager, mac, dataListener, 0));
        }
    }


    /**
     * Adds up the quantity strings of all entries as longs. For example, quantities "12", "x" and
     * "30" give 42 because "x" fails to parse and is skipped. A null entry or null quantity also
     * throws inside the try and is skipped. An empty list gives 0, a null list throws
     * NullPointerException, and a total beyond the long range wraps without any check.
     */
    public static long sumQuantity(List<DeviceData.Data> list) {
        long sum = 0;
        for (DeviceData.Data data : list) {
            try {
                sum += Long.parseLong(data.getQuantity());
            } catch (Exception e) {
                // entries whose quantity is not a number are skipped
            }
        }
        return sum;
    }

    /**
     * Builds the FragmentBinding from the inflated layout by passing each required id to t_2.F,
     * casting the result and checking it for null in a fixed order; the first null ends the chain
     * and leads to the throw at the end. Some ids are only checked and not kept. The binding
     * receives the root ConstraintLayout plus the 27 stored views, in its constructor's order.
     */
    @Override
    public final d1.a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the inflated root is returned unattached, and container only
        // supplies layout parameters.
        View view = inflater.inflate(2131427430, container, false);
        // i is set before each check, so when the chain falls through it holds the id that failed.
        int i = 2131231097;
        // Views checked like this one must exist, but their result is not stored.
        if ((ImageView) u8.t_2.F(view, 2131231097) != null) {
            i = 2131231114;
            BarChart firstChart = (BarChart) u8.t_2.F(view, 2131231114);
            if (firstChart != null) {
                i = 2131231116;
                BarChart secondChart = (BarChart) u8.t_2.F(view, 2131231116);
                if (secondChart != null) {
                    i = 2131231117;
                    BarChart thirdChart = (BarChart) u8.t_2.F(view, 2131231117);
                    if (thirdChart != null) {
                        i = 2131231118;
                        BarChart fourthChart = (BarChart) u8.t_2.F(view, 2131231118);
                        if (fourthChart != null) {
                            i = 2131231119;
                            BarChart fifthChart = (BarChart) u8.t_2.F(view, 2131231119);
                            if (fifthChart != null) {
                                i = 2131231133;
                                if ((LinearLayout) u8.t_2.F(view, 2131231133) != null) {
                                    i = 2131231134;
                                    LinearLayout firstChartLayout = (LinearLayout) u8.t_2.F(view, 2131231134);
                                    if (firstChartLayout != null) {
                                        i = 2131231147;
                                        LinearLayout secondChartLayout = (LinearLayout) u8.t_2.F(view, 2131231147);
                                        if (secondChartLayout != null) {
                                            i = 2131231150;
                                            if ((LinearLayout) u8.t_2.F(view, 2131231150) != null) {
                                                i = 2131231151;
                                                LinearLayout thirdChartLayout = (LinearLayout) u8.t_2.F(view, 2131231151);
                                                if (thirdChartLayout != null) {
                                                    i = 2131231152;
                                                    if ((LinearLayout) u8.t_2.F(view, 2131231152) != null) {
                                                        i = 2131231153;
                                                        LinearLayout fourthChartLayout = (LinearLayout) u8.t_2.F(view, 2131231153);
                                                        if (fourthChartLayout != null) {
                                                            i = 2131231170;
                                                            if ((LinearLayout) u8.t_2.F(view, 2131231170) != null) {
                                                                i = 2131231171;
                                                                LinearLayout fifthChartLayout = (LinearLayout) u8.t_2.F(view,
                                                                        2131231171);
                                                                if (fifthChartLayout != null) {
                                                                    i = 2131231174;
                                                                    if ((LinearLayout) u8.t_2.F(view, 2131231174)
                                                                            != null) {
                                                                        i = 2131231457;
                                                                        if ((ShapeLinearLayout) u8.t_2.F(view,
                                                                                2131231457) != null) {
                                                                            i = 2131231513;
                                                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) u8.t_2.F(view,
                                                                                    2131231513);
                                                                            if (swipeRefresh != null) {
                                                                                i = 2131231576;
                                                                                TextView firstEntryText = (TextView) u8.t_2.F(view,
                                                                                        2131231576);
                                                                                if (firstEntryText != null) {
                                                                                    i = 2131231580;
                                                                                    TextView firstSummaryText = (TextView) u8.t_2.F(view,
                                                                                            2131231580);
                                                                                    if (firstSummaryText != null) {
                                                                                        i = 2131231599;
                                                                                        if ((ImageView) u8.t_2.F(view, 2131231599)
                                                                                                != null) {
                                                                                            i = 2131231600;
                                                                                            TextView healthValueText = (TextView) u8.t_2.F(view,
                                                                                                    2131231600);
                                                                                            if (healthValueText != null) {
                                                                                            i = 2131231603;
                                                                                            TextView firstReportText = (TextView) u8.t_2.F(view,
                                                                                                    2131231603);
                                                                                            if (firstReportText != null) {
                                                                                            i = 2131231612;
                                                                                            TextView secondReportText = (TextView) u8.t_2.F(view,
                                                                                                    2131231612);
                                                                                            if (secondReportText != null) {
                                                                                            i = 2131231613;
                                                                                            ShapeTextView firstRangeTab = (ShapeTextView) u8.t_2.F(view,
                                                                                                    2131231613);
                                                                                            if (firstRangeTab != null) {
                                                                                            i = 2131231627;
                                                                                            TextView secondEntryText = (TextView) u8.t_2.F(view,
                                                                                                    2131231627);
                                                                                            if (secondEntryText != null) {
                                                                                            i = 2131231628;
                                                                                            TextView secondSummaryText = (TextView) u8.t_2.F(view,
                                                                                                    2131231628);
                                                                                            if (secondSummaryText != null) {
                                                                                            i = 2131231631;
                                                                                            TextView thirdReportText = (TextView) u8.t_2.F(view,
                                                                                                    2131231631);
                                                                                            if (thirdReportText != null) {
                                                                                            i = 2131231647;
                                                                                            TextView scoreMessageText = (TextView) u8.t_2.F(view,
                                                                                                    2131231647);
                                                                                            if (scoreMessageText != null) {
                                                                                            i = 2131231651;
                                                                                            TextView thirdEntryText = (TextView) u8.t_2.F(view,
                                                                                                    2131231651);
                                                                                            if (thirdEntryText != null) {
                                                                                            i = 2131231662;
                                                                                            TextView fourthReportText = (TextView) u8.t_2.F(view,
                                                                                                    2131231662);
                                                                                            if (fourthReportText != null) {
                                                                                            i = 2131231667;
                                                                                            ShapeTextView thirdRangeTab = (ShapeTextView) u8.t_2.F(view,
                                                                                                    2131231667);
                                                                                            if (thirdRangeTab != null) {
                                                                                            i = 2131231675;
                                                                                            TextView thirdSummaryText = (TextView) u8.t_2.F(view,
                                                                                                    2131231675);
                                                                                            if (thirdSummaryText != null) {
                                                                                            i = 2131231687;
                                                                                            TextView scoreText = (TextView) u8.t_2.F(view,
                                                                                                    2131231687);
                                                                                            if (scoreText != null) {
                                                                                            i = 2131231711;
                                                                                            if ((TextView) u8.t_2.F(view, 2131231711)
                                                                                                    != null) {
                                                                                            i = 2131231725;
                                                                                            ShapeTextView secondRangeTab = (ShapeTextView) u8.t_2.F(view,
                                                                                                    2131231725);
                                                                                            if (secondRangeTab != null) {
                                                                                            // Reached only when every check passed. The root is
                                                                                            // cast to ConstraintLayout, so a layout with a
                                                                                            // different root type throws ClassCastException.
                                                                                            return new FragmentBinding((ConstraintLayout) view, firstChart,
                                                                                                    secondChart, thirdChart, fourthChart, fifthChart,
                                                                                                    firstChartLayout, secondChartLayout, thirdChartLayout,
                                                                                                    fourthChartLayout, fifthChartLayout, swipeRefresh,
                                                                                                    firstEntryText, firstSummaryText, healthValueText,
                                                                                                    firstReportText, secondReportText, firstRangeTab,
                                                                                                    secondEntryText, secondSummaryText, thirdReportText,
                                                                                                    scoreMessageText, thirdEntryText, fourthReportText,
                                                                                                    thirdRangeTab, thirdSummaryText, scoreText,
                                                                                                    secondRangeTab);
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into the resource name shown in the
        // NullPointerException message; no partial binding is ever returned.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
