// Stand-in for the AIDL interface that the copied Binder stub serves.
package app.ipc;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
