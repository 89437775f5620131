/*
 * Drives the AI tab end to end. Each test starts a fresh in-process server, stores a login,
 * launches Splash through to Home and opens the third tab, then talks to the tab by text or
 * through a simulated Bluetooth device that speaks scripted phrases. setUp also clears the
 * device's script, ends any playback left open and empties its played list; tearDown destroys
 * Home, stops the server and forgets the login. The helpers read the chat rows from a laid-out
 * list, seed or read the server-side history, advance the main looper in step with real time for
 * the background threads, and summarise the frames written to the device by their first bytes. The
 * later tests open the AI settings from the tab's avatar to choose an avatar or a voice.
 */
package com.ys.yunfan.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.sim.SimulatedDevice;
import com.ys.yunfan.R;
import com.ys.yunfan.StartApp;
import com.ys.yunfan.data.response.AIChatRecord;
import com.ys.yunfan.data.response.AIChatRecordResponse;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.AiVoiceManager;
import app.binding.AIBinding;
import app.binding.HomeMainBinding;
import app.device.AiManagerHolder;
import app.device.VolcEngineSpeechManager;
import app.work.PreferenceStore;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.Server;

/** The AI tab from the app's start (stored login, Splash, Home, the third tab): text chat, history, voice through the simulated device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AIFragmentTest {
    static final String PHONE = "13600000010";
    static final String PASSWORD = "abc123";
    static final String Q1 = "孩子近视了怎么办";
    static final String A1 = "近视要定期复查，建议每三到六个月验一次光。档案里还没有验光记录，验光后可以填到档案里。";
    static final String Q2 = "每天看手机多久合适";
    static final String A2 = "少看电子屏幕，每看20分钟就看20英尺外的地方20秒。";
    Server server;
    ActivityController<HomeActivity> controller;
    HomeActivity home;
    final SimulatedDevice device = SimulatedDevice.get();

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.storeLogin(server, PHONE, PASSWORD);
        PreferenceStore.getInstance().putBoolean("battery_optimization_checked", true);
        device.says.clear();
        // a playback an earlier test left open ends here
        device.onWrite(new byte[]{9, -2, 0});
        // played is cleared only after that write, so the list counts just this test's playbacks.
        device.played.clear();
    }

    @After
    public void tearDown() {
        // controller is null when a test has already destroyed Home itself, so tearDown does not
        // destroy it twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        StartApp.forgetLogin();
    }

    /** Launches the app as a phone would (the stored login leads Splash to Home) and opens the AI tab. */
    AIFragment openAiTab() throws Exception {
        controller = StartApp.startHome();
        home = controller.get();
        home.binding.thirdTab.performClick();
        StartApp.settle();
        return home.aiFragment;
    }

    /** Connects the simulated device through the JieLi stand-in, then forgets the frames sent so far. */
    void connect() throws Exception {
        RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SimulatedDevice.DEFAULT_ADDRESS));
        // One second of run() lets the connection complete. received is then cleared, so sent()
        // shows only the frames caused by the test's own actions.
        run(1000);
        device.received.clear();
    }

    /** Lets the main looper's clock run at the pace of the engine, sender and server threads. */
    static void run(long ms) throws Exception {
        // Each 20 ms step advances the looper clock and also sleeps 20 ms of real time, so posted
        // delays and the background threads move at the same pace; run(1000), for example, makes
        // 50 such steps.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            StartApp.settle();
        }
    }

    static AIBinding view(AIFragment fragment) {
        return (AIBinding) fragment.binding;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // The list is measured and laid out at 1080×6000, so its rows are bound and
        // findViewHolderForAdapterPosition can find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The chat rows as shown, one text each. */
    static List<String> rows(AIFragment fragment) {
        RecyclerView list = laidOut(view(fragment).messageList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.chat_text)).getText().toString());
        }
        return rows;
    }

    /** Questions asked in an earlier session, with the stored token. */
    static void askedBefore(String... questions) throws Exception {
        app.device.LoginManagerHolder.instance.d = PreferenceStore.getInstance().getString("user_token");
        for (String question : questions) {
            // Each question goes straight to the server, which keeps it together with its answer,
            // so the history holds two records per question.
            AiVoiceManager.getApiService().chat(question, "").execute();
        }
        StartApp.forgetLogin();
    }

    static List<AIChatRecord> serverHistory() throws Exception {
        return ((AIChatRecordResponse) AiVoiceManager.getApiService().requestIntro().execute().body).getData();
    }

    /** The frames the app sent to the device, as "07 FE 01"-style heads; a run of 0D FD audio packets shows once, by their length. */
    List<String> sent() {
        List<String> heads = new ArrayList<>();
        List<byte[]> received;
        synchronized (device) {
            // Copies the frames under the device's lock, because frames may be added from another
            // thread while this method reads them.
            received = new ArrayList<>(device.received);
        }
        for (byte[] frame : received) {
            // An empty frame reads "empty", and a frame starting 13, -3 reads "0D FD x" plus its
            // length. Any other frame reads as its first three bytes in hex, so {7, -2, 1} becomes
            // "07 FE 01".
            String head = frame.length == 0 ? "empty" : frame[0] == 13 && frame[1] == -3 ? "0D FD x" + frame.length
                    : String.format("%02X %02X %02X", frame[0], frame[1], frame[2]);
            // A 0D FD head is dropped only when it equals the previous head. A run of same-length
            // audio packets therefore shows once, while other repeats, such as two empty frames,
            // are all kept.
            if (!head.startsWith("0D FD") || heads.isEmpty() || !heads.get(heads.size() - 1).equals(head)) {
                heads.add(head);
            }
        }
        return heads;
    }

    static void tapDialogButton(FragmentActivity activity, int id) throws Exception {
        // Taps the first showing dialog fragment found, unlike the confirm helper in
        // UserInfoActivityTest, which takes the last.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()) {
                ((DialogFragment) fragment).getDialog().findViewById(id).performClick();
                StartApp.settle();
                return;
            }
        }
        throw new AssertionError("no dialog is showing");
    }

    @Test
    public void aiTabStartsEmptyAndAnEmptyQuestionIsNotSent() throws Exception {
        AIFragment ai = openAiTab();
        StartApp.print(home);
        assertEquals(View.VISIBLE, view(ai).emptyLayout.getVisibility());
        assertEquals(View.GONE, view(ai).chatLayout.getVisibility());
        assertTrue(view(ai).inputEdit.isEnabled());
        // Opening the tab already starts the speech manager and creates its engine.
        assertTrue(VolcEngineSpeechManager.getInstance().running);
        assertNotNull(VolcEngineSpeechManager.getInstance().engine);
        // nothing typed: Send stays off, and a tap anyway sends nothing
        view(ai).inputEdit.setText("  ");
        assertFalse(view(ai).sendButton.isEnabled());
        view(ai).inputEdit.setText("");
        view(ai).sendButton.performClick();
        StartApp.settle();
        assertTrue(rows(ai).isEmpty());
        assertEquals(View.VISIBLE, view(ai).emptyLayout.getVisibility());
        // The server-side history stays empty, so no request reached the server.
        assertTrue(serverHistory().isEmpty());
    }

    @Test
    public void asksTwoQuestionsByText() throws Exception {
        AIFragment ai = openAiTab();
        view(ai).inputEdit.setText(Q1);
        assertTrue(view(ai).sendButton.isEnabled());
        view(ai).sendButton.performClick();
        StartApp.settle();
        view(ai).inputEdit.setText(Q2);
        view(ai).sendButton.performClick();
        StartApp.settle();
        StartApp.print(home);
        // Each question and each answer becomes one row, in order, and the input is cleared after
        // each send.
        assertEquals(List.of(Q1, A1, Q2, A2), rows(ai));
        assertEquals(View.VISIBLE, view(ai).chatLayout.getVisibility());
        assertEquals("", view(ai).inputEdit.getText().toString());
        assertEquals(4, serverHistory().size());
    }

    @Test
    public void aSecondSendWaitsForTheReply() throws Exception {
        AIFragment ai = openAiTab();
        view(ai).inputEdit.setText(Q1);
        // The second click comes before settle, while the first reply is still pending, so it is
        // refused with a toast and never reaches the server.
        view(ai).sendButton.performClick();
        view(ai).inputEdit.setText(Q2);
        view(ai).sendButton.performClick();
        assertEquals(ai.getString(2131755067), ShadowToast.getTextOfLatestToast());
        StartApp.settle();
        assertEquals(List.of(Q1, A1), rows(ai));
        assertEquals(2, serverHistory().size());
    }

    @Test
    public void earlierChatIsShownOnOpening() throws Exception {
        askedBefore(Q1, Q2);
        AIFragment ai = openAiTab();
        // Opening the tab loads the earlier history from the server into the rows.
        assertEquals(List.of(Q1, A1, Q2, A2), rows(ai));
        assertEquals(View.GONE, view(ai).emptyLayout.getVisibility());
    }

    @Test
    public void historyIsClearedOnlyAfterConfirming() throws Exception {
        askedBefore(Q1);
        AIFragment ai = openAiTab();
        view(ai).voiceButton.performClick();
        StartApp.settle();
        StartApp.print(home);
        // The voice button opens a clear-history dialog here. The first time it is answered with
        // the other button and nothing is removed; the second time it is confirmed, which empties
        // both the rows and the server history.
        tapDialogButton(home, 2131231592);
        assertEquals(List.of(Q1, A1), rows(ai));
        assertEquals(2, serverHistory().size());
        view(ai).voiceButton.performClick();
        StartApp.settle();
        tapDialogButton(home, 2131231676);
        assertTrue(rows(ai).isEmpty());
        assertEquals(View.VISIBLE, view(ai).emptyLayout.getVisibility());
        assertTrue(serverHistory().isEmpty());
    }

    @Test
    public void asksByVoiceFromTheDeviceUntilTheReplySaysToEnd() throws Exception {
        AIFragment ai = openAiTab();
        connect();
        device.says.addAll(List.of(Q1, Q2, "再见"));
        device.aiButton(1);
        // Twelve seconds of run() give time for all three spoken turns and their answers to
        // finish.
        run(12000);
        String bye = "好的，用户0010，今天就聊到这里，记得让眼睛多休息。";
        assertEquals(List.of(Q1, A1, Q2, A2, "再见", bye), rows(ai));
        // the greeting, then each answer was heard on the device; the last one closed the AI
        assertEquals(4, device.played.size());
        // The greeting comes from configList when that is set and otherwise from the tip texts, so
        // the check accepts either source.
        List greetings = AiManagerHolder.instance.configList != null ? AiManagerHolder.instance.configList : AiManagerHolder.instance.getTipTexts();
        assertTrue(device.played.get(0), greetings.contains(device.played.get(0)));
        assertEquals(List.of(A1, A2, bye), device.played.subList(1, 4));
        List<String> sent = sent();
        assertEquals(3, sent.stream().filter("07 FE 01"::equals).count());
        assertEquals("09 FE 00", sent.get(sent.size() - 1));
        assertFalse(AiManagerHolder.instance.paused);
        // An empty says list shows that every scripted phrase was consumed.
        assertTrue(device.says.isEmpty());
    }

    @Test
    public void answerIsPlayedOnTheDevice() throws Exception {
        openAiTab();
        connect();
        device.says.add("再见");
        device.aiButton(1);
        run(5000);
        // each playback: 0D FE 01, then the synthesized answer in 162-byte 0D FD packets
        assertEquals(List.of("0D FE 01", "0D FD x162", "07 FE 01", "0D FE 01", "0D FD x162", "09 FE 00"), sent());
        assertEquals("好的，用户0010，今天就聊到这里，记得让眼睛多休息。", device.played.get(1));
    }

    @Test
    public void interruptStopsTheAnswerAndTheSession() throws Exception {
        openAiTab();
        connect();
        device.says.add(Q1);
        device.aiButton(1);
        // After 300 ms paused is already set, so the second press lands in the middle of the
        // session.
        run(300);
        assertTrue(AiManagerHolder.instance.paused);
        device.aiButton(0x10);
        run(3000);
        // After the press only two empty frames follow. The question stays in says because it was
        // never consumed.
        assertEquals(List.of("0D FE 01", "0D FD x162", "empty", "empty"), sent());
        assertFalse(AiManagerHolder.instance.paused);
        assertEquals(List.of(Q1), device.says);
    }

    @Test
    public void randomTipIsSpokenThenTheAiEnds() throws Exception {
        openAiTab();
        connect();
        // This press plays one entry of tipList and then ends, with no question asked.
        device.aiButton(0);
        run(3000);
        assertEquals(List.of("0D FE 01", "0D FD x162", "09 FE 00"), sent());
        assertEquals(1, device.played.size());
        assertTrue(device.played.get(0), AiManagerHolder.instance.tipList.contains(device.played.get(0)));
    }

    @Test
    public void teardownWhenHomeCloses() throws Exception {
        openAiTab();
        connect();
        device.aiButton(1);
        run(1000);
        // Destroying Home clears the speech engine. controller is set to null so tearDown skips
        // it.
        controller.pause().stop().destroy();
        controller = null;
        assertEquals(null, AiManagerHolder.instance.speechEngine);
        // a wake after Home is gone is no longer heard
        device.received.clear();
        device.aiButton(1);
        run(1000);
        assertTrue(sent().isEmpty());
    }

    /** Opens the AI settings from the AI tab's avatar. */
    AIConfigActivity openSettings(AIFragment ai) throws Exception {
        view(ai).avatarImage.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AIConfigActivity.class.getName(), intent.getComponent().getClassName());
        AIConfigActivity settings = Robolectric.buildActivity(AIConfigActivity.class, intent).setup().get();
        StartApp.settle();
        return settings;
    }

    static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void choosesTheBuiltInAvatar() throws Exception {
        AIFragment ai = openAiTab();
        AIConfigActivity settings = openSettings(ai);
        StartApp.print(settings);
        HomeMainBinding screen = (HomeMainBinding) settings.binding;
        // the avatar grid is the first page, the voice list the second
        assertEquals(screen.gridView, screen.flipper.getCurrentView());
        assertEquals(2, screen.gridView.getAdapter().getItemCount());
        assertEquals(settings.getString(2131755050), text(row(screen.gridView, 0), R.id.avatar_name));
        assertEquals(settings.getString(R.string.title_custom_avatar), text(row(screen.gridView, 1), R.id.avatar_name));
        row(screen.gridView, 0).performClick();
        assertEquals(View.VISIBLE, row(screen.gridView, 0).findViewById(R.id.avatar_checked).getVisibility());
        assertEquals(settings.getString(2131755050), screen.title.getText().toString());
        // The chosen avatar's id is stored under the key from PrefKeys, and 0 is what reads back
        // when nothing is stored. The tab later shows a drawable created from this same id.
        assertEquals(2131165563, ((android.content.SharedPreferences) PreferenceStore.getInstance().preferences).getInt(config.PrefKeys.aiAvatarKey(), 0));
        // back on the AI tab the chosen avatar is shown
        settings.finish();
        // The pause and resume make the tab pick up the stored choice.
        controller.pause().resume();
        assertEquals(2131165563, shadowOf(view(ai).avatarImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addsACustomAvatarFromAPhotoAndChoosesIt() throws Exception {
        AIFragment ai = openAiTab();
        AIConfigActivity settings = openSettings(ai);
        HomeMainBinding screen = (HomeMainBinding) settings.binding;
        // Tapping the custom entry opens the photo chooser. The picked PNG is uploaded, appears as
        // a new entry at position 1 and is remembered in the ai_avatars preference.
        row(screen.gridView, 1).performClick();
        StartApp.settle();
        assertTrue(settings.avatarSelector.getDialog().isShowing());
        java.io.File image = new java.io.File(settings.getCacheDir(), "ai.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(image.getPath());
        // the gallery's result, as PictureSelector hands it back
        new app.ui.dialog.PhotoPermissionListener(settings.avatarSelector).onResult(new ArrayList<>(List.of(media)));
        StartApp.settle();
        assertEquals(3, screen.gridView.getAdapter().getItemCount());
        assertEquals(settings.getString(R.string.title_custom_avatar), text(row(screen.gridView, 1), R.id.avatar_name));
        String url = ((com.ys.yunfan.data.response.AIAvatarData) settings.avatars.get(1)).getIconUrl();
        assertTrue(url, url.endsWith(".png"));
        assertTrue(PreferenceStore.getInstance().getString("ai_avatars").contains(url));
        row(screen.gridView, 1).performClick();
        StartApp.settle();
        assertEquals(settings.getString(R.string.title_custom_avatar), screen.title.getText().toString());
        // Once the entry is chosen, the server's user record carries the uploaded url as the AI
        // icon.
        assertEquals(url, ((com.ys.yunfan.data.response.UserInfoResponse) app.api.ApiHolder.getApiService()
                .getUserInfo(app.device.LoginManagerHolder.instance.f().getUid()).execute().body).getData().getUserInfo().getIconAiUrl());
        // the next start marks it as the chosen one
        settings.finish();
        controller.pause().stop().destroy();
        // A new Home and a new settings screen read the choice back, so the custom entry shows as
        // checked after a restart.
        AIConfigActivity again = openSettings(openAiTab());
        assertEquals(settings.getString(R.string.title_custom_avatar), ((HomeMainBinding) again.binding).title.getText().toString());
        assertEquals(View.VISIBLE, row(((HomeMainBinding) again.binding).gridView, 1).findViewById(R.id.avatar_checked).getVisibility());
    }

    @Test
    public void choosesAVoiceThatSpeaksTheNextAnswer() throws Exception {
        AIFragment ai = openAiTab();
        AIConfigActivity settings = openSettings(ai);
        HomeMainBinding screen = (HomeMainBinding) settings.binding;
        ((android.view.ViewGroup) screen.tabLayout).getChildAt(1).performClick();
        assertEquals(screen.listView, screen.flipper.getCurrentView());
        assertEquals(3, screen.listView.getAdapter().getItemCount());
        View gentle = row(screen.listView, 1);
        assertEquals("温柔姐姐", text(gentle, 2131231672));
        assertEquals("温和亲切的女声", text(gentle, 2131231652));
        gentle.performClick();
        StartApp.settle();
        StartApp.print(settings);
        // Only the tapped row's checkbox ends up checked, and the server stores that voice type
        // for the user.
        assertTrue(((android.widget.CheckBox) row(screen.listView, 1).findViewById(2131230886)).isChecked());
        assertFalse(((android.widget.CheckBox) row(screen.listView, 0).findViewById(2131230886)).isChecked());
        assertEquals("gentle_woman", ((com.ys.yunfan.data.response.UserInfoResponse) app.api.ApiHolder.getApiService()
                .getUserInfo(app.device.LoginManagerHolder.instance.f().getUid()).execute().body).getData().getUserInfo().getVoicetype());
        // the device's next answer is synthesized in that voice
        settings.finish();
        connect();
        device.aiButton(1);
        run(200);
        // The engine's private options map is read by reflection to see which voice type the next
        // synthesis uses.
        java.lang.reflect.Field options = com.bytedance.speech.speechengine.SpeechEngine.class.getDeclaredField("options");
        options.setAccessible(true);
        assertEquals("gentle_woman", ((java.util.Map) options.get(AiManagerHolder.instance.speechEngine)).get("tts_voice_type_online"));
    }

    @Test
    public void silenceEndsTheRecordingAfterSevenSeconds() throws Exception {
        openAiTab();
        connect();
        device.aiButton(1);
        run(1500);
        // After 1.5 s the first three frames are out, and the next 5 s add nothing. By 9 s a
        // fourth frame closes the recording, so it ends between 6.5 s and 9 s after the press, and
        // nothing was asked.
        assertEquals(List.of("0D FE 01", "0D FD x162", "07 FE 01"), sent());
        run(5000);
        assertEquals(3, sent().size());
        run(2500);
        assertEquals(List.of("0D FE 01", "0D FD x162", "07 FE 01", "07 FE 00"), sent());
        assertTrue(serverHistory().isEmpty());
    }

    @Test
    public void voiceQuestionWithTheServerDownHearsTheNetworkError() throws Exception {
        AIFragment ai = openAiTab();
        connect();
        device.says.add(Q1);
        // The server is stopped before the press, so the spoken question fails. Only the question
        // row appears, waitingReply returns to false, and the network-error text is played after
        // the greeting.
        server.stop();
        device.aiButton(1);
        run(3000);
        assertEquals(List.of(Q1), rows(ai));
        assertFalse(ai.waitingReply);
        assertEquals(ai.getString(R.string.hibt_network_error), device.played.get(1));
        // A new server is started so that tearDown has one to stop.
        server = StartApp.startServer();
    }
}
