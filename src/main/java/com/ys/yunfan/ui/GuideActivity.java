/*
 * Shows a two-page guide in a pager that cannot be swiped, and tapping the title closes the guide
 * together with any open device search screen. initView fills pageItems and attaches the adapter.
 * createBinding builds the binding by looking up each required child view in turn, and fails with
 * the resource name of the first one it cannot find.
 */
package com.ys.yunfan.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerTitleBinding;
import app.device.ServiceHolder;
import app.ui.listener.GuideAdapter;
import app.ui.listener.GuidePageItem;
import viewutil.ViewFinder;

import com.ys.yunfan.R;
import com.ys.yunfan.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class GuideActivity extends BaseActivity<PagerTitleBinding> {

    public static final int DEFAULT_PAGE = 0;

    /**
     * Filled in initView with two items, each holding one image resource and three strings; both
     * items share the same first string.
     */
    public final ArrayList pageItems = new ArrayList<>();

    @Override
    public final void initListener() {
    }

    @Override
    public final void initData() {
        binding.title.setOnClickListener(v -> exitToDeviceList());
    }

    @Override
    public final void initView() {
        pageItems.add(new GuidePageItem(R.mipmap.applist_0, getString(R.string.bond1), getString(R.string.bond2), getString(R.string.bond3)));
        pageItems.add(new GuidePageItem(R.mipmap.applist_1, getString(R.string.bond1), getString(R.string.bond4), getString(R.string.bond5)));

        binding.pager.setAdapter(new GuideAdapter(this));
        // Dragging is turned off, so the user cannot change pages by swiping.
        binding.pager.setUserInputEnabled(false);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427368, null, false);
        // 记录当前查找的控件ID，用于缺失时报错
        int missingId = 2131230912;
        // The first view is only checked for presence; the binding's root is the inflated view
        // itself, cast directly.
        if ((ConstraintLayout) ViewFinder.findChildViewById(view, 2131230912) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131231656;
            TextView title = (TextView) ViewFinder.findChildViewById(view, 2131231656);
            if (title != null) {
                missingId = 2131231823;
                ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(view, 2131231823);
                if (pager != null) {
                    return new PagerTitleBinding(root, title, pager);
                }
            }
        }
        // missingId is updated just before each lookup, so at this point it holds the ID of the
        // first lookup that returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Walks the activity list shared through ServiceHolder and finishes every DeviceSearchActivity
     * it holds, then finishes this activity, so neither stays open.
     */
    public final void exitToDeviceList() {
        Iterator iterator = ServiceHolder.instance.activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (DeviceSearchActivity.class.isInstance(activity)) activity.finish();
        }
        finish();
    }
}
