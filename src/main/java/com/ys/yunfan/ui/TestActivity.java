/*
 * Sets up a device data cache test screen. onCreate configures edge-to-edge system bars, inflates
 * the layout and attaches a window-insets listener to its root. It then initialises the
 * DeviceSyncManager held in DeviceSyncHolder.instance and writes startup messages to both the log
 * and an on-screen text view. logBuilder accumulates every message, so the text view always shows
 * the whole history. onDestroy stops syncing on the same manager that onCreate initialised.
 */
package com.ys.yunfan.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.e0_2;
import androidx.activity.f0_2;
import androidx.activity.o_2;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.s_2;
import androidx.appcompat.app.AppCompatActivity;

import com.ys.yunfan.R;

import app.device.DeviceSyncHolder;
import app.device.DeviceSyncManager;
import app.functional.UnaryFunction;
import c0.h_2;
import c0.v0_2;
import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.WeakHashMap;

public class TestActivity extends AppCompatActivity {

    public static final int NONE = 0;
    public TextView infoView;
    public DeviceSyncManager cacheManager;
    public final StringBuilder logBuilder;

    public TestActivity() {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        logBuilder = new StringBuilder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 启用沉浸式（edge-to-edge）系统栏
        int scrimColor = o_2.a;
        int styleMode = f0_2.DEFAULT_FLAGS;
        UnaryFunction detectDarkMode = e0_2.IS_NIGHT_MODE;
        f0_2 defaultStyle = new f0_2(0, 0, detectDarkMode);
        f0_2 scrimStyle = new f0_2(
                o_2.a,
                o_2.b,
                detectDarkMode
        );
        View decor = getWindow().getDecorView();
        // The same dark-mode function is asked twice, once for the status bar and once for the
        // navigation bar, and both calls pass the decor view's resources.
        boolean isDarkStatusBar = (Boolean) detectDarkMode.invoke(decor.getResources());
        boolean isDarkNavigationBar = (Boolean) detectDarkMode.invoke(decor.getResources());
        s_2 edgeToEdge;
        // The implementation is picked by SDK level, newest first: an API 28 device fails the
        // first test and gets q_2, while API 25 falls through to p_2.
        if (Build.VERSION.SDK_INT >= 29) {
            edgeToEdge = new r_2();
        } else if (Build.VERSION.SDK_INT >= 26) {
            edgeToEdge = new q_2();
        } else {
            edgeToEdge = new p_2();
        }
        edgeToEdge.a(defaultStyle, scrimStyle, getWindow(), decor, isDarkStatusBar, isDarkNavigationBar);

        // The content view must be set before findViewById(R.id.main), or the insets listener
        // below would have no root view to attach to.
        setContentView(R.layout.activity_sync_test);
        View root = findViewById(R.id.main);
        h_2 insetsCallback = new h_2(8);
        WeakHashMap views = v0_2.a;
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);

        infoView = findViewById(R.id.statusTextView);

        // 初始化设备数据缓存管理器
        cacheManager = DeviceSyncHolder.instance;
        // The manager is initialised with this activity here, before onDestroy can call stopSync
        // on it.
        cacheManager.init(this);

        String initMsg = "=== 设备数据缓存测试初始化完成 ===";
        Log.i("TestActivity", initMsg + "\n");
        logBuilder.append(initMsg).append("\n");
        // onCreate runs on the UI thread, so runOnUiThread applies the update at once, and each
        // call replaces the view's text with the full accumulated log.
        runOnUiThread(() -> infoView.setText(logBuilder.toString()));
        
        String macAddress = "02:00:00:00:00:01";
        String deviceInfoMsg =  "测试设备MAC: " + macAddress + "\n\n";
        Log.i("TestActivity", deviceInfoMsg);
        logBuilder.append(deviceInfoMsg);
        runOnUiThread(() -> infoView.setText(logBuilder.toString()));

        Button startSyncButton = findViewById(R.id.startSyncButton);
        Button stopSyncButton = findViewById(R.id.stopSyncButton);
        Button syncOnceButton = findViewById(R.id.syncOnceButton);
        Button getTodayDataButton = findViewById(R.id.getTodayDataButton);
        Button getAllDataButton = findViewById(R.id.getAllDataButton);
        Button getSpecificDateButton = findViewById(R.id.getSpecificDateButton);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 停止同步
        if (cacheManager != null) {
            cacheManager.stopSync();
        }
    }
}
