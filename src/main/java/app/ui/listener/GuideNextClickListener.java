package app.ui.listener;

import android.view.View;

/**
 * A guide page's button: shows the next page, and on the last page leaves the guide.
 */
public final class GuideNextClickListener implements View.OnClickListener {
    public final GuideAdapter adapter;
    public final int position;

    public GuideNextClickListener(GuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.position < this.adapter.a() - 1) {
            this.adapter.activity.binding.pager.setCurrentItem(this.position + 1, true);
        } else {
            this.adapter.activity.exitToDeviceList();
        }
    }
}
