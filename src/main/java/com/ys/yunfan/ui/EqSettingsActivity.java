/*
 * Drives a ten-band equalizer page with a grid of presets. createBinding checks the outer layout
 * and, in a nested block, the included bands layout, then assembles a LinearTabBinding.
 * initListener obtains the EqPresetViewModel, seeds default presets when none exist, and observes
 * both the preset list and the EQ info. initData wires the title bar, the adapter's callback and
 * one seek-bar listener shared by all ten bands, while initView sets up the two-column
 * RecyclerView. toProgress and toValue convert between dB and bar progress, and setBandsEnabled
 * toggles all ten bars together.
 */
package com.ys.yunfan.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ys.yunfan.R;
import com.ys.yunfan.ui.base.BaseActivity;

import app.widget.EqSeekBarListener;

import app.input.DispatchingCallback;

import app.click.IndexedClickListener;

import app.ui.decoration.SpacingItemDecoration;

import app.binding.LinearTabBinding;
import app.binding.EqBandsBinding;

import app.device.list.DeviceListAdapter;

import app.coroutine.AppUtils;

import app.device2.EqPresetViewModel;

import app.ui.listener.DataObserver;

import common.IncludeTitleBarBinding;

/**
 * 均衡器设置页面
 * 显示10段 EQ 滑杆（-10dB ~ +10dB），进度范围 0~100
 * 显示 EQ 预设列表
 */
@SuppressLint("GestureBackNavigation")
public class EqSettingsActivity extends BaseActivity<LinearTabBinding> {
    public static final int defaultId = 0;

    /**
     * One adapter per activity: initListener feeds it preset lists through the observer and
     * initView attaches it to rv, so both refer to this same instance.
     */
    public final DeviceListAdapter adapter = new DeviceListAdapter(2);
    public EqPresetViewModel viewModel;

