/*
 * Serves HomeFragment both as its pull-to-refresh listener and as its window-insets listener. A
 * refresh reloads devices with detail requests and, one second later, runs a d_2 task bound to the
 * fragment on the main handler. An insets pass pads the top of the title bar by the status-bar
 * height.
 */
package app.device.report;

import android.view.View;

import androidx.activity.d_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class HomeRefreshListener implements OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener
{
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final void onRefresh() {
        var homeFragment = fragment;

        homeFragment.loadDevices(true);
        // The delayed task is posted on the fragment's main handler, so C() and E() do not remove
        // it.
        homeFragment.mainHandler.postDelayed(new d_2(29, homeFragment), 1000L);
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view,
            WindowInsetsCompat insets) {
        var homeFragment = this.fragment;

        ((HomeBinding) homeFragment.binding).titleBar.setPadding(
                0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0);

        // The same insets object is returned, unconsumed, to the caller.
        return insets;
    }
}
