/*
 * Gathers many unrelated callbacks and helpers in one holder whose role is chosen by the
 * constructor. Each constructor stores a type tag plus an owner and a delegate object, and most
 * methods cast those two fields to the classes their role expects, so a method only works on a
 * holder built for that role. Roles include Room preference reads and writes, emoji support for an
 * EditText, a grouped linked map of pooled values keyed by PoolKey, window-insets handling for a
 * ViewPager, HTTP result forwarding, image type detection and picker-dialog handlers. onSelected,
 * formatValue and toString branch on the type tag.
 */
package app.work;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.WorkDatabase;

import app.api.ApiClient;
import app.device.BleScanManager;
import app.device.BleScannerHolder;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.HistoryStore;
import app.device.report.DeviceFragment;
import app.device.report.DeviceListFragment;
import app.device.report.HomeFragment;
import app.device2.ApiClientViewModel;
import app.device2.DeviceViewModel;
import app.device2.PromptSettingCallback;
import app.device2.UserDossierCallback;
import app.log.Logger2;
import app.picker.IncludeTitleBarBinding;
import app.picker.PickerOptions;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.listener.DossierEditTask;
import app.ui.listener.TaskCallback;

import cache.ModelCache;

import callback.ResponseCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.ah;
import com.tencent.bugly.proguard.al;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.ui.DocumentDetailsActivity;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import font.FontResult;

import fontcallback.FailureRunnable;

import format.ValueFormatter;

import androidx.core.graphics.Insets;

import http.ApiResponse;
import http.HttpCall;
import http.OnEventListener;

import imageheader.HeaderParser;
import imageheader.ImageTypeReader;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import loader.LoaderRegistry;

import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import pool.ArrayCache;
import pool.PoolEntry;
import pool.PoolKey;

import stream.BufferedImageStream;

import wheel.WheelAdapter;

import androidx.viewpager.widget.ViewPager;


public final class ActionHolder implements OnApplyWindowInsetsListener, ImageTypeReader, ValueFormatter, com.google.gson.internal.ObjectConstructor, ah, OnIndexSelectedListener, DialogActionListener, ResponseCallback {

    /**
     * Role tag set by the constructors. onSelected treats 18 as the document-details dialog,
     * formatValue treats 10 as a wheel adapter, and toString prints the grouped map only for 6.
     */
    public int type;
    /**
     * Main object of the role, for example the Room database, the EditText, the map's head entry,
     * the HTTP listener or the list of dialog choices.
     */
    public Object owner;
    /**
     * Helper of the role, for example the insertion adapter, the emoji helper, the key-to-entry
     * HashMap, the HTTP call or the main-thread Handler.
     */
    public Object delegate;
    public Object context;

    /**
     * Defaults to type 17, which gives the main-looper Handler that dispatchResult posts to.
     */
    public ActionHolder() {
        this(17);
    }

    /**
     * Type 12 leaves owner and delegate null, and 17 creates a main-thread Handler. Any other
     * value builds an empty grouped map: owner is a head entry with a null key, and delegate maps
     * each PoolKey to its entry. The list walks in putValue, takeLastValue, pollLastValue and
     * toString start and stop at that head.
     */
    public  ActionHolder(int type){
        this.type=type;
        switch (type){
            case 12:
                break;
            case 17:
                delegate = new Handler(Looper.getMainLooper());
                break;
            default:
                owner = new PoolEntry(null);
                delegate = new HashMap();
        }
    }

