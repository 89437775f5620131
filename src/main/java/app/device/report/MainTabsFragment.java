/*
 * Hosts three list fragments as pages of a ViewPager2 beneath a DslTabLayout. The three fragments
 * are created once per instance and reused each time setupViews runs. setupViews rebuilds the page
 * list and hands it to a PageFragmentAdapter together with this fragment's f() and lifecycle.
 * Swipe paging is disabled on the pager. setupListeners registers on the tab layout a
 * ConfigurationConsumer built with this fragment.
 */
package app.device.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import c0.h_2;
import c0.v0_2;

import base.BaseFragment;
import app.binding.TabPagerBinding;
import app.coroutine.AppUtils;
import app.device.list.PageFragmentAdapter;
import app.ui.listener.ConfigurationConsumer;

import com.angcyo.tablayout.DslTabLayout;

import d1.a_2;

import java.util.ArrayList;

public class MainTabsFragment extends BaseFragment<TabPagerBinding>
{
    /**
     * The record, device and alert fragments are built in the constructor, so rebuilt views reuse
     * the same fragment objects.
     */
    public final RecordListFragment firstTab;
    public final DeviceListFragment secondTab;
    public final AlertListFragment thirdTab;
    /**
     * Page list given to the adapter. setupViews refills it in page order.
     */
    public final ArrayList tabFragments;
    public static final int DEFAULT_TAB = 0;

    public MainTabsFragment() {
        this.firstTab = new RecordListFragment();
        this.secondTab = new DeviceListFragment();
        this.thirdTab = new AlertListFragment();
        this.tabFragments = new ArrayList();
    }

    /**
     * Empty because this fragment loads no data itself.
     */
    public final void initViewModel() {}

    public final a_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427427, container, false);
        // Look up each required view; report the first one that is missing.
        int missingId = 2131230912;
        // The title bar and TextView are only checked for presence. TabPagerBinding keeps the
        // root, tab layout and pager.
        if ((ConstraintLayout) AppUtils.findChildViewById(view, 2131230912) != null) {
            missingId = 2131230973;
            DslTabLayout tabLayout = (DslTabLayout) AppUtils.findChildViewById(view, 2131230973);
            if (tabLayout != null) {
                missingId = 2131231708;
                if ((TextView) AppUtils.findChildViewById(view, 2131231708) != null) {
                    missingId = 2131231825;
                    ViewPager2 pager = (ViewPager2) AppUtils.findChildViewById(view, 2131231825);
                    if (pager != null) {
                        return new TabPagerBinding((ConstraintLayout) view, tabLayout, pager);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupViews() {
        var constraintLayout = binding.rootView;
        // An h_2 built with 11 becomes the root's insets listener, and it takes no reference to
        // this fragment.
        var defaultInsetsListener = new h_2(11);

        var weakHashMap = v0_2.a;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, defaultInsetsListener);
        // The order sets page positions: 0 record list, 1 device list, 2 alert list. The list is
        // cleared first, so each setupViews call leaves exactly three entries.
        tabFragments.clear();
        tabFragments.add(this.firstTab);
        tabFragments.add(this.secondTab);
        tabFragments.add(this.thirdTab);
        // With user input disabled, swiping cannot change pages and page changes must come from
        // code.
        binding.pager.setUserInputEnabled(false);
        // The adapter receives the list object itself, not a copy, along with f() and this
        // fragment's lifecycle.
        binding.pager.setAdapter(
                new PageFragmentAdapter(f(), getLifecycle(), tabFragments));
    }

    public final void setupListeners() {
        // Registers with the tab layout a ConfigurationConsumer built with kind 1 and this
        // fragment.
        binding.tabLayout.d(
                new ConfigurationConsumer(1, this));
    }
}
