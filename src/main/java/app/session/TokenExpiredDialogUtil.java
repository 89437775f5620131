package app.session;

import android.os.Handler;
import android.os.Looper;

/**
 * State of the token-expired dialog: showing is set while it is up, handler posts it on the main
 * thread.
 */
public final class TokenExpiredDialogUtil {
    public static boolean showing;
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
