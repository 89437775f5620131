/*
 * Marks every message as handled, so the Handler's own handleMessage is never called.
 */
package app.device;

import android.os.Handler;
import android.os.Message;

public final class NoOpMessageHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message msg) {
        return true;
    }
}
