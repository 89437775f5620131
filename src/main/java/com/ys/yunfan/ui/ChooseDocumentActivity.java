/*
 * Shows a list of documents fetched through ApiClientViewModel's ApiClientHolder, with handlers on
 * the title bar, a label and a row, and a MultiTypeHandler on the list items. initView creates the
 * view model and adapter, initData wires listeners that depend on both, and the fetch runs in
 * initListener and again on every onResume. Results go to a DispatchCallback with variant 3 bound
 * to this activity. createBinding inflates the layout and throws, naming the first required view
 * it cannot find.
 */
package com.ys.yunfan.ui;

import app.bridge.MultiTypeHandler;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.list.UserCountryAdapter;
import app.api.ApiClientHolder;
import app.ui.listener.ChooseDocumentClickListener;
import app.ui.listener.DispatchCallback;
import app.binding.CardListItemBinding;
import common.IncludeTitleBarBinding;
import app.device.DeviceManager;
import app.device.DeviceManagerHolder;
import app.device2.ApiClientViewModel;
import app.device2.UserDossierCallback;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ys.yunfan.ui.base.BaseActivity;

import app.coroutine.t_2;

import java.util.HashMap;

public class ChooseDocumentActivity extends BaseActivity<CardListItemBinding> {
   public static final int defaultId;
   public UserCountryAdapter documentAdapter;
   public ApiClientViewModel documentViewModel;
   /**
    * Set once at construction from the shared DeviceManagerHolder.instance.
    */
   public final DeviceManager documentStore;

   static {
      defaultId = 0;
   }

   public ChooseDocumentActivity() {
      HashMap devices = DeviceManager.devicesByMac;
      this.documentStore = DeviceManagerHolder.instance;
   }

   @Override
   public final void initListener() {
      // documentViewModel is assigned in initView, so initView must have run before this method.
      ApiClientViewModel viewModel = this.documentViewModel;
      DispatchCallback callback = new DispatchCallback(3, this);
      ApiClientHolder apiClient = viewModel.holder;
      // A null holder skips the request and leaves the list unchanged.
      if (apiClient != null) {
         // The result goes through UserDossierCallback to the DispatchCallback with variant 3.
         apiClient.fetchDocuments().enqueue(new UserDossierCallback(callback, 5));
      }
   }

   @Override
   public final void initData() {
      ((ShapeConstraintLayout) this.binding.titleBar.root).setOnClickListener(new ChooseDocumentClickListener(this, 0));
      this.binding.label.setOnClickListener(new ChooseDocumentClickListener(this, 1));
      this.binding.row.setOnClickListener(new ChooseDocumentClickListener(this, 2));
      // documentAdapter exists only after initView, so this line needs initView to have run first.
      this.documentAdapter.extra = new MultiTypeHandler(27, this);
   }

   @Override
   public final void initView() {
      this.documentViewModel = new ViewModelProvider(this).get(ApiClientViewModel.class);
      this.documentAdapter = new UserCountryAdapter();
      // The default item animator stays in place, so list changes are animated.
      this.binding.recyclerView.setAdapter(this.documentAdapter);
      // reverseLayout is true, so the first adapter item is drawn at the bottom.
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, true));
   }

   @Override
   public final void onResume() {
      // Refetches each time the activity comes back to the foreground.
      super.onResume();
      ApiClientViewModel viewModel = this.documentViewModel;
      DispatchCallback callback = new DispatchCallback(3, this);
      ApiClientHolder apiClient = viewModel.holder;
      if (apiClient != null) {
         apiClient.fetchDocuments().enqueue(new UserDossierCallback(callback, 5));
      }
   }

   @Override
   public final d1.a_2 createBinding() {
      View rootView = this.getLayoutInflater().inflate(2131427358, null, false);
      // id always holds the view being checked, so the exception below names the first view that
      // is missing.
      int id = 2131230912;
      if ((ConstraintLayout) t_2.F(rootView, 2131230912) != null) {
         id = 2131231069;
         View titleBarView = t_2.F(rootView, 2131231069);
         if (titleBarView != null) {
            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = 2131231377;
            RecyclerView recyclerView = (RecyclerView) t_2.F(rootView, 2131231377);
            if (recyclerView != null) {
               id = 2131231436;
               ShapeLinearLayout row = (ShapeLinearLayout) t_2.F(rootView, 2131231436);
               if (row != null) {
                  id = 2131231632;
                  TextView label = (TextView) t_2.F(rootView, 2131231632);
                  if (label != null) {
                     id = 2131231708;
                     // This view is only checked for presence and is not passed to
                     // CardListItemBinding.
                     if ((TextView) t_2.F(rootView, 2131231708) != null) {
                        return new CardListItemBinding(root, titleBar, recyclerView, row, label);
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
