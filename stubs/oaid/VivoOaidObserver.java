// Stand-in for the Vivo OAID change observer: re-reads the id when the provider reports a change.
package oaid;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class VivoOaidObserver extends ContentObserver {
    public final int type;

    public VivoOaidObserver(Handler handler, int type) {
        super(handler);
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        VivoIdentifier.query(this.type, null);
    }
}
