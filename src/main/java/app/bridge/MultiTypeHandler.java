/*
 * Bundles many unrelated callback and factory interfaces into one class. The int `kind` picks the
 * behaviour where one method serves several roles, and `target` holds the single object that each
 * method casts to its own expected type. A method only works on an instance built with a matching
 * `target`; any other target type fails with a ClassCastException. The static candidate scorer
 * feeds the font methods, which build typefaces through a temporary file that is deleted on every
 * exit path. The HTTP callbacks turn responses into a JSON object or an error code for a result
 * listener.
 */
package app.bridge;

import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.c1_2;
import androidx.appcompat.widget.j2_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import accessibility.ExceptionHandling;

import album.AlbumPage;

import cache.DiskCacheSupplier;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.data.g_2;
import com.bumptech.glide.manager.n_2;
import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.http.cronet.ICronetAppProvider;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;
import com.bytedance.frameworks.baselib.network.http.storeregion.StoreRegionBridge;
import com.bytedance.frameworks.baselib.network.http.storeregion.StoreRegionManager;
import com.bytedance.ttnet.cronet.CronetDataStorageAccess;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.proguard.d0_2;
import com.ttnet.org.chromium.net.impl.g0_2;
import com.ttnet.org.chromium.net.impl.h0_2;
import com.ttnet.org.chromium.net.impl.i0_2;
import com.ttnet.org.chromium.net.impl.l0_2;
import com.ttnet.org.chromium.net.impl.m0_2;
import com.ttnet.org.chromium.net.impl.s_2;
import com.ys.yunfan.R;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.ui.ChooseDocumentActivity;
import com.ys.yunfan.ui.EditPhoneActivity;
import com.ys.yunfan.ui.HomeActivity;

import content.ContentInfoAccess;

import factory.ObjectFactory;

import font.FontFileInfo;

import fontres.FontFamilyEntry;
import fontres.FontFileEntry;
import fontres.HolderWrapper;

import fontstyle.FontInfoStyleReader;

import http.HttpCallback;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import job.PooledJob;

import key.DigestHolder;

import loader.ByteArrayConverter;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.UriFetcherFactory;
import loader.UriModelLoader;

import app.log.Logger2;

import market.TaskHelper;

import menu.CascadingPopup;
import menu.MenuEntry;
import menu.MenuHoverTask;
import menu.MenuInfo;
import menu.MenuModel;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;

import okio.BufferedSource;

import org.json.JSONObject;

import paging.PageStateListener;

import picker.CoroutineException;
import picker.DialogHandle;

import pool.ObjectPool;

import request.RequestResultListener;

import selector.SelectorBaseFragment;

import app.state.ChooseState;

import text.CharsetDefaults;

import tnc.TncConfigStore;
import tnc.TncController;
import tnc.TncSource;

import typeface.FontStyleReader;
import typeface.TypefaceHelper;

import util.IntEnums;

import app.device.list.UserActionListener;

import app.ui.dialog.InputCallback;
import app.ui.dialog.DialogActionListener;
import app.ui.dialog.ConfirmDialogFragment;

import app.binding.EditPhoneBinding;
import app.device.AiManager;
import app.input.InputContentInfoHolder;
import app.media.RequestHolder;
import app.work.PlatformChecks;
import app.work.TaggedHolder;

/**
 * Each constructor fixes `kind` and the type of `target`, so a given instance answers correctly
 * only for the interfaces whose methods cast `target` to that type.
 */
public class MultiTypeHandler implements HttpCallback, j2_2, c1_2, ContentInfoAccess, ExceptionHandling, ObjectFactory, ByteArrayConverter, LoaderFactory, UriFetcherFactory, g_2, n_2, StoreRegionBridge, com.google.android.material.button.a_2, ActivityResultCallback, PageStateListener, m0_2, OnDecodeStreamCallback, OnRcspActionCallback, UserActionListener, InputCallback, DialogActionListener {

    /**
     * Read by create, run and toString to choose a branch; the dedicated constructors set 5, 6, 8,
     * 17 and 18, and the int constructors accept any value.
     */
    public int kind;