    @Override
    public final ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(2131427365, null, false);
        int missingId;
        // missingId tracks the outer lookup in progress, so a break out of check names the first
        // absent view of the page layout.
        check:
        {
            missingId = 2131230902;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230902) == null) break check;
            missingId = 2131230912;
            if ((ConstraintLayout) AppUtils.findChildViewById(root, 2131230912) == null) break check;
            missingId = 2131231044;
            View bandsRoot = AppUtils.findChildViewById(root, 2131231044);
            if (bandsRoot == null) break check;
            int missingBandId;
            // Views of the included bands layout are searched under bandsRoot and tracked in their
            // own missingBandId, so a miss there breaks only bandsCheck and is reported against
            // bandsRoot's resources.
            bandsCheck:
            {
                missingBandId = 2131231155;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231155) == null) break bandsCheck;
                missingBandId = 2131231156;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231156) == null) break bandsCheck;
                missingBandId = 2131231157;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231157) == null) break bandsCheck;
                missingBandId = 2131231158;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231158) == null) break bandsCheck;
                missingBandId = 2131231159;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231159) == null) break bandsCheck;
                missingBandId = 2131231160;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231160) == null) break bandsCheck;
                missingBandId = 2131231161;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231161) == null) break bandsCheck;
                missingBandId = 2131231162;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231162) == null) break bandsCheck;
                missingBandId = 2131231163;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231163) == null) break bandsCheck;
                missingBandId = 2131231164;
                if ((LinearLayout) AppUtils.findChildViewById(bandsRoot, 2131231164) == null) break bandsCheck;
                missingBandId = 2131231387;
                // The bars are fetched in ascending ID order, which places band 10 right after
                // band 1; the EqBandsBinding constructor below takes them in that same order.
                SeekBar sbBand1 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231387);
                if (sbBand1 == null) break bandsCheck;
                missingBandId = 2131231388;
                SeekBar sbBand10 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231388);
                if (sbBand10 == null) break bandsCheck;
                missingBandId = 2131231389;
                SeekBar sbBand2 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231389);
                if (sbBand2 == null) break bandsCheck;
                missingBandId = 2131231390;
                SeekBar sbBand3 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231390);
                if (sbBand3 == null) break bandsCheck;
                missingBandId = 2131231391;
                SeekBar sbBand4 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231391);
                if (sbBand4 == null) break bandsCheck;
                missingBandId = 2131231392;
                SeekBar sbBand5 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231392);
                if (sbBand5 == null) break bandsCheck;
                missingBandId = 2131231393;
                SeekBar sbBand6 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231393);
                if (sbBand6 == null) break bandsCheck;
                missingBandId = 2131231394;
                SeekBar sbBand7 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231394);
                if (sbBand7 == null) break bandsCheck;
                missingBandId = 2131231395;
                SeekBar sbBand8 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231395);
                if (sbBand8 == null) break bandsCheck;
                missingBandId = 2131231396;
                SeekBar sbBand9 = (SeekBar) AppUtils.findChildViewById(bandsRoot, 2131231396);
                if (sbBand9 == null) break bandsCheck;
                missingBandId = 2131231615;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231615) == null) break bandsCheck;
                missingBandId = 2131231616;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231616) == null) break bandsCheck;
                missingBandId = 2131231617;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231617) == null) break bandsCheck;
                missingBandId = 2131231636;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231636) == null) break bandsCheck;
                missingBandId = 2131231637;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231637) == null) break bandsCheck;
                missingBandId = 2131231638;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231638) == null) break bandsCheck;
                missingBandId = 2131231639;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231639) == null) break bandsCheck;
                missingBandId = 2131231640;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231640) == null) break bandsCheck;
                missingBandId = 2131231641;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231641) == null) break bandsCheck;
                missingBandId = 2131231642;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231642) == null) break bandsCheck;
                missingBandId = 2131231643;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231643) == null) break bandsCheck;
                missingBandId = 2131231644;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231644) == null) break bandsCheck;
                missingBandId = 2131231645;
                if ((TextView) AppUtils.findChildViewById(bandsRoot, 2131231645) == null) break bandsCheck;
                // The ten LinearLayouts and thirteen TextViews checked above are required but not
                // stored; only the bands root and the ten bars go into this binding.
                EqBandsBinding bands = new EqBandsBinding((ConstraintLayout) bandsRoot,
                        sbBand1, sbBand10, sbBand2, sbBand3, sbBand4, sbBand5, sbBand6,
                        sbBand7, sbBand8, sbBand9);
                // Still inside bandsCheck, but the remaining misses break the outer check, so they
                // set missingId rather than missingBandId.
                missingId = 2131231069;
                View titleRoot = AppUtils.findChildViewById(root, 2131231069);
                if (titleRoot == null) break check;
                IncludeTitleBarBinding title = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleRoot);
                missingId = 2131231381;
                RecyclerView rv = (RecyclerView) AppUtils.findChildViewById(root, 2131231381);
                if (rv == null) break check;
                missingId = 2131231708;
                if ((TextView) AppUtils.findChildViewById(root, 2131231708) == null) break check;
                // Unlike the other pages, this one's root is cast to LinearLayout.
                return new LinearTabBinding((LinearLayout) root, bands, title, rv);
            }
            String resourceName = bandsRoot.getResources().getResourceName(missingBandId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        viewModel = new ViewModelProvider(this).get(EqPresetViewModel.class);
        // Defaults are created only when the view model has no LiveData yet, so a view model kept
        // across rotation keeps its current list. postValue delivers the defaults later on the
        // main thread, so the observer registered on the next line still receives them.
        if (viewModel.eqPresetsLiveData == null) {
            (viewModel.eqPresetsLiveData = new MutableLiveData<>()).postValue(EqPresetViewModel.defaultEqPresets());
        }
        // Observing with this activity as owner stops delivery once the activity is destroyed;
        // each emitted list goes to the adapter.
        viewModel.eqPresetsLiveData.observe(this, adapter::q);
        viewModel.getEqInfoLiveData().observe(this, new DataObserver(2, this));
    }


    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.title.root).setOnClickListener(new IndexedClickListener(7, this));

        // The callback is handed this activity, letting code in the adapter reach the page through
        // it.
        adapter.selectedId = new DispatchingCallback(7, this);

        // 绑定滑杆监听器（10 段）
        binding.bands.sbBand1.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand2.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand3.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand4.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand5.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand6.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand7.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand8.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand9.setOnSeekBarChangeListener(seekBarListener);
        binding.bands.sbBand10.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Field initializers run during construction, so this is set before initData reads it even
     * though it is declared after that method.
     */
    public final EqSeekBarListener seekBarListener = new EqSeekBarListener(1, this);

    @Override
    public final void initView() {
        getWindow().setStatusBarColor(getColor(R.color.color_1F1F21));
        // Presets are laid out two per row, with item spacing taken from the value computed below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rv.setLayoutManager(gridLayoutManager);
        int spacingInPx = com.bumptech.glide.c_2.k(this, 8.0F);
        binding.rv.addItemDecoration(new SpacingItemDecoration(spacingInPx));

        binding.rv.setAdapter(adapter);
    }

    /** dB 值 → 进度 (0-100) */
    public static int toProgress(float db) {
        // Maps -10 dB to 0, 0 dB to 50 and 10 dB to 100: for 3.5 dB, (3.5 + 10) / 20 * 100 = 67.5,
        // truncated to 67. Input is not clamped, so 12 dB yields 110, beyond the 0 to 100 range of
        // the bars.
        return (int)((db - (-10f)) / 20f * 100);
    }

    /** 进度 (0-100) → dB 值 */
    public static int toValue(int progress) {
        // Inverse of toProgress with truncation toward zero: 67 gives 0.67 * 20 - 10 = 3.4,
        // returned as 3, while 33 gives -3.4, returned as -3. Fractions are dropped both ways, so
        // 3.5 dB becomes progress 67 and then 3 dB.
        return (int)(progress * 0.01 * 20 - 10);
    }

    /** 启用或禁用所有滑杆 */
    public final void setBandsEnabled(boolean enabled) {
        // Applies the same flag to all ten bars in one call, so they end up sharing one enabled
        // state.
        binding.bands.sbBand1.setEnabled(enabled);
        binding.bands.sbBand2.setEnabled(enabled);
        binding.bands.sbBand3.setEnabled(enabled);
        binding.bands.sbBand4.setEnabled(enabled);
        binding.bands.sbBand5.setEnabled(enabled);
        binding.bands.sbBand6.setEnabled(enabled);
        binding.bands.sbBand7.setEnabled(enabled);
        binding.bands.sbBand8.setEnabled(enabled);
        binding.bands.sbBand9.setEnabled(enabled);
        binding.bands.sbBand10.setEnabled(enabled);
    }

}
