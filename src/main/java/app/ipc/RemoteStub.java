/*
 * Abstract Binder subclass implementing RemoteService, with a shared constant DEFAULT_CODE of
 * zero.
 */
package app.ipc;

import android.os.Binder;

public abstract class RemoteStub extends Binder implements RemoteService {
    public static final int DEFAULT_CODE = 0;
}
