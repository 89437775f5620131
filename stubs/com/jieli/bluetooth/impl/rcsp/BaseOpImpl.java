// Stand-in for the JieLi SDK's base of RCSP operations: access to the shared link layer.
package com.jieli.bluetooth.impl.rcsp;

import com.jieli.bluetooth.impl.BluetoothOperationImpl;
import com.jieli.bluetooth.impl.JL_BluetoothManager;

public abstract class BaseOpImpl {

    public JL_BluetoothManager getBluetoothManager() {
        return JL_BluetoothManager.getInstance(null);
    }

    public BluetoothOperationImpl getBtOperation() {
        return getBluetoothManager().getBluetoothOperation();
    }
}
