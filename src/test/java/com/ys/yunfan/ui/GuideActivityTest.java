/*
 * Drives the guide screen under Robolectric. On page 0 the page button shows one string, and
 * tapping it moves the pager to page 1. Page 1's button shows another string, and tapping it
 * finishes the activity. A tap on the title finishes it straight away. pageButton looks up the
 * button on whichever page is current, so it must be called again after each page change.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The guide: its button shows the next page, and on the last page it leaves the guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Relies on the pager keeping its pages in a RecyclerView at child 0.
     * findViewHolderForAdapterPosition gives null for a page that has not been laid out, so this
     * only works after the main looper has idled.
     */
    static View pageButton(GuideActivity activity) {
        RecyclerView pages = (RecyclerView) activity.binding.pager.getChildAt(0);
        int position = activity.binding.pager.getCurrentItem();
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231574);
    }

    @Test
    public void buttonGoesToTheNextPageAndTheLastOneFinishes() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.binding.pager.getCurrentItem());
        View button = pageButton(activity);
        assertEquals(activity.getString(com.ys.yunfan.R.string.bond3), ((TextView) button).getText().toString());

        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        // Looked up again because page 1 has its own view holder. The earlier reference was taken
        // at position 0.
        button = pageButton(activity);
        assertEquals(activity.getString(com.ys.yunfan.R.string.bond5), ((TextView) button).getText().toString());
        button.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleTapLeavesTheGuide() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        activity.binding.title.performClick();
        assertTrue(activity.isFinishing());
    }
}
