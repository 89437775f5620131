/*
 * Holds an int type tag and three untyped slots: primary, secondary and value. Which constructor
 * built the object decides what those slots contain. Each interface method casts the slots to the
 * types it needs, so it works only on an instance built for that role. The type-0 singleton and
 * every type other than 7 get a one-thread scheduled executor in value. scheduleTask puts work on
 * that executor and records, keyed by the task config, the wrapper it built in secondary and the
 * resulting future in primary. Other roles cover image decoding, drawable conversion, a Room tag
 * query, firmware download callbacks, media size updates, compression results and a nine-value row
 * printout.
 */
package com.bytedance.common.wschannel.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.i_2;
import androidx.appcompat.app.k0_2;
import androidx.appcompat.widget.v_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomSQLiteQuery;

import c9.DownloadCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bytedance.common.utility.Logger;
import com.google.gson.internal.ObjectConstructor;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.luck.picture.lib.entity.LocalMedia;


import app.log.Logger2;

import j.TaskHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import k.GlobalState;

import l2.ResourceOptions;

import app.device.DownloadListener;

import n2.HeaderAdapter;

import app.work.PreferenceStore;
import app.work.StorageCheck;
import app.work.TagQueries;

import o2.AiVoiceManager;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import u2.ImageInput;

import app.coroutine.AppUtils;

