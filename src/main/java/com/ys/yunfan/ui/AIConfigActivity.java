/*
 * Shows the AI's current avatar in a header, lists the avatar choices in a three-column grid, and
 * requests the AI configuration through a view model's repository. initView creates the list, the
 * grid and both view models; initData attaches the title-bar, tab and adapter handlers;
 * initListener loads the avatar list, shows and selects the current avatar, and sends the config
 * request. The current avatar is a local drawable id stored in PreferenceStore or, when that id is
 * 0, the icon URL from the logged-in user's info. createBinding inflates the layout and throws,
 * naming the first required view it cannot find.
 */
package com.ys.yunfan.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AvatarGridAdapter;
import app.device.list.ContentAdapter;
import app.bridge.MultiTypeHandler;
import app.click.IndexedClickListener;
import app.ui.listener.ConfigurationConsumer;
import app.ui.listener.DispatchCallback;
import app.ui.listener.MultiListener;
import app.binding.HomeMainBinding;
import app.ui.decoration.SpacingItemDecoration;
import app.ui.dialog.ChoosePhotoDialogFragment;
import common.IncludeTitleBarBinding;
import app.device.AiCallbacks;
import app.device.LoginManagerHolder;
import config.PrefKeys;
import app.widget.GridItemDecoration;
import app.work.PreferenceStore;
import app.device2.AiChatViewModel;
import app.device2.AiResponseCallback;
import app.device2.UserViewModel;

import com.angcyo.tablayout.DslTabLayout;
import com.bumptech.glide.e_2;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.data.response.AIAvatarData;
import com.ys.yunfan.ui.base.BaseActivity;

import u.i_2;
import u.p_2;

import app.coroutine.t_2;

import java.util.ArrayList;
import java.util.List;

public class AIConfigActivity extends BaseActivity<HomeMainBinding> {
   /**
    * The static block is the only assignment, so this is always 0.
    */
   public static final int defaultId;
   public AiChatViewModel aiConfigViewModel;
   public UserViewModel avatarViewModel;
   public final ContentAdapter listAdapter = new ContentAdapter(0);
   public final AvatarGridAdapter gridAdapter = new AvatarGridAdapter();
   public final ChoosePhotoDialogFragment avatarSelector = new ChoosePhotoDialogFragment();
   /**
    * Raw list read as AIAvatarData in initListener; loadAvatars either replaces it with the
    * Gson-parsed list or appends one local entry to it.
    */
   public List avatars = new ArrayList<>();

   static {
      defaultId = 0;
   }

   @Override
   public final void initListener() {
      // Must run before the matching loop below, which searches this.avatars for the current
      // avatar.
      this.loadAvatars();
      String defaultAvatar = LoginManagerHolder.instance.getUserInfo().getIconAiUrl();
      // 0 is both the default for an absent key and the marker for no local avatar, so 0 sends the
      // code to the URL path.
      int customAvatar = ((SharedPreferences) PreferenceStore.getInstance().preferences).getInt(PrefKeys.aiAvatarKey(), 0);
      AIAvatarData selected = null;
      // A stored local drawable id takes priority over the user's icon URL.
      if (customAvatar != 0) {
         ThreadLocal typedValues = p_2.a;
         this.binding.avatar.setImageDrawable(i_2.a(this.getResources(), customAvatar, null));
      } else if (!e_2.w(defaultAvatar)) {
         // Reached only when no local id is stored and e_2.w(defaultAvatar) is false; otherwise
         // the avatar view keeps what the layout gave it.
         com.bumptech.glide.Glide.with(this).load(defaultAvatar).into(this.binding.avatar);
      }

      // Finds the first entry that matches the current avatar, by local drawable id when one is
      // stored and by icon URL otherwise, selects its URL in the grid and stops. Example: with
      // 2131165563 stored, the entry seeded by loadAvatars matches and "local_img_1" becomes the
      // selected URL.
      for (AIAvatarData avatar : (List<AIAvatarData>) this.avatars) {
         if (customAvatar != 0) {
            if (avatar.getLocalSourceId().intValue() != customAvatar) {
               continue;
            }
            this.gridAdapter.setSelectedUrl(avatar.getIconUrl());
         } else {
            if (!avatar.getIconUrl().equals(defaultAvatar)) {
               continue;
            }
            this.gridAdapter.setSelectedUrl(avatar.getIconUrl());
         }
         selected = avatar;
         break;
      }

      // With no match, the title falls back to the same string that names the seeded default
      // avatar.
      this.binding.title.setText(selected != null ? selected.getName() : this.getString(2131755050));
      // aiConfigViewModel is assigned in initView, so initView must have run before this method.
      AiChatViewModel viewModel = this.aiConfigViewModel;
      DispatchCallback callback = new DispatchCallback(0, this);
      api.ApiService repository = viewModel.repository;
      // With a null repository no request is made, but the avatar and title above are still shown.
      if (repository != null) {
         // The response passes through AiResponseCallback to the DispatchCallback bound to this
         // activity.
         repository.fetchAiConfig().enqueue(new AiResponseCallback(viewModel, callback, 1));
      }

   }

