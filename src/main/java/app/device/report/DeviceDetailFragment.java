/*
 * Hosts a two-page device screen with a tab strip, a profile row and a title. createBinding
 * requires five child views and builds a DeviceCache from four of them plus the root. setupViews
 * fills pageAdapters and hands it to a PageFragmentAdapter on a ViewPager2 whose swiping is
 * disabled. E() sets the title and profile row from DeviceManagerHolder.instance.currentDevice
 * each time it runs. setupListeners wires the tab strip and the profile row.
 */
package app.device.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.bumptech.glide.e_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.data.response.DeviceInfo;

import base.BaseFragment;
import app.binding.DeviceCache;
import app.click.IndexedClickListener;
import androidx.core.view.ViewCompat;
import app.device.DeviceManagerHolder;
import app.device.list.PageFragmentAdapter;
import app.ui.listener.ConfigurationConsumer;
import app.util.ViewLookup;

import java.util.ArrayList;

public class DeviceDetailFragment extends BaseFragment<DeviceCache> {
    public static final int DEFAULT_POSITION = 0;
    public final DeviceFragment headerAdapter = new DeviceFragment();
    public final DeviceReportFragment footerAdapter = new DeviceReportFragment();
    /**
     * Page list passed straight to the pager adapter. Its order, fixed by the add calls in
     * setupViews, is the page order.
     */
    public final ArrayList pageAdapters = new ArrayList();

    @Override
    public final d1.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131427432, viewGroup, false);
        // This first lookup only checks that the ConstraintLayout child is present; its result is
        // not part of the binding. missingId moves forward before each later lookup, so the thrown
        // message names the first absent view.
        int missingId = 2131230912;
        if ((ConstraintLayout) ViewLookup.findChildViewById(view, 2131230912) != null) {
            missingId = 2131230973;
            DslTabLayout tabLayout = (DslTabLayout) ViewLookup.findChildViewById(view, 2131230973);
            if (tabLayout != null) {
                missingId = 2131231399;
                ShapeConstraintLayout profileLayout = (ShapeConstraintLayout) ViewLookup.findChildViewById(view, 2131231399);
                if (profileLayout != null) {
                    missingId = 2131231708;
                    TextView titleText = (TextView) ViewLookup.findChildViewById(view, 2131231708);
                    if (titleText != null) {
                        missingId = 2131231825;
                        ViewPager2 viewPager = (ViewPager2) ViewLookup.findChildViewById(view, 2131231825);
                        if (viewPager != null) {
                            return new DeviceCache((ConstraintLayout) view, tabLayout, profileLayout, titleText, viewPager);
                        }
                    }
                }
            }
        }
        // Only reached when one of the five lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {

    }

    @Override
    public final void setupViews() {
        // The insets listener goes on the root view, so it receives the window insets for the
        // whole screen.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new c0.h_2(13));

        // DeviceFragment becomes page 0 and DeviceReportFragment page 1. The list is a field that
        // nothing here clears, so running setupViews again on the same instance would add both
        // fragments a second time.
        pageAdapters.add(headerAdapter);
        pageAdapters.add(footerAdapter);
        // With user input disabled, the pager changes page only through code, never by swiping.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new PageFragmentAdapter(f(), getLifecycle(), pageAdapters));
    }

    @Override
    public final void E() {
        C = true;

        DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
        // The profile row and the device-specific title show only when a current device exists and
        // e_2.w returns false for its dossier id. Otherwise the row is hidden and a fixed string
        // is shown, so a null current device never reaches getNickName.
        if (currentDevice != null && !e_2.w(currentDevice.getDossierid())) {
            binding.profileLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(l(2131755636, currentDevice.getNickName()));
        } else {
            binding.profileLayout.setVisibility(View.GONE);
            binding.titleText.setText(k(2131755574));
        }
    }

    @Override
    public final void setupListeners() {
        binding.tabLayout.d(new ConfigurationConsumer(2, this));
        // Tapping the profile row is handled by an IndexedClickListener bound to this fragment.
        binding.profileLayout.setOnClickListener(new IndexedClickListener(19, this));
    }
}
