/*
 * Runs a Bluetooth device scan, playing a PAG animation and listing the devices found. initView
 * builds the animation, the result list and the DeviceControlViewModel, turns off the shared scan
 * manager's auto scan and starts the first search. startSearch and resetSearch share the searching
 * flag, so a new scan starts only after the previous one has been reset. Auto scan is turned back
 * on in onDestroy. createBinding inflates the layout and throws, naming the first required view it
 * cannot find.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.list.DeviceListAdapter;
import bluetooth.BluetoothHelper;
import app.ui.listener.DataObserver;
import app.ui.listener.DeviceSearchClickListener;
import app.binding.LinearListBinding;
import common.IncludeTitleBarBinding;
import app.input.DispatchingCallback;
import app.device.AiCallbacks;
import app.device.BleScanManager;
import app.device.CallbackDispatcher;
import app.device.ScanManagerHolder;
import app.device2.DeviceControlViewModel;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.ui.base.BaseActivity;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.coroutine.t_2;

import java.util.Collections;

public class DeviceSearchActivity extends BaseActivity<LinearListBinding> {
   public static final int defaultId;
   public DeviceControlViewModel searchViewModel;
   public DeviceListAdapter resultAdapter;
   public PAGView animationView;
   /**
    * Set by startSearch and cleared in resetSearch; while it is true, startSearch returns at once.
    */
   public boolean searching = false;

   static {
      defaultId = 0;
   }

   /**
    * Clears searching so startSearch can run again, and rewinds the animation to its first frame.
    * The label picks one of two texts depending on whether getItemCount() reports zero.
    */
   public static void resetSearch(DeviceSearchActivity activity) {
      activity.searching = false;
      activity.animationView.stop();
      activity.animationView.setProgress(0.0);
      if (activity.resultAdapter.getItemCount() == 0) {
         activity.binding.label.setText(2131755534);
      } else {
         activity.binding.label.setText(2131755535);
      }
   }

   @Override
   public final void initListener() {
   }

   @Override
   public final void initData() {
      ((ShapeConstraintLayout) this.binding.titleBar.root).setOnClickListener(new DeviceSearchClickListener(this, 0));
      // The view model's BluetoothHelper reports to AiCallbacks variant 3 bound to this activity.
      this.searchViewModel.bluetoothHelper.listener = new AiCallbacks(3, this);
      // Index 1 marks the container's listener as distinct from the title bar's (index 0).
      this.binding.container.setOnClickListener(new DeviceSearchClickListener(this, 1));
      this.resultAdapter.selectedId = new CallbackDispatcher(3, this);
   }

   @Override
   public final void initView() {
      (this.animationView = new PAGView(this)).setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      this.binding.container.addView(this.animationView);
      PAGFile file = PAGFile.Load(this.getAssets(), "device_search.pag");
      this.animationView.setComposition(file);
      this.animationView.setRepeatCount(0);
      this.resultAdapter = new DeviceListAdapter(0);
      this.binding.recyclerView.setAdapter(this.resultAdapter);
      this.binding.recyclerView.setItemAnimator(null);
      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
      DeviceControlViewModel viewModel = new ViewModelProvider(this).get(DeviceControlViewModel.class);
      this.searchViewModel = viewModel;
      // The LiveData is created lazily on the view model, so it survives re-creation of the
      // activity and is built only once.
      if (viewModel.liveData == null) {
         viewModel.liveData = new MutableLiveData<>();
      }

      viewModel.liveData.observe(this, new DataObserver(0, this));
      // Turned off while this screen runs its own scan, and turned back on in onDestroy.
      ScanManagerHolder.manager.setAutoScan(false);
      // Must come last: startSearch uses animationView, resultAdapter and searchViewModel, all
      // assigned above.
      this.startSearch();
   }

   public final void startSearch() {
      if (this.searching) {
         return;
      }
      this.searching = true;
      // Clears the previously shown devices before the new scan starts.
      this.resultAdapter.q(Collections.emptyList());
      this.animationView.play();
      this.binding.label.setText(2131755533);
      DeviceControlViewModel viewModel = this.searchViewModel;
      // Scan results are routed to the view model through DispatchingCallback variant 12.
      DispatchingCallback callback = new DispatchingCallback(12, viewModel);
      BluetoothHelper helper = viewModel.bluetoothHelper;
      // Clearing the helper's stored results keeps devices from an earlier scan out of the new
      // one.
      helper.results.clear();
      helper.scanCallback = callback;
      BleScanManager scanManager = helper.scanManager;
      // The helper is registered before startScan, so it is listening before the scan begins.
      BleScanManager.addListener(helper);
      scanManager.startScan();
   }

   @Override
   public final void onDestroy() {
      // Restored before super.onDestroy so background scanning resumes once this screen is gone.
      ScanManagerHolder.manager.setAutoScan(true);
      super.onDestroy();
   }

   @Override
   public final d1.a_2 createBinding() {
      View rootView = this.getLayoutInflater().inflate(2131427360, null, false);
      // id always holds the view being checked, so the exception names the first view that is
      // missing.
      int id = 2131230912;
      if ((ConstraintLayout) t_2.F(rootView, 2131230912) != null) {
         id = 2131231069;
         View titleBarView = t_2.F(rootView, 2131231069);
         if (titleBarView != null) {
            IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
            id = 2131231176;
            LinearLayout container = (LinearLayout) t_2.F(rootView, 2131231176);
            if (container != null) {
               id = 2131231376;
               RecyclerView recyclerView = (RecyclerView) t_2.F(rootView, 2131231376);
               if (recyclerView != null) {
                  id = 2131231697;
                  TextView label = (TextView) t_2.F(rootView, 2131231697);
                  if (label != null) {
                     id = 2131231708;
                     // This view is only checked for presence and is not passed to
                     // LinearListBinding.
                     if ((TextView) t_2.F(rootView, 2131231708) != null) {
                        return new LinearListBinding((ConstraintLayout) rootView, titleBar, container, recyclerView, label);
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
