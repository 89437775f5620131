package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Helper for accessing features in {@link android.view.inputmethod.InputContentInfo}
 * 输入内容信息辅助类
 */
public interface InputContentSource {
    ClipDescription getDescription();

    /**
     * Typed Object, so callers cast it to the platform type.
     */
    Object getContentInfo();

    Uri getContentUri();

    void requestPermission();

    default void releasePermission() {
    }

    Uri getLinkUri();
}
