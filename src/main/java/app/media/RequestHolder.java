/*
 * Bundles several unrelated roles into one holder whose three untyped slots obj, list and holder
 * are read only through casts, so each method works only on an instance whose constructor put the
 * matching types in those slots. The int constructor with any value other than 3 or 7 sets up a
 * byte-array pool, an open-stream map and a path set, which openStream, openFile, getBytes and
 * cacheBytes share. The descriptor constructor feeds decodeBitmap, parseAll and getImageType, and
 * a permission config in holder feeds requestPermissions. A method called on an instance of the
 * wrong shape fails with a ClassCastException, or a NullPointerException where the slot is null.
 * toString switches on kind to render a log header for kind 4, a config line for kind 6, and the
 * default Object text otherwise.
 */
package app.media;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.p0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.FragmentManager;

import app.async.AsyncCallback;
import app.async.CallbackWrapper;
import app.async.ExecutorCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.n_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.ttnet.org.chromium.net.impl.i0_2;
import com.ttnet.org.chromium.net.impl.m0_2;

import app.input.InputContentSource;
import app.log.Logger2;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import bitmappool.ByteArrayPool;
import bufferedio.MarkableInputStream;

import app.image.BitmapSource;

import app.coroutine.AppUtils;
import app.work.TaggedHolder;
import app.work.ActionHolder;
import app.collection.GroupedMap;
import app.compat.RationaleCompat31;
import app.compat.RationaleCompat32;
import app.compat.RationaleCompatLegacy;
import app.device.ResIds;
import app.keys.KeyPool;
import retry.RetryPolicy;
import app.permission.ResultListener;
import app.permission.PermissionDialogConfig;
import app.picture.listener.KeyValueCallback;
import app.picture.listener.ResultCallback;
import app.picture.model.Result;
import app.picture.ui.MediaSelectorFragment;
import app.pool.ArrayCachePool;
import app.ui.binding.RootViewProvider;
import app.util.AppHelper;

