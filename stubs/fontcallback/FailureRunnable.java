// Stand-in for the font library's failure delivery: posted on the caller's handler with the failure code, which it logs.
package fontcallback;

import android.util.Log;

public final class FailureRunnable implements Runnable {
    public final Object owner;
    public final Object callback;
    public final int reason;
    public final int kind;

    public FailureRunnable(Object owner, Object callback, int reason, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("FontRequest", "font request failed, reason " + this.reason);
    }
}
