/*
 * Loads one page of local media on a background thread and passes it to a page callback.
 * doInBackground builds a content-resolver query from the repository's selection, arguments and
 * sort order, plus a limit and offset taken from the page size and 1-based page number. It turns
 * each cursor row into a LocalMedia and wraps the list in a MediaPage. onSuccess then hands that
 * list and its more-pages flag to the callback. A page number of -1 drops the limit and loads
 * every matching row.
 */
package app.media2;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.coroutine.AppUtils;
import app.threads.BackgroundTask;
import app.threads.ThreadUtils;
import callback.MediaPageCallback;
import com.luck.picture.lib.entity.LocalMedia;
import paging.MediaPage;
import resolver.ContentQueries;
import sort.MediaComparator;

import java.util.ArrayList;
import java.util.Collections;

public final class MediaPageLoader extends BackgroundTask
{
    public final int pageSize;
    /**
     * 1-based page index. The value -1 turns paging off in doInBackground.
     */
    public final int pageNumber;
    /**
     * Passed to the repository's selection builders. A value of -1 together with page 1 also
     * triggers merging the k_2.H list.
     */
    public final long bucketId;
    public final MediaRepository repository;
    public final MediaPageCallback callback;

    public MediaPageLoader(final MediaRepository repository, long bucketId, int pageSize, int pageNumber, MediaPageCallback callback) {
        this.repository = repository;
        this.bucketId = bucketId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground() {
        // Row offset of the page's first item: page 3 with size 60 gives (3-1)*60 = 120. For page
        // -1 this is negative, but the path taken for -1 does not use it.
        int start = (pageNumber - 1) * pageSize;
        Cursor cursor = null;
        MediaPage localMediaResult;

        try {
            boolean isAndroidR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
            // On Android R and later, a paged load passes selection, arguments, page size, offset
            // and sort order in a query Bundle. Page -1 takes the string path below even on R.
            if (isAndroidR && pageNumber != -1) {
                Bundle bundle = AppUtils.createQueryBundle(
                        repository.getSelection(bucketId),
                        repository.getSelectionArgs(bucketId),
                        pageSize,
                        start,
                        repository.getSortOrder()
                );
                cursor = ContentQueries.query(
                        repository.context.getContentResolver(),
                        MediaQuery.uri,
                        MediaQuery.projection,
                        bundle
                );
            } else {
                String orderByLimit;
                // Without paging the sort order is sent unchanged. Otherwise the limit and offset
                // are appended to it, for example "<order> limit 60 offset 120".
                if (pageNumber == -1) {
                    orderByLimit = repository.getSortOrder();
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(repository.getSortOrder())
                            .append(" limit ")
                            .append(pageSize)
                            .append(" offset ")
                            .append(start);
                    orderByLimit = builder.toString();
                }
                ContentResolver contentResolver = repository.context.getContentResolver();
                Uri uri = MediaQuery.uri;
                cursor = contentResolver.query(
                        uri,
                        MediaQuery.projection,
                        repository.getSelection(bucketId),
                        repository.getSelectionArgs(bucketId),
                        orderByLimit
                );
            }

            // A null cursor yields an empty MediaPage. The finally block still runs and finds
            // nothing to close.
            if (cursor == null) {
                return new MediaPage();
            }

            ArrayList<LocalMedia> result = new ArrayList<>();
            // moveToFirst is called only when there are rows, so the do-while never reads an empty
            // cursor. Rows that parseLocalMedia returns as null are dropped.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    LocalMedia media = repository.parseLocalMedia(cursor);
                    if (media != null) {
                        result.add(media);
                    }
                } while (cursor.moveToNext());
            }

            // Only the first page of bucket -1 gets the extra list from k_2.H, so those items are
            // added once, not on every page. The combined list is then re-sorted with
            // MediaComparator(1).
            if (bucketId == -1 && pageNumber == 1) {
                ArrayList<LocalMedia> audioList = com.ttnet.org.chromium.base.k_2.H(repository.context, repository.options.mimeTypes);
                if (audioList != null) {
                    result.addAll(audioList);
                    Collections.sort(result, new MediaComparator(1));
                }
            }

            // hasMore is true whenever this page's query returned any rows. The count includes
            // dropped rows but not the merged extra items, so loading ends after the first empty
            // page.
            localMediaResult = new MediaPage(result, cursor.getCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("a", "loadMedia Page Data Error: " + e.getMessage());
            localMediaResult = new MediaPage();
        } finally {
            // Runs after success, failure and the early null return, so an open cursor is always
            // closed before returning.
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return localMediaResult;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj is the MediaPage produced by doInBackground.
        MediaPage result = (MediaPage) obj;
        ThreadUtils.cancel(this);
        if (callback != null) {
            ArrayList<LocalMedia> data = result.data;
            // A null list is replaced by an empty one, so onPageLoaded never receives null data.
            if (data == null) {
                data = new ArrayList<>();
            }
            callback.onPageLoaded(data, result.hasMore);
        }
    }
}
