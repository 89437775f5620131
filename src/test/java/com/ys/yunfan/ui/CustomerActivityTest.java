/*
 * Checks the customer-service list and the feedback form it opens. The first row must start
 * WebActivity with a support URL, and the second must start ReportActivity. That second intent is
 * then used to build the form, whose submit control and character counter follow the typed text.
 * Finally, a click on the title bar's root must finish the screen.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ys.yunfan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Customer service: the help row opens the support page, the feedback row the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Test
    public void rowsOpenTheSupportPageAndTheFeedbackForm() {
        CustomerActivity activity = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // Runs any work posted to the main looper before the rows are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.binding.recyclerView;
        // getChildCount counts laid-out row views, so both rows must fit on the screen for the
        // count to be 2.
        assertEquals(2, list.getChildCount());
        assertEquals("使用帮助", ((TextView) list.getChildAt(0).findViewById(R.id.menu_title)).getText().toString());
        assertEquals("意见反馈", ((TextView) list.getChildAt(1).findViewById(R.id.menu_title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("使用帮助", web.getStringExtra("title"));
        // Only the word support in the URL is checked, not the full address.
        assertTrue(web.getStringExtra("url").contains("support"));

        list.getChildAt(1).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        // The feedback form opens; submit is off until something is typed.
        ReportActivity form = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // The counter reads count/500. Typing two characters moves it from 0/500 to 2/500 and
        // enables submit, with no further step.
        assertFalse(form.binding.label1.isEnabled());
        assertEquals("0/500", form.binding.label2.getText().toString());
        form.binding.input.setText("好用");
        assertTrue(form.binding.label1.isEnabled());
        assertEquals("2/500", form.binding.label2.getText().toString());

        // The title bar's root view works as the back control and finishes the screen.
        activity.binding.titleBar.root.performClick();
        assertTrue(activity.isFinishing());
    }
}
