// Stand-in for PictureSelector's mime-type and path helpers.
package mediautil;

import java.io.Closeable;

public final class MediaHelper {
    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio");
    }

    public static boolean isContentUri(String path) {
        return path != null && path.startsWith("content://");
    }

    /** An empty path, or a file path that does not exist. */
    public static boolean isInvalidPath(String path) {
        if (path == null || path.isEmpty()) {
            return true;
        }
        return !isContentUri(path) && !new java.io.File(path).exists();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
