// Stand-in for the picture selector's media loader: the selection for one bucket, the sort order, and one item read from a row.
package app.media2;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class MediaRepository {
    public final Context context;
    public final Options options;

    public static final class Options {
        public final List<String> mimeTypes = new ArrayList<>();
    }

    public MediaRepository(Context context, Options options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The selection ignores options and always asks for images and videos of positive size;
     * PictureSelector's loader builds it from its config.
     */
    public String getSelection(long bucketId) {
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " + MediaStore.MediaColumns.SIZE + ">0";
        return bucketId == -1 ? selection : selection + " AND " + MediaStore.MediaColumns.BUCKET_ID + "=?";
    }

    public String[] getSelectionArgs(long bucketId) {
        String image = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        String video = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        return bucketId == -1 ? new String[]{image, video} : new String[]{image, video, String.valueOf(bucketId)};
    }

    public String getSortOrder() {
        return MediaStore.MediaColumns.DATE_ADDED + " DESC";
    }

    /** The item of the cursor's current row, or null when the row has no path. */
    public LocalMedia parseLocalMedia(Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        if (path == null) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setId(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)));
        // Both paths hold the file path here; on Android 10 and up PictureSelector sets path to a
        // content URI built from the id.
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
        media.setWidth(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.WIDTH)));
        media.setHeight(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.HEIGHT)));
        media.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)));
        media.setSize(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
        media.setParentFolderName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)));
        media.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
        media.setBucketId(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)));
        media.setDateAddedTime(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)));
        return media;
    }
}
