/*
 * Runs the whole app against a local test server and a SimulatedDevice. setUp stores a login,
 * binds the device on the server and resets the singletons, so each test starts like a new
 * process. Most tests then record hourly data on the device, start Home and connect, letting the
 * app's refresh pull the records into the cache. They check the cached rows, the server's reports,
 * and the charts and texts on the report and device pages. drain, rows and bars are the shared
 * probes: drain waits until the cache executor is quiet, rows reads the cache on that executor,
 * and bars reads a chart's bar heights.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.cache.DeviceDetailData;
import com.ys.yunfan.data.response.DevicedataReportResponse;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiHolder;
import app.device.DeviceDataCacheManager;
import app.device.LoginManagerHolder;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import server.Server;

/** Device records from the simulated device to the cache, the server, the report pages and the charts, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DeviceDataTest {
    static final String PHONE = "13600000008";
    static final String PASSWORD = "abc123";
    /**
     * Every test binds, connects and records on this one simulated device.
     */
    static final String MAC = SimulatedDevice.DEFAULT_ADDRESS;
    Server server;
    ActivityController<HomeActivity> controller;
    HomeActivity home;
    /**
     * The start of today and of yesterday in epoch seconds, as DeviceDataCacheManager reckons it;
     * records are placed at offsets from these two values.
     */
    long today;
    long yesterday;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
        // the device was bound in that earlier session
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        // The bind call goes straight through the API client before forgetLogin, so the server
        // already holds the binding when Home starts.
        ApiHolder.getApiClient().bindDevice("护眼仪", MAC).execute();
        StartApp.forgetLogin();
        // Hourly records left on the shared simulated device by an earlier test are cleared, so
        // each test records its own.
        SimulatedDevice.get().hourly.clear();
        // Bluetooth on, no device left connected by an earlier test of this process
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The scanner holder's own adapter is enabled as well as the default adapter.
        shadowOf(app.device.BleScannerHolder.instance.adapter).setEnabled(true);
        if (RCSPController.getInstance().getUsingDevice() != null) {
            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        }
        // a new process opens the database file of this (new) app data directory
        java.lang.reflect.Field db = com.ys.yunfan.database.DeviceDataDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        // Clears the database singleton by reflection, so the next access opens a fresh database;
        // otherwise an earlier test's cached rows would still be there.
        db.set(null, null);
        SimulatedDevice.get().received.clear();
        // The history store singleton is dropped so it is rebuilt for this test.
        app.device.HistoryStore.instance = null;
        today = DeviceDataCacheManager.startOfTodaySeconds();
        yesterday = today - 24 * 3600;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy run in lifecycle order, before the device is disconnected
            // and the server is stopped.
            controller.pause().stop().destroy();
        }
        StartApp.disconnectDevice();
        server.stop();
        StartApp.forgetLogin();
    }

    /** Splash with the stored login, then Home as the app opens it. */
    void startHome() throws Exception {
        controller = StartApp.startHome();
        home = controller.get();
    }

    /** Connects the simulated device and lets the app's 3-minute refresh ask it for its records. */
    void connectAndSync() throws Exception {
        // One second of looper time lets the connection come up before settle runs.
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StartApp.settle();
        // 181 seconds carries the looper one second past the three-minute mark, so that refresh
        // has fired before drain waits on its work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        drain();
    }

    /** Runs the main looper until the cache executor and the server calls have no work left. */
    static void drain() throws Exception {
        // Stops after three rounds in a row find the executor idle, or after 300 rounds in all;
        // any busy round resets the count to zero. Busy rounds sleep 20 ms and quiet ones 5 ms, so
        // the loop sleeps at most 300 × 20 ms = 6 s on top of its settles.
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            StartApp.settle();
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) DeviceDataCacheManager.getInstance().executor;
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(busy ? 20 : 5);
        }
        // A final settle runs after the loop ends, including when it stopped at the round limit.
        StartApp.settle();
    }

    /** The cached hourly rows of one type, read off the main thread as the app does. */
    static List<DeviceDetailData> rows(int type) throws Exception {
        DeviceDataCacheManager manager = DeviceDataCacheManager.getInstance();
        // The DAO query is submitted to the cache executor and awaited for up to 5 seconds; a
        // slower read throws and fails the test.
        return manager.executor.submit(() -> manager.detailDao.getAllDataByDevice(MAC, type)).get(5, TimeUnit.SECONDS);
    }

    /**
     * Adds up every cached row of one type at or after from. With from = yesterday the sum also
     * counts today, so yesterday's 1200 steps plus today's 300 gives 1500.
     */
    long sum(int type, long from) throws Exception {
        long total = 0;
        for (DeviceDetailData row : rows(type)) {
            if (row.getTimestamp() >= from) {
                total += row.getDataValue();
            }
        }
        return total;
    }

    @Test
    public void deviceRecordsOfTwoDaysAreCachedAndTodayIsUploaded() throws Exception {
        // Judging by the checks that follow, the values after the time surface as: first, use
        // time; second, type 1 steps; third, type 2; fifth, type 0.
        SimulatedDevice.get().record(yesterday + 22 * 3600, 40, 1200, 3, 2, 1, 4);
        SimulatedDevice.get().record(today, 30, 300, 2, 1, 5, 2);
        startHome();
        connectAndSync();

        List<DeviceDetailData> steps = rows(1);
        // There is one step row per recorded hour: yesterday's 22:00 hour and today's first hour.
        assertEquals(2, steps.size());
        assertEquals(1500, sum(1, yesterday));
        assertEquals(300, sum(1, today));
        assertEquals(5, sum(0, today));

        // the next 3-minute refresh uploads today's hours
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        drain();
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        String deviceId = ((com.ys.yunfan.data.response.DeviceInfo) app.device.DeviceManagerHolder.instance.deviceList.get(0)).getId();
        // Today's start is formatted as a yyyy-MM-dd day in the default time zone, and the report
        // is queried from 00:00:00 to 23:59:59 of that day.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(today * 1000));
        DevicedataReportResponse report = (DevicedataReportResponse) ApiHolder.getRetrofit().create(app.api.ApiService.class)
                .updateEqSetting(deviceId, "1", "0", day + " 00:00:00", day + " 23:59:59").execute().body;
        // The day's first step entry and first use-time entry must carry today's figures, 300 and
        // 30.
        assertEquals("300", report.getData().getDayStepslist().get(0).getQuantity());
        assertEquals("30", report.getData().getUseTimelist().get(0).getQuantity());
    }

    /** The bar heights a chart was given, by x. */
    static float[] bars(com.github.mikephil.charting.charts.BarChart chart) throws Exception {
        // The chart's data field is read by reflection. It is null before any data has been set,
        // and in that case the method returns an empty array.
        java.lang.reflect.Field field = com.github.mikephil.charting.charts.BarChart.class.getDeclaredField("data");
        field.setAccessible(true);
        com.github.mikephil.charting.data.BarData data = (com.github.mikephil.charting.data.BarData) field.get(chart);
        if (data == null) {
            return new float[0];
        }
        // Only the first data set is read, and each entry lands at the index given by its x value.
        // So x must run from 0 to size minus 1: a gap leaves a 0, and an x at or past the size
        // throws.
        List<com.github.mikephil.charting.data.BarEntry> entries = data.dataSets.get(0).entries;
        float[] out = new float[entries.size()];
        for (com.github.mikephil.charting.data.BarEntry entry : entries) {
            out[(int) entry.x] = entry.y;
        }
        return out;
    }

    static float total(float[] values) {
        float sum = 0;
        for (float v : values) {
            sum += v;
        }
        return sum;
    }

    @Test
    public void eyeUseReportDrawsFiveChartsForTodayAndTheWeek() throws Exception {
        SimulatedDevice.get().record(yesterday + 22 * 3600, 40, 1200, 3, 2, 1, 4);
        SimulatedDevice.get().record(today, 30, 300, 2, 1, 5, 2);
        startHome();
        connectAndSync();
        home.binding.secondTab.performClick();
        drain();
        app.device.report.DeviceFragment page = home.deviceFragment.headerAdapter;
        app.binding.FragmentBinding b = page.binding;
        // Today's first chart totals 2, today's third value, and its text shows 30, today's first
        // value.
        assertEquals(2f, total(bars(b.firstChart)), 0);
        assertEquals("30", b.firstReportText.getText().toString());
        page.binding.secondRangeTab.performClick();
        drain();
        StartApp.print(home);
        // In the week range, the first chart holds 3 + 2 = 5. The fourth and fifth values, 2 + 1 +
        // 1 + 5 = 9, are split across the second and third charts, and the first values, 40 + 30 =
        // 70, fill the fourth chart.
        assertEquals(5f, total(bars(b.firstChart)), 0);
        assertEquals(9f, total(bars(b.secondChart)) + total(bars(b.thirdChart)), 0);
        assertEquals(70f, total(bars(b.fourthChart)), 0);
        page.binding.thirdRangeTab.performClick();
        drain();
        // The third range draws 31 bars, and the fifth chart sums the sixth values, 4 + 2 = 6.
        assertEquals(31, bars(b.fifthChart).length);
        assertEquals(6f, total(bars(b.fifthChart)), 0);
        // the range taps load the cache; they leave its rows in place
        assertEquals(2, rows(1).size());

        // the lookout frequency entry: a picker from 1 to 10, the choice goes to the device and the server
        page.binding.thirdEntryText.performClick();
        drain();
        com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout wheel = page.chatHistory.getDialog().findViewById(2131231830);
        // The wheel offers ten items, so position 4 is the fifth; the choice must end up as
        // useLimit 5 and as the server frequency "5".
        assertEquals(10, wheel.getWheelView().getItemCount());
        wheel.getWheelView().setDefaultPosition(4);
        page.chatHistory.getDialog().findViewById(2131231676).performClick();
        drain();
        assertEquals(5, page.useLimit);
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        com.ys.yunfan.data.response.DeviceInfoResponse info = (com.ys.yunfan.data.response.DeviceInfoResponse)
                ApiHolder.getApiClient().getDeviceInfo(app.device.DeviceManagerHolder.instance.currentDevice.getId()).execute().body;
        assertEquals("5", info.getData().getFrequency());
    }

    /** Home with the two days' records synced, then a tap on the connected device opens its page. */
    app.device.report.DeviceSettingsFragment openDevicePage() throws Exception {
        SimulatedDevice.get().record(yesterday + 22 * 3600, 40, 1200, 3, 2, 1, 4);
        SimulatedDevice.get().record(today, 30, 300, 2, 1, 5, 2);
        startHome();
        connectAndSync();
        RecyclerView grid = ((app.binding.HomeBinding) home.homeFragment.binding).recyclerView;
        // The grid is measured and laid out by hand at 1080 × 1920, so a view holder exists at
        // position 0 to be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        drain();
        return home.mineFragment;
    }

    <T extends android.app.Activity> T follow(Class<T> type) throws Exception {
        // Takes the next activity Home started, checks its class, and builds it from that same
        // intent, so the extras reach it. Only activities started from Home are picked up here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        drain();
        return activity;
    }

    @Test
    public void devicePageShowsTodaysTotalsAndOpensTheMetricChart() throws Exception {
        app.device.report.DeviceSettingsFragment page = openDevicePage();
        app.binding.DeviceDetailBinding b = (app.binding.DeviceDetailBinding) page.binding;
        // Today's totals on the device page: 300 steps, 30 use time, and 2, today's third value.
        assertEquals("300", b.dayStepsText.getText().toString());
        assertEquals("30", b.useTimeText.getText().toString());
        assertEquals("2", b.distanceWarnText.getText().toString());

        // the too-close tile: today by hour, then the 7 days
        b.statusPanelBack.performClick();
        LineChartActivity chart = follow(LineChartActivity.class);
        app.binding.ChartPanelBinding c = chart.binding;
        StartApp.print(chart);
        // The hourly view has 24 bars, with today's 2 in hour 0.
        assertEquals(2f, bars(c.chart)[0], 0);
        assertEquals(24, bars(c.chart).length);
        c.button3.performClick();
        drain();
        float[] week = bars(c.chart);
        assertEquals(7, week.length);
        // The seven days end with today at index 6 and yesterday at index 5, holding 2 and 3.
        assertEquals(3f, week[5], 0);
        assertEquals(2f, week[6], 0);
        c.button2.performClick();
        drain();
        assertEquals(31, bars(c.chart).length);
        StartApp.print(chart);
    }

    @Test
    public void stepsScreenAndStepsReportShowBothDays() throws Exception {
        app.device.report.DeviceSettingsFragment page = openDevicePage();
        ((app.binding.DeviceDetailBinding) page.binding).timeSelectionTo.performClick();
        SportDataActivity sport = follow(SportDataActivity.class);
        StartApp.print(sport);
        // Today's 300 steps sit in hour 0. After cancelButton the chart shows the week, with
        // yesterday's 1200 at index 5, today's 300 at index 6, and a total of 1500.
        assertEquals(300f, bars(sport.binding.chart)[0], 0);
        sport.binding.cancelButton.performClick();
        drain();
        StartApp.print(sport);
        float[] week = bars(sport.binding.chart);
        assertEquals(1200f, week[5], 0);
        assertEquals(300f, week[6], 0);
        assertEquals("1500", sport.binding.totalLabel.getText().toString());

        home.binding.secondTab.performClick();
        drain();
        app.device.report.DeviceReportFragment report = home.deviceFragment.footerAdapter;
        // The second child of the tab layout brings up the report fragment held in footerAdapter.
        home.deviceFragment.binding.tabLayout.getChildAt(1).performClick();
        drain();
        StartApp.print(home);
        assertEquals(300f, bars(report.binding.chart)[0], 0);
        report.binding.secondPeriodTab.performClick();
        drain();
        // The second period covers both days, so the total is 1200 + 300.
        assertEquals("1500", report.binding.thirdStatText.getText().toString());
    }

    @Test
    public void unbindingDeletesTheCachedRowsAndTheHistoryEntry() throws Exception {
        openDevicePage();
        app.device.HistoryStore history = app.device.HistoryStore.getInstance(home);
        // After the connection, the device is set to auto-connect and both step rows are cached.
        assertTrue(history.isAutoConnect(MAC));
        assertEquals(2, rows(1).size());

        home.binding.firstTab.performClick();
        drain();
        RecyclerView grid = ((app.binding.HomeBinding) home.homeFragment.binding).recyclerView;
        // A long click on the first grid item opens the unbind confirmation, found under the tag
        // that joins W and "_unbind".
        grid.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        drain();
        app.ui.dialog.ConfirmDialogFragment ask = (app.ui.dialog.ConfirmDialogFragment)
                home.homeFragment.getChildFragmentManager().findFragmentByTag(home.homeFragment.W + "_unbind");
        ask.getDialog().findViewById(2131231676).performClick();
        drain();

        // Unbinding must empty every cache type from 0 to 5, turn off auto-connect, clear the
        // current device and leave one item in the grid.
        for (int type = 0; type <= 5; type++) {
            assertEquals(0, rows(type).size());
        }
        assertTrue(!history.isAutoConnect(MAC));
        assertEquals(null, app.device.DeviceManagerHolder.instance.currentDevice);
        assertEquals(1, grid.getAdapter().getItemCount());

        // without a device the report pages say so
        home.binding.secondTab.performClick();
        drain();
        assertEquals("-", home.deviceFragment.headerAdapter.binding.scoreText.getText().toString());
        home.deviceFragment.binding.tabLayout.getChildAt(1).performClick();
        drain();
        app.binding.DeviceReportBinding report = home.deviceFragment.footerAdapter.binding;
        StartApp.print(home);
        assertEquals(View.VISIBLE, report.noDeviceLayout.getVisibility());
        assertEquals("-", report.thirdStatText.getText().toString());
        assertEquals(0, bars(report.chart).length);
    }

    @Test
    public void reportAProblemSendsTheTextAndSaysWhenItFails() throws Exception {
        startHome();
        home.binding.fifthTab.performClick();
        drain();
        ((app.binding.ProfileBinding) home.toolsFragment.binding).container1.performClick();
        // The customer screen is reached from the fifth tab's first container, and its second row
        // starts the feedback form.
        CustomerActivity customer = follow(CustomerActivity.class);
        customer.binding.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(customer).getNextStartedActivity();
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        form.binding.input.setText("蓝牙有时连不上");
        form.binding.label1.performClick();
        drain();
        StartApp.print(form);
        // A successful send clears the input and shows a toast. Once the server has stopped, a
        // send leaves the text in the input.
        assertEquals("", form.binding.input.getText().toString());
        assertEquals(form.getString(2131755522), org.robolectric.shadows.ShadowToast.getTextOfLatestToast().toString());

        server.stop();
        form.binding.input.setText("再试一次");
        form.binding.label1.performClick();
        drain();
        StartApp.print(form);
        assertEquals("再试一次", form.binding.input.getText().toString());
    }

    @Test
    public void aDeviceWithoutRecordsLeavesTheCacheEmpty() throws Exception {
        startHome();
        connectAndSync();
        // the app asked for the hourly records; the device answered with zero times
        boolean asked = false;
        for (byte[] frame : SimulatedDevice.get().received) {
            asked |= frame.length == 3 && frame[0] == 2 && frame[1] == -1;
        }
        assertTrue(asked);
        for (int type = 0; type <= 5; type++) {
            assertEquals(0, rows(type).size());
        }
        home.binding.secondTab.performClick();
        drain();
        app.binding.FragmentBinding b = home.deviceFragment.headerAdapter.binding;
        StartApp.print(home);
        // With nothing cached, the chart total and the text are both 0, and a no-data message is
        // shown.
        assertEquals(0f, total(bars(b.firstChart)), 0);
        assertEquals("0", b.firstReportText.getText().toString());
        assertEquals("暂无佩戴数据", b.scoreMessageText.getText().toString());
    }

    @Test
    public void articleListsShowTheServersArticlesAndPullToRefreshReloads() throws Exception {
        startHome();
        home.binding.fourthTab.performClick();
        drain();
        app.device.report.MainTabsFragment tabs = home.musicFragment;
        RecyclerView records = ((app.binding.RefreshGridBinding) tabs.firstTab.binding).recyclerView;
        assertEquals(2, records.getAdapter().getItemCount());
        // Jumps to page index 2 with no smooth scroll.
        tabs.binding.pager.setCurrentItem(2, false);
        drain();
        app.binding.RefreshRecyclerBinding alerts = (app.binding.RefreshRecyclerBinding) tabs.thirdTab.binding;
        alerts.refreshLayout.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener and called
        // directly, as a pull gesture would call it. setRefreshing(true) comes first, so the
        // reload must be what ends the refreshing state.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(alerts.refreshLayout)).onRefresh();
        drain();
        // Two more seconds of looper time let the reload finish before the list and the spinner
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, alerts.recyclerView.getAdapter().getItemCount());
        assertTrue(!alerts.refreshLayout.isRefreshing());
        StartApp.print(home);
    }

    @Test
    public void aResentHourKeepsTheLargerCountsAndAddsTheNewHour() throws Exception {
        SimulatedDevice.get().record(today, 30, 300, 2, 1, 5, 2);
        startHome();
        connectAndSync();
        // The device is disconnected first, so the second connectAndSync starts a fresh session.
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the device sends the hour again with fewer steps but more too-close alerts
        SimulatedDevice.get().record(today, 30, 100, 4, 1, 5, 2);
        SimulatedDevice.get().record(yesterday + 23 * 3600, 10, 50, 0, 0, 0, 0);
        connectAndSync();
        // Today's hour comes again with 100 steps and 4 too-close alerts. The cache keeps the
        // larger value of each: steps stay at 300 and type 2 rises to 4. Yesterday's new 23:00
        // hour adds 50 steps, so the sum from yesterday is 300 + 50 = 350, in two rows.
        assertEquals(300, sum(1, today));
        assertEquals(4, sum(2, today));
        assertEquals(350, sum(1, yesterday));
        assertEquals(2, rows(1).size());
    }
}
