/*
 * Shows a settings page with a title bar and two tappable rows. Each is wired to a
 * MoreSettingClickListener with its own integer: 0 for the title bar, 1 and 2 for the rows.
 * createBinding fails with a NullPointerException naming the first required child that is absent.
 */
package com.ys.yunfan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.ys.yunfan.ui.base.BaseActivity;

import app.binding.DualShapeBinding;

import app.coroutine.AppUtils;

import app.ui.listener.MoreSettingClickListener;

import common.IncludeTitleBarBinding;

public class MoreSettingActivity extends BaseActivity<DualShapeBinding> {
  @Override
  public final void initListener() {}

  @Override
  public final void initData() {
    ((ShapeConstraintLayout) ((DualShapeBinding)binding).titleBar.root).setOnClickListener(new MoreSettingClickListener(this, 0));
    ((DualShapeBinding)binding).row1.setOnClickListener(new MoreSettingClickListener(this, 1));
    ((DualShapeBinding)binding).row2.setOnClickListener(new MoreSettingClickListener(this, 2));
  }

  @Override
  public final void initView() {}

  @Override
  public final ViewBinding createBinding() {
    // id tracks the view being looked up, so the error below names whichever lookup returned null.
    // The outer ConstraintLayout and a TextView are checked but not kept in the binding.
    View view = getLayoutInflater().inflate(2131427372, null, false);
    int id = 2131230912;
    if ((ConstraintLayout) AppUtils.findChildViewById(view, 2131230912) != null) {
      id = 2131231069;
      View titleBarView = AppUtils.findChildViewById(view, 2131231069);
      if (titleBarView != null) {
        IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
        id = 2131231445;
        ShapeLinearLayout row1 = (ShapeLinearLayout) AppUtils.findChildViewById(view, 2131231445);
        if (row1 != null) {
          id = 2131231452;
          ShapeLinearLayout row2 = (ShapeLinearLayout) AppUtils.findChildViewById(view, 2131231452);
          if (row2 != null) {
            id = 2131231708;
            if ((TextView) AppUtils.findChildViewById(view, 2131231708) != null) {
              // The root is cast to ConstraintLayout, so the layout's top-level view has to be
              // one.
              return new DualShapeBinding((ConstraintLayout) view, titleBar, row1, row2);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