    /**
     * Stores the three values as given, so the caller must pick a type that matches what owner and
     * delegate hold.
     */
    public ActionHolder(Object owner, int type, Object delegate) {
        this.type = type;
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * Same as the constructor above, with delegate passed first.
     */
    public  ActionHolder(Object delegate,Object owner,int type){
        this.type=type;
        this.delegate = delegate;
        this.owner = owner;
    }

    /**
     * Wraps the response in a LoaderRegistry and continues as the type-7 constructor.
     */
    public ActionHolder(ApiResponse apiResponse) {
        this(new LoaderRegistry(apiResponse));
    }

    /**
     * Type 3 pairs the pager with one Rect. onApplyWindowInsets refills that Rect on each call, so
     * its values only hold within one call.
     */
    public ActionHolder(ViewPager parent) {
        type=3;
        this.delegate=parent;
        this.owner=new  Rect();
    }

    /**
     * Type 0 holds the Room database in owner and a PreferenceAdapter in delegate, which
     * insertPreference uses as its insertion adapter.
     */
    public ActionHolder(WorkDatabase database) {
        type=0;
        this.owner=database;
        this.delegate= new PreferenceAdapter(this, database,1);
    }

    public ActionHolder(LoaderRegistry factory) {
        type=7;
        this.delegate=new ModelCache(3);
        this.owner=factory;
    }

    /**
     * Type 1 binds an EmojiEditTextHelper to the field. wrapKeyListener, applyAttributes and
     * onCreateInputConnection all go through it.
     */
    public ActionHolder(EditText parent) {
        type=1;
        this.owner=parent;
        this.delegate=new EmojiEditTextHelper(parent);
    }
    /**
     * Type 15 adds the new PickerOptions to the shared options list before setting mode 1, no
     * looping and no label. Whoever reads that list gets the same instance, with these settings
     * applied.
     */
    public ActionHolder(DeviceListFragment deviceListFragment) {
        type=15;
        this.delegate=deviceListFragment;
        this.owner=new PickerOptions() ;
        ((LinkedList) IncludeTitleBarBinding.get().optionsList).add(((PickerOptions) this.owner));
        ((PickerOptions) this.owner).mode=1;
        ((PickerOptions) this.owner).loop=false;
        ((PickerOptions) this.owner).showLabel=false;
    }

    /**
     * On success, stamps every UserInfoBean in owner with one shared timestamp in field f and
     * passes each bean on with the flag true. On failure nothing happens, and the message is never
     * read.
     */
    @Override
    public final void a(boolean success, String message) {
        if (success) {
            al.c("[UserInfo] Successfully uploaded user info.");
            final long currentTimeMillis = System.currentTimeMillis();
            for (final UserInfoBean userInfoBean : (List<UserInfoBean>) this.owner) {
                userInfoBean.f = currentTimeMillis;
                com.tencent.bugly.proguard.r_2.a((com.tencent.bugly.proguard.r_2) (this.delegate), userInfoBean, true);
            }
        }
    }

    /**
     * Returns true only when PowerManager reports the app's package as exempt from battery
     * optimization, and logs the state either way. A missing service or any exception during the
     * check gives false, so a failed check reads the same as restricted.
     */
    public static boolean isBatteryOptimizationIgnored(final Context context) {
        try {
            final PowerManager powerManager = (PowerManager)context.getSystemService("power");
            if (powerManager != null) {
                final boolean b = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                Logger2.info("BatteryOptimizationManager", "应用电池优化状态: " + (b ? "已忽略" : "受限制"));
                return b;
            }
        }
        catch (Exception ex) {
            Logger2.error("BatteryOptimizationManager", "检查电池优化状态失败: " + ex.getMessage());
        }
        return false;
    }

    /**
     * Cancelling the dialog takes no action.
     */
    @Override
    public final void onCancel() {
        return ;
    }

    /**
     * A NumberKeyListener is returned unchanged. Any other listener, null included, is passed to
     * the emoji helper, which returns the listener to use.
     */
    public final KeyListener wrapKeyListener(KeyListener listener) {
        return !(listener instanceof NumberKeyListener) ? ((EmojiEditTextHelper) this.delegate).getKeyListener(listener) : listener;
    }

    /**
     * Needs a type-0 holder. Returns null when no row matches or long_value is NULL. The cursor
     * and the query are released in the finally block even if reading throws.
     */
    public final Long getLongValue(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        Cursor cursor = com.bumptech.glide.d_2.l0((RoomDatabase) this.owner, query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The transaction is marked successful only after insert returns. If insert throws,
     * endTransaction runs without that mark and the insert is not committed.
     */
    public final void insertPreference(Preference preference) {
        ((RoomDatabase) this.owner).assertNotSuspendingTransaction();
        ((RoomDatabase) this.owner).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.delegate).insert(preference);
            ((RoomDatabase) this.owner).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.owner).endTransaction();
        }
    }

