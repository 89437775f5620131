/*
 * Reacts to Bluetooth connection status changes in one of three modes picked by eventType, and
 * each mode treats target as a different owner. Mode 0 keeps only the base callback behaviour.
 * Mode 1 finishes a connect started from the search screen: it finds the pending connector by
 * device address, records the device in DeviceManager's shared map, opens the binding screen for
 * unbound devices, and then drops the connector. Every other mode expects a HomeActivity target.
 * On connect it syncs the device clock, updates the history and the device list, tells the user,
 * and starts the keep-alive service. On disconnect it stops that service.
 */
package app.device;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import codec.ResIds;
import app.command.CommandBase;
import app.common.ListenerSupport;
import app.common.UiActionRunnable;
import androidx.core.content.ContextCompat;
import app.device.report.HomeFragment;
import androidx.core.app.NotificationCompat;
import bluetooth.BluetoothHelper;
import app.ui.listener.DeviceItemConnector;
import app.ui.listener.DispatchRunnable;
import app.ui.listener.NotificationHelper;
import app.util.Logger2;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.ys.yunfan.R;
import com.ys.yunfan.data.DeviceListItem;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.service.BluetoothKeepAliveService;
import com.ys.yunfan.ui.DeviceSearchActivity;
import com.ys.yunfan.ui.DocumentBindingActivity;
import com.ys.yunfan.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ConnectionEventCallback extends BTRcspEventCallback {
    /**
     * Fixed at construction. Mode 1 casts target to BluetoothHelper, and any mode other than 0 and
     * 1 casts it to HomeActivity, so a mismatched target throws ClassCastException on the first
     * event.
     */
    public final int eventType;
    public final Object target;

    public ConnectionEventCallback(int eventType, Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onConnection(BluetoothDevice device, int status) {
        switch (eventType) {

            // Mode 0, used by DeviceManager's own callback, adds nothing to the base handling.
            case 0:
                // 调用父类的原始方法
                super.onConnection(device, status);

                break;

            case 1:
                // 调用父类的原有逻辑
                super.onConnection(device, status);
                Logger2.log("DeviceScanModelImpl", "BTRcspEventCallback onConnection mac = " + device.getAddress() + " status = " + status);
                BluetoothHelper outer = (BluetoothHelper) target;
                // The connector registered for this address when the connect began; events for
                // addresses without one are only logged.
                DeviceItemConnector connector = (DeviceItemConnector) outer.connectCallbacks.get(device.getAddress());
                if (connector != null) {
                    HashMap connectMap = outer.connectCallbacks;
                    // Statuses 1 and 4 count as connected and 2 as failed. Any other status leaves
                    // the connector in the map, so a later event can still settle it.
                    switch (status) {
                        case 1:
                        case 4:
                            //讲设备保存至数据源
                            DeviceInfo bEntity = (DeviceInfo) outer.deviceMap.get(device.getAddress());
                            if (bEntity != null) {
                                bEntity.setConnected(true);
                                // Only a MAC that passes isValidMac enters the shared devicesByMac
                                // map, keyed by MAC so a reconnect replaces the older entry. Each
                                // element of pendingMacs is then invoked once.
                                if (Logger2.isValidMac(bEntity.getMac())) {
                                    Logger2.log("DeviceManager", "addDevice = " + bEntity);
                                    HashMap devices = DeviceManager.devicesByMac;
                                    devices.put(bEntity.getMac(), bEntity);
                                    Collection values = devices.values();
                                    Logger2.log("DeviceManager", "notifyDeviceListChange = " + new ArrayList<>(values).size());
                                    Iterator listenerIter = DeviceManager.pendingMacs.iterator();
                                    while (listenerIter.hasNext()) {
                                        ListenerSupport.invoke(listenerIter.next());
                                    }
                                }
                            }
                            // The connector's manager holds the search screen as its target. Its
                            // loading indicator is cleared even when no device info was found
                            // above.
                            DeviceSearchActivity activity = (DeviceSearchActivity) connector.manager.target;
                            activity.dismissLoading();
                            DeviceManager deviceManager = DeviceManagerHolder.instance;
                            DeviceListItem item = connector.item;
                            String mac = item.getMac();
                            if (Logger2.isValidMac(mac)) {
                                deviceManager.connectedMac = mac;
                            }
                            // 已绑定的设备不再进入绑定页
                            String itemMac = item.getMac();
                            // A null deviceList counts as nothing bound, so the device goes to the
                            // binding page. The match is an exact equals on the MAC.
                            boolean bound = false;
                            List boundList = deviceManager.deviceList;
                            if (boundList != null) {
                                Iterator boundIter = boundList.iterator();
                                while (boundIter.hasNext()) {
                                    if (((DeviceInfo) boundIter.next()).getMac().equals(itemMac)) {
                                        bound = true;
                                        break;
                                    }
                                }
                            }
                            if (!bound) {
                                Intent intent = new Intent(activity, DocumentBindingActivity.class);
                                intent.putExtra("name", item.getDeviceName());
                                intent.putExtra("mac", item.getMac());
                                activity.startActivity(intent);
                            }
                            // The search screen closes in both cases. Removing the connector makes
                            // later status events for this address stop at the null check above.
                            activity.finish();
                            connectMap.remove(device.getAddress());

                            break;
                        case 2:
                            //停止连接设备
                            connector.onConnectError();
                            // Removing the entry after the error callback stops a repeated failure
                            // status from reporting the error twice.
                            connectMap.remove(device.getAddress());
                            break;
                    }

                }
                break;
            default:
                // 调用父类的原始方法
                super.onConnection(device, status);

                // Statuses 1 and 4 are treated as connected and 0 and 2 as disconnected; other
                // statuses get only the base handling.
                switch (status) {
                    case 1:
                    case 4:
                        // 处理成功连接的逻辑
                        HomeActivity context = (HomeActivity) this.target;

                        HistoryStore.getInstance(context).updateEntry(device.getAddress(), true);
                        // Every connection, from a card, on start or from the search, is the one the custom EQ acts on.
                        DeviceManagerHolder.instance.connectedMac = device.getAddress();
                        CommandBase syncManager = DeviceSyncHolder.instance;
                        // The clock sync goes only to a device the RCSP controller is currently
                        // using, and is skipped while the AI manager is paused.
                        if (RCSPController.getInstance().getUsingDevice() != null && !AiManagerHolder.instance.paused) {
                            long timeStamp = System.currentTimeMillis() / 1000;  // 秒
                            String hex = Long.toHexString(timeStamp);

                            // Six bytes: two fixed leading bytes, then the low 32 bits of the
                            // seconds value big-endian. For example, 305419896 seconds is
                            // 0x12345678, giving 12 34 56 78 in bytes 2 to 5; any higher bits are
                            // dropped.
                            byte[] bytes = new byte[6];
                            long data23Bit = Long.parseLong(hex, 16);
                            bytes[0] = (byte) 0x03;
                            bytes[1] = (byte) 0xfe;
                            bytes[2] = (byte) ((data23Bit >> 24) & 0xff);
                            bytes[3] = (byte) ((data23Bit >> 16) & 0xff);
                            bytes[4] = (byte) ((data23Bit >> 8) & 0xff);
                            bytes[5] = (byte) (data23Bit & 0xff);
                            Log.i("DeviceReportDataManager", "" + timeStamp + "," + ResIds.bytesToHex(bytes));
                            syncManager.sendCommand(bytes);
                        }
                        //保存历史输入
                        HistoryStore historyStore = HistoryStore.getInstance(context.getApplicationContext());
                        String address = device.getAddress();
                        if (!TextUtils.isEmpty(address)) {
                            // Drops entries that TagMatchPredicate matches for this address, then
                            // puts a fresh TagItem at index 0, so the newest connection comes
                            // first.
                            List entries = historyStore.loadHistory();
                            entries.removeIf(new TagMatchPredicate(address, 0));
                            System.currentTimeMillis();
                            // With 21 entries after the insert, subList(0, 20) keeps the 20 newest
                            // and leaves the oldest out of the saved list.
                            entries.add(0, new TagItem(address));
                            // 最多保留 20 条
                            historyStore.saveHistory(entries.size() > 20 ? entries.subList(0, 20) : entries);
                        }
                        com.bumptech.glide.c_2.A("connect_success");
                        HomeFragment homeFragment = context.homeFragment;
                        List deviceList = DeviceManagerHolder.instance.deviceList;
                        // Every row whose MAC ends with the device address is marked connected and
                        // redrawn at its own index; a null or empty list skips this.
                        if (deviceList != null && !deviceList.isEmpty()) {
                            int size = deviceList.size();
                            for (int index = 0; index < size; index++) {
                                DeviceInfo info = (DeviceInfo) deviceList.get(index);
                                if (info.getMac().endsWith(device.getAddress())) {
                                    info.setConnected(true);
                                    homeFragment.deviceAdapter.notifyItemChanged(index);
                                }
                            }
                        }

                        // Both posted actions run on the main handler, 100 ms and 200 ms later,
                        // after the list update above.
                        context.mainHandler.postDelayed(new UiActionRunnable(4), 100);

                        DeviceSyncHolder.instance.scheduleRefresh();
                        context.mainHandler.postDelayed(new DispatchRunnable(this, 2, device), 200);
                        // 检查应用是否在前台
                        if (HomeActivity.isAppForeground(context)) {
                            context.runOnUiThread(new UiActionRunnable(5));
                        } else {
                            // 应用不在前台，发送通知
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel channel = NotificationHelper.createBluetoothChannel();
                                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                                notificationManager.createNotificationChannel(channel);
                            }

                            // 构建通知
                            CharSequence title = context.getString(R.string.connect_success);
                            CharSequence message = context.getString(R.string.bluetooth_connected_message);
                            Intent resultIntent = new Intent(context, HomeActivity.class);
                            // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward
                            // instead of stacking a new copy when the notification is tapped.
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(
                                    context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);

                            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context, "bluetooth_connection");
                            notificationCompat.setSmallIcon(R.drawable.local_show_small_image);
                            // 标题和内容最长 5120 个字符
                            notificationCompat.setContentTitle(title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title);
                            notificationCompat.setContentText(message != null && message.length() > 5120 ? message.subSequence(0, 5120) : message);
                            notificationCompat.setPriority(0);
                            notificationCompat.setContentIntent(pendingIntent);
                            notificationCompat.setAutoCancel(true);

                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The fixed id 1 makes each later connect notification replace the
                            // previous one rather than pile up.
                            notificationManager.notify(1, notificationCompat.build());
                        }

                        // 启动蓝牙保活服务
                        try {
                            // 在 Android 8.0 (API 26) 以上使用前台服务相关的 API
                            Intent keepIntent = new Intent(context, BluetoothKeepAliveService.class);
                            // From API 26 a background app may not start a plain service, so the
                            // foreground variant is used. The service must then call
                            // startForeground itself.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ContextCompat.startForegroundService(context, keepIntent);
                            } else {
                                context.startService(keepIntent);
                            }

                            Log.d("BluetoothKeepAliveService", "启动蓝牙保活服务");
                        } catch (Exception e) {
                            // A failure to start is logged and swallowed, so the rest of the
                            // connect handling is not interrupted.
                            Log.e("BluetoothKeepAliveService", "启动服务失败: " + e.getMessage(), e);
                        }
                        break;
                    case 0:
                    case 2:
                        // On disconnect the UI refresh is skipped in the background, but the
                        // keep-alive service is stopped in every case.
                        HomeActivity contextDisconnect = (HomeActivity) this.target;
                        if (HomeActivity.isAppForeground(contextDisconnect)) {  // 确保只在应用处于活动状态时刷新UI
                            contextDisconnect.runOnUiThread(new UiActionRunnable(6));
                        }

                        // 停止蓝牙保活服务
                        BluetoothKeepAliveService.stopKeepAliveService(contextDisconnect);

                        // 记录日志
                        Log.i("ScanBleDeviceManager", "");
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
