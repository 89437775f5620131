package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.dialog.DialogActionListener;
import app.ui.dialog.OnIndexSelectedListener;
import app.ui.dialog.PickerResultListener;

/**
 * Listener shared by many screens; kind selects the screen and target is that screen (or its
 * helper).
 */
public final class MultiListener implements DialogActionListener, PickerResultListener,
        OnIndexSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public MultiListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConfirm() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onResult(String key, String value) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onSelected(int index) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            default:
                return;
        }
    }
}
