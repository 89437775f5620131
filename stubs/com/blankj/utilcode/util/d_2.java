// Stand-in for the utility library's soft-keyboard layout listener: on each layout it measures the hidden window height and reports a change.
package com.blankj.utilcode.util;

import android.view.ViewTreeObserver;
import android.view.Window;

import util.DragCallbackBase;

public final class d_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    public final int[] lastHeight;
    public final KeyboardUtils.OnSoftInputChangedListener listener;

    public d_2(Window window, int[] lastHeight, KeyboardUtils.OnSoftInputChangedListener listener) {
        this.window = window;
        this.lastHeight = lastHeight;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        int height = DragCallbackBase.getKeyboardHeight(this.window);
        if (this.lastHeight[0] != height) {
            this.listener.onSoftInputChanged(height);
            this.lastHeight[0] = height;
        }
    }
}
