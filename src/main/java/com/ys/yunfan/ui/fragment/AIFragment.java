/*
 * Chat screen for the AI assistant. inflateBinding builds the AIBinding. setupView starts
 * VolcEngineSpeechManager with asrCallback, attaches the insets handler, view model and message
 * adapter, and may request an intro; setListeners then wires event observers and click handlers.
 * sendMessage appends the user's text to messages, resolves a dossier id from the active device's
 * MAC and sends a chat request through the view model's ApiService, guarded by viewModel.loading.
 * E refreshes the avatar and input state, while y shuts down the executors, resets the shared
 * player and removes the asr_res observer.
 */
package com.ys.yunfan.ui.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.u2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.c_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeEditText;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.AIData;
import com.ys.yunfan.data.response.DeviceInfo;
import com.ys.yunfan.data.response.UserInfo;

import app.device.report.AIChatCallback;
import app.device.report.AIClickListener;
import app.device.report.StringObserver;

import api.ApiService;

import base.BaseFragment;

import app.ui.listener.AiMessageAdapter;
import app.ui.listener.MultiListener;
import app.ui.listener.DispatchCallback;

import config.PrefKeys;

import app.binding.AIBinding;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.device.AiManager;
import app.device.AiManagerHolder;
import app.device.MediaProgressTracker;
import app.device.DeviceManagerHolder;
import app.device.LoginManagerHolder;
import app.device.MultiCallback;
import app.device.PlaybackState;
import manager.PlayerHolder;
import app.device.VolcEngineSpeechManager;

import app.work.PreferenceStore;

import app.device2.AiChatViewModel;
import app.device2.AiResponseCallback;

/**
 * AI Chat Fragment
 */
public class AIFragment extends BaseFragment<AIBinding> implements LifecycleObserver {

    public static final int INITIAL_TYPE = 0;
    public static int currentState;
    /**
     * Passed to AiMessageAdapter in setupView; sendMessage appends to it, and updateEmptyState
     * decides visibility from whether it is empty.
     */
    public final ArrayList<AIData> messages = new ArrayList<>();
    public final Handler handler = new Handler();
    /**
     * Set to true by sendMessage once the user's message has been added.
     */
    public boolean waitingReply = false;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public AiMessageAdapter adapter;
    public AiChatViewModel viewModel;
    public AIData aiData;
    /**
     * Installed as the speech manager's aiListener in setupView.
     */
    public final MultiListener asrCallback = new MultiListener(9, this);
    /**
     * Kept in a field so y can remove the same instance that setListeners registered for asr_res.
     */
    public final StringObserver resultObserver = new StringObserver(this, 0);