public final class RequestHolder implements InputContentSource, BitmapSource, 
        ResultCallback, KeyValueCallback, m0_2, RootViewProvider, CallbackWrapper {
    /**
     * Created lazily by getInstance through the int constructor with 0, so it has the pool, stream
     * map and path set layout.
     */
    public static RequestHolder instance;
    public static RequestHolder defaultInstance;
    // What obj, list and holder hold depends on kind.
    public Object obj;
    public Object list;
    public Object holder;
    /**
     * Set once by every constructor: 6 for the context and retry policy form, 5 for the file
     * descriptor form, 4 for the log header form, 1 for the location form, and the caller's value
     * for the others; only toString reads it.
     */
    public final int kind;

    /**
     * Kind 6 layout: obj is the context, holder the retry policy and list stays null, which
     * toString prints as wsUrls=null.
     */
    public RequestHolder(Context context, RetryPolicy retryPolicy) {
        this.kind = 6;
        this.obj = context;
        this.list = null;
        this.holder = retryPolicy;
    }

    /**
     * Double-checked locking: the unsynchronized first test skips the lock once the instance
     * exists, and the second test inside the lock stops two racing threads from each building one.
     */
    public static RequestHolder getInstance() {
        if (instance == null) {
            synchronized (RequestHolder.class) {
                if (instance == null) {
                    instance = new RequestHolder(0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 5 layout used by the bitmap and header methods: obj is the byte-array pool, list the
     * List handed to AppUtils, and holder is built from the descriptor; the pool is null-checked
     * before the list.
     */
    public RequestHolder(ParcelFileDescriptor pfd, List list, ByteArrayPool context) {
        this.kind = 5;
        AppHelper.checkNotNull(context);
        this.obj = context;
        AppHelper.checkNotNull(list);
        this.list = (Object)list;
        this.holder = new n_2(pfd);
    }

    /**
     * Decodes straight from the descriptor held in holder on each call, without a stream, and
     * passes the options through so the caller controls bounds-only decoding or sampling.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options opts) {
        return BitmapFactory.decodeFileDescriptor(((n_2)this.holder).a().getFileDescriptor(), null, opts);
    }

    /**
     * Hands AppUtils the list from list together with a new TaggedHolder over the same holder and
     * pool on every call, so no per-call state is kept here.
     */
    @Override
    public int parseAll() throws IOException {
        return AppUtils.getOrientation((List)this.list, new TaggedHolder((n_2)this.holder, (ByteArrayPool)this.obj, 5));
    }

    /**
     * Same delegation as parseAll but with an ActionHolder, so both lookups read through the one
     * descriptor held in holder.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        return AppUtils.getType((List)this.list, new ActionHolder((n_2)this.holder, 4, (ByteArrayPool)this.obj));
    }

    /**
     * Kind 4 layout used by toString: list and holder are insertion-ordered maps, so entries print
     * in the order they were added, and obj is the title placed in the header line.
     */
    public RequestHolder() {
        this.kind = 4;
        this.list = new LinkedHashMap<String, String>();
        this.holder = new LinkedHashMap<String, String>();
        this.obj = "Log";
    }

    /**
     * Needs the pool layout from the int constructor, where list is the stream map keyed by URI
     * text and obj the set of keys opened so far.
     */
    public MarkableInputStream openStream(ContentResolver resolver, Uri uri) {
        MarkableInputStream is = null;
        try {
            is = new MarkableInputStream(resolver.openInputStream(uri));
            int length = is.available();
            // available() may be 0 or less when the length is unknown; the limit then falls back
            // to 8388608 bytes, which is 8 × 1024 × 1024.
            if (length <= 0) {
                length = 8388608;
            }
            // The mark lets readers reset to the start after peeking, as long as they read no more
            // than the marked limit.
            is.mark(length);
            ((ConcurrentHashMap<String, MarkableInputStream>)this.list).put(uri.toString(), is);
            ((HashSet<String>)this.obj).add(uri.toString());
        } catch (Exception e) {
            // Errors are only printed: if opening fails the method returns null, but if available
            // or mark throws, the stream it already built is returned without being stored in the
            // map or set.
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Same steps as openStream but opens a file path and uses the path itself as the key, so a
     * second open of one path replaces the earlier map entry.
     */
    public MarkableInputStream openFile(String filePath) {
        MarkableInputStream is = null;
        try {
            is = new MarkableInputStream(new FileInputStream(filePath));
            int length = is.available();
            if (length <= 0) {
                length = 8388608;
            }
            is.mark(length);
            ((ConcurrentHashMap<String, MarkableInputStream>)this.list).put(filePath, is);
            ((HashSet<String>)this.obj).add(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * 3 leaves holder null and puts empty lists in obj and list; 7 puts only a permission config
     * in holder and leaves obj and list null; any other value builds the pool layout that the
     * stream and byte-array methods need.
     */
    public RequestHolder(int kind) {
        this.kind = kind;
        if (kind != 3) {
            if (kind != 7) {
                this.obj = new HashSet<>();
                this.list = new ConcurrentHashMap<>();
                this.holder = new ArrayCachePool();
                return;
            }
            this.holder = new PermissionDialogConfig();
            return;
        }
        this.obj = Collections.emptyList();
        this.list = Collections.emptyList();
    }

    /**
     * Stores the three slots as given, so the caller must supply the types that the methods it
     * later calls cast to.
     */
    public RequestHolder(Object obj, Object list, Object holder, int kind) {
        this.kind = kind;
        this.obj = obj;
        this.list = list;
        this.holder = holder;
    }

    // The trailing int only tells this constructor apart from the one above; note the different argument order.
    public RequestHolder(Object holder, Object obj, Object list, int kind, int variant) {
        this.kind = kind;
        this.holder = holder;
        this.obj = obj;
        this.list = list;
    }

    /**
     * Kind 1 layout: list is the LocationManager that getLastLocation reads, obj the context, and
     * holder a fresh p0.
     */
    public RequestHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.holder = new p0();
        this.obj = context;
        this.list = locationManager;
    }

    /**
     * Runs under the pool's lock and looks for the smallest cached length at or above n, which it
     * uses only when the check below allows; otherwise it asks for exactly n.
     */
    public byte[] getBytes(int n) {
        final ArrayCachePool pool = (ArrayCachePool)this.holder;
        final Class<?> type = byte[].class;
        Object array;
        synchronized (pool) {
            final Integer value = (Integer)pool.getSizes(type).ceilingKey(n);
            boolean useCeiling = false;
            if (value != null) {
                final int currentSize = pool.currentSize;
                // The ceiling is taken when the pool is empty, when maxSize / currentSize (integer
                // division) is at least 2, or when the ceiling is at most 8 × n. For example, with
                // n = 100, a ceiling of 1000 and maxSize 4 MB at currentSize 3 MB, 4/3 is 1 and
                // 1000 exceeds 800, so exactly 100 is requested.
                if (!(currentSize != 0 && pool.maxSize / currentSize < 2) || value.intValue() <= n * 8) {
                    useCeiling = true;
                }
            }
            if (useCeiling) {
                array = pool.getForKey(((KeyPool)pool.keyPool).obtain(value.intValue(), type));
            }
            else {
                array = pool.getForKey(((KeyPool)pool.keyPool).obtain(n, type));
            }
        }
        return (byte[])array;
    }

    /**
     * Lists the holder map one key: value pair per line, in insertion order; toString appends it
     * after the device and app lines.
     */
    public String describeMap() {
        final StringBuilder sb = new StringBuilder();
        for (final Map.Entry<String, String> entry : ((LinkedHashMap<String, String>)this.holder).entrySet()) {
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * Valid only where obj holds a Type; it is returned without checks.
     */
    @Override
    public Type getType() {
        return (Type)this.obj;
    }

    /**
     * Returns null when the provider is disabled or when either call throws; the exception is
     * logged at debug level and not rethrown.
     */
    public Location getLastLocation(String provider) {
        try {
            if (((LocationManager)this.list).isProviderEnabled(provider)) {
                return ((LocationManager)this.list).getLastKnownLocation(provider);
            }
        }
        catch (Exception ex) {
            Log.d("TwilightManager", "Failed to get last known location", (Throwable)ex);
        }
        return null;
    }

    @Override
    public void run() {
        // compareAndSet lets only one caller move the counter from 5 to 4, so the delivery below
        // runs at most once for each such switch even if run is called from several threads.
        if (((i0_2)this.holder).d.h.compareAndSet(5, 4)) {
            ((i0_2)this.holder).a.k(((i0_2)this.holder).d, (Logger2)this.obj, (ByteBuffer)this.list);
        }
    }

    /**
     * Both permission hooks are empty, so calling them has no effect on this holder.
     */
    @Override
    public void requestPermission() {
    }

    @Override
    public void releasePermission() {
    }

    /**
     * Returns null whatever the slots hold.
     */
    @Override
    public Object getContentInfo() {
        return null;
    }

    /**
     * For this use obj must hold the content URI, list the ClipDescription and holder the link
     * URI, each returned as stored.
     */
    @Override
    public Uri getContentUri() {
        return (Uri)this.obj;
    }

    @Override
    public ClipDescription getDescription() {
        return (ClipDescription)this.list;
    }

    @Override
    public Uri getLinkUri() {
        return (Uri)this.holder;
    }

    @Override
    public View getView() {
        // Valid only where obj holds a ConstraintLayout.
        return (ConstraintLayout)this.obj;
    }

    /**
     * Returns an array to the pool under its lock, sizing it by element count times element width
     * before deciding whether to keep it.
     */
    public void cacheBytes(byte[] bytes) {
        final ArrayCachePool pool = (ArrayCachePool)this.holder;
        synchronized (pool) {
            final Class<?> type = bytes.getClass();
            final ArrayLengthAdapter adapter = (ArrayLengthAdapter)pool.getAdapter(type);
            final int length = adapter.getArrayLength(bytes);
            int elementSize;
            // Adapter type 0 counts 1 byte per element and any other type 4, so an int array of
            // length 10 is charged 40 bytes.
            switch (adapter.type) {
                case 0: {
                    elementSize = 1;
                    break;
                }
                default: {
                    elementSize = 4;
                    break;
                }
            }
            final int byteSize = elementSize * length;
            // Arrays larger than half of maxSize are dropped rather than pooled; with maxSize
            // 4194304, a 3000000-byte array exceeds 2097152 and is not kept.
            if (byteSize <= pool.maxSize / 2) {
                final PoolKey key = ((KeyPool)pool.keyPool).obtain(length, type);
                ((GroupedMap)pool.groupedMap).put(key, bytes);
                final Map sizes = pool.getSizes(type);
                final Integer current = (Integer)sizes.get(key.size);
                // The size map counts how many arrays of each length are pooled, which is the map
                // that getBytes searches for a ceiling.
                sizes.put(key.size, current != null ? 1 + current.intValue() : 1);
                pool.currentSize += byteSize;
                // Adding may push currentSize past maxSize, so eviction runs right away to bring
                // it back within the limit.
                pool.evictToSize(pool.maxSize);
            }
        }
    }

    /**
     * An empty or null key delivers the obj list at once; otherwise the LocalMedia registered
     * under the key gets the result path and is removed from the pending map.
     */
    @Override
    public void onFinish(String key, String resultPath) {
        if (TextUtils.isEmpty((CharSequence)key)) {
            ((MediaSelectorFragment)this.holder).onResultReady((ArrayList<LocalMedia>)this.obj);
        }
        else {
            final LocalMedia localMedia = ((ConcurrentHashMap<String, LocalMedia>)this.list).get(key);
            if (localMedia != null) {
                localMedia.setWatermarkPath(resultPath);
                ((ConcurrentHashMap<String, LocalMedia>)this.list).remove(key);
            }
            // Delivery happens when nothing is pending, so an unknown key or a repeated call after
            // the map has emptied delivers the same list again.
            if (((ConcurrentHashMap<String, LocalMedia>)this.list).size() == 0) {
                ((MediaSelectorFragment)this.holder).onResultReady((ArrayList<LocalMedia>)this.obj);
            }
        }
    }

    /**
     * Stores the three arrays in the config, then either reports success at once, reports cancel,
     * or starts a request through a fragment transaction.
     */
    public void requestPermissions(final String[] permissionsName, final String[] permissionsRational, final String[] permissionsSettings) {
        final PermissionDialogConfig permissionDialogConfig = (PermissionDialogConfig)this.holder;
        // Only the rationale and settings arrays are checked: both must be non-empty and of equal
        // length; the name array's length is not compared.
        if (permissionsRational.length <= 0 || permissionsSettings.length <= 0 || permissionsRational.length != permissionsSettings.length) {
            throw new IllegalArgumentException("permissionsName and permissionsRational must have same length");
        }
        permissionDialogConfig.permissions = permissionsName;
        permissionDialogConfig.rationales = permissionsRational;
        permissionDialogConfig.settingsRationales = permissionsSettings;
        // requested is cleared before each new request.
        permissionDialogConfig.requested = false;
        final PermissionDialogConfig mPermissionDialogConfig = (PermissionDialogConfig)this.holder;
        // When obj holds no activity, the context comes from the fragment in list; both being null
        // leaves the permission check below without a context.
        Context context = (FragmentActivity)this.obj;
        if (context == null) {
            context = ((a0_2)this.list).g();
        }
        final String[] mPermissionsName = mPermissionDialogConfig.permissions;
        boolean allGranted = true;
        // The scan stops at the first permission whose check returns anything but 0, and only an
        // all-zero pass calls onGranted.
        for (final String permission : mPermissionsName) {
            if (ResIds.checkSelfPermission(context, permission) != 0) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            ((PermissionDialogConfig)this.holder).resultListener.onGranted();
        }
        else {
            int permissionNum = 0;
            for (final String str : permissionsName) {
                FragmentActivity fragmentActivity = (FragmentActivity)this.obj;
                if (fragmentActivity == null) {
                    fragmentActivity = ((a0_2)this.list).e();
                }
                final int sdkInt = Build.VERSION.SDK_INT;
                boolean showRationale;
                // The branch order matters: below API 33 the notification permission counts as
                // needing no rationale before any SDK helper is asked; 32 and up, 31, and older
                // each use their own helper.
                if (sdkInt < 33 && TextUtils.equals((CharSequence)"android.permission.POST_NOTIFICATIONS", (CharSequence)str)) {
                    showRationale = false;
                }
                else if (sdkInt >= 32) {
                    showRationale = RationaleCompat32.shouldShowRationale(fragmentActivity, str);
                }
                else if (sdkInt == 31) {
                    showRationale = RationaleCompat31.shouldShowRationale(fragmentActivity, str);
                }
                else {
                    showRationale = RationaleCompatLegacy.shouldShowRationale(fragmentActivity, str);
                }
                if (showRationale) {
                    ++permissionNum;
                }
            }
            // The result listener is told of a cancel when every permission needs a rationale. Otherwise
            // the config is attached as a fragment that performs the request.
            if (permissionNum == permissionsName.length) {
                final ResultListener listener = ((PermissionDialogConfig)this.holder).resultListener;
                Arrays.asList(permissionsName);
                listener.onCancel();
            }
            else {
                // The activity's manager is preferred; if both obj and list are null,
                // fragmentManager keeps whatever the config held before.
                final FragmentActivity activity = (FragmentActivity)this.obj;
                if (activity != null) {
                    ((PermissionDialogConfig)this.holder).fragmentManager = activity.getSupportFragmentManager();
                }
                else {
                    final a0_2 fragment = (a0_2)this.list;
                    if (fragment != null) {
                        ((PermissionDialogConfig)this.holder).fragmentManager = fragment.f();
                    }
                }
                final FragmentManager fragmentManager = ((PermissionDialogConfig)this.holder).fragmentManager;
                final androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.g(0, (PermissionDialogConfig)this.holder, "PermissionRequestFragment", 1);
                transaction.d();
            }
        }
    }

    /**
     * With an Executor in list, callbacks are wrapped so they run on that executor; without one
     * the same callback object comes back unchanged.
     */
    @Override
    public Object wrapCallback(final AsyncCallback callback) {
        final Executor executor = (Executor)this.list;
        Object o;
        if (executor != null) {
            o = new ExecutorCallback(executor, callback);
        }
        else {
            o = callback;
        }
        return o;
    }

    /**
     * Only positive width and height overwrite the media in obj, so a zero or negative value keeps
     * the old size, and the callback in list then gets the media's current pair.
     */
    @Override
    public void applyResult(final Object attrs) {
        final Result result = (Result)attrs;
        final int width = result.width;
        if (width > 0) {
            ((LocalMedia)this.obj).setWidth(width);
        }
        final int height = result.height;
        if (height > 0) {
            ((LocalMedia)this.obj).setHeight(height);
        }
        final ResultCallback callback = (ResultCallback)this.list;
        if (callback != null) {
            callback.applyResult(new int[] { ((LocalMedia)this.obj).getWidth(), ((LocalMedia)this.obj).getHeight() });
        }
    }

    /**
     * Any kind other than 4 or 6 falls to the default Object text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 4: {
                final StringBuilder sb = new StringBuilder();
                // The same header line s closes the report, framing the output between two
                // identical lines.
                final String s = "************* " + (String)this.obj + " Head ****************\n";
                sb.append(s);
                for (final Map.Entry<String, String> entry : ((LinkedHashMap<String, String>)this.list).entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(": ");
                    sb.append(entry.getValue());
                    sb.append("\n");
                }
                sb.append("Rom Info           : ");
                // The ROM is detected once and cached in ResIds.romInfo.
                String manufacturer = "unknown";
                // The detection below runs only while ResIds.romInfo is null, and the new object
                // is stored before its fields are filled.
                TaggedHolder romInfo = ResIds.romInfo;
                if (romInfo == null) {
                    ResIds.romInfo = new TaggedHolder(4, null);
                    String brand;
                    try {
                        final String value = Build.BRAND;
                        if (!TextUtils.isEmpty(value)) {
                            brand = value.toLowerCase();
                        }
                        else {
                            brand = "unknown";
                        }
                    }
                    catch (Throwable ex) {
                        brand = "unknown";
                    }
                    try {
                        final String value = Build.MANUFACTURER;
                        if (!TextUtils.isEmpty(value)) {
                            manufacturer = value.toLowerCase();
                        }
                    }
                    catch (Throwable ex) {
                    }
                    // Groups are tried in fixed order against brand and manufacturer, and the
                    // first match wins, so a device matching two groups takes the earlier name.
                    if (ResIds.matchesRom(brand, manufacturer, ResIds.firstRomGroup)) {
                        ResIds.romInfo.name = ResIds.firstRomGroup[0];
                        final String version = ResIds.getSystemProperty("ro.build.version.emui");
                        // Only the part after the first underscore is kept when one exists, so a
                        // value such as x_y gives y, while a value with no underscore is used
                        // whole.
                        final String[] parts = version.split("_");
                        if (parts.length > 1) {
                            ResIds.romInfo.version = parts[1];
                        }
                        else {
                            ResIds.romInfo.version = version;
                        }
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.secondRomGroup)) {
                        ResIds.romInfo.name = ResIds.secondRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.vivo.os.build.display.id");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.thirdRomGroup)) {
                        ResIds.romInfo.name = ResIds.thirdRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.build.version.incremental");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.fourthRomGroup)) {
                        ResIds.romInfo.name = ResIds.fourthRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.build.version.opporom");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.fifthRomGroup)) {
                        ResIds.romInfo.name = ResIds.fifthRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.letv.release.version");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.sixthRomGroup)) {
                        ResIds.romInfo.name = ResIds.sixthRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.build.uiversion");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.seventhRomGroup)) {
                        ResIds.romInfo.name = ResIds.seventhRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.build.MiFavor_version");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.eighthRomGroup)) {
                        ResIds.romInfo.name = ResIds.eighthRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.rom.version");
                    }
                    else if (ResIds.matchesRom(brand, manufacturer, ResIds.ninthRomGroup)) {
                        ResIds.romInfo.name = ResIds.ninthRomGroup[0];
                        ResIds.romInfo.version = ResIds.getSystemProperty("ro.build.rom.id");
                    }
                    else {
                        // From the tenth group onward only the name differs, and all of them share
                        // the single version lookup after the chain.
                        if (ResIds.matchesRom(brand, manufacturer, ResIds.tenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.tenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.eleventhRomGroup)) {
                            ResIds.romInfo.name = ResIds.eleventhRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.twelfthRomGroup)) {
                            ResIds.romInfo.name = ResIds.twelfthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.thirteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.thirteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.fourteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.fourteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.fifteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.fifteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.sixteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.sixteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.seventeenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.seventeenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.eighteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.eighteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.nineteenthRomGroup)) {
                            ResIds.romInfo.name = ResIds.nineteenthRomGroup[0];
                        }
                        else if (ResIds.matchesRom(brand, manufacturer, ResIds.twentiethRomGroup)) {
                            ResIds.romInfo.name = ResIds.twentiethRomGroup[0];
                        }
                        else {
                            // When no group matches, the lower-cased manufacturer becomes the
                            // name, or unknown if the manufacturer could not be read.
                            ResIds.romInfo.name = manufacturer;
                        }
                        ResIds.romInfo.version = ResIds.getSystemProperty("");
                    }
                    romInfo = ResIds.romInfo;
                }
                sb.append(romInfo);
                sb.append("\nDevice Manufacturer: ");
                sb.append(Build.MANUFACTURER);
                sb.append("\nDevice Model       : ");
                sb.append(Build.MODEL);
                sb.append("\nAndroid Version    : ");
                sb.append(Build.VERSION.RELEASE);
                sb.append("\nAndroid SDK        : ");
                sb.append(Build.VERSION.SDK_INT);
                sb.append("\nApp VersionName    : ");
                // The version name stays empty when the package lookup throws or returns null.
                final String packageName = AppHelper.getAppContext().getPackageName();
                String versionName = "";
                if (!com.bytedance.common.wschannel.utils.a_2.w(packageName)) {
                    try {
                        final PackageInfo packageArchiveInfo = AppHelper.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
                        if (packageArchiveInfo != null) {
                            versionName = packageArchiveInfo.versionName;
                        }
                    }
                    catch (PackageManager.NameNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
                sb.append(versionName);
                sb.append("\nApp VersionCode    : ");
                final String packageName2 = AppHelper.getAppContext().getPackageName();
                // -1 marks a version code that could not be read; the package info is looked up a
                // second time for it.
                int versionCode = -1;
                if (!com.bytedance.common.wschannel.utils.a_2.w(packageName2)) {
                    try {
                        final PackageInfo packageArchiveInfo2 = AppHelper.getAppContext().getPackageManager().getPackageInfo(packageName2, 0);
                        if (packageArchiveInfo2 != null) {
                            versionCode = packageArchiveInfo2.versionCode;
                        }
                    }
                    catch (PackageManager.NameNotFoundException ex2) {
                        ex2.printStackTrace();
                    }
                }
                sb.append(versionCode);
                sb.append("\n");
                // The holder map follows the device block, so a kind 4 report holds both maps,
                // list above and holder below.
                sb.append(this.describeMap());
                sb.append(s);
                sb.append("\n");
                return sb.toString();
            }
            case 6: {
                // Prints the context, the list and the retry policy slots by their own toString;
                // the heartbeat and client parts are the fixed text null.
                return "Config{mHeartBeatPolicy=null, mContext=" + (Context)this.obj + ", wsUrls=" + (List)this.list + ", mOkHttpClient=null, mRetryPolicy=" + (RetryPolicy)this.holder + "}";
            }
        }
    }
}
