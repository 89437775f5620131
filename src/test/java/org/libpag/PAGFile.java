// Test-run stand-in for libpag's native file loader (see PAGLayer): loads the asset's bytes, draws nothing.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile extends PAGComposition {
    public final String path;

    PAGFile(String path) {
        this.path = path;
        this.duration = 1_000_000;
    }

    /** Null when the asset is missing, as the library answers. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return new PAGFile(path);
        } catch (IOException e) {
            return null;
        }
    }

    public static PAGFile Load(String path) {
        return new java.io.File(path).isFile() ? new PAGFile(path) : null;
    }
}
