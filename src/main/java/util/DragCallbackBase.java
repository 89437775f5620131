/*
 * An abstract base for view drag callbacks, with zero or no-op defaults for the range and capture
 * hooks and abstract clamp, position, release and state hooks, alongside unrelated static helpers.
 * The HTTP helpers read a raw request from a stream. parseRequestLine must run first to fill a
 * PreferenceStore with method and url; parseHeaders then reads the header lines from the same
 * stream and may rewrite that url. Other helpers parse hex digits, check Kotlin function arity,
 * query VivoIdentifier for an OAID, merge coroutine contexts, measure the soft keyboard and make
 * the status bar transparent. getKeyboardHeight carries state between calls in
 * savedKeyboardHeight.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.AppHolder;

import com.bytedance.common.utility.Logger;

import common.StringHelper;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import g8.d_2;

import helper.TaskHelper;

import http.HttpHeader;

import i2.c0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Ref;

import oaid.VivoIdentifier;
import oaid.VivoOaidObserver;

import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import app.coroutine.i1_2;

import app.work.PreferenceStore;

public abstract class DragCallbackBase {

    /**
     * 十六进制字符表。
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /** 键盘未弹出时记录的装饰视图不可见高度（像素） */
    public static int savedKeyboardHeight;


    public static ArrayList parseHeaders(InputStream inputStream, PreferenceStore reqLine) throws IOException {
        ArrayList headers = new ArrayList();
        String line = readLine(inputStream);
        // Headers end at the first empty line. Because readLine returns an empty string at end of
        // stream, a stream without a blank line also ends the loop.
        while (line.length() > 0) {
            int idx = line.indexOf(':');
            String key = line.substring(0, idx).trim();
            String value = line.substring(idx + 1).trim();
            // Pairs whose key or value is empty after trimming are skipped. The value keeps
            // everything after the first colon, so "Host: a:80" gives key Host and value a:80.
            if (!(TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                // This header is consumed instead of returned: its value replaces the first
                // occurrence of the url's scheme, so a url starting with http and a value of https
                // ends up starting with https. The url is unchanged when it has no scheme or
                // already uses the given one.
                if ("x-tt-origin-scheme".equals(key)) {
                    String url = (String) reqLine.url;
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    if (!(TextUtils.isEmpty(scheme) || scheme.equals(value))) {
                        reqLine.url = url.replaceFirst(scheme, value);
                    }
                } else {
                    headers.add(new HttpHeader(key, value));
                }
            }
            line = readLine(inputStream);
            if (Logger.debug()) {
                StringHelper.debugLog("header line ", line, "HttpHeaderParser");
            }
        }
        return headers;
    }


    public static PreferenceStore parseRequestLine(InputStream inputStream) {
        try {
            PreferenceStore reqLine = new PreferenceStore(9);
            String line = readLine(inputStream);
            if (Logger.debug()) {
                StringHelper.debugLog("requestLine ", line, "HttpHeaderParser");
            }
            if (!TextUtils.isEmpty(line)) {
                // For "GET /index HTTP/1.1" the method is GET and the url is /index, the text
                // between the first and second spaces.
                int first = line.indexOf(' ');
                if (first != -1) {
                    String method = line.substring(0, first);
                    // A line that starts with a space yields an empty method, which leaves the
                    // store's method as it was.
                    if (!TextUtils.isEmpty(method)) {
                        reqLine.method = method;
                    }
                    String url = line.substring(first + 1);
                    int second = url.indexOf(' ');
                    reqLine.url = url.substring(0, second);
                    return reqLine;
                }
            }
            // An empty line, or one without a space, is rejected with an IOException.
            throw new IOException("Invalid Request Line");
        } catch (Throwable thrown) {
            // IOException 不在签名中声明，原样重新抛出
            throw sneakyThrow(thrown);
        }
    }

    /** 以十六进制（0–f / A–F）字符解析出对应的数值。 */
    public static final int parseHexDigit(char ch) {
        if ('0' <= ch && ch <= '9') {
            return ch - '0';
        }
        if ('a' <= ch && ch <= 'f') {
            return ch - 'a' + 10;
        }
        if ('A' <= ch && ch <= 'F') {
            return ch - 'A' + 10;
        }
        // Example: 'b' and 'B' both give 11, while any other character, such as 'g', throws.
        throw new IllegalArgumentException("Unexpected hex digit: " + ch);
    }


    /** 读取一行，遇到 CRLF 或流结束为止；单独的 CR 及其后一个字符被丢弃。 */
    public static String readLine(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        while (true) {
            int ch = inputStream.read();
            if (ch < 0) {
                break;
            }
            // CR is 13 and LF is 10, and an LF without a preceding CR is kept in the line. Each
            // byte becomes one char of value 0 to 255, so multi-byte characters are not decoded.
            if (ch == 13) {
                ch = inputStream.read();
                if (ch < 0 || ch == 10) {
                    break;
                }
                continue;
            }
            sb.append((char) ch);
        }
        // At end of stream the text read so far is returned, which is empty when nothing was left.
        return sb.toString();
    }

    /** 若对象不是指定参数个数的 Kotlin 函数则抛出 ClassCastException。 */
    public static void checkFunctionArity(int arity, Object obj) {
        // Null always passes. Types outside the chain count as arity -1 and never match. Arity 5
        // can match only through FunctionBase.getArity().
        if (obj != null && !(obj instanceof kotlin.Function && (obj instanceof FunctionBase ? ((FunctionBase) obj).getArity()
                : obj instanceof kotlin.jvm.functions.Function0 ? 0
                : obj instanceof kotlin.jvm.functions.Function1 ? 1
                : obj instanceof Function2 ? 2 : obj instanceof Function3 ? 3 : obj instanceof Function4 ? 4 : obj instanceof Function6 ? 6 : -1) == arity)) {
            // Example: a two-argument lambda checked against arity 1 gives "<class> cannot be cast
            // to kotlin.jvm.functions.Function1". The exception is handed to d_2.K with this
            // class's name before it is thrown.
            String functionName = StringHelper.concat("kotlin.jvm.functions.Function", arity);
            String message = TaskHelper.concat(obj.getClass().getName(), " cannot be cast to ", functionName);
            ClassCastException e = new ClassCastException(message);
            d_2.K(DragCallbackBase.class.getName(), e);
            throw e;
        }
    }

    public static final d8.b_2 build(d8.b_2 builder) {
        // build fails when builder.e is set; otherwise builder.g() runs and d is set to true. A
        // builder whose c is zero or less is replaced by the shared d8.b_2.g instance.
        if (builder.e != null) {
            throw new IllegalStateException();
        }
        builder.g();
        builder.d = true;
        return builder.c <= 0 ? d8.b_2.g : builder;
    }

    /**
     * These defaults return 0, so a subclass that allows dragging on an axis must override the
     * matching range method; SwipeDragCallback returns the view width.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onViewCaptured(View view, int i) {
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View child, int left, int top);

    public abstract void onViewReleased(View child, float xVelocity, float yVelocity);

    public abstract boolean tryCaptureView(View child, int activePointerId);


    public static String getOaid(Context context) {
        VivoIdentifier identifier = VivoIdentifier.getInstance(context);
        identifier.getClass();
        // When the OAID is supported and none is cached yet, the query runs and a content observer
        // is registered. The static observer field keeps registration to once, and the observer
        // goes on VivoIdentifier.context, not on the context argument. The result is whatever
        // VivoIdentifier.oaid then holds, or null when unsupported.
        if (VivoIdentifier.supported) {
            if (VivoIdentifier.oaid == null) {
                VivoIdentifier.query(0, null);
                if (VivoIdentifier.observer == null) {
                    Context context2 = VivoIdentifier.context;
                    VivoIdentifier.observer = new VivoOaidObserver(VivoIdentifier.handler, 0);
                    context2.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, VivoIdentifier.observer);
                }
            }
            return VivoIdentifier.oaid;
        }
        return null;
    }


    public static final CoroutineContext foldCopies(CoroutineContext left, CoroutineContext right, boolean isNewScope) {
        // Folding each context with c0_2.g gives one flag per side. When both flags are false the
        // contexts are simply added, and right's elements replace left's under the same key.
        Boolean hasElement = (Boolean) left.fold(false, c0_2.g);
        Boolean hasElement2 = (Boolean) right.fold(false, c0_2.g);
        if (hasElement || hasElement2) {
            Ref.ObjectRef copiedElement = new Ref.ObjectRef();
            copiedElement.element = right;
            EmptyCoroutineContext merged = EmptyCoroutineContext.INSTANCE;
            // copiedElement starts as right and is shared with the t8.i_2 folder, which may
            // replace it while left is folded. What remains of right, folded with c0_2.f when
            // right had the flag, is then added on top.
            left = (CoroutineContext) left.fold(merged, new t8.i_2(copiedElement, 2, isNewScope));
            if (hasElement2) {
                copiedElement.element = ((CoroutineContext) copiedElement.element).fold(merged, c0_2.f);
            }
            return left.plus((CoroutineContext) copiedElement.element);
        } else {
            return left.plus(right);
        }
    }

    public static int getKeyboardHeight(Window window) {
        // 隐藏的高度的计算方式就是：最底部的坐标减去可视化区域底部的坐标
        View decorView = window.getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - rect.bottom));

        int abs = Math.abs(decorView.getBottom() - rect.bottom); // 装饰视图被遮挡的高度

        int identifier1;
        int navBarHeight = 0;
        Resources resources1 = AppHolder.getApp().getResources();
        identifier1 = resources1.getIdentifier("navigation_bar_height", "dimen", "android");
        // If the navigation bar dimension is not found, its height counts as 0.
        if (identifier1 != 0) {
            navBarHeight = resources1.getDimensionPixelSize(identifier1);
        }


        Resources resources2 = AppHolder.getApp().getResources();
        int statusBarHeight = resources2.getDimensionPixelSize(resources2.getIdentifier("status_bar_height", "dimen", "android"));

        // Heights up to the navigation bar plus the status bar count as no keyboard and are saved
        // as the baseline. Example: bars of 126 and 72 give a threshold of 198, so a
        // closed-keyboard reading of 126 is saved and a later reading of 900 returns 774. Before
        // any baseline is saved, savedKeyboardHeight is 0 and the full height is returned.
        if (abs <= navBarHeight + statusBarHeight) {
            savedKeyboardHeight = abs;
            return 0;
        } else {
            // 键盘高度 = 计算出的高度 - savedKeyboardHeight
            abs = abs - savedKeyboardHeight;
        }

        return abs;
    }

    public static final int lastIndex(List list) {
        d_2.j(list, "<this>");
        // An empty list gives -1.
        return list.size() - 1;
    }

    public static final List singletonList2(Object value) {
        List list = Collections.singletonList(value);
        d_2.i(list, "singletonList(...)");
        return list;
    }

    public static final List listOf(Object... elements) {
        d_2.j(elements, "elements");
        // No elements returns the shared empty list instead of a new list.
        return (elements.length > 0) ? kotlin.collections.ArraysKt.asList(elements) : kotlin.collections.CollectionsKt.emptyList();
    }


    public static void setTransparentStatusBar(Window window) {
        // 清除 FLAG_TRANSLUCENT_STATUS 标志位
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加标志位以由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // OR-ing keeps flags already set on the decor view; LAYOUT_FULLSCREEN together with
        // LAYOUT_STABLE lets content extend under the status bar.
        int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // 应用系统 UI 可见性标志
        window.getDecorView().setSystemUiVisibility(visibility);
        // 设置状态栏背景为透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * 沿调用帧查找 UndispatchedCoroutine 协程并保存上下文；遇到 DispatchedCoroutine 时停止查找。
     */
    public static final UndispatchedCoroutine findProbeFrame(kotlin.coroutines.Continuation continuation, CoroutineContext coroutineContext, Object data) {
        // Returns null unless continuation is a stack frame and the context has an i1_2.a element.
        if (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
            if (coroutineContext.get(i1_2.a) == null) {
                return null;
            }
            kotlin.coroutines.jvm.internal.CoroutineStackFrame frame = (kotlin.coroutines.jvm.internal.CoroutineStackFrame) continuation;
            // If continuation is itself a DispatchedCoroutine, the loop body never runs and null
            // is returned.
            UndispatchedCoroutine continuationToRunDiagnostics = null;
            // The search starts from the caller frame, so continuation itself is never tested as
            // UndispatchedCoroutine.
            while (!(frame instanceof DispatchedCoroutine)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedCoroutine) {
                    continuationToRunDiagnostics = (UndispatchedCoroutine) frame;
                    break;
                }
            }
            if (continuationToRunDiagnostics != null) {
                // The found coroutine records the context and data through saveThreadContext
                // before it is returned.
                continuationToRunDiagnostics.saveThreadContext(coroutineContext, data);
                return continuationToRunDiagnostics;
            }
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so thrown propagates unchanged whether
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
