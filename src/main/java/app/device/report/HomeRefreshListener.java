package app.device.report;

import android.view.View;

import androidx.activity.d_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.HomeBinding;

import c0.b2_2;
import c0.u_2;

/**
 * Serves as the pull-to-refresh listener and also as the insets callback for the home root view.
 */
public final class HomeRefreshListener implements u_2, SwipeRefreshLayout.OnRefreshListener
{
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    public final void onRefresh() {
        var homeFragment = fragment;

        // A manual refresh reloads the list with details, so report data is fetched again for each
        // device.
        homeFragment.loadDevices(true);
        homeFragment.mainHandler.postDelayed(new d_2(29, homeFragment), 1000L);
    }

    public final b2_2 r(View view,
            b2_2 insets) {
        // Only the title bar's top padding changes; the insets are returned unchanged.
        var homeFragment = this.fragment;

        ((HomeBinding) homeFragment.binding).titleBar.setPadding(
                0, insets.a(1).b, 0, 0);

        return insets;
    }
}