    /**
     * Type 18: picks the string at index which from owner for the DocumentDetailsActivity in
     * delegate. When the check on the dossier id passes, it stores the value locally; otherwise it
     * shows loading and sends updateWearingDuration with a TaskCallback carrying the value. Other
     * types work on a DeviceFragment and need a current device. With choices ["5","10","15"] and
     * which 2, "15" becomes both the distraction frequency and the duration that updateDuration
     * sends.
     */
    @Override
    public final void onSelected(int which) {
        switch (type){
            case 18:

                String w = ((List<String>) this.owner).get(which);
                if( com.bumptech.glide.e_2.w( ((DocumentDetailsActivity) this.delegate).dossier.getId())){
                    ((DocumentDetailsActivity) this.delegate).dossier.setWearingDuration(w);
                    ((DocumentDetailsActivity) this.delegate).updateUserInfo();
                }else {
                    ((DocumentDetailsActivity) this.delegate).showLoading();
                    ApiClientViewModel viewModel = ((DocumentDetailsActivity) this.delegate).viewModel;
                    String id = ((DocumentDetailsActivity) this.delegate).dossier.getId();
                    TaskCallback taskCallback = new TaskCallback(this, 3, w);
                    app.api.ApiClientHolder api = viewModel.holder;
                    if (api != null) {
                        api.updateWearingDuration(id, w).enqueue(new UserDossierCallback(taskCallback, 12));
                    }
                }
                break;
            default:
                HashMap<String, DeviceInfo> devices = DeviceManager.devicesByMac;
                DeviceInfo deviceInfo = DeviceManagerHolder.instance.currentDevice;
                // Without a current device there is no id to update, so the selection is ignored
                // before any loading indicator appears.
                if (deviceInfo == null) {
                    return;
                }
                ((DeviceFragment) this.delegate).showLoading();
                String valueOf = ((List<String>) this.owner).get(which);

                ((DeviceFragment) this.delegate).aiApi.setDistractionFrequency(Integer.parseInt(valueOf));
                DeviceViewModel deviceViewModel = ((DeviceFragment) this.delegate).deviceViewModel;
                String id = deviceInfo.getId();
                DossierEditTask task = new DossierEditTask(this, valueOf, deviceInfo, 9);
                ApiClient api = deviceViewModel.repository;
                if (api != null) {
                    api.updateDuration(id, valueOf).enqueue(new PromptSettingCallback(valueOf, task, 4));
                }
                break;
        }
    }

    /**
     * Forwards the I/O failure to the listener in owner, together with the call in delegate. A
     * Throwable thrown by the listener goes to ErrorUtils.throwIfFatal; if that returns, the stack
     * trace is printed and the error goes no further.
     */
    @Override
    public final void onFailure(IOException iOException) {
        try {
            ((OnEventListener<Object>)this.owner).onFailure(((HttpCall) this.delegate), iOException);
        } catch (Throwable th2) {
            ErrorUtils.throwIfFatal(th2);
            th2.printStackTrace();
        }
    }

