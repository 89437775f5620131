package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.HomeActivity;

/**
 * A bottom tab: shows page index (0 home, 1 device, 2 AI, 3 music, 4 tools) and highlights its tab.
 */
public final class HomeTabClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int index;

    public HomeTabClickListener(HomeActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        this.activity.isOnSecondaryPage = false;
        this.activity.binding.viewPager.setCurrentItem(this.index, false);
        this.activity.updateTabIcons(this.index + 1);
    }
}
