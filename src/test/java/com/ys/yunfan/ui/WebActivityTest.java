/*
 * Opens the web screen under Robolectric with title and url extras in its intent. It checks the
 * title label, the url the web view was asked to load, that JavaScript is enabled, and that
 * tapping the title bar finishes the screen. Opened without extras, the web view is asked to load
 * nothing.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page: the title extra on the label, the url extra loaded, the title bar goes back. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsTheTitleLoadsTheUrlAndTheTitleBarFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "认识散光")
                .putExtra("url", "http://127.0.0.1:8080/files/article-1.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        assertEquals("认识散光", activity.binding.label.getText().toString());
        // The shadow web view records loadUrl calls without fetching anything, so no server has to
        // answer this url.
        assertEquals("http://127.0.0.1:8080/files/article-1.html", shadowOf(activity.binding.webView).getLastLoadedUrl());
        // JavaScript must be switched on for the loaded pages.
        assertTrue(activity.binding.webView.getSettings().getJavaScriptEnabled());

        activity.binding.titleBar.root.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExtrasNothingIsLoaded() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // getLastLoadedUrl stays null when loadUrl was never called, which shows that the missing
        // url is not loaded at all.
        assertEquals(null, shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
