/*
 * Runnable that calls the AIFragment adapter's e with the position of the fragment's aiData in
 * messages. The fragment comes from the MultiListener's target field, and both variants do exactly
 * the same thing.
 */
package app.device.report;

import com.ys.yunfan.ui.fragment.AIFragment;

import app.ui.listener.MultiListener;

public final class ScrollToLastTask implements Runnable {
    public final int type;
    public final MultiListener target;

    public ScrollToLastTask(MultiListener multiListener, int i) {
        this.type = i;
        this.target = multiListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                AIFragment fragment = (AIFragment) this.target.target;
                // indexOf gives -1 when aiData is not in the list, and that -1 is passed on
                // unchanged.
                fragment.adapter.e(fragment.messages.indexOf(fragment.aiData));
                break;
            }
            default: {
                AIFragment fragment = (AIFragment) this.target.target;
                fragment.adapter.e(fragment.messages.indexOf(fragment.aiData));
                break;
            }
        }
    }
}
