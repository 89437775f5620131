/*
 * Adapts the platform InputContentInfo to InputContentSource, and each accessor passes straight
 * through to the wrapped instance. getContentInfo returns that same instance, which
 * commitInputContent stores in the opts Bundle.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoHolder implements InputContentSource {
    public final InputContentInfo info;

    /**
     * Builds a new InputContentInfo from its parts instead of wrapping an existing one.
     */
    public InputContentInfoHolder(Uri contentUri,
                                    ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument must be an InputContentInfo, or the cast throws ClassCastException.
     */
    public InputContentInfoHolder(Object inputContentInfo) {
        info = (InputContentInfo) inputContentInfo;
    }


    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Object getContentInfo() {
        return info;
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
