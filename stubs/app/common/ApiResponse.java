// Stand-in for Cronet's callback runnables (kind 10: report a canceled request to the user callback).
package app.common;

import com.ttnet.org.chromium.net.impl.i0_2;
import com.ttnet.org.chromium.net.impl.s_2;

public final class ApiResponse implements Runnable {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public ApiResponse(Object a, Object b, Object c, int kind, int unused) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 10: {
                i0_2 executor = (i0_2) this.a;
                executor.a.g(executor.d, (s_2) this.b, (String) this.c);
                return;
            }
            default:
                return;
        }
    }
}
