package content;

import android.content.ClipData;
import android.view.ContentInfo;

// Stand-in for androidx.core ContentInfoCompat.Compat (outside code).
public interface ContentInfoAccess {
    ClipData getClipData();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
