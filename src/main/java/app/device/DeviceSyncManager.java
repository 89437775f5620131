/*
 * Keeps cached device data fresh. init must run first, with a ComponentActivity: it wires the
 * cache manager's database DAOs and DeviceDataViewModel, runs refreshAll and registers the
 * Bluetooth callback. refreshAll submits one DeviceReportTask per known device to the cache
 * executor and posts a follow-up task three minutes later; scheduleRefresh posts a second,
 * separate task, but only while a device is in use. Both tasks live on one main-thread handler,
 * which the firmware-upgrade confirm also clears. stopSync reverses init by unregistering the
 * callback and shutting the cache executor down.
 */
package app.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jieli.bluetooth.impl.JL_BluetoothManager;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.database.DeviceDataDatabase;

import app.command.CommandBase;
import codec.ResIds;
import app.device2.DeviceDataViewModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class DeviceSyncManager extends CommandBase {
    /**
     * Posted tasks run on the main thread; messages go to a handler that ignores them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new NoOpMessageHandler());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public final BleCallbackDispatcher bluetoothCallback = new BleCallbackDispatcher(2, this);
    // One instance each, so removeCallbacks finds the one that is still pending.
    private final Runnable scheduledRefreshTask = new WearCommandTask(this, 1);
    private final Runnable pendingRefreshTask = new WearCommandTask(this, 4);

    // Parses the hex form of the bytes as an unsigned 64-bit value
    public static long parseUnsignedHexLong(byte[] bArr) {
        // Spaces are stripped, so the hex text "01 2A" becomes "012A".
        String replaceAll = ResIds.bytesToHex(bArr).replaceAll(" ", "");
        int length = replaceAll.length();
        int i = length + 0;
        // Empty hex text throws NumberFormatException("empty string").
        if (i != 0) {
            // With radix 16 the else branch runs: j3 ends as 0x0FFFFFFFFFFFFFFF, the largest value
            // that can take one more hex digit without passing 2^64 - 1.
            long j = Long.MIN_VALUE;
            long j2 = 16;
            long j3 = 0;
            int i2 = 0;
            if (j2 < 0) {
                if (Long.MAX_VALUE >= (j2 ^ j)) {
                    j3 = 1;
                }
            } else {
                long j4 = Long.MAX_VALUE;
                long j5 = (j4 / j2) << 1;
                if (((-1 - (j2 * j5)) ^ j) >= (j ^ j2)) {
                    j3 = 1;
                }
                j3 += j5;
            }
            // A leading '+' is skipped only when more characters follow; "+" alone fails later as
            // a non-digit.
            if (replaceAll.charAt(0) == '+' && i > 1) {
                i2 = 1;
            }
            long j6 = 0;
            while (i2 < length) {
                int digit = Character.digit(replaceAll.charAt(i2), 16);
                if (digit != -1) {
                    long j7 = 0;
                    // Throws once the value is negative or already above j3 before the next digit;
                    // the last-digit bound works out to 15, so "FFFFFFFFFFFFFFFF" passes but
                    // "10000000000000000" throws at its 17th digit.
                    if (j6 < 0 || j6 > j3 || (j6 == j3 && digit > (j2 < 0 ? Long.MAX_VALUE < (j2 ^ j) ? -1 : -1 - j2 : ((-1 - (((Long.MAX_VALUE / j2) << 1) * j2)) - (((-1 - (((Long.MAX_VALUE / j2) << 1) * j2)) ^ j) >= (j2 ^ j) ? j2 : j7))))) {
                        throw new NumberFormatException("Too large for unsigned long: ".concat(replaceAll));
                    }
                    // Example: "012A" goes 0, 1, 18, 298; "FFFFFFFFFFFFFFFF" ends as -1, the
                    // unsigned maximum in a signed long.
                    j6 = (j6 * j2) + ((long) digit);
                    i2++;
                } else {
                    // Any non-hex character, for example 'G', throws with the whole text as the
                    // message.
                    throw new NumberFormatException(replaceAll);
                }
            }
            return j6;
        }
        throw new NumberFormatException("empty string");
    }

    /**
     * Without a device in use nothing is scheduled. Otherwise the earlier pending task is removed
     * first, so at most one runs, 180000 ms (three minutes) later.
     */
    public final void scheduleRefresh() {
        if (RCSPController.getInstance().getUsingDevice() == null) {
            return;
        }
        handler.removeCallbacks(this.scheduledRefreshTask);
        handler.postDelayed(this.scheduledRefreshTask, 180000);
    }

    public final void stopSync() {
        ((JL_BluetoothManager) this.bluetoothManager).getBluetoothOperation().unregisterBluetoothCallback(this.bluetoothCallback);
        DeviceDataCacheManager instance = DeviceDataCacheManager.getInstance();
        ExecutorService executorService = instance.executor;
        // A null or already-shut-down executor is left alone.
        if (executorService != null && !executorService.isShutdown()) {
            instance.executor.shutdown();
            try {
                // Waits up to five seconds for queued report tasks, then interrupts whatever is
                // still running.
                if (!instance.executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    Log.w("DeviceDataCacheManager", "ExecutorService did not terminate gracefully, forcing shutdown");
                    instance.executor.shutdownNow();
                }
            } catch (InterruptedException unused) {
                Log.w("DeviceDataCacheManager", "Interrupted while waiting for ExecutorService termination");
                instance.executor.shutdownNow();
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void init(Context context2) {
        this.context = context2;
        DeviceDataCacheManager instance = DeviceDataCacheManager.getInstance();
        instance.detailDao = (instance.database = DeviceDataDatabase.getInstance(context2)).deviceDetailDataDao();
        instance.chartDao = instance.database.deviceChartDataDao();
        // The cast fails unless the context is a ComponentActivity; the view model is scoped to
        // that activity.
        instance.callback = new ViewModelProvider((ComponentActivity) context2).get(DeviceDataViewModel.class);
        refreshAll();
        ((JL_BluetoothManager) this.bluetoothManager).getBluetoothOperation().registerBluetoothCallback(this.bluetoothCallback);
    }

    public final void refreshAll() {
        // Removing first keeps only one follow-up pending even when refreshAll is called again
        // early.
        handler.removeCallbacks(this.pendingRefreshTask);
        List deviceList = DeviceManagerHolder.instance.deviceList;
        if (deviceList != null) {
            // One task per device; with a null list none are queued but the follow-up is still
            // posted.
            for (DeviceInfo next : (List<DeviceInfo>) deviceList) {
                DeviceDataCacheManager instance = DeviceDataCacheManager.getInstance();
                instance.ensureExecutor();
                instance.executor.execute(new DeviceReportTask(instance, next, 1));
            }
        }
        handler.postDelayed(this.pendingRefreshTask, 180000);
    }

    public DeviceSyncManager() {
        super(2);
    }
}
