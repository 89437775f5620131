// Stand-in for the JieLi OTA SDK's upgrade manager: sends the configured firmware file to the device part by part (E0 FE start, E0 FD parts, E0 FC flash), moving on as the device acknowledges, and reports progress to the end.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class BluetoothOTAManager extends BluetoothBase {
    public static final int ERR_BUSY = 1;
    public static final int ERR_DISCONNECTED = 2;
    public static final int ERR_FILE = 3;
    public static final int ERR_SEND = 4;
    private static final int CMD = 0xE0;

    private IUpgradeCallback callback;
    private byte[] firmware;
    private int sent;
    private int mtu = 23;

    public BluetoothOTAManager(Context context) {
        super(context);
    }

    public boolean isOTA() {
        return callback != null;
    }

    public void startOTA(IUpgradeCallback callback) {
        if (callback == null) return;
        if (this.callback != null) {
            fail(callback, new BaseError(ERR_BUSY, "OTA already running"));
            return;
        }
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            fail(callback, new BaseError(ERR_DISCONNECTED, "device not connected"));
            return;
        }
        String path = configure.getFirmwareFilePath();
        byte[] data;
        try {
            data = path == null || path.isEmpty() ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            data = null;
        }
        if (data == null || data.length == 0) {
            fail(callback, new BaseError(ERR_FILE, "firmware file unreadable: " + path));
            return;
        }
        this.callback = callback;
        this.firmware = data;
        this.sent = 0;
        callback.onStartOTA();
        callback.onProgress(0, 0f);
        if (!sendDataToDevice(device, new byte[]{(byte) CMD, (byte) 0xFE})) {
            finishWithError(new BaseError(ERR_SEND, "send failed"));
        }
    }

    public void cancelOTA() {
        IUpgradeCallback cb = callback;
        if (cb == null) return;
        reset();
        cb.onCancelOTA();
    }

    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        if (callback != null && (status == 0 || status == 2)) {
            finishWithError(new BaseError(ERR_DISCONNECTED, "device disconnected during OTA"));
        }
    }

    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (status == 0 && mtu > 5) {
            this.mtu = mtu;
        }
    }

    /** Device answers: E0 FF n4 is the count of firmware bytes it holds. */
    public void onReceiveDeviceData(BluetoothDevice device, byte[] data) {
        if (callback == null || data == null || data.length < 6 || (data[0] & 0xFF) != CMD || data[1] != -1) return;
        int acked = ((data[2] & 0xFF) << 24) | ((data[3] & 0xFF) << 16) | ((data[4] & 0xFF) << 8) | (data[5] & 0xFF);
        if (acked != sent) {
            finishWithError(new BaseError(ERR_SEND, "device holds " + acked + " of " + sent + " bytes"));
            return;
        }
        callback.onProgress(0, firmware.length == 0 ? 100f : acked * 100f / firmware.length);
        if (acked >= firmware.length) {
            sendDataToDevice(device, new byte[]{(byte) CMD, (byte) 0xFC});
            IUpgradeCallback cb = callback;
            reset();
            cb.onStopOTA();
            return;
        }
        int part = Math.max(1, mtu - 3 - 2);
        int end = Math.min(firmware.length, sent + part);
        byte[] frame = new byte[2 + end - sent];
        frame[0] = (byte) CMD;
        frame[1] = (byte) 0xFD;
        System.arraycopy(firmware, sent, frame, 2, end - sent);
        sent = end;
        if (!sendDataToDevice(device, frame)) {
            finishWithError(new BaseError(ERR_SEND, "send failed"));
        }
    }

    public void release() {
        reset();
    }

    private void finishWithError(BaseError error) {
        IUpgradeCallback cb = callback;
        reset();
        fail(cb, error);
    }

    private void fail(IUpgradeCallback cb, BaseError error) {
        errorEventCallback(error);
        if (cb != null) cb.onError(error);
    }

    private void reset() {
        callback = null;
        firmware = null;
        sent = 0;
    }
}
