/*
 * Drives the startup screen. It restores the saved login session and night mode, builds the
 * agreement text with two clickable policy links, and registers the shared device manager for
 * Bluetooth scan and RCSP events. If the policy was accepted earlier, it hides the choice panel,
 * marks every saved history tag as selected and posts navigateRunnable on handler to run one
 * second later. A back press cancels that pending runnable before finishing.
 */
package com.ys.yunfan.ui;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.manager.r_2;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.umeng.message.PushAgent;
import com.ys.yunfan.R;
import com.ys.yunfan.data.response.UserInfo;
import com.ys.yunfan.ui.base.BaseActivity;

import api.AiVoiceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.binding.SplashBinding;

import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device.BleScannerHolder;
import app.device.BleScanManager;
import app.device.UserInfoCallback;
import app.device.LoginManagerHolder;
import app.device.TagItem;
import app.device.HistoryStore;

import app.work.PreferenceStore;

import app.ui.listener.SplashClickListener;
import app.ui.listener.PolicyLinkSpan;

import util.DragCallbackBase;
import util.GsonHolder;

import app.coroutine.AppUtils;

/**
 * desc   : 启动界面
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<SplashBinding> {
    public static final int DEFAULT_MODE = 0;

    /**
     * This is the runnable posted in initView and removed in onBackPressed; removal works only
     * because both use this same instance.
     */
    public final d_2 navigateRunnable = new d_2(24, this);
    public final Handler handler = new Handler();

    public SplashActivity() {
        super();
    }

    /**
     * 读取本地保存的登录令牌和用户信息，两者都存在时请求最新的用户信息；
     * 然后应用保存的夜间模式设置
     */
    @Override
    public final void initListener() {
        // 判断用户是否已登陆
        r_2 holder = LoginManagerHolder.instance;
        holder.getClass();
        // Stores the saved token and the parsed user info on the shared login holder. With no
        // saved JSON, Gson returns null, so the refresh below is skipped.
        holder.d = PreferenceStore.getInstance().getString("user_token");
        final String userInfoJson = PreferenceStore.getInstance().getString("user_info");
        holder.b = (UserInfo) GsonHolder.GSON.fromJson(userInfoJson, UserInfo.class);
        // A server refresh by uid is requested only when both user info and token are present;
        // UserInfoCallback receives the holder.
        if (holder.b != null) {
            if (((String) holder.d) != null) {
                AiVoiceManager.getInstance().getUserInfo(((UserInfo) holder.b).getUid()).T(new UserInfoCallback(holder));
            }
        }

        // 设置深色模式
        final int nightMode = ((SharedPreferences) PreferenceStore.getInstance().preferences).getInt("night_mode_sp", -1);
        // night_mode_sp defaults to -1 when absent, so a fresh install follows the system. Values
        // 1, 2 and -1 are passed straight to AppCompatDelegate, and any other stored value leaves
        // the default night mode unchanged.
        if (nightMode == 1) {
            AppCompatDelegate.setDefaultNightMode(1);  //设置浅色模式
        }
        if (nightMode == 2) {
            AppCompatDelegate.setDefaultNightMode(2);  //设置深色模式
        }
        if (nightMode == -1) {
            AppCompatDelegate.setDefaultNightMode(-1);  //设置跟随系统
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public final void initData() {
        // Mode 0 for the action button and 1 for the hint content let the shared
        // SplashClickListener tell which view was tapped.
        binding.actionButton.setOnClickListener(new SplashClickListener(this, DEFAULT_MODE));
        binding.hintContentText.setOnClickListener(new SplashClickListener(this, 1));
    }

    /**
     * 初始化各项组件信息
     */
    @Override
    public final void initView() {
        PushAgent.getInstance(this).onAppStart();
        // 将协议链接组装成可点击状态
        String userAgreement = this.getString(2131755425);
        String privacyPolicy = this.getString(2131755633);
        final String fullText = this.getString(2131755422);
        // Each link range starts at indexOf of the link text and ends at start plus its length, so
        // the full text must contain both link strings for the spans to land on them.
        final int startIndex = fullText.indexOf(userAgreement);
        final int endIndex = startIndex + userAgreement.length();
        final int startIndex2 = fullText.indexOf(privacyPolicy);
        final int endIndex2 = startIndex2 + privacyPolicy.length();
        final SpannableString spannableString = new SpannableString(fullText);
        // Each range gets a PolicyLinkSpan, with mode 0 for the first link and 1 for the second,
        // plus a color span of the same color resource.
        spannableString.setSpan(new PolicyLinkSpan(this, DEFAULT_MODE), startIndex, endIndex, 33);
        spannableString.setSpan(new ForegroundColorSpan(getColor(2131034896)), startIndex, endIndex, 33);
        spannableString.setSpan(new PolicyLinkSpan(this, 1), startIndex2, endIndex2, 33);
        spannableString.setSpan(new ForegroundColorSpan(getColor(2131034896)), startIndex2, endIndex2, 33);
        // LinkMovementMethod lets the clickable spans receive taps; DEFAULT_MODE is 0, so the
        // highlight color is fully transparent.
        binding.hintTitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.hintTitleText.setText(spannableString);
        binding.hintTitleText.setHighlightColor(DEFAULT_MODE);
        //顶部状态栏设置透明效果
        DragCallbackBase.setTransparentStatusBar(getWindow());

        final HashMap devicesByMac = DeviceManager.devicesByMac;
        final DeviceManager instance = DeviceManagerHolder.instance;
        instance.getClass();
        final HashSet listeners = BleScanManager.listeners;
        BleScannerHolder.instance.getClass();
        // Registers the shared DeviceManager as a BLE scan listener and adds its connection
        // callback for RCSP events, then starts a thread named DeviceManager.
        BleScanManager.addListener(instance);
        RCSPController.getInstance().addBTRcspEventCallback(instance.connectionCallback);
        new HandlerThread("DeviceManager").start();
        // Only when the policy was accepted earlier; otherwise chooseLayout stays visible and this
        // method schedules no navigation.
        if (((SharedPreferences) PreferenceStore.getInstance().preferences).getBoolean("is_agree_policy", false)) {
            binding.chooseLayout.setVisibility(8);
            final HistoryStore instance2 = HistoryStore.getInstance(this);
            final List<TagItem> history = instance2.loadHistory();
            final Iterator<TagItem> iterator = history.iterator();
            while (iterator.hasNext()) {
                // Every stored history tag is marked selected, and the whole list is written back.
                iterator.next().selected = true;
            }
            instance2.saveHistory(history);
            // Navigation runs after 1000 ms unless onBackPressed removes it first.
            this.handler.postDelayed(this.navigateRunnable, 1000L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.handler.removeCallbacks(this.navigateRunnable);
        finish();
    }

    /**
     * Uses the same fail-fast lookup, with i naming the view being checked; for example, it is
     * R.id.tv_hint_title when that view is missing. img_splash and tv_title are only checked for
     * presence and are not kept.
     */
    @Override
    public final d1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131427377, null, false);
        int i = R.id.action_button;
        TextView parent2 = (TextView) AppUtils.findViewByIdDeep(view, R.id.action_button);
        if (parent2 != null) {
            i = R.id.choose_layout;
            ConstraintLayout parent3 = (ConstraintLayout) AppUtils.findViewByIdDeep(view, R.id.choose_layout);
            if (parent3 != null) {
                i = R.id.img_splash;
                if (((ImageView) AppUtils.findViewByIdDeep(view, R.id.img_splash)) != null) {
                    i = R.id.tv_hint_content;
                    TextView parent4 = (TextView) AppUtils.findViewByIdDeep(view, R.id.tv_hint_content);
                    if (parent4 != null) {
                        i = R.id.tv_hint_title;
                        TextView parent5 = (TextView) AppUtils.findViewByIdDeep(view, R.id.tv_hint_title);
                        if (parent5 != null) {
                            i = R.id.tv_title;
                            if (((TextView) AppUtils.findViewByIdDeep(view, R.id.tv_title)) != null) {
                                // The inflated root itself is cast to FrameLayout for the binding.
                                return new SplashBinding((FrameLayout) view, parent2, parent3, parent4, parent5);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
