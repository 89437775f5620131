/*
 * Shows a fixed two-entry menu in a vertical list, with a title-bar listener and a
 * DispatchingCallback for item clicks. initView creates the adapter and its click handler;
 * initListener then fills the adapter's data with the two CustomerMenuItem entries. createBinding
 * inflates the layout and throws, naming the first required view it cannot find.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.IndexedClickListener;
import app.ui.listener.AiMessageAdapter;
import app.ui.listener.CustomerMenuItem;
import app.binding.SimpleListBinding;
import common.IncludeTitleBarBinding;
import app.input.DispatchingCallback;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.ui.base.BaseActivity;

import app.coroutine.t_2;

import java.util.ArrayList;

public class CustomerActivity extends BaseActivity<SimpleListBinding> {
   public static final int defaultId;
   public AiMessageAdapter itemAdapter;
   public ArrayList items;

   static {
      defaultId = 0;
   }

   @Override
   public final void initListener() {
      // The list is rebuilt on each call, and the adapter's data is cleared before addAll, so
      // repeated calls still show exactly two entries.
      this.items = new ArrayList<>();
      // Each entry takes a drawable id, a label string and a tag, 1 or 2, that tells the two
      // entries apart.
      this.items.add(new CustomerMenuItem(2131165420, this.getString(2131755153), 1));
      this.items.add(new CustomerMenuItem(2131165399, this.getString(2131755517), 2));
      // itemAdapter is created in initView, so initView must have run before this method.
      AiMessageAdapter adapter = this.itemAdapter;
      adapter.data.clear();
      adapter.data.addAll(this.items);
      adapter.d();
   }

   @Override
   public final void initData() {
      ((ShapeConstraintLayout) this.binding.titleBar.root).setOnClickListener(new IndexedClickListener(6, this));
   }

   @Override
   public final void initView() {
      this.itemAdapter = new AiMessageAdapter();
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.binding.recyclerView.setAdapter(this.itemAdapter);
      // The handler is attached to the adapter, not the RecyclerView, so item clicks reach
      // DispatchingCallback variant 6 bound to this activity.
      this.itemAdapter.clickHandler = new DispatchingCallback(6, this);
   }

   @Override
   public final d1.a_2 createBinding() {
      View rootView = this.getLayoutInflater().inflate(2131427359, null, false);
      // id always holds the view being checked, so the exception names the first view that is
      // missing.
      int id = 2131230912;
      if ((ConstraintLayout) t_2.F(rootView, 2131230912) != null) {
         id = 2131231069;
         View titleBarView = t_2.F(rootView, 2131231069);
         if (titleBarView != null) {
            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = 2131231380;
            RecyclerView recyclerView = (RecyclerView) t_2.F(rootView, 2131231380);
            if (recyclerView != null) {
               id = 2131231708;
               // This view is only checked for presence and is not passed to SimpleListBinding.
               if ((TextView) t_2.F(rootView, 2131231708) != null) {
                  return new SimpleListBinding(root, titleBar, recyclerView);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
