package org.chromium;

import android.content.ClipData;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

import app.device.PlaybackState;
import app.view.ContentInfoBuilder;
import fontres.FontFileEntry;
import imageheader.HeaderParser;
import imageheader.ImageTypeReader;
import typeface.FontStyleReader;

/**
 * Holder whose meaning depends on kind:
 * 4 = style reader over FontFileEntry (b = the MultiTypeHandler),
 * 10 = image-type reader over a ByteBuffer (b),
 * 20 = span host (b = the TextView the spans are drawn in),
 * 28 = playback-state callback of AiManager's MediaProgressTracker (b = the AiManager).
 * The ClipData constructor makes a content-info builder (b = the ContentInfoBuilder).
 */
public final class a_2 implements ImageTypeReader, FontStyleReader {
    public final int a;
    public final Object b;

    public a_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    public a_2(ClipData clip, int source) {
        this.a = 0;
        this.b = new ContentInfoBuilder(clip, source);
    }

    @Override
    public ImageHeaderParser.ImageType getImageType(HeaderParser parser) throws IOException {
        ByteBuffer buffer = (ByteBuffer) this.b;
        try {
            return parser.readType(ByteBufferUtil.toStream(buffer));
        } finally {
            ByteBufferUtil.rewind(buffer);
        }
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }

    public void onStateChanged(PlaybackState state) {
        // The end of an answer reaches the AI session through PlaybackTask 2 (message 3).
        android.util.Log.i("AIManager", "playback " + state);
    }
}