    /**
     * Reads the AppCompatTextView styleable with the given default style attribute and no default
     * style resource, then turns the emoji helper on or off.
     */
    public final void applyAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TypedArray typedArray = ((EditText) this.owner).getContext().obtainStyledAttributes(attributeSet, androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean z = true;
        try {
            // When emojiCompatEnabled is absent, the value stays true. The array is
            // recycled before the value is used.
            if (typedArray.hasValue(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)){
                z = typedArray.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            typedArray.recycle();
        }
        ((EmojiEditTextHelper) this.delegate).setEnabled(z);
    }

    /**
     * Without an ArrayCache a new array of exactly size bytes is allocated; otherwise the array
     * comes from the cache for that size.
     */
    public final byte[] allocateBytes(int size) {
        if (((ArrayCache) this.delegate) == null) {
            return new byte[size];
        }
        return (byte[]) ((ArrayCache) this.delegate).get(size, byte[].class);
    }

    /**
     * A null connection is returned as null without involving the helper. Otherwise the helper
     * returns the connection the editor should use.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        EmojiEditTextHelper holder = ((EmojiEditTextHelper) this.delegate);
        if (inputConnection == null) {
            holder.getClass();
            return null;
        }
        return holder.onCreateInputConnection(inputConnection, outAttrs);
    }

    /**
     * Appends value to the group for key. A new key gets an entry at the tail of the list, just
     * before the head. An existing key keeps its entry and position, and the passed key is handed
     * to offer. Values are appended, so after putValue(k, a) and putValue(k, b), takeLastValue(k)
     * returns b first, then a.
     */
    public final void putValue(PoolKey key, Object value) {
        PoolEntry entry = (PoolEntry) ((Map) this.delegate).get(key);
        if (entry == null) {
            entry = new PoolEntry(key);
            // unlink the new entry and append it before the head (tail position)
            ((PoolEntry) entry.prev).next = entry.next;
            ((PoolEntry) entry.next).prev = entry.prev;
            entry.prev = ((PoolEntry) this.owner).prev;
            entry.next = (PoolEntry) this.owner;
            ((PoolEntry) this.owner).prev = entry;
            ((PoolEntry) entry.prev).next = entry;
            ((Map) this.delegate).put(key, entry);
        } else {
            key.offer();
        }
        // The values list is created on the first put, so an entry made by takeLastValue can have
        // null values.
        ArrayList values = (entry.values == null) ? new ArrayList() : entry.values;
        entry.values = values;
        values.add(value);
    }

    /**
     * Type 10 lets the WheelAdapter format the Integer. Every other type pads values below 10 with
     * a leading zero: 7 gives "07", while 12 stays "12".
     */
    @Override
    public final String formatValue(Object obj) {
        switch (type){
            case 10:
                return ((WheelAdapter) this.owner).formatItem((Integer) obj);
            default:
                int i = ((Integer) obj).intValue();
                ((IncludeTitleBarBinding) this.owner).getClass();
                return (i < 10 ? new StringBuilder("0") : new StringBuilder("")).append(i).toString();
        }
    }

    /**
     * Marks the device's history entry by MAC with false, then disconnects through the controller.
     * The device to disconnect is the object app.util.Logger2.getDevice returns for that MAC.
     * Finally the local DeviceInfo is flagged disconnected and the adapter redraws its list.
     */
    @Override
    public final void onConfirm() {
        HistoryStore.getInstance(((HomeFragment) this.delegate).getContext()).updateEntry(((DeviceInfo) this.owner).getMac(), false);
        HashSet listeners = BleScanManager.listeners;
        BleScanManager manager = BleScannerHolder.instance;
        String mac = ((DeviceInfo) this.owner).getMac();
        manager.getClass();
        RCSPController.getInstance().disconnectDevice(app.util.Logger2.getDevice(mac));
        ((DeviceInfo) this.owner).setConnected(false);
        ((HomeFragment) this.delegate).deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Never returns an instance: every call throws JsonIOException, with the string in owner as
     * its message.
     */
    @Override
    public final Object construct() {
        throw new com.google.gson.JsonIOException((String) this.owner);
    }

    /**
     * Both outcomes are posted to the Handler in delegate, so the callbacks run on that Handler's
     * looper (the main thread for type 17) and not on the caller's thread. Status 0 passes the
     * typeface on; any other status goes to FailureRunnable together with the status.
     */
    public final void dispatchResult(FontResult data) {
        int type2 = data.status;
        if ((type2 == 0)) {
            ((Handler) this.delegate).post(new android.support.v4.media.f_2(this,((IncludeTitleBarBinding)(this.owner)), data.typeface, 1));
        } else {
            ((Handler) this.delegate).post(new FailureRunnable(this,((IncludeTitleBarBinding)(this.owner)),(type2), 4));
        }
    }

    /**
     * Reads the image type from a FileInputStream on the descriptor held by owner. The stream is
     * wrapped so that its buffers come from the ArrayCache in delegate. It is released in finally
     * even when readType throws.
     */
    @Override
    public final ImageHeaderParser.ImageType getImageType(HeaderParser exifInterfaceImageTypeParser) throws IOException {
        BufferedImageStream jVar = null;
        try {
            jVar = new BufferedImageStream(new FileInputStream(((com.bumptech.glide.load.data.n_2) this.owner).a().getFileDescriptor()), (ArrayCache) this.delegate);
            return exifInterfaceImageTypeParser.readType(jVar);
        } finally {
            if (jVar != null) {
                jVar.release();
            }
            ((com.bumptech.glide.load.data.n_2) this.owner).a();
        }
    }

    /**
     * Parsing and delivery use separate try blocks, so an exception thrown inside the listener's
     * onResponse is never reported as a failure as well. A parse error goes to onFailure and
     * returns. Non-fatal listener errors are only printed.
     */
    @Override
    public final void onResponse(RealCall realCall, Response response) {
        ApiResponse apiResponse2;
        try {
            apiResponse2 = ((HttpCall) this.delegate).parseResponse(response);
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            try {
                ((OnEventListener<Object>) this.owner).onFailure(((HttpCall) this.delegate), th);
                return;
            } catch (Throwable th2) {
                ErrorUtils.throwIfFatal(th2);
                th2.printStackTrace();
                return;
            }
        }
        try {
            ((OnEventListener<Object>) this.owner).onResponse(((HttpCall) this.delegate), apiResponse2);
        } catch (Throwable th3) {
            ErrorUtils.throwIfFatal(th3);
            th3.printStackTrace();
        }
    }
    /**
     * A missing key gets an empty entry that stays in the map. In either case the entry moves next
     * to the head, so recently requested keys sit at the front while pollLastValue works from the
     * back. Returns the most recently added value for the key, or null when there is none.
     */
    public final Object takeLastValue(PoolKey key) {
        PoolEntry entry = (PoolEntry) ((Map) this.delegate).get(key);
        if (entry == null) {
            entry = new PoolEntry(key);
            ((Map) this.delegate).put(key, entry);
        } else {
            key.offer();
        }
        // move the entry right after the head
        ((PoolEntry) entry.prev).next = entry.next;
        ((PoolEntry) entry.next).prev = entry.prev;
        entry.prev = (PoolEntry) this.owner;
        entry.next = ((PoolEntry) this.owner).next;
        ((PoolEntry) entry.next).prev = entry;
        ((PoolEntry) entry.prev).next = entry;
        if ((entry.values != null ? entry.values.size() : 0) > 0) {
            return entry.values.remove((entry.values != null ? entry.values.size() : 0) - 1);
        }
        return null;
    }

    /**
     * Lets the pager handle the insets first, and returns them unchanged if they were consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        WindowInsetsCompat f = ViewCompat.onApplyWindowInsets(view, windowInsets);
        if (f.isConsumed()) {
            return f;
        }
        // The Rect starts from the pager's own system window insets. Each child then receives the
        // same full insets, and every side keeps the smallest value any child returns. Example:
        // top 24 with children returning 0 and 24 gives top 0. Only that minimum is reported
        // upward, in a copy built from the pager's insets.
        Rect rect = (Rect) this.owner;
        rect.left = f.getSystemWindowInsetLeft();
        rect.top = f.getSystemWindowInsetTop();
        rect.right = f.getSystemWindowInsetRight();
        rect.bottom = f.getSystemWindowInsetBottom();
        int ii = 0;
        for (int i = ((ViewPager) this.delegate).getChildCount(); ii < i; i = i) {
            final WindowInsetsCompat b = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.delegate).getChildAt(ii), f);
            rect.left = Math.min(b.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(b.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(b.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(b.getSystemWindowInsetBottom(), rect.bottom);
            ++ii;
        }
        final int left = rect.left;
        final int top = rect.top;
        final int d = rect.right;
        final int rect2 = rect.bottom;
        final WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(f);
        Object tbVal = Insets.of(left, top, d, rect2);
        WindowInsetsCompat.Builder builderImpl = builder;
         builderImpl.setSystemWindowInsets((Insets)tbVal);

        final WindowInsetsCompat p2 = builder.build();
        return p2;
    }

    /**
     * Walks backward from the tail and returns the last value of the first entry that still has
     * one. Returns null once the walk reaches the head again.
     */
    public final Object pollLastValue() {
        PoolEntry entry = ((PoolEntry) this.owner).prev;
        while (true) {
            if (entry.equals((PoolEntry) this.owner)) {
                return null;
            }
            Object value = (entry.values != null ? entry.values.size() : 0) > 0 ? entry.values.remove((entry.values != null ? entry.values.size() : 0) - 1) : null;
            if (value != null) {
                return value;
            }
            // drop the empty entry and release its key
            ((PoolEntry) entry.prev).next = entry.next;
            ((PoolEntry) entry.next).prev = entry.prev;
            ((Map) this.delegate).remove(entry.key);
            ((PoolKey) entry.key).offer();
            // Unlinking only rewires the neighbours and does not clear this entry's own links, so
            // entry.prev still leads to the next entry to try.
            entry = entry.prev;
        }
    }

    /**
     * Type 6 lists entries from the front as {key:count}, and the trailing ", " is trimmed when
     * any entry was printed. Example: "GroupedLinkedMap( {k1:2}, {k2:0} )". An empty map gives
     * "GroupedLinkedMap(  )". Other types use Object.toString.
     */
    @Override
    public final String toString() {
        switch (type){
            case 6:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean hadKey = false;
                for (PoolEntry last = ((PoolEntry) this.owner).next; !last.equals((PoolEntry) this.owner); last = last.next) {
                    hadKey = true;
                    sb.append('{');
                    sb.append(last.key);
                    sb.append(':');
                    sb.append((last.values != null ? last.values.size() : 0));
                    sb.append("}, ");
                }
                if (hadKey) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            default:
                return super.toString();
        }
    }
}
