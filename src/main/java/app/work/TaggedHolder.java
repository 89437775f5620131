/*
 * A multipurpose holder whose two untyped slots, payload and extra, get their meaning from the
 * constructor that ran and from the int kind. Each interface method casts those slots to the types
 * it expects. Depending on setup it backs a size-and-config keyed bitmap store, an image
 * orientation reader, a cache-key hash generator, bottom-sheet insets handling, a device unbind
 * confirmation, picker formatters and callbacks, color and position arrays, and Room queries over
 * the dependency table. Each method must be paired with a constructor that filled the slots with
 * matching types, or the casts throw ClassCastException.
 */
package app.work;

import android.bluetooth.BluetoothDevice;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.b1_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.bytedance.frameworks.baselib.network.http.RequestHandler;
import com.bytedance.frameworks.baselib.network.http.util.URIUtils;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.DocumentBindingActivity;

import app.api.ApiClient;
import app.bridge.MultiTypeHandler;
import app.coroutine.AppUtils;
import app.device.HistoryStore;
import app.device.TagMatchPredicate;
import app.device.report.BluetoothEnablePrompt;
import app.device2.DeviceCallback;
import app.device2.DeviceViewModel;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.ItemFormatter;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.listener.DispatchCallback;
import binding.IncludeTitleBarBinding;
import binding.TitleBarConfig;
import bitmappool.ByteArrayPool;
import bitmappool.KeyPool;
import pool.PoolKey;
import bitmappool.PoolStrategy;
import cache.DigestContainer;
import callback.ActionCallback;
import cancellation.CancelListener;
import check.Checks;
import decode.TargetSizeListener;
import androidx.core.graphics.Insets;
import imageload.CacheKey;
import imageload.DecodeOptions;
import imageload.HeaderParser;
import imageload.OrientationReader;
import imageresource.RecyclableStream;
import imageresource.ResourceHolder;
import netcall.CallAdapter;
import netcall.PendingCall;
import netcall.RemoteCall;
import picker.PickerHost;
import pool.ObjectPool;
import request.RequestCallback;
import screen.PermissionHost;
import sheet.SheetBehavior;
import sheet.SheetInsetsConfig;
import task.TaskHandle;
import util.ImageUtils;
import util.SizedCache;
import viewcompat.InsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class TaggedHolder implements CancelListener, OrientationReader, PoolStrategy, CallAdapter, RequestHandler, ActionCallback, InsetsListener, ObjectConstructor, RequestCallback, OnIndexSelectedListener, DialogActionListener, ItemFormatter, wheel.WheelAdapter {
    /**
     * Chooses behavior in onCancel and toString: 3 cancels a TaskHandle, 4 and 6 pick custom text.
     * Constructors set it to 0, 1, 2 or 15, or to the value passed in.
     */
    public final int kind;
    /**
     * Primary slot; depending on the constructor it holds, for example, a KeyPool, SizedCache,
     * RoomDatabase, Messenger, LinkedList or int array.
     */
    public Object payload;
    public Object extra;
    /**
     * Read only by toString for kind 4; none of these constructors assigns name or version, so
     * they start null.
     */
    public String name;
    public String version;

    /**
     * Sets only kind; the second argument is ignored and both slots stay null.
     */
    public TaggedHolder(int kind, Object unused) {
        this.kind = kind;
    }

    public TaggedHolder(Object extra, int kind, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Same as the previous constructor apart from argument order; both store the values unchanged.
     */
    public TaggedHolder(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * payload must be a String[][]; returns column 1 of the row at index year, so year 2 reads
     * payload[2][1]. An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final String format(int year, String unused) {
        return ((String[][]) this.payload)[year][1];
    }

    /**
     * Produces text such as "[100x50], ARGB_8888"; a null config is appended as "null".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        StringBuilder result = new StringBuilder();
        result.append("[");
        result.append(width);
        result.append("x");
        result.append(height);
        result.append("], ");
        result.append(config);
        return result.toString();
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final int getSize(Bitmap value) {
        return ImageUtils.getBitmapByteSize(value);
    }

    /**
     * payload must be a KeyPool and extra an ActionHolder. A key from the pool is set to width,
     * height and config, and that key is used to take the last matching value.
     */
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        KeyPool poolHolder = (KeyPool)this.payload;
        PoolKey key = (PoolKey)poolHolder.acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap)((ActionHolder)this.extra).takeLastValue(key);
    }

    /**
     * Fills the key the same way get does, so put and get agree on which three fields form the
     * lookup key.
     */
    @Override
    public final void put(Bitmap bitmap) {
        KeyPool poolHolder = (KeyPool)this.payload;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        PoolKey key = (PoolKey)poolHolder.acquire();
        key.width = width;
        key.height = height;
        key.config = config;
        ((ActionHolder)this.extra).putValue(key, bitmap);
    }

    @Override
    public final String logBitmap(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    /**
     * The orientation is read from a stream opened on the rewound file descriptor.
     */
    @Override
    public final int readOrientation(HeaderParser decoder) throws IOException {
        // payload must be the descriptor rewinder (n_2) and extra a ByteArrayPool. The descriptor
        // is rewound before it is read.
        RecyclableStream iStream = null;

        int orientation;
        try {
            // A new FileInputStream is opened on the descriptor and wrapped so that reads use
            // buffers from the pool in extra.
            FileInputStream fis = new FileInputStream(((com.bumptech.glide.load.data.n_2)this.payload).a().getFileDescriptor());
            iStream = new RecyclableStream(fis, (ByteArrayPool)this.extra);
            orientation = decoder.getOrientation(iStream, (ByteArrayPool)this.extra);
        } finally {
            if (iStream != null) {
                // Runs in finally, so the wrapper is released even when getOrientation throws.
                iStream.release();
            }
            // Rewinds the descriptor for the next reader
            ((com.bumptech.glide.load.data.n_2)this.payload).a();

        }
        return orientation;
    }

    /**
     * Unbind flow: it disconnects the device if it is the one in use, removes it from saved
     * history when it is set to auto-connect, then asks the server to unbind it by id.
     */
    @Override
    public final void onConfirm() {
        RCSPController controller = RCSPController.getInstance();
        BluetoothDevice usingDevice = controller.getUsingDevice();
        DeviceInfo deviceInfo = (DeviceInfo)this.payload;
        // The null check comes first, so the MAC comparison runs only while some device is
        // connected.
        if (usingDevice != null && deviceInfo.getMac().equals(usingDevice.getAddress())) {
            controller.disconnectDevice(usingDevice);
        }

        if (HistoryStore.getInstance(((BluetoothEnablePrompt)this.extra).fragment.getActivity()).isAutoConnect(((DeviceInfo)this.payload).getMac())) {
            HistoryStore store = HistoryStore.getInstance(((BluetoothEnablePrompt)this.extra).fragment.getActivity());
            String mac = ((DeviceInfo)this.payload).getMac();
            // A null or empty MAC skips the history rewrite entirely.
            if (!TextUtils.isEmpty(mac)) {
                List history = store.loadHistory();
                // Entries matched by TagMatchPredicate for this MAC are dropped, and the pruned
                // list is saved back.
                history.removeIf(new TagMatchPredicate(mac, 1));
                store.saveHistory(history);
            }
        }

        DeviceViewModel viewModel = ((BluetoothEnablePrompt)this.extra).fragment.deviceViewModel;
        String id = ((DeviceInfo)this.payload).getId();
        DispatchCallback callback = new DispatchCallback(27, this);
        ApiClient apiClient = viewModel.repository;
        // With no repository, no request is sent and the DispatchCallback built above never fires.
        if (apiClient != null) {
            apiClient.unbindDevice(id).enqueue(new DeviceCallback(viewModel, callback, 1));
        }
    }

    /**
     * payload holds the permission names and extra the PermissionHost that asks for them.
     */
    @Override
    public final void request() {
        ((PermissionHost)this.extra).askPermissions((String[])this.payload);

    }

    /**
     * Only kind 3 reacts, cancelling the TaskHandle in payload; every other kind returns with no
     * effect.
     */
    @Override
    public final void onCancel() {
        switch(this.kind) {
            case 3:
                ((TaskHandle)this.payload).cancel();
                break;
            default:
                return;
        }
    }

    /**
     * payload must already be a java.lang.reflect.Type.
     */
    @Override
    public final Type getType() {
        return (Type)this.payload;
    }

    /**
     * Never builds an object: it always throws JsonIOException, using the String in payload as the
     * message.
     */
    @Override
    public final Object construct() {
        throw new JsonIOException((String)this.payload);
    }

    /**
     * extra must be the PermissionHost whose flow is resumed.
     */
    @Override
    public final void execute() {
        PermissionHost instance = (PermissionHost)this.extra;
        // Reads the static field before continuing
        Object unused = PermissionHost.SENTINEL;
        instance.continueFlow();
    }

    /**
     * True when extra is non-null; a null extra casts cleanly and gives false, while a non-Boolean
     * extra throws ClassCastException.
     */
    public final boolean hasValue() {
        return (Boolean)this.extra != null;
    }

    /**
     * payload is the option list. The entry at value becomes the wearing duration before
     * updateUserInfo runs, so the update sees the new value.
     */
    @Override
    public final void onSelected(int value) {
        ((DocumentBindingActivity)this.extra).dossier.setWearingDuration((String)((List)this.payload).get(value));
        ((DocumentBindingActivity)this.extra).updateUserInfo();
    }

    /**
     * TargetSizeListener receives the target size and options while decoding. A result that is not
     * an AnimatedImageDrawable throws IOException instead of being wrapped; on success the
     * drawable is wrapped in a ResourceHolder tagged 2.
     */
    public static ResourceHolder decodeAnimatedDrawable(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new TargetSizeListener(width, height, options));
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        } else {
            return new ResourceHolder(2, (AnimatedImageDrawable)drawable);
        }
    }

    /**
     * Pads to two digits. In the 12-hour branch, 0 becomes 24 and then 12, giving "12", and 15
     * becomes 3, giving "03". Outside that branch 7 gives "07" and 10 gives "10".
     */
    @Override
    public final String formatItem(Object unit) {
        PickerHost picker = (PickerHost)this.payload;
        int minute = (Integer)unit;
        // In 12-hour mode 0 shows as 12 and hours past noon wrap around
        if (((TimeWheelLayout)((IncludeTitleBarBinding)picker).content).l()) {
            if (minute == 0) {
                minute = 24;
            }

            if (minute > 12) {
                minute -= 12;
            }
        }

        StringBuilder temp = new StringBuilder();
        if (minute < 10) {
            temp.append("0");
        } else {
            temp.append("");
        }

        temp.append(minute);
        return temp.toString();
    }

    /**
     * Kind 4 prints name and version. Kind 6 prints the ActionHolder in extra, which the
     * single-int constructor creates for that value. Every other kind falls back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        StringBuilder builder;
        switch(this.kind) {
            case 4:
                builder = new StringBuilder();
                builder.append("RomInfo{name=").append(this.name).append(", version=").append(this.version).append("}");
                return builder.toString();
            case 6:
                builder = new StringBuilder();
                builder.append("AttributeStrategy:\n  ").append((ActionHolder)this.extra);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Polls the same ActionHolder that put fills and casts the value to Bitmap.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap)((ActionHolder)this.extra).pollLastValue();
    }

    /**
     * Any RuntimeException while building the URI from the payload string yields null instead of
     * propagating.
     */
    @Override
    public final URI getURI() {
        try {
            return URIUtils.safeCreateUri((String)this.payload);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The PendingCall is returned unchanged and used directly as the RemoteCall.
     */
    @Override
    public final RemoteCall adapt(PendingCall proxy) {
        return proxy;
    }

    /**
     * extra may be null. Any Throwable from cancel is swallowed, so abort never throws.
     */
    @Override
    public final void abort() {
        try {
            RemoteCall output = (RemoteCall)this.extra;
            if (output != null) {
                output.cancel();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Looks up a hex digest for key in the SizedCache in payload. On a miss it borrows a
     * DigestContainer from the ObjectPool in extra, feeds the key into its MessageDigest,
     * hex-encodes the bytes and returns the container in finally. Hashing runs outside the cache
     * lock, so concurrent misses for the same key may both compute; because the input is the same,
     * the result is the same. The hash is put back into the cache on both paths.
     */
    public final String getHashKey(CacheKey key) {
        String hash;
        synchronized((SizedCache)this.payload) {
            hash = (String)((SizedCache)this.payload).get(key);
        }

        if (hash == null) {
            Object pooled = ((ObjectPool)this.extra).acquire();
            Checks.checkNotNull(pooled);
            DigestContainer container = (DigestContainer)pooled;
            try {
                key.updateDigest(container.messageDigest);
                byte[] digest = container.messageDigest.digest();
                char[] hashChars = ImageUtils.HASH_CHARS;
                // Hex-encodes the digest into the shared buffer
                synchronized(hashChars) {
                    // Each byte yields two characters, high nibble first. A byte of value 165
                    // writes HEX_DIGITS[10] at position 2i and HEX_DIGITS[5] at 2i+1.
                    for (int i = 0; i < digest.length; i++) {
                        int value = digest[i] & 0xff;
                        int index = i * 2;
                        char[] hexDigits = ImageUtils.HEX_DIGITS;
                        hashChars[index] = hexDigits[value >>> 4];
                        hashChars[index + 1] = hexDigits[value & 0xf];
                    }
                    // The String copies the whole shared buffer while its lock is still held, so
                    // another thread cannot overwrite the characters before they are copied.
                    hash = new String(hashChars);
                }
            } finally {
                ((ObjectPool)this.extra).release(container);
            }
        }

        synchronized((SizedCache)this.payload) {
            ((SizedCache)this.payload).put(key, hash);
            return hash;
        }
    }

    /**
     * Here the parameter named insets is the view and padding is the window insets. Flags on the
     * SheetBehavior decide which sides receive extra padding or margins. The saved left, right and
     * bottom values come from extra.
     */
    @Override
    public final WindowInsetsCompat onApplyInsets(View insets, WindowInsetsCompat padding) {
        SheetInsetsConfig delegate = (SheetInsetsConfig)this.payload;
        b1_2 relativePadding = (b1_2)this.extra;
        int left = relativePadding.b;
        int right = relativePadding.d;
        int bottom = relativePadding.e;
        Insets systemBarsInsets = padding.getInsets(7);
        Insets imeInsets = padding.getInsets(32);
        SheetBehavior bottomSheetBehavior = (SheetBehavior)delegate.behavior;
        bottomSheetBehavior.w = systemBarsInsets.top;
        // z swaps which saved side feeds the left and right padding. Example: with z true, saved
        // left 8 and right 16, and a system left inset of 24, the left padding becomes 16 + 24 =
        // 40.
        boolean z = com.bumptech.glide.e_2.x(insets);
        int bottomPadding = insets.getPaddingBottom();
        int leftPadding = insets.getPaddingLeft();
        int rightPadding = insets.getPaddingRight();
        int bottomPadding2;
        // When o is set, the bottom padding becomes the saved bottom plus the window's bottom
        // inset, and that inset is also stored in v.
        if (bottomSheetBehavior.o) {
            bottomPadding2 = padding.getSystemWindowInsetBottom();
            bottomSheetBehavior.v = bottomPadding2;
            bottomPadding = bottom + bottomPadding2;
        }

        if (bottomSheetBehavior.p) {
            bottomPadding2 = z ? right : left;
            leftPadding = bottomPadding2 + systemBarsInsets.left;
        }

        if (bottomSheetBehavior.q) {
            bottomPadding2 = systemBarsInsets.right;
            // bottom is reused as a scratch value here; its saved bottom was already used above.
            bottom = z ? left : right;
            rightPadding = bottomPadding2 + bottom;
        }

        // The view's layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)insets.getLayoutParams();
        boolean needsUpdate = false;
        int bottomMargin2;
        if (bottomSheetBehavior.s && layoutParams.leftMargin != systemBarsInsets.left) {
            bottomMargin2 = systemBarsInsets.left;
            layoutParams.leftMargin = bottomMargin2;
            needsUpdate = true;
        }

        if (bottomSheetBehavior.t && layoutParams.rightMargin != systemBarsInsets.right) {
            bottomMargin2 = systemBarsInsets.right;
            layoutParams.rightMargin = bottomMargin2;
            needsUpdate = true;
        }

        if (bottomSheetBehavior.u && layoutParams.topMargin != systemBarsInsets.top) {
            bottomMargin2 = systemBarsInsets.top;
            layoutParams.topMargin = bottomMargin2;
            needsUpdate = true;
        }

        // setLayoutParams is called only when a margin actually changed, so no layout request is
        // made when nothing differs.
        if (needsUpdate) {
            insets.setLayoutParams(layoutParams);
        }

        // Top padding is kept as it is; only left, right and bottom are replaced.
        insets.setPadding(leftPadding, insets.getPaddingTop(), rightPadding, bottomPadding);
        if (delegate.applyGestureInsets) {
            bottomSheetBehavior.m = imeInsets.bottom;
        }

        // The behavior's I() runs only when bottom insets or gesture insets were applied. The
        // insets object is then returned unchanged.
        if (bottomSheetBehavior.o || delegate.applyGestureInsets) {
            bottomSheetBehavior.I();
        }

        return padding;
    }

    /**
     * Kind 1: the binder is wrapped in a Messenger in payload, and the Bundle is kept in extra.
     */
    public TaggedHolder(IBinder target, Bundle args) {
        this.kind = 1;
        this.payload = new Messenger(target);
        this.extra = args;
    }

    /**
     * Kind 15: a new TitleBarConfig is added to the shared binding's LinkedList and then
     * configured. Because it is the same object, the list entry sees these settings. extra keeps
     * the PreferenceStore.
     */
    public TaggedHolder(PreferenceStore prefStore) {
        this.kind = 15;
        this.payload = new TitleBarConfig();
        IncludeTitleBarBinding manager = IncludeTitleBarBinding.getInstance();
        ((LinkedList)manager.content).add((TitleBarConfig)this.payload);
        ((TitleBarConfig)this.payload).type = 1;
        ((TitleBarConfig)this.payload).enabled = true;
        ((TitleBarConfig)this.payload).persistent = false;
        ((TitleBarConfig)this.payload).visible = false;
        ((TitleBarConfig)this.payload).wrapped = false;
        this.extra = prefStore;
    }

    /**
     * Kind 2: payload and extra become parallel int and float arrays indexed alike. ts must have
     * at least as many entries as iplist, and a null element fails when unboxed.
     */
    public TaggedHolder(ArrayList iplist, ArrayList ts) {
        this.kind = 2;
        int slowSize = iplist.size();
        this.payload = new int[slowSize];
        this.extra = new float[slowSize];

        for(int i = 0; i < slowSize; ++i) {
            ((int[])this.payload)[i] = (Integer)iplist.get(i);
            ((float[])this.extra)[i] = (Float)ts.get(i);
        }

    }

    /**
     * Kind 2 with two colors placed at positions 0 and 1.
     */
    public TaggedHolder(int startColor, int endColor) {
        this.kind = 2;
        this.payload = new int[]{startColor, endColor};
        this.extra = new float[]{0.0F, 1.0F};
    }

    /**
     * Kind 2 with three colors, the middle one at 0.5.
     */
    public TaggedHolder(int startColor, int middleColor, int endColor) {
        this.kind = 2;
        this.payload = new int[]{startColor, middleColor, endColor};
        this.extra = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 7 sets a SizedCache of 1000 plus a request from AppUtils. Kind 16 sets an empty
     * LinkedList with a plain Object in extra. Any other value, such as 6, sets the KeyPool and
     * ActionHolder that get, put and removeLast use.
     */
    public TaggedHolder(int lineHeight) {
        this.kind = lineHeight;
        switch(lineHeight) {
            case 7:
                this.payload = new SizedCache(1000L);
                this.extra = AppUtils.newRequest(10, new MultiTypeHandler(10, this));
                return;
            case 16:
                this.payload = new LinkedList();
                this.extra = new Object();
                return;
            default:
                this.payload = new KeyPool(0);
                this.extra = new ActionHolder(6);
        }
    }

    /**
     * Kind 0: payload is the database used by the two query methods below, and extra is a
     * StatementAdapter built on it.
     */
    public TaggedHolder(RoomDatabase targetTime) {
        this.kind = 0;
        this.payload = targetTime;
        this.extra = new StatementAdapter(this, targetTime, 0);
    }

    /**
     * Returns every work_spec_id whose prerequisite is id. A null id binds SQL NULL, which matches
     * no row under =, so the list comes back empty.
     */
    public final ArrayList getDependentWorkIds(String id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        ((RoomDatabase)this.payload).assertNotSuspendingTransaction();
        Object result = com.bumptech.glide.d_2.l0((RoomDatabase)this.payload, statement);

        ArrayList infoList;
        try {
            // The list is sized from the row count, and a NULL column value is added as null.
            infoList = new ArrayList(((Cursor)result).getCount());

            while(((Cursor)result).moveToNext()) {
                String temp;
                if (((Cursor)result).isNull(0)) {
                    temp = null;
                } else {
                    temp = ((Cursor)result).getString(0);
                }

                infoList.add(temp);
            }
        } finally {
            ((Cursor)result).close();
            // Cursor close and statement release both run even when reading throws.
            statement.release();
        }

        return infoList;
    }

    /**
     * The query yields 1 when no prerequisite of id is in a state other than 2, and 0 otherwise.
     * Example: two prerequisites, one in state 2 and one in state 1, give COUNT 1, then 0, so the
     * result is false. An empty cursor also returns false.
     */
    public final boolean hasNoUnfinishedPrerequisites(String id) {
        boolean result = true;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }

        ((RoomDatabase)this.payload).assertNotSuspendingTransaction();
        Cursor rawCursor = com.bumptech.glide.d_2.l0((RoomDatabase)this.payload, statement);

        try {
            if (!rawCursor.moveToFirst()) {
                return false;
            }

            int temp = rawCursor.getInt(0);
            if (temp == 0) {
                result = false;
            }
            return result;
        } finally {
            rawCursor.close();
            statement.release();
        }
    }
}
