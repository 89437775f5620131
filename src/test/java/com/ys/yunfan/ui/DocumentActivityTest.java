/*
 * Robolectric tests that drive the app's dossier screens from a stored login, then check both what
 * the screens show and what the in-process server keeps. Each test gets a new server and stored
 * login from setUp. It seeds data through the same Retrofit service the app uses (seed, bind),
 * opens screens through Home or Splash, and acts with click, tap and type, each of which works on
 * the dialog fragment that top finds showing. The static started field holds the Home controller,
 * so tearDown can destroy it before the device is disconnected and the server stops. The nested
 * Gallery provider serves pictures written to the cache as content, for the camera and gallery
 * flows.
 */
package com.ys.yunfan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.Userdossier;
import com.ys.yunfan.data.response.AddDeviceResponse;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.DeviceListResponse;
import com.ys.yunfan.data.response.EditResponse;
import com.ys.yunfan.data.response.UserdossierListResponse;
import com.ys.yunfan.data.response.UserdossierResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiClientHolder;
import app.api.ApiHolder;
import app.device.LoginManagerHolder;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import server.Server;

/**
 * The dossier screens from the app's start with a stored login (Splash, Home, the profile page's
 * dossier row, the device page), their dialogs and pickers, against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class DocumentActivityTest {
    /**
     * Fixed credentials that setUp stores as the login against each new server.
     */
    static final String PHONE = "13600000009";
    static final String PASSWORD = "abc123";
    /**
     * Started in each setUp and stopped in tearDown; some tests add and remove handlers on its
     * http field to make a single endpoint fail.
     */
    Server server;
    /** The Home this test started, closed after it as the app process would end. */
    static org.robolectric.android.controller.ActivityController<HomeActivity> started;

    /**
     * The server must run before storeLogin uses it. Preferences are cleared before the login is
     * stored, so the login survives. The battery flag is set so that Home opens without the
     * battery dialog, which batteryGuideOpensTheSettings removes the flag to see.
     */
    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
        // the picker's double-tap guard starts afresh, as in a new process
        java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        // lastClickTime is a static field, so it would otherwise carry the last test's tap time
        // into this one; zeroing it lets the first photo-sheet tap through.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    /**
     * Home is destroyed while the server still runs, then the device is disconnected, the server
     * stopped and the login forgotten, so no static state reaches the next test.
     */
    @After
    public void tearDown() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
        }
        StartApp.disconnectDevice();
        server.stop();
        StartApp.forgetLogin();
    }

    /** From the app's start with the stored login (checked with the server) to Home. */
    static HomeActivity home() throws Exception {
        // Kept in the static field so tearDown can pause, stop and destroy it.
        started = StartApp.startHome();
        return started.get();
    }

    /** Home, then the profile page's dossier row. */
    static Activity openDossiers() throws Exception {
        HomeActivity home = home();
        // The settle between the two clicks lets the tab's fragment come up before its row is
        // clicked.
        home.binding.fifthTab.performClick();
        StartApp.settle();
        home.toolsFragment.binding.container2.performClick();
        return open(home);
    }

    static Activity open(Activity from) throws Exception {
        // Robolectric records each started intent; this takes the next one, so every call consumes
        // one, and it fails when the click started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return StartApp.open(intent);
    }

    /** The dialog fragment showing on top. */
    static DialogFragment top(FragmentActivity activity) {
        // Walks the fragments in manager order and keeps the last one whose dialog is showing, so
        // when two show, the later-added one wins.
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
        // Looks the id up in the top dialog's own window, not in the activity, then settles so the
        // click's work finishes before the next assertion.
        top(activity).getDialog().findViewById(id).performClick();
        StartApp.settle();
    }

    /**
     * Sets the text without settling; the tap that follows in each caller does the settling.
     */
    static void type(FragmentActivity activity, int id, String text) {
        ((android.widget.EditText) top(activity).getDialog().findViewById(id)).setText(text);
    }

    /**
     * Settles before printing, so the printed screen state already includes the click's results.
     */
    static void click(Activity activity, View view) throws Exception {
        view.performClick();
        StartApp.settle();
        StartApp.print(activity);
    }

    /** The dossier service as the app calls it, with the stored login's token. */
    static ApiClientHolder dossiers() {
        // Built from the app's shared Retrofit, so each request carries whatever token the login
        // holder has at call time.
        return ApiHolder.getRetrofit().create(ApiClientHolder.class);
    }

    /** Creates a dossier on the server as an earlier session of this user did, answers its id. */
    static String seed(String nickName, String deviceId) throws Exception {
        // Puts the stored token on the login holder for this request alone; forgetLogin afterwards
        // means the screens opened later get their login through their own start.
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        Map<String, String> fields = new HashMap<>();
        fields.put("nickName", nickName);
        // Every seeded dossier has the same birthday and myopia 100 left and 125 right;
        // cardOpensTheDossier reads the left value back as "左眼：100".
        fields.put("birthday", "2018-05-06");
        fields.put("myopiaLeft", "100");
        fields.put("myopiaRight", "125");
        // A null device leaves the field out, which gives the unbound card line checked in
        // listShowsTheDossiersWithTheirDevices.
        if (deviceId != null) {
            fields.put("deviceId", deviceId);
        }
        // The save reply's data is the new dossier's id, which callers pass to stored.
        String id = (String) ((EditResponse) dossiers().saveDossier(fields).execute().body).getData();
        StartApp.forgetLogin();
        return id;
    }

    /** Binds a device to the account as an earlier session did, answers its id. */
    static String bind(String name, String mac) throws Exception {
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        // The bind reply's data is the device id, which seed takes to tie a dossier to this
        // device.
        String id = (String) ((AddDeviceResponse) ApiHolder.getApiClient().bindDevice(name, mac).execute().body).getData();
        StartApp.forgetLogin();
        return id;
    }

    /** The dossier as the server keeps it. */
    static Userdossier stored(String id) throws Exception {
        // Sets no token itself, so it uses whatever token the login holder has when it runs.
        return ((UserdossierResponse) dossiers().getUserDossier(id).execute().body).getData();
    }

    static List<Userdossier> storedAll() throws Exception {
        return ((UserdossierListResponse) dossiers().fetchDocuments().execute().body).getData();
    }

    /** The cards of the list: nickname -> device line. */
    static Map<String, String> cards(RecyclerView list) {
        // Reads only the attached child views, so cards not laid out are missing; two cards with
        // the same nickname collapse into one entry.
        Map<String, String> cards = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.put(((TextView) card.findViewById(2131231587)).getText().toString(), ((TextView) card.findViewById(2131231586)).getText().toString());
        }
        return cards;
    }

    static View card(RecyclerView list, String nickName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (((TextView) card.findViewById(2131231587)).getText().toString().equals(nickName)) {
                return card;
            }
        }
        // Named in the message so a failing test shows which nickname was looked for.
        throw new AssertionError("no card " + nickName);
    }

    @Test
    public void listShowsTheDossiersWithTheirDevices() throws Exception {
        // One dossier is tied to a bound device and one to none, so both kinds of device line are
        // checked.
        String device = bind("护眼仪", "A1B2C3D4E5F6");
        seed("小明", device);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        Map<String, String> cards = cards(list.binding.recyclerView);
        assertEquals(2, cards.size());
        assertEquals("绑定设备：护眼仪", cards.get("小明"));
        assertEquals("未绑定设备", cards.get("小红"));
    }

    @Test
    public void cardOpensTheDossier() throws Exception {
        seed("小明", null);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        // Clicking a view inside the card, not the card itself, opens the details screen for that
        // dossier.
        click(list, card(list.binding.recyclerView, "小红").findViewById(2131231398));
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);
        assertEquals("小红", details.binding.nickNameText.getText().toString());
        assertEquals("左眼：100", details.binding.myopiaLeftText.getText().toString());
        // An existing dossier opens with the submit control hidden;
        // newDossierNeedsANickNameThenIsSaved shows it for a new one.
        assertEquals(View.GONE, details.binding.submitText.getVisibility());
    }

    @Test
    public void newDossierNeedsANickNameThenIsSaved() throws Exception {
        seed("小明", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        list.binding.row.performClick();
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);
        // submitted without a nickname: the screen says so and nothing is sent
        click(details, details.binding.submitText);
        assertEquals("请输入昵称", ((TextView) top(details).getDialog().findViewById(2131231668)).getText().toString());
        // After the message is dismissed, the server still has only the seeded dossier, so nothing
        // was sent.
        tap(details, 2131231676);
        assertEquals(1, storedAll().size());
        // The nickname is typed into the dialog opened by the row bound as genderLayout.
        click(details, details.binding.genderLayout);
        type(details, 2131231668, "小刚");
        tap(details, 2131231676);
        // The optometry time picker is accepted at its start value; the later assertions only need
        // the server to hold the same, non-null value as the screen.
        click(details, details.binding.optometryTimeText);
        tap(details, 2131231676);
        click(details, details.binding.submitText);
        assertEquals("添加成功", ((TextView) top(details).getDialog().findViewById(2131231668)).getText().toString());
        // The id is read from the screen's own dossier, which the save filled in.
        Userdossier saved = stored(details.dossier.getId());
        assertEquals("小刚", saved.getNickName());
        assertEquals(details.dossier.getOptometryTime(), saved.getOptometryTime());
        assertNotNull(saved.getOptometryTime());
    }

    @Test
    public void deleteAsksThenRemovesTheDossier() throws Exception {
        seed("小明", null);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        // Clicking the label switches the list into its delete mode, which makes each card's icon
        // visible.
        click(list, list.binding.label);
        View icon = card(list.binding.recyclerView, "小明").findViewById(2131231087);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // cancel keeps it
        click(list, icon);
        tap(list, 2131231592);
        // Both dossiers are still on the server after the first dialog is left without deleting.
        assertEquals(2, storedAll().size());
        click(list, card(list.binding.recyclerView, "小明").findViewById(2131231087));
        tap(list, 2131231676);
        StartApp.print(list);
        assertEquals(1, storedAll().size());
        assertEquals("小红", storedAll().get(0).getNickName());
        // The list updates in background work, so the cards are read only after waitForWork.
        waitForWork();
        assertEquals(java.util.Collections.singleton("小红"), cards(list.binding.recyclerView).keySet());
    }

    /** Drags a wheel by whole rows, as a finger does (positive: to later items). */
    static void swipe(com.github.gzuliyujiang.wheelview.widget.WheelView wheel, int rows) {
        // One row is a third of the wheel's height; for a 300-pixel wheel each step moves 100
        // pixels. A positive count moves the finger up (y falls), which brings later items into
        // place.
        float row = wheel.getHeight() / 3f;
        long t = android.os.SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        // The touch goes down at the wheel's middle, 10 pixels from its left edge, so each move
        // stays inside it.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < Math.abs(rows); i++) {
            y -= Math.signum(rows) * row;
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * i + 10, android.view.MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        // The lift comes 500 ms after the down, at the last move's point.
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** Types the left and right values into the two-value dialog on top and confirms. */
    static void pair(FragmentActivity details, View row, String left, String right) throws Exception {
        // The row opens a dialog with two fields: the first id takes the left value and the second
        // takes the right.
        click(details, row);
        type(details, 2131230991, left);
        type(details, 2131230996, right);
        tap(details, 2131231676);
    }

    @Test
    public void detailsEditsEachFieldOnTheServer() throws Exception {
        // Two devices are bound, so the device picker has a second one to switch the dossier to.
        String first = bind("护眼仪", "A1B2C3D4E5F6");
        String second = bind("备用", "A1B2C3D4E5F7");
        String id = seed("小明", first);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        click(list, card(list.binding.recyclerView, "小明").findViewById(2131231398));
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);

        click(details, details.binding.genderLayout);
        type(details, 2131231668, "明明");
        tap(details, 2131231676);
        assertEquals("明明", details.binding.nickNameText.getText().toString());

        click(details, details.binding.birthdayLayout);
        // Moves the year wheel back two rows; the test checks only that the server's birthday
        // matches the screen and parses as a date.
        swipe(((com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout) top(details).getDialog().findViewById(2131230940)).getYearWheelView(), -2);
        tap(details, 2131231676);
        click(details, details.binding.optometryTimeText);
        tap(details, 2131231676);

        click(details, details.binding.wearingDurationLayout);
        // Two rows forward on the duration wheel give "1年", and
        // bindingSavesANewDossierWithTheDevice gets "6个月" from one row.
        swipe(((com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) top(details).getDialog().findViewById(2131231830)).getWheelView(), 2);
        tap(details, 2131231676);
        assertEquals("1年", details.binding.wearingDurationText.getText().toString());

        pair(details, details.binding.myopiaLayout, "150", "175");
        pair(details, details.binding.astigmiaLayout, "50", "75");
        pair(details, details.binding.opticaxisLayout, "23.5", "23.6");
        pair(details, details.binding.curvatureLayout, "42.1", "42.3");
        assertEquals("左眼：150", details.binding.myopiaLeftText.getText().toString());
        assertEquals("右眼：42.3", details.binding.curvatureRightText.getText().toString());

        click(details, details.binding.deviceLayout);
        RecyclerView devices = top(details).getDialog().findViewById(2131231376);
        // Picks the device by its name in the list, since the order of the rows is not fixed here.
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (((TextView) devices.getChildAt(i).findViewById(2131231623)).getText().toString().equals("备用")) {
                devices.getChildAt(i).performClick();
            }
        }
        tap(details, 2131231676);
        assertEquals("备用", details.binding.deviceNameText.getText().toString());

        // Each edit is saved as it is confirmed, as no submit is clicked; the server's copy is
        // read once at the end.
        Userdossier saved = stored(id);
        assertEquals("明明", saved.getNickName());
        assertEquals(details.dossier.getBirthday(), saved.getBirthday());
        assertEquals(String.valueOf(java.time.LocalDate.now().getYear() - java.time.LocalDate.parse(saved.getBirthday()).getYear() >= 0), "true");
        assertEquals(details.dossier.getOptometryTime(), saved.getOptometryTime());
        assertEquals("1年", saved.getWearingDuration());
        assertEquals("150/175 50/75 23.5/23.6 42.1/42.3", saved.getMyopiaLeft() + "/" + saved.getMyopiaRight() + " " + saved.getAstigmiaLeft() + "/" + saved.getAstigmiaRight()
                + " " + saved.getOpticaxisLeft() + "/" + saved.getOpticaxisRight() + " " + saved.getCurvatureLeft() + "/" + saved.getCurvatureRight());
        assertEquals(second, saved.getDeviceId());
    }

    /**
     * Home with the simulated device connected, then the binding screen as the connection of a
     * device not yet bound opens it, with the device's name and address.
     */
    static DocumentBindingActivity openBinding() throws Exception {
        // The dossier screens come first, so the binding screen opens on top of them. The
        // simulated device is connected and the looper idled a second for the connection, then the
        // binding screen is started explicitly with the extras the connection would give it.
        Activity home = openDossiers();
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Intent intent = new Intent(home, DocumentBindingActivity.class);
        intent.putExtra("name", "护眼仪");
        intent.putExtra("mac", SimulatedDevice.DEFAULT_ADDRESS);
        home.startActivity(intent);
        return (DocumentBindingActivity) open(home);
    }

    static List<DeviceInfo> storedDevices() throws Exception {
        // Sets the token first, since the device query is made outside any screen.
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        return ((DeviceListResponse) ApiHolder.getApiClient().query().execute().body).getData();
    }

    @Test
    public void bindingSavesANewDossierWithTheDevice() throws Exception {
        seed("小明", null);
        DocumentBindingActivity binding = openBinding();
        assertEquals("护眼仪", binding.binding.deviceNameText.getText().toString());
        // saved without a nickname: the screen says so and binds nothing
        click(binding, binding.binding.saveText);
        assertEquals("请输入昵称", ((TextView) top(binding).getDialog().findViewById(2131231668)).getText().toString());
        tap(binding, 2131231676);
        // With the save refused, no device is bound on the server.
        assertTrue(storedDevices().isEmpty());
        click(binding, binding.binding.genderLayout);
        type(binding, 2131231668, "小刚");
        tap(binding, 2131231676);
        click(binding, binding.binding.wearingDurationLayout);
        // One row forward on the duration wheel gives "6个月", checked on the server below.
        swipe(((com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) top(binding).getDialog().findViewById(2131231830)).getWheelView(), 1);
        tap(binding, 2131231676);
        pair(binding, binding.binding.myopiaLayout, "150", "175");
        click(binding, binding.binding.saveText);
        assertEquals("绑定成功", ((TextView) top(binding).getDialog().findViewById(2131231668)).getText().toString());
        tap(binding, 2131231676);
        // A successful save ends the binding screen and starts the guide screen.
        assertTrue(binding.isFinishing());
        assertEquals(GuideActivity.class.getName(), shadowOf(binding).getNextStartedActivity().getComponent().getClassName());
        List<DeviceInfo> devices = storedDevices();
        assertEquals(1, devices.size());
        Userdossier saved = null;
        // Finds the new dossier by nickname, since the server also holds the seeded one.
        for (Userdossier dossier : storedAll()) {
            if ("小刚".equals(dossier.getNickName())) {
                saved = dossier;
            }
        }
        assertEquals(devices.get(0).getId(), saved.getDeviceId());
        assertEquals("6个月", saved.getWearingDuration());
        assertEquals("150", saved.getMyopiaLeft());
    }

    @Test
    public void bindingTakesAnExistingDossier() throws Exception {
        seed("小明", null);
        String id = seed("小红", null);
        DocumentBindingActivity binding = openBinding();
        binding.binding.actionText.performClick();
        // The binding screen asks for a result; the test starts the chooser itself from that
        // intent and hands its result back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(binding).getNextStartedActivityForResult();
        ChooseDocumentActivity choose = Robolectric.buildActivity(ChooseDocumentActivity.class, request.intent).setup().get();
        StartApp.settle();
        StartApp.print(choose);
        assertEquals(2, cards(choose.binding.recyclerView).size());
        card(choose.binding.recyclerView, "小红").findViewById(2131231398).performClick();
        // Picking a card ends the chooser at once, with the chosen dossier in its result.
        assertTrue(choose.isFinishing());
        shadowOf(binding).receiveResult(request.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        StartApp.settle();
        StartApp.print(binding);
        assertEquals("小红", binding.binding.nickNameText.getText().toString());
        click(binding, binding.binding.saveText);
        tap(binding, 2131231676);
        // Saving binds the device and ties it to the chosen existing dossier, not to a new one.
        assertEquals(storedDevices().get(0).getId(), stored(id).getDeviceId());
    }

    @Test
    public void chooserDeleteAsksEachTimeAfterAFailure() throws Exception {
        String gone = seed("小明", null);
        seed("小红", null);
        DocumentBindingActivity binding = openBinding();
        binding.binding.actionText.performClick();
        // The chooser is started from the recorded intent, as in bindingTakesAnExistingDossier.
        ChooseDocumentActivity choose = Robolectric.buildActivity(ChooseDocumentActivity.class, shadowOf(binding).getNextStartedActivityForResult().intent).setup().get();
        StartApp.settle();
        // Puts the chooser's list into delete mode, as the label does on the dossier list.
        click(choose, choose.binding.label);
        // the dossier was deleted meanwhile on another phone: the delete fails with the server's word
        LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        // The delete goes straight to the server, so the chooser still shows the card.
        dossiers().deleteDossier(gone).execute();
        click(choose, card(choose.binding.recyclerView, "小明").findViewById(2131231087));
        tap(choose, 2131231676);
        // The failure dialog starts with the server's message; only its start is checked.
        assertTrue(((TextView) top(choose).getDialog().findViewById(2131231668)).getText().toString().startsWith("档案不存在"));
        tap(choose, 2131231676);
        // the next delete asks again, with its title and a cancel button
        click(choose, card(choose.binding.recyclerView, "小红").findViewById(2131231087));
        assertEquals("确认删除", ((TextView) top(choose).getDialog().findViewById(2131231669)).getText().toString());
        assertEquals(View.VISIBLE, top(choose).getDialog().findViewById(2131231592).getVisibility());
        tap(choose, 2131231592);
        // Leaving the second dialog keeps the remaining dossier, so the first failure did not turn
        // later deletes into silent ones.
        assertEquals(1, storedAll().size());
        click(choose, card(choose.binding.recyclerView, "小红").findViewById(2131231087));
        tap(choose, 2131231676);
        assertTrue(storedAll().isEmpty());
    }

    @Test
    public void cancelledEditorsLeaveTheBindingAsItWas() throws Exception {
        DocumentBindingActivity binding = openBinding();
        // Each two-value row is opened, given a left value and closed with the dialog's other
        // button, so no value may reach the screen.
        View[] rows = {binding.binding.curvatureLayout, binding.binding.myopiaLayout, binding.binding.astigmiaLayout, binding.binding.opticaxisLayout};
        for (View row : rows) {
            click(binding, row);
            type(binding, 2131230991, "1");
            tap(binding, 2131231592);
        }
        click(binding, binding.binding.genderLayout);
        type(binding, 2131231668, "小刚");
        tap(binding, 2131231592);
        click(binding, binding.binding.birthdayLayout);
        tap(binding, 2131231592);
        click(binding, binding.binding.wearingDurationLayout);
        tap(binding, 2131231592);
        // The screen stays open and the device stays connected after all the dialogs are closed
        // without accepting.
        assertFalse(binding.isFinishing());
        assertNotNull(RCSPController.getInstance().getUsingDevice());
        // Every cancelled field still shows its "-" placeholder, and the nickname stays empty.
        assertEquals("左眼：- 右眼：- 左眼：- 右眼：- ", binding.binding.curvatureLeftText.getText() + " " + binding.binding.curvatureRightText.getText() + " "
                + binding.binding.myopiaLeftText.getText() + " " + binding.binding.myopiaRightText.getText() + " " + binding.binding.nickNameText.getText());
        assertNull(binding.dossier.getBirthday());
        assertNull(binding.dossier.getWearingDuration());
    }

    @Test
    public void leavingTheBindingAsksThenDisconnects() throws Exception {
        DocumentBindingActivity binding = openBinding();
        assertNotNull(RCSPController.getInstance().getUsingDevice());
        // Back shows a dialog instead of leaving at once.
        binding.onBackPressed();
        StartApp.settle();
        StartApp.print(binding);
        // cancel stays on the screen, connected
        tap(binding, 2131231592);
        assertFalse(binding.isFinishing());
        assertNotNull(RCSPController.getInstance().getUsingDevice());
        // The title bar's back action leads to the same dialog; accepting it ends the screen and
        // drops the connection.
        click(binding, binding.binding.titleBar.root);
        tap(binding, 2131231676);
        assertTrue(binding.isFinishing());
        assertNull(RCSPController.getInstance().getUsingDevice());
        // Leaving binds nothing on the server.
        assertTrue(storedDevices().isEmpty());
    }

    @Test
    public void personalDossierOfTheConnectedDevice() throws Exception {
        // The address without colons is the form the account keeps, so the connected simulated
        // device matches this bound device and its dossier.
        String device = bind("护眼仪", SimulatedDevice.DEFAULT_ADDRESS.replace(":", ""));
        String id = seed("小明", device);
        seed("小红", null);
        HomeActivity home = home();
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        StartApp.settle();
        // The first grid item on Home opens the device page, whose profile row leads to the
        // dossier of the connected device.
        RecyclerView grid = ((app.binding.HomeBinding) home.homeFragment.binding).recyclerView;
        grid.getChildAt(0).performClick();
        StartApp.settle();
        click(home, home.deviceFragment.binding.profileLayout);
        PersonalDocumentActivity personal = (PersonalDocumentActivity) open(home);
        assertEquals("小明", personal.binding.nicknameText.getText().toString());
        assertEquals("左眼：100", personal.binding.myopiaLeftText.getText().toString());
        // the eye data folds away under its header and comes back
        click(personal, personal.binding.sixthRow);
        assertEquals(View.GONE, personal.binding.expandLayout.getVisibility());
        click(personal, personal.binding.sixthRow);
        assertEquals(View.VISIBLE, personal.binding.expandLayout.getVisibility());
        click(personal, personal.binding.secondCard);
        type(personal, 2131231668, "明明");
        tap(personal, 2131231676);
        // The rows checked below map firstRow to astigmatism, fourthRow to myopia and secondRow to
        // curvature.
        pair(personal, personal.binding.firstRow, "50", "75");
        pair(personal, personal.binding.fourthRow, "150", "175");
        pair(personal, personal.binding.secondRow, "42.1", "42.3");
        // The duration picker opened by thirdCard is accepted unchanged, which the server reads as
        // "3个月".
        click(personal, personal.binding.thirdCard);
        tap(personal, 2131231676);
        click(personal, personal.binding.firstCard);
        // One row forward on the year wheel moves the seeded 2018 birthday to 2019, checked below.
        swipe(((com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout) top(personal).getDialog().findViewById(2131230940)).getYearWheelView(), 1);
        tap(personal, 2131231676);
        click(personal, personal.binding.optometryTimeText);
        tap(personal, 2131231676);
        assertEquals("明明", personal.binding.nicknameText.getText().toString());
        assertEquals("右眼：75", personal.binding.astigmiaRightText.getText().toString());
        Userdossier saved = stored(id);
        assertEquals("明明 50/75 150/175 42.1/42.3 3个月", saved.getNickName() + " " + saved.getAstigmiaLeft() + "/" + saved.getAstigmiaRight() + " " + saved.getMyopiaLeft() + "/"
                + saved.getMyopiaRight() + " " + saved.getCurvatureLeft() + "/" + saved.getCurvatureRight() + " " + saved.getWearingDuration());
        assertEquals(2019, Integer.parseInt(saved.getBirthday().split("-")[0]));
        assertEquals("7", personal.binding.ageText.getText().toString().substring(0, 1));
        assertNotNull(saved.getOptometryTime());
        // The time text is longer than its placeholder, so a time was filled in.
        assertTrue(personal.binding.optometryTimeText.getText().toString().length() > "验光时间：-".length());
    }

    /** Writes a photo-sized picture (over the size the sheet leaves uncompressed) to a content address, as a camera or gallery app does. */
    static String picture(String uri) throws Exception {
        // the store (Gallery) keeps each picture in the cache under its last path segment
        try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), android.net.Uri.parse(uri).getLastPathSegment()))) {
            // 400 by 400 pixels of seeded random colours; noise compresses poorly, so the PNG
            // stays large, and seed 1 makes it the same each run.
            int[] noise = new int[400 * 400];
            java.util.Random random = new java.util.Random(1);
            for (int i = 0; i < noise.length; i++) {
                // The high byte sets alpha to opaque, and the low 24 bits are random colour.
                noise[i] = 0xff000000 | random.nextInt(0xffffff);
            }
            // Written under the address's last path segment, the same name Gallery.openFile and
            // query look up.
            android.graphics.Bitmap.createBitmap(noise, 400, 400, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Opens the photo sheet on the avatar and taps one of its buttons, a while after the last tap. */
    static void photoSheet(DocumentDetailsActivity details, int button) throws Exception {
        // A second of idle time puts the tap past the picker's double-tap guard left by the last
        // one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(details, details.binding.avatarImage);
        tap(details, button);
    }

    /** Lets background work (an upload, a list diff) end and its results reach the screen. */
    static void waitForWork() throws Exception {
        // About two seconds in total: each 20 ms sleep lets background threads run, and each
        // settle delivers their results to the screen.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            StartApp.settle();
        }
    }

    @Test
    public void photoSheetAsksPermissionThenTakesAPhotoOrAGalleryPicture() throws Exception {
        String id = seed("小明", null);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        click(list, card(list.binding.recyclerView, "小明").findViewById(2131231398));
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);
        // Registers a camera activity, so the capture intent resolves and the app can start it.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "camera.test";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // take photo: the camera and picture permissions are asked for first; refused, nothing opens
        photoSheet(details, com.ys.yunfan.R.id.message_text_view);
        // The sheet closes before the permission answer comes.
        assertFalse(details.photoDialog.isAdded());
        // Refused permissions leave nothing started.
        assertEquals("[android.permission.CAMERA, android.permission.READ_MEDIA_IMAGES]", StartApp.answerPermissions(details, false));
        assertNull(shadowOf(details).getNextStartedActivity());
        // asked again and allowed: the camera opens
        photoSheet(details, com.ys.yunfan.R.id.message_text_view);
        StartApp.answerPermissions(details, true);
        Intent capture = shadowOf(details).getNextStartedActivity();
        // the camera app takes the picture into the address it was given
        Robolectric.setupContentProvider(Gallery.class, "media");
        picture(capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT).toString());
        shadowOf(details).receiveResult(capture, Activity.RESULT_OK, null);
        waitForWork();
        String photo = stored(id).getIconUrl();
        // The uploaded photo is stored as a server file address, and the screen holds the same
        // one.
        assertTrue(photo, photo.contains("/files/"));
        assertEquals(photo, details.dossier.getIconUrl());
        // cancel only closes the sheet
        photoSheet(details, com.ys.yunfan.R.id.cancel_btn);
        assertFalse(details.photoDialog.isAdded());
        assertNull(shadowOf(details).getNextStartedActivity());
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // gallery: the picture picked is uploaded and becomes the dossier's avatar
        photoSheet(details, com.ys.yunfan.R.id.title_text_view);
        Intent pick = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture is a new file under a different authority, so its upload gets a new
        // address, not the camera photo's.
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse(picture("content://gallery.test/kid.png"))));
        waitForWork();
        String url = stored(id).getIconUrl();
        assertTrue(url, url.contains("/files/") && !url.equals(photo));
        assertEquals(url, details.dossier.getIconUrl());
    }

    @Test
    public void failedUploadAndEmptyReplyShowErrors() throws Exception {
        seed("小明", null);
        seed("小红", null);
        BabyDocumentActivity list = (BabyDocumentActivity) openDossiers();
        // a reply without a body while opening a dossier
        server.http.createContext("/dossier/get", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        click(list, card(list.binding.recyclerView, "小明").findViewById(2131231398));
        assertEquals("获取档案失败", ((TextView) top(list).getDialog().findViewById(2131231668)).getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());
        tap(list, 2131231676);
        // With the handler removed, the same card opens its details normally.
        server.http.removeContext("/dossier/get");
        click(list, card(list.binding.recyclerView, "小明").findViewById(2131231398));
        DocumentDetailsActivity details = (DocumentDetailsActivity) open(list);
        // the upload of a picked picture fails after the sheet has closed
        server.http.createContext("/user/upload", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        photoSheet(details, com.ys.yunfan.R.id.title_text_view);
        StartApp.answerPermissions(details, true);
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse(picture("content://gallery.test/kid.png"))));
        waitForWork();
        StartApp.print(details);
        assertEquals("图片上传失败", ((TextView) top(details).getDialog().findViewById(2131231668)).getText().toString());
        // After the failure, the dossier keeps no avatar.
        assertNull(details.dossier.getIconUrl());
    }

    static List<String> codes(RecyclerView list) {
        // Measures and lays the list out at 1000 by 4000 pixels, so its rows are bound without a
        // window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> codes = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each entry joins two texts of the row with a space, such as "Hong Kong +852".
            codes.add(((TextView) list.getChildAt(i).findViewById(2131231604)).getText() + " " + ((TextView) list.getChildAt(i).findViewById(2131231684)).getText());
        }
        return codes;
    }

    @Test
    public void countryCodeDialogSearches() throws Exception {
        // Starts logged out with the policy already agreed, so Splash goes on to the login screen
        // after three seconds of idle time.
        StartApp.forgetLogin();
        StartApp.clearPreferences();
        PreferenceStore.getInstance().putBoolean("is_agree_policy", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        LoginActivity login = (LoginActivity) open(splash);
        click(login, login.binding.label1);
        androidx.appcompat.widget.SearchView search = top(login).getDialog().findViewById(2131231510);
        RecyclerView list = top(login).getDialog().findViewById(2131231375);
        // The full count is kept so that clearing the search can be checked against it.
        int all = list.getAdapter().getItemCount();
        search.setQuery("香港", false);
        waitForWork();
        assertEquals(java.util.Collections.singletonList("Hong Kong +852"), codes(list));
        // no country matches a mistyped name; clearing the search brings all back
        search.setQuery("香港x", false);
        waitForWork();
        assertEquals(0, list.getAdapter().getItemCount());
        search.setQuery("", false);
        waitForWork();
        assertEquals(all, list.getAdapter().getItemCount());
        search.setQuery("japan", false);
        waitForWork();
        assertEquals(1, codes(list).size());
        // Choosing the one Japan row puts its code on the label and closes the dialog.
        list.getChildAt(0).performClick();
        waitForWork();
        assertEquals("+81", login.binding.label1.getText().toString());
        assertFalse(login.loginStore.isAdded());
    }

    @Test
    public void batteryGuideOpensTheSettings() throws Exception {
        ((android.content.SharedPreferences) PreferenceStore.getInstance().preferences).edit().remove("battery_optimization_checked").commit();
        HomeActivity home = home();
        assertEquals("app.ui.dialog.BatteryOptimizationDialog", top(home).getClass().getName());
        tap(home, 2131231601);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertTrue(((android.content.SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("battery_optimization_checked", false));
    }

    /** The phone's picture store: serves pictures kept in the app's cache as content. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Nothing to prepare, as each call reads the cache directory when it runs.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the cached file read-only whatever mode is asked for, and throws
            // FileNotFoundException when no picture was written under that name.
            return android.os.ParcelFileDescriptor.open(new java.io.File(getContext().getCacheDir(), uri.getLastPathSegment()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Every address is reported as PNG, matching the files picture writes.
            return "image/png";
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            java.io.File file = new java.io.File(getContext().getCacheDir(), uri.getLastPathSegment());
            // With no projection asked for, the three default columns are returned.
            String[] columns = projection != null ? projection : new String[]{"_data", "_display_name", "_size"};
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // One row: the file's path, name and byte length for the three known columns, and
                // null for any other column.
                row[i] = "_data".equals(columns[i]) ? file.getPath() : "_display_name".equals(columns[i]) ? file.getName() : "_size".equals(columns[i]) ? file.length() : null;
            }
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Nothing is inserted; the null answer means no new address.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            // Nothing is ever deleted, so zero rows are reported.
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            // Nothing is ever updated, so zero rows are reported.
            return 0;
        }
    }
}
