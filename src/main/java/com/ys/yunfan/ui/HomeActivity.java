/*
 * Main tabbed screen that hosts six fragments in a pager which can only be moved from code, driven
 * by five tab buttons. initData wires the keyboard-height listener, the scan and RCSP callbacks,
 * and the shared chart, dispatcher and AI managers to the Bluetooth operation. onDestroy undoes
 * each of these registrations, then stops scanning and disconnects the device in use. On API 31
 * and later, Bluetooth permissions are requested once in initData. onResume then starts scanning
 * only when the scan permission is granted, and may offer the battery optimization dialog. The
 * back key returns from the mine page to home; from any other page it sends the task to the
 * background.
 */
package com.ys.yunfan.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.device.list.PageFragmentAdapter;
import app.api.ApiClient;
import binding.HomeBinding;
import androidx.core.content.ContextCompat;
import app.device.AiCallbacks;
import app.device.AiManager;
import app.device.AiManagerHolder;
import app.device.BleScanManager;
import app.device.MainThreadExecutor;
import app.device.ConnectionEventCallback;
import app.device.DeviceChartHolder;
import app.device.DeviceChartSyncManager;
import app.device.DeviceConstants;
import app.device.DeviceSyncHolder;
import app.device.CallbackDispatcher;
import app.device.MultiCallback;
import app.device.BleScanManager2;
import app.device.ScanManagerHolder;
import app.device.SettingsHolder;
import app.ui.dialog.BatteryOptimizationDialog;
import app.device.report.DeviceDetailFragment;
import app.device.report.DeviceSettingsFragment;
import app.device.report.HomeFragment;
import app.device.report.MainTabsFragment;
import app.device.report.ProfileFragment;
import app.ui.listener.BleConnectionCallback;
import app.ui.listener.HomeTabClickListener;
import app.ui.listener.PushClickHandler;
import app.log.Logger2;
import app.media.RequestHolder;
import app.permission.PermissionDialogConfig;
import app.permission.ResultListener;
import util.DragCallbackBase;
import app.device2.DeviceViewModel;
import viewutil.ViewFinder;
import app.work.ActionHolder;
import app.work.PreferenceStore;
import app.work.TaggedHolder;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_audio_decode.exceptions.OpusException;
import com.jieli.jl_audio_decode.opus.OpusManager;
import com.umeng.message.PushAgent;
import com.ys.yunfan.R;
import com.ys.yunfan.service.ScreenStateService;
import com.ys.yunfan.ui.base.BaseActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<HomeBinding> {

    public static final int DEFAULT_TAB = 0;
    public final HomeFragment homeFragment = new HomeFragment();
    public final DeviceSettingsFragment mineFragment = new DeviceSettingsFragment();
    public final DeviceDetailFragment deviceFragment = new DeviceDetailFragment();
    public final AIFragment aiFragment = new AIFragment();
    public final MainTabsFragment musicFragment = new MainTabsFragment();
    public final ProfileFragment toolsFragment = new ProfileFragment();
    /**
     * List order sets pager positions: home 0, device 1, AI 2, music 3, tools 4, mine 5.
     * showMinePage and showHomePage find their page with indexOf, so both follow any reordering.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Set only by showMinePage and cleared only by showHomePage. While it is true, back returns to
     * home instead of leaving, and onResume moves the pager back to mine if it shows home.
     */
    public boolean isOnSecondaryPage = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 通知点击处理器
    public final PushClickHandler notificationClickHandler = new PushClickHandler();

    public TaggedHolder connectionHelper;
    public DeviceViewModel viewModel;
    // 软键盘高度变化回调
    public final AiCallbacks layoutCallback = new AiCallbacks(7, this);
    /**
     * Added to the scan manager's listener list in initData and removed in onDestroy; removal
     * needs this same instance.
     */
    public final BleConnectionCallback bleCallback = new BleConnectionCallback(0, this);
    /**
     * Registered with the RCSP controller in initData and removed in onDestroy by the same
     * reference.
     */
    public final ConnectionEventCallback rcspEventCallback = new ConnectionEventCallback(2, this);

    /**
     * Returns true when the first running task reported has a non-null top activity. An empty or
     * null list, or any exception thrown while querying, gives false.
     */
    public static boolean isAppForeground(HomeActivity activity) {
        boolean result = false;
        try {
            // 获取 ActivityManager 服务
            ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
            // Asking for Integer.MAX_VALUE tasks removes the count limit, although only the first
            // entry is inspected.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

            // 任务栈最顶层存在 Activity 时返回 true
            result = tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void initListener() {
        // Sends a query with type "1"; its result goes to a MultiCallback with selector 4 bound to
        // this activity.
        ApiClient.getService().queryByType("1").T(new MultiCallback(4, this));
        connectionHelper = new TaggedHolder(this, getPackageName(), 17);
    }

    @Override
    public final void initData() {
        Window window = getWindow();
        // The no-limits flag is cleared only when it is set, so the window is laid out within the
        // screen bounds from here on.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // 获取Activity的根布局
        FrameLayout rootView = window.findViewById(android.R.id.content);

        // 使用一个数组包装 keyboardHeight 变量，使其成为一个有效的 final 变量
        int[] keyboardHeightWrapper = new int[]{DragCallbackBase.getKeyboardHeight(window)};

        // 创建 UI 布局监听器，并将原始键盘高度传入
        com.blankj.utilcode.util.d_2 uiLayoutListener =
                new com.blankj.utilcode.util.d_2(window, keyboardHeightWrapper, layoutCallback);
        // The listener is also stored under tag -8 on the content view, so onDestroy can fetch and
        // remove this exact instance.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(uiLayoutListener);
        rootView.setTag(-8, uiLayoutListener);

        // Each registration from here down to the AI manager has a matching removal in onDestroy,
        // which must use the same callback objects.
        BleScanManager.addListener(bleCallback);
        RCSPController.getInstance().addBTRcspEventCallback(rcspEventCallback);

        // The chart sync manager, the dispatcher and the AI manager are shared singletons; only
        // their Bluetooth callbacks are attached to this screen's lifetime.
        DeviceChartSyncManager chartSyncManager = DeviceChartHolder.instance;
        ((JL_BluetoothManager) chartSyncManager.bluetoothManager).getBluetoothOperation()
                .registerBluetoothCallback(chartSyncManager.task);

        // Paired with stopSync in onDestroy.
        DeviceSyncHolder.instance.init(this);

        MainThreadExecutor dispatcher = DeviceConstants.instance;
        // The shared dispatcher keeps a reference to this activity.
        dispatcher.activity = this;
        ((JL_BluetoothManager) dispatcher.bluetoothManager).getBluetoothOperation()
                .registerBluetoothCallback(dispatcher.scheduler);

        AiManager aiManager = AiManagerHolder.instance;
        aiManager.context = this;
        // If the Opus decoder cannot be created, the exception is printed, opusManager keeps its
        // previous value, and setup continues.
        try {
            aiManager.opusManager = new OpusManager();
        } catch (OpusException e) {
            e.printStackTrace();
        }
        ((JL_BluetoothManager) aiManager.bluetoothManager).getBluetoothOperation()
                .registerBluetoothCallback(aiManager.stopTask);
        // Asks the AI service for its configuration; the result goes to a MultiCallback with
        // selector 0 bound to the AI manager.
        aiManager.aiService.queryConfig().T(new MultiCallback(0, aiManager));

        // The tab buttons pass indices 0 to 4 in order, from first to fifth.
        binding.firstTab.setOnClickListener(new HomeTabClickListener(this, 0));
        binding.secondTab.setOnClickListener(new HomeTabClickListener(this, 1));
        binding.thirdTab.setOnClickListener(new HomeTabClickListener(this, 2));
        binding.fourthTab.setOnClickListener(new HomeTabClickListener(this, 3));
        binding.fifthTab.setOnClickListener(new HomeTabClickListener(this, 4));

        // 设置自定义通知点击处理
        PushAgent pushAgent = PushAgent.getInstance(HomeActivity.this);
        // Notification taps are routed to the handler held in notificationClickHandler.
        pushAgent.setNotificationClickHandler(notificationClickHandler);

        // From API 31 scanning and connecting need the user's grant, asked here once through the
        // app's permission route. Home resumes when the prompt closes, and onResume's check then
        // lets the scan start; after a refusal it stays off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The grant, cancel and denied listeners all do nothing here. The outcome is read
            // later through onResume's permission check.
            RequestHolder requester = new RequestHolder(7);
            requester.obj = this;
            ((PermissionDialogConfig) requester.holder).resultListener = new ResultListener() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onCancel() {
                }
            };
            ((PermissionDialogConfig) requester.holder).deniedListener = () -> { };
            // Both permissions are requested in one call, with one rationale string and one
            // settings string.
            requester.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"},
                    new String[]{getString(R.string.bluetooth_permission_rationale)}, new String[]{getString(R.string.bluetooth_permission_settings)});
        }
    }

    @Override
    public final void initView() {
        // The view model is scoped to this activity, so fragments asking for the same class
        // through this activity get the same instance.
        viewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        DragCallbackBase.setTransparentStatusBar(getWindow());
        fragments.add(homeFragment);
        fragments.add(deviceFragment);
        fragments.add(aiFragment);
        fragments.add(musicFragment);
        fragments.add(toolsFragment);
        fragments.add(mineFragment);

        binding.viewPager.setUserInputEnabled(false);
        // With a limit of 5 and six pages, every page stays alive from any position; for example,
        // at page 0 the pages up to index 5 are kept.
        binding.viewPager.setOffscreenPageLimit(5);
        // The adapter receives the fragment list and this activity's lifecycle.
        binding.viewPager.setAdapter(new PageFragmentAdapter(u(), getLifecycle(), fragments));

        Intent serviceIntent = new Intent(this, ScreenStateService.class);
        // The screen-state service is started every time initView runs.
        startService(serviceIntent);

        // 初始化tab图标
        updateTabIcons(1);
    }

    /**
     * First resets all five tabs to their plain icons and the text_main_2 colour, then highlights
     * one. Positions 1 to 5 map to home, device, AI, music and tools, so updateTabIcons(3) turns
     * only the AI icon blue. The AI tab has no text view, so only its icon changes. Any other
     * value, 0 included, leaves every tab unselected.
     */
    public final void updateTabIcons(int position) {
        binding.homeIcon.setImageResource(R.mipmap.ic_home);
        binding.homeText.setTextColor(getColor(R.color.text_main_2));

        binding.deviceIcon.setImageResource(R.mipmap.ic_device);
        binding.deviceText.setTextColor(getColor(R.color.text_main_2));

        binding.aiIcon.setImageResource(R.mipmap.ic_ai);
        binding.musicIcon.setImageResource(R.mipmap.ic_music);
        binding.musicText.setTextColor(getColor(R.color.text_main_2));

        binding.toolsIcon.setImageResource(R.mipmap.ic_tools);
        binding.toolsText.setTextColor(getColor(R.color.text_main_2));

        // 设置当前选中状态
        switch (position) {
            case 1:
                binding.homeIcon.setImageResource(R.mipmap.ic_home_blue);
                binding.homeText.setTextColor(getColor(R.color.bg_main));
                break;
            case 2:
                binding.deviceIcon.setImageResource(R.mipmap.ic_device_blue);
                binding.deviceText.setTextColor(getColor(R.color.bg_main));
                break;
            case 3:
                binding.aiIcon.setImageResource(R.mipmap.ic_ai_blue);
                break;
            case 4:
                binding.musicIcon.setImageResource(R.mipmap.ic_music_blue);
                binding.musicText.setTextColor(getColor(R.color.bg_main));
                break;
            case 5:
                binding.toolsIcon.setImageResource(R.mipmap.ic_tools_blue);
                binding.toolsText.setTextColor(getColor(R.color.bg_main));
                break;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427369, null, false);
        // 记录当前查找的控件ID，用于缺失时报错
        int missingId = 2131231064;
        // The lookups are nested, so the first null result ends the chain and control falls
        // through to the throw.
        ImageView aiIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231064);
        if (aiIcon != null) {
            missingId = 2131231079;
            ImageView homeIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231079);
            if (homeIcon != null) {
                missingId = 2131231083;
                ImageView musicIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231083);
                if (musicIcon != null) {
                    missingId = 2131231089;
                    ImageView toolsIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231089);
                    if (toolsIcon != null) {
                        missingId = 2131231096;
                        ImageView deviceIcon = (ImageView) ViewFinder.findChildViewById(view, 2131231096);
                        if (deviceIcon != null) {
                            missingId = 2131231131;
                            LinearLayout thirdTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231131);
                            if (thirdTab != null) {
                                missingId = 2131231137;
                                // This view is checked for presence but is not kept in the
                                // binding.
                                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131231137) != null) {
                                    missingId = 2131231165;
                                    LinearLayout firstTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231165);
                                    if (firstTab != null) {
                                        missingId = 2131231166;
                                        LinearLayout fourthTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231166);
                                        if (fourthTab != null) {
                                            missingId = 2131231177;
                                            LinearLayout fifthTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231177);
                                            if (fifthTab != null) {
                                                missingId = 2131231180;
                                                LinearLayout secondTab = (LinearLayout) ViewFinder.findChildViewById(view, 2131231180);
                                                if (secondTab != null) {
                                                    missingId = 2131231655;
                                                    TextView homeText = (TextView) ViewFinder.findChildViewById(view, 2131231655);
                                                    if (homeText != null) {
                                                        missingId = 2131231657;
                                                        TextView musicText = (TextView) ViewFinder.findChildViewById(view, 2131231657);
                                                        if (musicText != null) {
                                                            missingId = 2131231681;
                                                            TextView toolsText = (TextView) ViewFinder.findChildViewById(view, 2131231681);
                                                            if (toolsText != null) {
                                                                missingId = 2131231691;
                                                                TextView deviceText = (TextView) ViewFinder.findChildViewById(view, 2131231691);
                                                                if (deviceText != null) {
                                                                    missingId = 2131231824;
                                                                    ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view,
                                                                            2131231824);
                                                                    if (viewPager != null) {
                                                                        // The binding takes the inflated view as its root
                                                                        // plus fifteen child views, in the order its
                                                                        // constructor expects.
                                                                        return new HomeBinding((ConstraintLayout) view, aiIcon,
                                                                                homeIcon, musicIcon, toolsIcon, deviceIcon, thirdTab,
                                                                                firstTab, fourthTab, fifthTab, secondTab,
                                                                                homeText, musicText, toolsText, deviceText, viewPager);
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
        // Reports the resource name of the first lookup that came back null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showMinePage() {
        isOnSecondaryPage = true;
        // Passing false jumps straight to the page without a smooth scroll.
        binding.viewPager.setCurrentItem(fragments.indexOf(mineFragment), false);
    }

    public final void showHomePage() {
        isOnSecondaryPage = false;
        binding.viewPager.setCurrentItem(fragments.indexOf(homeFragment), false);
    }

    @Override
    public final void onBackPressed() {
        // Only when showMinePage set the flag does back go to the home page; otherwise the whole
        // task moves to the background and the activity is not finished.
        if (isOnSecondaryPage) {
            showHomePage();
        } else {
            // 返回桌面
            moveTaskToBack(true);
        }
    }

    @Override
    public final void onDestroy() {
        // 移除布局监听器
        Window window = getWindow();
        // Fetches the listener stored under tag -8 in initData. It is removed only if it really is
        // a layout listener, and the tag is cleared so it is not removed twice.
        View rootView = window.findViewById(android.R.id.content);
        if (rootView != null) {
            Object listenerObj = rootView.getTag(-8);
            if (listenerObj instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                ViewTreeObserver.OnGlobalLayoutListener listener =
                        (ViewTreeObserver.OnGlobalLayoutListener) listenerObj;
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                rootView.setTag(-8, null);
            }
        }

        // Removes the callback directly from the scan manager's static listener list.
        if (bleCallback != null) BleScanManager.listeners.remove(bleCallback);
        RCSPController.getInstance().removeBTRcspEventCallback(rcspEventCallback);

        DeviceChartSyncManager chartSyncManager = DeviceChartHolder.instance;
        ((JL_BluetoothManager) chartSyncManager.bluetoothManager).getBluetoothOperation()
                .unregisterBluetoothCallback(chartSyncManager.task);

        // Ends the sync that was started with init in initData.
        DeviceSyncHolder.instance.stopSync();

        MainThreadExecutor dispatcher = DeviceConstants.instance;
        ((JL_BluetoothManager) dispatcher.bluetoothManager).getBluetoothOperation()
                .unregisterBluetoothCallback(dispatcher.scheduler);

        AiManager aiManager = AiManagerHolder.instance;
        ((JL_BluetoothManager) aiManager.bluetoothManager).getBluetoothOperation()
                .unregisterBluetoothCallback(aiManager.stopTask);
        // The speech engine is destroyed only if one exists. It is then set to null, so a later
        // check does not reuse a destroyed engine.
        if (aiManager.speechEngine != null) {
            Log.i("AIManager", "\u5f15\u64ce\u6790\u6784.");
            aiManager.speechEngine.destroyEngine();
            aiManager.speechEngine = null;
            Log.i("AIManager", "\u5f15\u64ce\u6790\u6784\u5b8c\u6210!");
        }
        // Drops every pending message and runnable on the AI manager's handler.
        aiManager.handler.removeCallbacksAndMessages(null);

        BleScanManager2 scanManager = ScanManagerHolder.manager;
        // The scan is stopped and its pending connect cleared before the handler is emptied. stopScan is
        // then called again after the queue has been cleared.
        scanManager.stopScan(false);
        scanManager.pendingAddress = null;
        scanManager.handler.removeCallbacksAndMessages(null);
        scanManager.stopScan(false);

        // Disconnects whichever device the RCSP controller is currently using, if any.
        if (RCSPController.getInstance().getUsingDevice() != null) {
            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the flag says the mine page is active but the pager shows home, the pager is moved
        // back to mine.
        if (fragments.get(binding.viewPager.getCurrentItem()) instanceof HomeFragment && isOnSecondaryPage)
            showMinePage();

        // Below API 31, scanning starts on every resume with no check. From API 31 on, it starts
        // only once BLUETOOTH_SCAN is granted; otherwise a warning is logged and no scan starts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED) {
            ScanManagerHolder.manager.startScan();
        } else {
            Logger2.warn("HomeActivity", "Need android.permission.BLUETOOTH_SCAN permission for AttributionSource");
        }

        // 按需显示电池优化引导弹窗
        ActionHolder batteryManager = SettingsHolder.instance;
        // Nothing is shown while the activity is finishing. The three checks below short-circuit
        // in order: the app already ignoring battery optimization, the user's do-not-remind
        // choice, and a saved already-checked mark. Both preferences default to false when absent,
        // so a fresh install reaches the dialog unless optimization is already ignored.
        if (!isFinishing()) {
            if (ActionHolder.isBatteryOptimizationIgnored(this)) {
                Logger2.info("BatteryOptimizationManager",
                        "\u5e94\u7528\u5df2\u5728\u7535\u6c60\u4f18\u5316\u767d\u540d\u5355\u4e2d\uff0c\u65e0\u9700\u663e\u793a\u5f15\u5bfc");
            } else if (((SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("no_remind_battery_optimization", false)) {
                Logger2.info("BatteryOptimizationManager",
                        "\u7528\u6237\u9009\u62e9\u4e0d\u518d\u63d0\u9192\u7535\u6c60\u4f18\u5316\u5f15\u5bfc\uff0c\u8df3\u8fc7");
            } else if (((SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("battery_optimization_checked", false)) {
                Logger2.info("BatteryOptimizationManager",
                        "\u5df2\u7ecf\u663e\u793a\u8fc7\u7535\u6c60\u4f18\u5316\u5f15\u5bfc\uff0c\u8df3\u8fc7");
            } else {
                Logger2.info("BatteryOptimizationManager", "\u663e\u793a\u7535\u6c60\u4f18\u5316\u5f15\u5bfc\u5f39\u7a97");
                BatteryOptimizationDialog dialog = new BatteryOptimizationDialog();
                // The dialog's presenter is a CallbackDispatcher with selector 0, bound to the
                // shared settings holder; the dialog is then handed the fragment manager and its
                // tag.
                dialog.presenter = new CallbackDispatcher(0, batteryManager);
                dialog.X(u(), "BatteryOptimizationDialog");
            }
        }
    }

}