    @Override
    public final AIBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427423, container, false);
        // Each required child is looked up in turn, and id is advanced before each check, so the
        // exception names the first missing view. Three lookups are checked only for presence and
        // are not passed to AIBinding.
        int id = 2131230899;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230899) != null) {
            id = 2131230912;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131230912) != null) {
                id = 2131230989;
                ShapeEditText inputEdit = (ShapeEditText) ViewBindings.findChildViewById(view, 2131230989);
                if (inputEdit != null) {
                    id = 2131231065;
                    ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131231065);
                    if (avatarImage != null) {
                        id = 2131231071;
                        ImageView voiceButton = (ImageView) ViewBindings.findChildViewById(view, 2131231071);
                        if (voiceButton != null) {
                            id = 2131231098;
                            ImageView sendButton = (ImageView) ViewBindings.findChildViewById(view, 2131231098);
                            if (sendButton != null) {
                                id = 2131231140;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131231140) != null) {
                                    id = 2131231142;
                                    LinearLayout chatLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131231142);
                                    if (chatLayout != null) {
                                        id = 2131231154;
                                        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131231154);
                                        if (emptyLayout != null) {
                                            id = 2131231374;
                                            RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(view, 2131231374);
                                            if (messageList != null) {
                                                // The inflated root itself becomes the binding's
                                                // root layout, so the layout's top element must be a
                                                // ConstraintLayout.
                                                return new AIBinding((ConstraintLayout) view, inputEdit, avatarImage,
                                                        voiceButton, sendButton, chatLayout, emptyLayout, messageList);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onVisible() {

    }

    @Override
    public final void setListeners() {
        // resultObserver is passed to c_2.w with the asr_res key; y later removes the same
        // instance from LiveEventBus under that key.
        c_2.w("asr_res", this, resultObserver);
        c_2.w("report_content", this, new StringObserver(this, 1));
        // adapter is created in setupView, so this method must run after it or this line throws a
        // NullPointerException.
        adapter.itemCallback = new MultiCallback(3, this);
        binding.avatarImage.setOnClickListener(new AIClickListener(this, 0));
        binding.inputEdit.addTextChangedListener(new u2_2(8, this));
        binding.voiceButton.setOnClickListener(new AIClickListener(this, 1));
        binding.sendButton.setOnClickListener(new AIClickListener(this, 2));
    }

    @Override
    public final void setupView() {
        // Initialize speech engine
        VolcEngineSpeechManager speechManager = VolcEngineSpeechManager.getInstance();
        // The speech singleton is given the application context, not the activity, and asrCallback
        // becomes its listener before start is called.
        Context application = e().getApplication();
        speechManager.context = application.getApplicationContext();
        VolcEngineSpeechManager.getInstance().aiListener = asrCallback;
        speechManager.start();

        // Edge-to-Edge insets handling
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, (v, insets) -> {
            // Only the bottom navigation-bar inset is used, as bottom padding on the root;
            // returning CONSUMED stops child views from receiving the insets.
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(0, 0, 0, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // ViewModel
        viewModel = new ViewModelProvider(N()).get(AiChatViewModel.class);

        // RecyclerView setup
        adapter = new AiMessageAdapter(messages);
        // Send starts disabled until something else enables it.
        binding.sendButton.setEnabled(false);
        binding.messageList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(O());
        binding.messageList.setLayoutManager(layoutManager);

        // Initial state
        updateEmptyState();

        // Load AI content
        if (LoginManagerHolder.instance.c) {
            DispatchCallback introCallback = new DispatchCallback(20, this);
            ApiService api = viewModel.repository;
            if (api != null) {
                (com.bumptech.glide.e_2.w(null) ? api.requestIntro() : api.requestIntroByDossier(null))
                        .enqueue(new AiResponseCallback(viewModel, introCallback, 4));
            }
        }
    }

    public final void updateEmptyState() {
        if (binding == null) return;
        // Exactly one of the two layouts is visible: chatLayout for a non-empty list, emptyLayout
        // otherwise.
        binding.chatLayout.setVisibility(messages.isEmpty() ? View.GONE : View.VISIBLE);
        binding.emptyLayout.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void scrollToBottom() {
        if (binding == null) return;
        // Posting queues the runnable on the list's message queue, so it runs after the current
        // call has returned, e.g. after sendMessage has added its entry.
        binding.messageList.post(new androidx.activity.d_2(26, this));
    }

    public final void sendMessage(String message, boolean isVoiceModel) {
        // Does nothing when e_2.w(message) is true or when binding is null.
        if (com.bumptech.glide.e_2.w(message) || binding == null) return;

        // Hide keyboard
        Activity activity = N();
        // The keyboard is hidden only when some view holds focus, since getCurrentFocus returns
        // null otherwise.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        binding.inputEdit.setText("");

        // User message
        AIData msg = new AIData();
        msg.setMode(1);
        msg.setContent(message);
        msg.setPlayContent(com.bumptech.glide.d_2.K(message));
        messages.add(msg);
        // adapter.e receives the index of the new entry, e.g. 2 when messages grows from 2 to 3
        // items.
        adapter.e(messages.size() - 1);

        updateEmptyState();
        waitingReply = true;

        // Call API
        BluetoothDevice usingDevice = RCSPController.getInstance().getUsingDevice();
        // The MAC comes from the device RCSPController is using, otherwise from
        // DeviceManagerHolder's currentDevice, and is null when neither exists.
        String mac;
        if (usingDevice != null) {
            mac = usingDevice.getAddress();
        } else {
            DeviceInfo currentDevice = DeviceManagerHolder.instance.currentDevice;
            mac = currentDevice != null ? currentDevice.getMac() : null;
        }
        // dossierId stays empty when no MAC is known or no device in deviceList matches; the first
        // match wins.
        String dossierId = "";
        if (!com.bumptech.glide.e_2.w(mac)) {
            for (DeviceInfo d : (java.util.List<DeviceInfo>) DeviceManagerHolder.instance.deviceList) {
                // getMac is called on every entry before a match, so each listed device needs a
                // non-null MAC.
                if (d.getMac().equals(mac)) {
                    dossierId = d.getDossierid();
                    break;
                }
            }
        }

        AIChatCallback chatCallback = new AIChatCallback(this, isVoiceModel);
        // While loading is true, the message is still shown and waitingReply set, but no request
        // is sent for it. loading is set before enqueue, so a second send made before it is
        // cleared is skipped.
        if (!viewModel.loading) {
            ApiService api = viewModel.repository;
            if (api != null) {
                viewModel.loading = true;
                // The reply reaches chatCallback, which carries isVoiceModel, through
                // AiResponseCallback with code 0.
                api.chat(message, dossierId).enqueue(new AiResponseCallback(viewModel, chatCallback, 0));
            }
        }
        // Runs whether or not a request was sent.
        scrollToBottom();
    }

    @Override
    public final void y() {
        AiManager aiManager = AiManagerHolder.instance;
        ExecutorService aiExecutor = aiManager.executor;
        // The shared AiManager executor is shut down only when present and still running, so a
        // second call does nothing here.
        if (aiExecutor != null && !aiExecutor.isShutdown()) {
            aiManager.executor.shutdown();
        }
        MediaProgressTracker player = PlayerHolder.instance;
        // The shared player is reset, its pending tasks and callback cleared, and it is put back
        // at position 0 in the IDLE state.
        player.reset();
        player.pendingTasks.clear();
        player.callback = null;
        player.position.set(0L);
        player.setState(PlaybackState.IDLE);
        LiveEventBus.get("asr_res", String.class).removeObserver(resultObserver);
        // The fragment's own single-thread executor is shut down under the same
        // present-and-running check.
        if (executor != null && !executor.isShutdown()) executor.shutdown();
        C = true;
    }

    @Override
    public final void E() {
        C = true;
        if (binding != null) {
            UserInfo userInfo = LoginManagerHolder.instance.getUserInfo();
            // Avatar priority: a drawable resource id stored under PrefKeys.aiAvatarKey, where 0
            // means none, then the user's AI icon URL loaded with Glide, then the default
            // ic_app_ai drawable.
            int uid = ((SharedPreferences) PreferenceStore.getInstance().preferences).getInt(PrefKeys.aiAvatarKey(), 0);
            if (uid != 0) {
                binding.avatarImage.setImageDrawable(ResourcesCompat.getDrawable(j(), uid, null));
            } else if (userInfo != null && !com.bumptech.glide.e_2.w(userInfo.getIconAiUrl())) {
                Context ctx = O();
                Glide.with(ctx).load(userInfo.getIconAiUrl()).into(binding.avatarImage);
            } else {
                binding.avatarImage.setImageDrawable(ResourcesCompat.getDrawable(j(), R.drawable.ic_app_ai, null));
            }
        }
        if (binding != null) {
            // Text input is enabled only while LoginManagerHolder.instance.c is true.
            binding.inputEdit.setEnabled(LoginManagerHolder.instance.c);
        }
    }
}
