/*
 * Wraps one androidx ContentInfoCompat.Builder made from a clip and its source. The setters
 * forward to it and build returns the result, so the link and extras must be set before build is
 * called.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the ContentInfoCompat for content that an IME commits (androidx ContentInfoCompat.Builder). */
public final class ContentInfoBuilder {
    public final ContentInfoCompat.Builder builder;

    public ContentInfoBuilder(ClipData clip, int source) {
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    public ContentInfoCompat build() {
        return builder.build();
    }
}
