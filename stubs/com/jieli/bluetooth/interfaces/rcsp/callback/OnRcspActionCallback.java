// Stand-in for the JieLi SDK's result callback of one RCSP request.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.BaseError;

public interface OnRcspActionCallback<T> {

    void onSuccess(BluetoothDevice device, T value);

    void onError(BluetoothDevice device, BaseError error);
}
