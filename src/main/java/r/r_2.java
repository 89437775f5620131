package r;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder under the shrunk name: e/f = title/text, h = priority, i = show the
 * time, m holds the small icon and flags, b(flag, on) sets a flag, a() builds.
 */
public class r_2 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public int h;
    public boolean i = true;
    public final Notification m = new Notification();

    public r_2(Context context, String channelId) {
        super(context, channelId);
    }

    public final void b(int flag, boolean on) {
        if (on) {
            m.flags |= flag;
        } else {
            m.flags &= ~flag;
        }
    }

    public final Notification a() {
        setContentTitle(e);
        setContentText(f);
        setPriority(h);
        setShowWhen(i);
        setSmallIcon(m.icon);
        setOngoing((m.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        setAutoCancel((m.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        return build();
    }
}
