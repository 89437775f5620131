/*
 * Checks the splash start under Robolectric: the consent panel on a first start, agreeing or
 * refusing, the two agreement links in the panel text, and where the app goes after the start
 * delay with and without a stored login. start() builds the splash and lets its startup requests
 * settle. afterDelay() then advances the main looper by a second and returns the next activity the
 * splash started, or null if it started none. agreed() reads the consent flag straight from the
 * shared preferences, so the tests see exactly what the agree button stored.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import com.ys.yunfan.App;
import com.ys.yunfan.StartApp;

import java.time.Duration;

import app.device.LoginManagerHolder;
import app.ui.listener.PolicyLinkSpan;
import app.work.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: App, the consent panel, agree/refuse, the agreement links, and the way on to Login or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends LoggedOutTestBase {
    SplashActivity start() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle();
        return activity;
    }

    Intent afterDelay(SplashActivity activity) throws Exception {
        // Robolectric's paused main looper runs delayed posts only when its clock is advanced, and
        // 1000 ms reaches the splash's delayed step. The settle after it lets any request that
        // step starts finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        StartApp.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    boolean agreed() {
        // The false default makes a missing key read as not agreed.
        return ((SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("is_agree_policy", false);
    }

    @Test
    public void firstStartShowsTheConsentPanelAndStays() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The launcher entry in the manifest must resolve to the splash, so the app's real start
        // is the one tested.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ys.yunfan");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.chooseLayout.getVisibility());
        assertTrue(activity.binding.hintTitleText.getText().toString().contains("隐私政策"));
        // Without consent nothing is started even after the delay, and the splash stays open
        // waiting for an answer.
        assertNull(afterDelay(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeStoresTheFlagAndLeadsToLoginAfterTheDelay() throws Exception {
        SplashActivity activity = start();
        // The action button is the agree control: it stores the flag and hides the panel at once,
        // before any delay.
        activity.binding.actionButton.performClick();
        assertTrue(agreed());
        assertEquals(View.GONE, activity.binding.chooseLayout.getVisibility());
        StartApp.settle();
        // Nothing is started until the clock is advanced, so navigation depends on the delay and
        // not on the click itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), afterDelay(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseLeaves() throws Exception {
        SplashActivity activity = start();
        // The content text works as the refuse control: it finishes the splash and leaves the flag
        // unset.
        activity.binding.hintContentText.performClick();
        assertTrue(activity.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void linksOpenTheAgreementPages() throws Exception {
        SplashActivity activity = start();
        Spanned text = (Spanned) activity.binding.hintTitleText.getText();
        // The panel title carries exactly two link spans. Clicking them directly checks that the
        // first opens the privacy page and the second the service agreement, each as a WebActivity
        // with title and url extras.
        PolicyLinkSpan[] links = text.getSpans(0, text.length(), PolicyLinkSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(activity.binding.hintTitleText);
        // getNextStartedActivity removes each intent as it returns it, so reading right after each
        // click pairs every intent with its own link.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        links[1].onClick(activity.binding.hintTitleText);
        Intent service = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(2131755425), privacy.getStringExtra("title"));
        assertTrue(privacy.getStringExtra("url").contains("/privacy"));
        assertEquals(activity.getString(2131755633), service.getStringExtra("title"));
        assertTrue(service.getStringExtra("url").contains("/serviceAgree"));
    }

    @Test
    public void validStoredLoginLeadsToHome() throws Exception {
        // With a login stored, the consent panel is skipped and the stored login is checked with
        // the server before the delay leads on to Home.
        StartApp.storeLogin(server, "13800000002", "abc123");
        SplashActivity activity = start();
        assertEquals(View.GONE, activity.binding.chooseLayout.getVisibility());
        assertTrue(LoginManagerHolder.instance.c);
        assertEquals(HomeActivity.class.getName(), afterDelay(activity).getComponent().getClassName());
    }

    @Test
    public void storedLoginTheServerRefusesLeadsToLogin() throws Exception {
        StartApp.storeLogin(server, "13800000003", "abc123");
        // Overwriting the stored token makes the server refuse the stored login at start, so the
        // delay leads to Login instead of Home.
        PreferenceStore.getInstance().putString("user_token", "stale");
        SplashActivity activity = start();
        assertFalse(LoginManagerHolder.instance.c);
        assertEquals(LoginActivity.class.getName(), afterDelay(activity).getComponent().getClassName());
    }
}
