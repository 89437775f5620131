/*
 * Wraps an InputConnection so that content committed by an input method first goes to
 * DispatchingCallback.commitInputContent. Only when that returns false is the wrapped connection's
 * own commitContent called.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.bridge.MultiTypeHandler;

/**
 * 把输入法提交的内容交给 handler 处理，未处理时走默认实现
 */
public final class InputConnectionHandler extends InputConnectionWrapper {
    public final DispatchingCallback handler;

    public InputConnectionHandler(InputConnection target, DispatchingCallback handler) {
        super(target, false);
        this.handler = handler;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        MultiTypeHandler multiTypeHandler = null;
        // InputContentInfo exists only from API 25, so a null info or an older API leaves
        // multiTypeHandler null.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            // The InputContentInfoHolder is placed in multiTypeHandler.target, where
            // commitInputContent reads it back as an InputContentSource.
            multiTypeHandler = new MultiTypeHandler(6, new InputContentInfoHolder(inputContentInfo));
        }
        if (this.handler.commitInputContent(multiTypeHandler, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
