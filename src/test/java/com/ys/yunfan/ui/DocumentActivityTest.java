package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.UserInfo;

import app.device.LoginManagerHolder;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Server;

/** The dossier screens reached from Home's profile page, against the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DocumentActivityTest {
    static final String PHONE = "13600000009";
    static final String PASSWORD = "abc123";
    Server server;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
    }

    @After
    public void tearDown() {
        server.stop();
        StartApp.forgetLogin();
    }

    /** From the app's start with the stored login to Home, then the profile page's dossier row. */
    static Activity openDossiers() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartApp.settle();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        StartApp.settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        StartApp.settle();
        home.binding.fifthTab.performClick();
        StartApp.settle();
        home.toolsFragment.binding.container2.performClick();
        return open(home);
    }

    static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StartApp.settle();
        StartApp.print(activity);
        return activity;
    }

    /** The dialog fragment showing on top. */
    static DialogFragment top(FragmentActivity activity) {
        DialogFragment top = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                top = (DialogFragment) fragment;
            }
        }
        assertNotNull("a dialog is showing", top);
        return top;
    }

    /** Taps the view with this id in the dialog on top. */
    static void tap(FragmentActivity activity, int id) throws Exception {
        top(activity).getDialog().findViewById(id).performClick();
        StartApp.settle();
    }

    static void type(FragmentActivity activity, int id, String text) {
        ((android.widget.EditText) top(activity).getDialog().findViewById(id)).setText(text);
    }

    static void click(Activity activity, View view) throws Exception {
        view.performClick();
        StartApp.settle();
        StartApp.print(activity);
    }

    @Test
    public void explore() throws Exception {
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        list.binding.row.performClick();
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);
        click(details, details.binding.genderLayout);
        type(details, 2131231668, "小明");
        tap(details, 2131231676);
        StartApp.print(details);
        click(details, details.binding.birthdayLayout);
        tap(details, 2131231676);
        StartApp.print(details);
        click(details, details.binding.submitText);
    }
}