    /**
     * Final and set once per constructor; its runtime type (ContentInfo, ConcurrentHashMap,
     * ArrayList, Field, an activity, a listener, a buffer and so on) decides which methods can run
     * without a cast failure.
     */
    public final Object target;

    public MultiTypeHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Picks the candidate closest to the requested style: flag bit 0 asks for weight 700,
     * otherwise 400, and bit 1 asks for italic. Score is twice the weight distance plus one for a
     * slant mismatch, and the lowest score wins. For example, with flags 3, a 700 upright face
     * scores 1 and a 600 italic face scores 200, so the upright one is chosen. An empty array
     * returns null.
     */
    public static Object selectBestCandidate(Object[] candidates, int flags, FontStyleReader adapter) {
        int targetScore = (flags & 1) == 0 ? 400 : 700;
        boolean itallic = (flags & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object sel : candidates) {
            // weight distance counts double, a slant mismatch adds one
            int slant = adapter.getWeight(sel);
            int slantDiff = Math.abs(slant - targetScore) * 2;
            int score = slantDiff + (adapter.isItalic(sel) == itallic ? 0 : 1);
            // The strict comparison keeps the earlier candidate on a tie, so array order breaks
            // ties.
            if (best == null || bestScore > score) {
                best = sel;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Copies the stream into a temporary file from the helper and builds the typeface from that
     * path. It returns null when no file is available, when the copy reports false or when a
     * RuntimeException occurs. Other throwables are rethrown after the file is deleted. The stream
     * is not closed here; createTypefaceFromUri closes it.
     */
    public Typeface createTypefaceFromStream(Context context, InputStream stream) {
        File tmpFile = com.bytedance.common.wschannel.utils.a_2.s(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (com.bytedance.common.wschannel.utils.a_2.j(tmpFile, stream)) {
                Typeface typeface = Typeface.createFromFile(tmpFile.getPath());
                // The file only has to exist until createFromFile has run, so it is removed before
                // returning on this and every other path.
                tmpFile.delete();
                return typeface;
            }
            tmpFile.delete();
            return null;
        } catch (RuntimeException e) {
            tmpFile.delete();
            return null;
        } catch (Throwable th) {
            tmpFile.delete();
            throw th;
        }
    }

    /**
     * Same temp-file flow as the stream version, but the file is filled from resource id `i`;
     * `str` and `style` are not read.
     */
    public Typeface createTypefaceFromResource(Context context, Resources resources, int i, String str, int style) {
        File tmpFile = com.bytedance.common.wschannel.utils.a_2.s(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (com.bytedance.common.wschannel.utils.a_2.i(tmpFile, resources, i)) {
                Typeface typeface = Typeface.createFromFile(tmpFile.getPath());
                tmpFile.delete();
                return typeface;
            }
            tmpFile.delete();
            return null;
        } catch (RuntimeException e) {
            tmpFile.delete();
            return null;
        } catch (Throwable th) {
            tmpFile.delete();
            throw th;
        }
    }

    /**
     * Reuses the shared scorer; the reader tells it each file's weight and italic flag.
     */
    public FontFileInfo selectBestFont(int style, FontFileInfo[] fonts) {
        return (FontFileInfo) selectBestCandidate(fonts, style, new FontInfoStyleReader(6, this));
    }

    @Override
    public final void a() {

    }

    @Override
    public final Class getStreamType() {
        return InputStream.class;
    }

    @Override
    public final void c() {

    }

    /**
     * Kind 9 expects a HolderWrapper target and builds a PooledJob from its cache supplier and
     * pool. Every other kind returns a new DigestHolder with a fresh SHA-256 digest on each call,
     * so digests are not shared between callers. The checked NoSuchAlgorithmException is rethrown
     * unchecked.
     */
    @Override
    public final Object create() {
        switch (this.kind) {
            case 9:
                HolderWrapper holderWrapper = (HolderWrapper) this.target;
                return new PooledJob((DiskCacheSupplier) holderWrapper.cacheSupplier, (ObjectPool) holderWrapper.pool);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final ClipData getClipData() {
        // Valid only for the ContentInfo constructor (kind 5).
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Computes the next index from the view passed in but moves the provider's own pager. It
     * scrolls smoothly only while that pager accepts user input. It reports true either way, so
     * the action counts as handled even when nothing moved.
     */
    @Override
    public final boolean advancePage(View v) {
        ViewPager2 viewPager2 = (ViewPager2) v;
        androidx.viewpager2.widget.l provider = (androidx.viewpager2.widget.l) this.target;
        int intValue = viewPager2.getCurrentItem() + 1;
        ViewPager2 vp = provider.e;
        if (vp.isUserInputEnabled()) {
            vp.setCurrentItem(intValue, true);
        }
        return true;
    }

    /**
     * A null result means the picker returned nothing, which is reported as a cancel. Otherwise a
     * LocalMedia is built from the URI string.
     */
    @Override
    public final void onActivityResult(Object uri) {
        Uri pickedUri = (Uri) uri;
        Object obj = this.target;
        if (pickedUri == null) {
            ((CoroutineException) obj).onPickCanceled();
            return;
        }
        SelectorBaseFragment fragment = (CoroutineException) obj;
        String myUri = pickedUri.toString();
        int i = CoroutineException.PAGE_ID;
        LocalMedia extendLocalMedia = fragment.buildLocalMedia(myUri);
        // Under scoped storage the media's own path is kept; otherwise the real file path replaces
        // it.
        extendLocalMedia.setPath(PlatformChecks.isScopedStorage() ? extendLocalMedia.getPath() : extendLocalMedia.getRealPath());
        // A return of 0 from addSelection is treated as accepted; any other value falls back to
        // the cancel callback.
        if (fragment.addSelection(extendLocalMedia, false) == 0) {
            fragment.onMediaAdded();
        } else {
            fragment.onPickCanceled();
        }
    }

    /**
     * Sends the chosen user back to the caller with result code 2 under the "userdossier" extra,
     * then closes the activity.
     */
    @Override
    public final void onUserEdit(Userdossier systemUser) {
        Intent intent = new Intent();
        intent.putExtra("userdossier", systemUser);
        ChooseDocumentActivity activity = (ChooseDocumentActivity) this.target;
        activity.setResult(2, intent);
        activity.finish();
    }

    /**
     * Logs the message with priority 6, the value of Log.ERROR. It then reports -1 to the
     * listener, a value that cannot be an HTTP status, so callers can tell transport failures from
     * server errors. A null listener is skipped.
     */
    @Override
    public final void onRequestFailed(IOException e) {
        e.printStackTrace();
        Object[] contents = {"Request failed " + e.getMessage()};
        com.bytedance.common.wschannel.utils.a_2.w("");
        com.blankj.utilcode.util.f_2.d(6, "", contents);
        RequestResultListener listener = (RequestResultListener) this.target;
        if (listener != null) {
            e.getMessage();
            listener.onFailure(-1);
        }
    }

    /**
     * Runs when the pointer enters an item. It first drops every pending callback on the popup
     * handler (a null token matches all of them). It then finds the presenter among the menus
     * being shown and does nothing if that menu is not shown.
     */
    @Override
    public final void i(MenuModel presenter, MenuEntry holder) {
        CascadingPopup popup = (CascadingPopup) this.target;
        popup.handler.removeCallbacksAndMessages(null);
        int indexOfExisting = -1;
        for (int i = 0; i < popup.showingMenus.size(); i++) {
            if (presenter == ((MenuInfo) popup.showingMenus.get(i)).menu) {
                indexOfExisting = i;
                break;
            }
        }
        if (indexOfExisting == -1) {
            return;
        }
        int nextIndex = indexOfExisting + 1;
        // The task gets the menu one level deeper, or null when the presenter's menu is the last
        // one shown.
        MenuHoverTask runnable = new MenuHoverTask(this, nextIndex < popup.showingMenus.size() ? (MenuInfo) popup.showingMenus.get(nextIndex) : null, holder, presenter, 0);
        // Posted 200 ms ahead with the presenter as token, so the exit handler below can cancel
        // exactly this task.
        popup.handler.postAtTime(runnable, presenter, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onIndexChanged(int i) {

    }

    @Override
    public final com.bumptech.glide.load.data.e_2 openUriStream(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final void l(MenuModel presenter, MenuItem item) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(presenter);
    }

    /**
     * Tries each store in IntEnums.values(2) order. A store counts as installed when
     * getPackageInfo succeeds, and the method opens its details page for the package name in
     * `extra`. The first store that starts ends the method. If none is installed or every launch
     * throws, a web page for the package is opened instead, and a failure there is ignored.
     * `payload` must be a Context and `extra` a String.
     */
    @Override
    public final void onCancel() {
        TaggedHolder taggedHolder = ((HomeActivity) this.target).connectionHelper;
        taggedHolder.getClass();
        for (int store : IntEnums.values(2)) {
            String packageName = TaskHelper.getPackageName(store);
            boolean installed = false;
            try {
                ((Context) taggedHolder.payload).getPackageManager().getPackageInfo(packageName, 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // store app is not installed
            }
            if (installed) {
                boolean started = true;
                try {
                    Uri parse = Uri.parse("market://details?id=" + ((String) taggedHolder.extra));
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // The explicit component makes the intent open that store's activity rather
                    // than letting the system choose a handler.
                    intent.setClassName(TaskHelper.getPackageName(store), TaskHelper.getActivityName(store));
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work from a
                    // Context that is not an Activity.
                    intent.addFlags(268435456);
                    ((Context) taggedHolder.payload).startActivity(intent);
                } catch (Exception e) {
                    started = false;
                }
                if (started) {
                    return;
                }
            }
        }
        try {
            // Fallback when no store could be started: the package name is formatted into a web
            // store page address.
            Uri webUri = Uri.parse(String.format("https://a.app.qq.com/o/simple.jsp?pkgname=%s", ((String) taggedHolder.extra)));
            Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
            webIntent.addFlags(268435456);
            ((Context) taggedHolder.payload).startActivity(webIntent);
        } catch (Exception e) {
            // nothing can open the store page
        }
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void dismissDialog() {
        // The loading dialog may not exist yet, hence the null check before dismissing.
        DialogHandle dialog = ((AlbumPage) this.target).loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the shared confirm dialog with a title and a message naming the user's nickname. It
     * attaches a ChooseState listener that carries this handler and the user (with 17), then shows
     * the fragment under the activity's tag.
     */
    @Override
    public final void onUserRemove(Userdossier systemUser) {
        ChooseDocumentActivity activity = (ChooseDocumentActivity) this.target;
        int i = ChooseDocumentActivity.defaultId;
        activity.messageDialog.title = activity.getString(R.string.Confirmed_deleted);
        activity.messageDialog.message = activity.getString(R.string.If_deleted, new Object[]{systemUser.getNickName()});
        ConfirmDialogFragment fragment = activity.messageDialog;
        fragment.listener = new ChooseState(this, systemUser, 17);
        fragment.X(activity.u(), activity.tag);
    }

    @Override
    public final void onComplete(String msg) {
        Log.i("AIManager", "DecodeStreamComplete:" + msg);
    }

    /**
     * Does nothing until the speech engine exists. Each chunk is fed with its full length, and
     * message 1 is removed and then re-sent 500 ms later with arg1 = 1. Message 1 therefore fires
     * only after 500 ms pass with no new decoded audio.
     */
    @Override
    public final void onDecodeStream(byte[] data) {
        Object obj = this.target;
        if (((AiManager) obj).speechEngine != null) {
            ((AiManager) obj).speechEngine.feedAudio(data, data.length);
            ((AiManager) obj).handler.removeMessages(1);
            ((AiManager) obj).handler.sendMessageDelayed(((AiManager) obj).handler.obtainMessage(1, 1, 0), 500L);
        }
    }

    @Override
    public final void onError(BluetoothDevice device, BaseError baseError) {
        Logger2.log("EqModelImpl", "configEqInfo onError");
    }

    @Override
    public final void onStart() {
        Log.i("AIManager", "startDecodeStream start");
    }

    @Override
    public final void onStoreIdcChanged(String str, String region, String deviceId, String installId, String extra) {
        // Passes all five values through unchanged to the shared data-storage instance.
        CronetDataStorageAccess.inst().onStoreIdcChanged(str, region, deviceId, installId, extra);
    }

    @Override
    public final void onSuccess(BluetoothDevice device, Object obj) {
        // The result must be a Boolean, or the cast throws; its value is not used beyond the log.
        Boolean bool = (Boolean) obj;
        Logger2.log("EqModelImpl", "configEqInfo onSuccess");
    }

    /**
     * A non-success status is logged and passed on as the HTTP code, for example 404, without
     * reading the body. On success the body is read as a string and parsed into JSON for
     * onSuccess. Any exception while reading or parsing becomes onFailure(-1). A null listener is
     * tolerated on every path.
     */
    @Override
    public final void onResponseReceived(RealCall realCall, Response response) {
        boolean isSuccessful = response.isSuccessful();
        Object obj = this.target;
        if (!isSuccessful) {
            Object[] contents = {"Request failed " + response.code() + "_" + response.message()};
            com.bytedance.common.wschannel.utils.a_2.w("");
            com.blankj.utilcode.util.f_2.d(6, "", contents);
            RequestResultListener listener = (RequestResultListener) obj;
            if (listener != null) {
                int code = response.code();
                response.message();
                listener.onFailure(code);
                return;
            }
            return;
        }
        try {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            String str;
            try {
                MediaType contentType = body.contentType();
                // Uses the charset named in the Content-Type header when there is one, otherwise
                // the project default.
                Charset charset = contentType == null ? null : contentType.charset(CharsetDefaults.DEFAULT);
                // readBomAsCharset lets a byte-order mark at the start of the body override the
                // charset chosen above.
                str = source.readString(Util.readBomAsCharset(source, charset == null ? CharsetDefaults.DEFAULT : charset));
            } catch (Throwable th) {
                // On failure the source and the error are handed to the cleanup call before
                // rethrowing; on success the same call runs with null.
                try {
                    throw th;
                } catch (Throwable rethrown) {
                    d_2.I(source, th);
                    throw rethrown;
                }
            }
            d_2.I(source, null);
            JSONObject result = ResponseParser.parse(com.blankj.utilcode.util.c_2.a(str));
            Object[] contents = {"Request", null};
            com.bytedance.common.wschannel.utils.a_2.w("");
            com.blankj.utilcode.util.f_2.d(3, "", contents);
            RequestResultListener listener = (RequestResultListener) obj;
            if (listener != null) {
                listener.onSuccess(result);
            }
        } catch (Exception e) {
            RequestResultListener listener = (RequestResultListener) obj;
            if (listener != null) {
                e.getMessage();
                listener.onFailure(-1);
            }
        }
    }

    @Override
    public final Object wrapInStream(byte[] data) {
        return new ByteArrayInputStream(data);
    }

    /**
     * Rewinds the shared buffer to position 0 before handing it out, so each consumer reads from
     * the start; the limit is left as it is.
     */
    @Override
    public final Object r() {
        ((ByteBuffer) this.target).position(0);
        return (ByteBuffer) this.target;
    }

    /**
     * Kind 22 reads one chunk from the request's channel into its buffer, and a missing channel
     * counts as a read of -1. At the end of data the channel is closed. Only the caller that moves
     * the state from 5 to 7 schedules the close task and the completion callback, so they run at
     * most once. Any other read hands the buffer to the callback executor. Other kinds move the
     * state from 1 to 4 before calling back with an empty string, so a state already moved past 1
     * is left alone.
     */
    @Override
    public final void run() throws IOException {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 22:
                d0_2 readTask = (d0_2) obj;
                ByteBuffer buffer = (ByteBuffer) readTask.b;
                int bytesRead = ((l0_2) readTask.c).o == null ? -1 : ((l0_2) readTask.c).o.read(buffer);
                l0_2 request = (l0_2) readTask.c;
                ByteBuffer readBuffer = (ByteBuffer) readTask.b;
                i0_2 callbackExecutor = request.c;
                if (bytesRead == -1) {
                    Channel channel = request.o;
                    if (channel != null) {
                        channel.close();
                    }
                    if (request.h.compareAndSet(5, 7)) {
                        g0_2 closeTask = new g0_2(request, 0);
                        request.d.execute(closeTask);
                        s_2 info = request.p;
                        callbackExecutor.getClass();
                        h0_2 task = new h0_2(callbackExecutor, info, 1);
                        callbackExecutor.b.execute(task);
                    }
                } else {
                    s_2 info = request.p;
                    callbackExecutor.getClass();
                    callbackExecutor.b(new RequestHolder(callbackExecutor, info, readBuffer, 10, 0));
                }
                break;
            default:
                i0_2 callback = (i0_2) obj;
                if (callback.d.h.compareAndSet(1, 4)) {
                    l0_2 owner = callback.d;
                    s_2 info = owner.p;
                    callback.a.g(owner, info, "");
                    break;
                }
                break;
        }
    }

    /**
     * Valid only for the ContentInfo constructor (kind 5).
     */
    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Forwards both values unchanged to the app provider.
     */
    @Override
    public final void sendFeedbackLog(String str, String value) {
        ((ICronetAppProvider) this.target).sendAppMonitorEvent(str, value);
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * Kind 5 wraps the ContentInfo's text in "ContentInfoCompat{...}", kind 14 appends the wrapped
     * fragment to the default text, and kind 18 returns the field's own text. All other kinds use
     * the default.
     */
    @Override
    public final String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 5:
                StringBuilder infoText = new StringBuilder("ContentInfoCompat{");
                infoText.append((ContentInfo) obj);
                infoText.append("}");
                return infoText.toString();
            case 14:
                StringBuilder sb = new StringBuilder(super.toString());
                sb.append("{fragment=");
                sb.append((com.bumptech.glide.manager.l) obj);
                sb.append("}");
                return sb.toString();
            case 18:
                Field field = (Field) obj;
                return field.toString();
        }
        return super.toString();
    }

    @Override
    public void onScrollState(int i) {

    }

    /**
     * The return value means "a remote update was requested", not "the config was applied". With
     * null data and needUpdateTnc true it returns true. With data that the store accepts it
     * returns false even if needUpdateTnc is true.
     */
    @Override
    public final boolean updateTncConfig(JSONObject data, String etag, String tncAttr, boolean needUpdateTnc) {
        TncController controller = TncController.getInstance();
        controller.getClass();
        if (Logger.debug()) {
            StringBuilder sb = new StringBuilder("data: ");
            sb.append(data);
            sb.append(" etag: ");
            sb.append(etag);
            sb.append(" tncAttr: ");
            sb.append(tncAttr);
            sb.append(" needUpdateTnc: ");
            sb.append(needUpdateTnc);
            Logger.d("TNCManager", sb.toString());
        }
        boolean updateRequested = false;
        boolean handled;
        if (data != null) {
            TncConfigStore store = controller.configStore;
            // Without a config store the data cannot be handled, which lets the remote-update
            // branch below run.
            if (store != null) {
                // The A/B test value is cleared in both the store and the URL dispatcher before
                // the new config is applied, so they stay in step.
                store.abTest = "";
                URLDispatcher.inst().setTncAbTest("");
                handled = controller.configStore.handleConfig(data, TncSource.TTSERVER, etag, System.currentTimeMillis());
            } else {
                handled = false;
            }
            if (handled) {
                // The region manager is told only after the store reports the config as handled.
                StoreRegionManager.inst().setReceivedTNCRegionConfig();
            }
        } else {
            handled = false;
        }
        if (needUpdateTnc && !handled) {
            Logger.d("TNCManager", "doUpdateRemote tnc");
            updateRequested = true;
            controller.requestUpdate(TncSource.TTREGION, true);
        }
        return updateRequested;
    }

    @Override
    public final void onInput(String str) {
        EditPhoneActivity editPhoneActivity = (EditPhoneActivity) this.target;
        int i = EditPhoneActivity.DEFAULT_FLAG;
        ((EditPhoneBinding) editPhoneActivity.binding).countryCodeText.setText("+" + str);
    }

    @Override
    public final Loader createConnection(LoaderRegistry registry) {
        // The loader keeps this handler as its stream-opening factory, so `target` must be the
        // ContentResolver used by openUriStream.
        return new UriModelLoader(this);
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Builds a kind-8 handler with the non-null work database as target.
     */
    public MultiTypeHandler(WorkDatabase workDatabase) {
        this.kind = 8;
        g8.d_2.j(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    /**
     * Picks the family entry that best fits the style and loads it by resource id and file name. A
     * loaded typeface is also cached under a key built from the resources, id, name and style. Its
     * native handle is then read through reflection, and the family is stored in the `target` map
     * under that handle, so `target` must be a ConcurrentHashMap. If there is no matching entry it
     * returns null. If reflection fails the handle stays 0, nothing is stored and the typeface is
     * still returned.
     */
    public Typeface createTypefaceFromFamily(Context context, FontFamilyEntry family, Resources resources, int style) {
        org.chromium.a_2 styleReader = new org.chromium.a_2(4, this);
        FontFileEntry entry = (FontFileEntry) selectBestCandidate(family.entries, style, styleReader);
        long nativeInstance = 0L;
        if (entry == null) {
            return null;
        }
        int strokeWidth = entry.resourceId;
        String fontString = entry.fileName;
        Typeface typeface = TypefaceHelper.impl.createTypefaceFromResource(context, resources, strokeWidth, fontString, style);
        if (typeface != null) {
            String key = TypefaceHelper.createResourceKey(resources, strokeWidth, fontString, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }
        // the family is remembered under the typeface's native handle
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            } catch (IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(nativeInstance, family);
        }
        return typeface;
    }

    public Typeface createTypefaceFromUri(Context context, FontFileInfo[] fonts, int style) {
        // An empty font array returns null before any selection or I/O.
        if (fonts.length < 1) {
            return null;
        }
        FontFileInfo font = selectBestFont(style, fonts);
        InputStream stream = null;
        try {
            // A missing file surfaces as FileNotFoundException, an IOException, so it returns null
            // through the catch below.
            stream = context.getContentResolver().openInputStream(font.uri);
            return createTypefaceFromStream(context, stream);
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the stream in finally on every path, including when opening failed and the
            // stream is still null.
            com.bytedance.common.wschannel.utils.a_2.g(stream);
        }
    }

    /**
     * Kind 15 gets an empty ArrayList as target; every other kind gets an empty ConcurrentHashMap,
     * which createTypefaceFromFamily needs.
     */
    public MultiTypeHandler(int i) {
        this.kind = i;
        if (i != 15) {
            this.target = new ConcurrentHashMap();
        } else {
            this.target = new ArrayList();
        }
    }

    /**
     * Kind 17, with the toggle group as target.
     */
    public MultiTypeHandler(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(17, materialButtonToggleGroup);
    }

    public MultiTypeHandler(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 6;
        // From API 25 the content URI, description and link URI are held in an
        // InputContentInfoHolder; on older versions they go into a RequestHolder created with 2.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoHolder(uri, clipDescription, linkUri);
        } else {
            this.target = new RequestHolder(uri, clipDescription, linkUri, 2);
        }
    }

    public MultiTypeHandler(Field field) {
        this.kind = 18;
        // Rejects a null field at construction; kind 18 makes toString return the field's own
        // text.
        Objects.requireNonNull(field);
        this.target = field;
    }

    public MultiTypeHandler(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass() throws on null, so a null ContentInfo fails here rather than in a later
        // accessor.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }
}
