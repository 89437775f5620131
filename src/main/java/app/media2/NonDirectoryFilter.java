package app.media2;

import java.io.File;
import java.io.FileFilter;

/**
 * A FileFilter that accepts only files that are not directories.
 */
public final class NonDirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        // Anything not a directory passes, including paths that do not exist.
        return !file.isDirectory();
    }
}