public final class MultiTypeHolder implements TagQueries, ImageInput,
        x2.ResourceConverter, ObjectConstructor, p6.ResultCallback, p6.FileCallback, d1.a_2, DownloadCallback {
    public static MultiTypeHolder instance;

    /**
     * Set by every constructor; toString switches on it, and the no-argument-role constructor uses
     * it to choose between a scheduler and plain maps.
     */
    public final int type;
    public final Object primary;
    public final Object secondary;
    /**
     * The only slot that is not final.
     */
    public Object value;

    /**
     * Creates the type-0 instance lazily under the class lock; the second null check inside the
     * lock keeps two racing threads from each building one.
     */
    public static MultiTypeHolder getInstance() {
        if (instance == null) {
            synchronized (MultiTypeHolder.class) {
                if (instance == null) {
                    instance = new MultiTypeHolder(0);
                }
            }
        }
        return instance;
    }

    public MultiTypeHolder(int type) {
        this.type = type;
        // Every type except 7 holds a task scheduler with its bookkeeping maps
        if (type != 7) {
            primary = new ConcurrentHashMap<>();
            secondary = new ConcurrentHashMap<>();
            value = new ScheduledThreadPoolExecutor(1, new WsThreadFactory());
            return;
        }
        // For type 7 all three slots are empty concurrent maps and no executor exists, so
        // scheduleTask's executor cast fails and is caught and logged there.
        this.value = new ConcurrentHashMap();
        this.primary = new ConcurrentHashMap();
        this.secondary = new ConcurrentHashMap();
    }

    public final void scheduleTask(ScheduledTaskConfig scheduledTaskConfig) {
        try {
            i_2 wrappedRunnable = new i_2(scheduledTaskConfig);
            final ScheduledFuture scheduledFuture;

            // Repeating tasks first run after delay and then wait interval milliseconds after each
            // run ends; one-shot tasks run once after delay.
            if (scheduledTaskConfig.repeating) {
                scheduledFuture = ((ScheduledThreadPoolExecutor) value).scheduleWithFixedDelay(wrappedRunnable,
                        scheduledTaskConfig.delay, scheduledTaskConfig.interval, TimeUnit.MILLISECONDS);
            } else {
                scheduledFuture = ((ScheduledThreadPoolExecutor) value).schedule(wrappedRunnable,
                        scheduledTaskConfig.delay, TimeUnit.MILLISECONDS);
            }
            ((ConcurrentHashMap) secondary).put(scheduledTaskConfig, wrappedRunnable);
            ((ConcurrentHashMap) primary).put(scheduledTaskConfig, scheduledFuture);
        } catch (Throwable th) {
            Logger.e("b", "sendTask failed.", th);
        }
    }

    public MultiTypeHolder(Object value, Object primary, Object secondary, int type) {

        this.type = type;
        this.value = value;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Takes the slots in a different order from the four-argument constructor; extra is not
     * stored.
     */
    public MultiTypeHolder(Object secondary, Object value, Object primary, int type, int extra) {
        this.type = type;
        this.secondary = secondary;
        this.value = value;
        this.primary = primary;
    }

    @Override // u2.ImageInput
    public final ImageHeaderParser.ImageType getImageType() throws IOException {
        List list = (List) primary;
        return AppUtils.getImageTypeFromBuffer(list, d3.BufferUtils.prepare((ByteBuffer) value));
    }

    @Override // u2.ImageInput
    public final int getImageOrientation() throws IOException {
        List list = (List) primary;
        ByteBuffer buffer = d3.BufferUtils.prepare((ByteBuffer) value);
        AiVoiceManager arrayPool = (AiVoiceManager) secondary;
        // Returns -1 without reading when the prepared buffer is null.
        return buffer == null ? -1 : AppUtils.getOrientation(list, new PreferenceStore(buffer, 4, arrayPool));
    }

    @Override // u2.ImageInput
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        ByteBuffer buffer = d3.BufferUtils.prepare((ByteBuffer) value);
        return BitmapFactory.decodeStream(new d3.BufferInputStream(buffer), null, options);
    }

    /**
     * Bitmap drawables are unwrapped and passed to primary, with value serving as the cache for
     * the wrapper. Animated drawables go to secondary unchanged. Any other drawable yields null.
     */
    @Override
    public final HeaderAdapter transform(HeaderAdapter resource, ResourceOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((x2.ResourceConverter) primary).transform(
                    u2.BitmapWrapper.wrap(((BitmapDrawable) drawable).getBitmap(), (o2.BitmapCache) value), options);
        }
        if (drawable instanceof w2.AnimatedDrawable) {
            return ((x2.ResourceConverter) secondary).transform(resource, options);
        }
        return null;
    }

    @Override
    public final void finish() {
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        app.bridge.CommonUtils.requireValue(value);
        throw null;
    }

    /**
     * Returns the distinct tags stored for one work spec id; a null id is bound as SQL NULL, which
     * matches no row under the equality test.
     */
    public final ArrayList getTagsByWorkSpecId(String str) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        ((androidx.room.RoomDatabase) this.value).assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d_2.l0((androidx.room.RoomDatabase) this.value, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL tag column becomes a null list entry rather than being skipped.
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when reading throws, so the pooled
            // query is always returned.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final View g() {
        return (ConstraintLayout) value;
    }

    public MultiTypeHolder(androidx.viewpager2.adapter.e_2 adapter, androidx.fragment.app.a0_2 fragment, FrameLayout layout) {

        type = 3;
        this.secondary = adapter;
        value = fragment;
        primary = layout;
    }

    @Override // c9.DownloadCallback
    public final void onDownloadFailed(IOException iOException) {

        Logger2.log("OtaModelImpl", "Download failed: " + iOException.getMessage());
        // The callback is posted to the handler held by secondary, so it runs on that handler's
        // thread instead of the network thread.
        Handler handler = (Handler) ((v_2) this.secondary).g;
        k0_2 task = new k0_2((IUpgradeCallback) primary, 28, iOException);
        handler.post(task);
    }

    @Override // c9.DownloadCallback
    public final void onResponse(RealCall call, Response response) {
        if (response.isSuccessful() && response.body() != null) {
            // Locale.ENGLISH keeps the formatting independent of the device locale; for example,
            // value "1.0.3" gives "firmware_upgrade_YF_1.0.3.ufw".
            String fileName = String.format(Locale.ENGLISH, "firmware_upgrade_%s_%s.ufw", "YF", (String) value);
            DownloadListener listener = new DownloadListener(1, this);
            // Write the firmware on a background thread
            new Thread(new androidx.emoji2.text.n_2(fileName, listener, response, 9)).start();
        } else {
            // A failed status or a missing body both end in the same posted failure callback, and
            // no file is written.
            Handler handler = (Handler) ((v_2) this.secondary).g;
            handler.post(new androidx.activity.d_2(22, (IUpgradeCallback) primary));
        }
    }

    @Override // p6.ResultCallback
    public final void onMediaInfoChanged(Object object) {

        // Only positive sizes replace the stored ones. For example, with a stored width of 1280
        // and a new size of 0x720, the media becomes 1280x720, and that pair is what the callback
        // receives.
        n6.MediaSize mediaSize = (n6.MediaSize) object;
        int width = mediaSize.width;
        if (width > 0) {
            ((LocalMedia) value).setWidth(width);
        }
        int height = mediaSize.height;
        if (height > 0) {
            ((LocalMedia) value).setHeight(height);
        }
        if (primary != null) {
            ((p6.ResultCallback) primary).onMediaInfoChanged(
                    new int[]{((LocalMedia) value).getWidth(), ((LocalMedia) value).getHeight()});
        }
    }

    @Override // p6.FileCallback
    public final void onFileSaved(String str, String str2) {
        // An empty key means there is nothing to match, so the result list is dispatched at once.
        if (TextUtils.isEmpty(str)) {
            ((i6.SelectionHandler) secondary).dispatchResult((ArrayList) value);
            return;
        }
        // primary maps each pending file key to its media, and each saved file removes its own
        // entry.
        LocalMedia localMedia = (LocalMedia) ((ConcurrentHashMap) primary).get(str);
        if (localMedia != null) {
            if (StorageCheck.isScopedStorage()) {
                // Under scoped storage a new path is taken only inside app-private directories,
                // and then it also replaces the sandbox path. The entry is removed from pending
                // either way.
                if (!TextUtils.isEmpty(str2) && (str2.contains("Android/data/")
                        || str2.contains("data/user/"))) {
                    localMedia.setCompressPath(str2);
                    localMedia.setCompressed(!TextUtils.isEmpty(str2));
                    localMedia.setSandboxPath(localMedia.getCompressPath());
                }
            } else {
                localMedia.setCompressPath(str2);
                // An empty new path marks the media as not compressed.
                localMedia.setCompressed(!TextUtils.isEmpty(str2));
            }
            ((ConcurrentHashMap) primary).remove(str);
        }
        // All pending files handled
        if (((ConcurrentHashMap) primary).size() == 0) {
            ((i6.SelectionHandler) secondary).dispatchResult((ArrayList) value);
        }
    }

    public MultiTypeHolder(androidx.room.RoomDatabase database) {

        this.type = 4;
        this.value = database;
        // Both helpers get this holder and the same database as the value slot, so they share it
        // with getTagsByWorkSpecId.
        this.primary = new app.work.DaoAdapter(this, database, 6);
        this.secondary = new app.work.DaoStatement(this, database, 2);
    }

    public MultiTypeHolder(GlobalState first, GlobalState second) {

        // value stays null here, so toString prints no row values for a holder built this way.
        this.type = 2;
        this.secondary = first;
        this.primary = second;
    }

    @Override
    public final String toString() {
        switch (type) {
            default:
                return super.toString();
            case 2:
                k.ValueRow row = (k.ValueRow) value;
                String s = "[ ";
                if (row != null) {
                    // The row's values must hold at least nine entries. Each of the first nine is
                    // appended followed by a space, and a null row skips the loop.
                    for (int i = 0; i < 9; i++) {
                        s = app.bridge.CommonUtils.newBuilder(s).append(((k.ValueRow) value).values[i]).append(" ").toString();
                    }
                }
                return TaskHelper.join(s, "] ").append((k.ValueRow) value).toString();
        }
    }
}