   /**
    * Both adapters are created with the activity, so their handlers can be assigned whether or not
    * initView has attached them yet; binding must already exist.
    */
   @Override
   public final void initData() {
      ((ShapeConstraintLayout) this.binding.titleBar.root).setOnClickListener(new IndexedClickListener(5, this));
      this.binding.tabLayout.d(new ConfigurationConsumer(0, this));
      this.listAdapter.listener = new MultiListener(0, this);
      this.gridAdapter.clickHandler = new MultiTypeHandler(26, this);
      this.gridAdapter.actionCallback = new AiCallbacks(2, this);
   }

   @Override
   public final void initView() {
      this.binding.listView.setAdapter(this.listAdapter);
      // Vertical and not reversed, so the first item sits at the top.
      this.binding.listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
      // Both view models are scoped to this activity through ViewModelProvider.
      this.aiConfigViewModel = new ViewModelProvider(this).get(AiChatViewModel.class);
      this.avatarViewModel = new ViewModelProvider(this).get(UserViewModel.class);
      this.binding.listView.addItemDecoration(new SpacingItemDecoration(com.bumptech.glide.c_2.k(this, 1.0F)));
      this.binding.gridView.setAdapter(this.gridAdapter);
      // Three columns, matching the column count passed to GridItemDecoration below.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
      this.binding.gridView.setLayoutManager(gridLayoutManager);
      int spacing = (int) this.getResources().getDimension(2131099806);
      this.binding.gridView.addItemDecoration(new GridItemDecoration(3, spacing, 1));
   }

   /**
    * Fills this.avatars and hands it to the grid adapter, from stored JSON when present or from
    * one built-in entry otherwise.
    */
   public final void loadAvatars() {
      String json = PreferenceStore.getInstance().getString("ai_avatars");
      if (!e_2.w(json)) {
         // The TypeToken subclass carries the generic list type, so Gson builds AIAvatarData
         // elements instead of generic maps.
         this.avatars = (List) new Gson().fromJson(json, TypeToken.get(new AvatarListTypeToken().getType()));
         this.gridAdapter.q(this.avatars);
      } else {
         // The fallback entry is appended rather than replacing the list, so a second call with no
         // stored JSON leaves two identical entries.
         AIAvatarData ai = new AIAvatarData();
         ai.setName(this.getString(2131755050));
         ai.setLocalSourceId(2131165563);
         ai.setIconUrl("local_img_1");
         this.avatars.add(ai);
         this.gridAdapter.q(this.avatars);
      }

   }

   @Override
   public final d1.a_2 createBinding() {
      // Inflated with no parent, so the root's layout params are not set by this call.
      View rootView = this.getLayoutInflater().inflate(2131427356, null, false);
      // id always holds the view being checked, so the exception below names the first view that
      // is missing.
      int id = 2131230912;
      // This view is only checked for presence and is not passed to the binding.
      if ((ConstraintLayout) t_2.F(rootView, 2131230912) != null) {
         id = 2131230973;
         DslTabLayout tabLayout = (DslTabLayout) t_2.F(rootView, 2131230973);
         if (tabLayout != null) {
            id = 2131231067;
            ShapeableImageView avatar = (ShapeableImageView) t_2.F(rootView, 2131231067);
            if (avatar != null) {
               id = 2131231069;
               View titleBarView = t_2.F(rootView, 2131231069);
               if (titleBarView != null) {
                  IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                  id = 2131231373;
                  RecyclerView gridView = (RecyclerView) t_2.F(rootView, 2131231373);
                  if (gridView != null) {
                     id = 2131231382;
                     RecyclerView listView = (RecyclerView) t_2.F(rootView, 2131231382);
                     if (listView != null) {
                        id = 2131231584;
                        TextView title = (TextView) t_2.F(rootView, 2131231584);
                        if (title != null) {
                           id = 2131231806;
                           ViewFlipper flipper = (ViewFlipper) t_2.F(rootView, 2131231806);
                           if (flipper != null) {
                              return new HomeMainBinding((ConstraintLayout) rootView, tabLayout, avatar, titleBar, listView, gridView,
                                      title, flipper);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full package:type/name form of the id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
