/*
 * Drives a two-tab sign-in form. It enables label3 only when both fields of the active tab are
 * filled, and it ends the process on a quick double back press. initListener gets the
 * UserViewModel and finishes every other activity in the list returned by a_2.o(). initView styles
 * the controls, builds a partly clickable agreement text and registers the WeChat API with
 * WeChatLoginManager. initData wires numbered LoginClickListener instances, two checkbox change
 * listeners and two text watchers. currentTab is the shared state that updateLoginButton and
 * updateTabStyle both read.
 */
package com.ys.yunfan.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.c_2;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys.yunfan.ui.base.BaseActivity;
import com.ys.yunfan.ui.customview.AgreementCheckBox;

import com.hjq.shape.builder.ShapeDrawableBuilder;

import app.binding.LoginFormBinding;

import app.coroutine.AppUtils;

import app.device.WeChatLoginManager;

import app.device2.UserViewModel;

import app.ui.dialog.CountryCodeDialog;
import app.ui.dialog.MessageDialog;

import app.ui.listener.LoginClickListener;
import app.ui.listener.LoginTextWatcher;
import app.ui.listener.PasswordVisibilityListener2;
import app.ui.listener.LinkSpan;

import app.api.ApiService;

import java.util.LinkedList;

public class LoginActivity extends BaseActivity<LoginFormBinding> {
  public UserViewModel viewModel;
  public CountryCodeDialog loginStore;
  /**
   * updateLoginButton treats 0 as the first tab and any other value as the second, and initView
   * styles tab 0 first.
   */
  public int currentTab = 0;
  /**
   * Starts at 0, so the first back press always lands in the toast branch: the current time is far
   * past 2000 ms.
   */
  public long lastBackPressTime = 0;

  public LoginActivity() {
    new CountryCodeDialog();
  }

  @Override
  public final void initListener() {
    viewModel = new ViewModelProvider(this).get(UserViewModel.class);
    // 关闭除登录页外的所有Activity
    for (Activity activity : (LinkedList<Activity>) com.bytedance.common.wschannel.utils.a_2.o()) {
      // LoginActivity instances are skipped, so a login screen already in the list is not finished
      // along with the others. The cast expects a_2.o() to return a LinkedList of activities.
      if (!(activity instanceof LoginActivity)) {
        activity.finish();
      }
    }
  }

  @Override
  public final void initView() {
    // Runs once here so label3's enabled state matches the fields' starting text before any
    // watcher fires.
    updateLoginButton();
    updateTabStyle(currentTab);

    String fullText = getString(2131755366);
    String clickableText = getString(2131755581);

    // The clickable string has to occur inside the full string; otherwise indexOf gives -1 and
    // setSpan throws. Example: found at index 12 with length 6, the spans cover characters 12 to
    // 17, because the end index 18 is exclusive.
    int startIndex = fullText.indexOf(clickableText);
    int endIndex = clickableText.length() + startIndex;

    // 创建可点击的文字
    SpannableString spannableString = new SpannableString(fullText);
    LinkSpan linkSpan = new LinkSpan(this, 0);
    spannableString.setSpan(
        linkSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The same range is also coloured so the clickable part stands out. SPAN_EXCLUSIVE_EXCLUSIVE
    // keeps text inserted at either edge out of both spans.
    spannableString.setSpan(
        new ForegroundColorSpan(getColor(2131034896)),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // 设置TextView
    binding.label4.setMovementMethod(LinkMovementMethod.getInstance());
    // LinkMovementMethod, set just above, routes taps to clickable spans in this text. The
    // transparent highlight below hides the colour it would otherwise paint over the tapped span.
    // label4 also gets its own whole-view click listener in initData.
    binding.label4.setText(spannableString);
    binding.label4.setHighlightColor(Color.TRANSPARENT);

    // 初始化微信SDK
    WeChatLoginManager weChatLoginManager = WeChatLoginManager.getInstance();
    (weChatLoginManager.api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true)).registerApp("WECHAT_APP_ID_PLACEHOLDER");
    // By this point the API object has been created for this activity's context, stored in
    // WeChatLoginManager's api field and registered under the same app id string.
    Log.d("WeChatLoginManager", "\u5fae\u4fe1SDK\u521d\u59cb\u5316\u5b8c\u6210");
  }

  @Override
  public final void initData() {
    // Every LoginClickListener carries a different integer, so a new control needs an unused
    // number. button2 (0) and button1 (2) are the two tab buttons that updateTabStyle highlights
    // for tab 0 and tab 1.
    binding.button2.setOnClickListener(new LoginClickListener(this, 0));
    binding.button1.setOnClickListener(new LoginClickListener(this, 2));
    binding.label2.setOnClickListener(new LoginClickListener(this, 3));
    binding.icon2.setOnClickListener(new LoginClickListener(this, 4));
    binding.icon1.setOnClickListener(new LoginClickListener(this, 5));
    binding.checkBox2.setOnCheckedChangeListener(new PasswordVisibilityListener2(this, 0));
    binding.checkBox1.setOnCheckedChangeListener(new PasswordVisibilityListener2(this, 1));
    binding.label3.setOnClickListener(new LoginClickListener(this, 6));
    binding.label4.setOnClickListener(new LoginClickListener(this, 7));

    // One watcher instance serves each pair of fields, matching the pairs that updateLoginButton
    // checks: input4 and input3 for tab 0, and input1 and input2 for the other tab.
    TextWatcher phoneWatcher = new LoginTextWatcher(this, 0);
    TextWatcher emailWatcher = new LoginTextWatcher(this, 1);
    binding.input4.addTextChangedListener(phoneWatcher);
    binding.input3.addTextChangedListener(phoneWatcher);
    binding.input1.addTextChangedListener(emailWatcher);
    binding.input2.addTextChangedListener(emailWatcher);

    binding.label1.setOnClickListener(new LoginClickListener(this, 8));
    binding.icon3.setOnClickListener(new LoginClickListener(this, 1));
  }

  /**
   * label3 is enabled only when both fields of the active tab hold at least one character. For
   * example, on tab 0 with text in input4 but none in input3, it stays disabled. Only length is
   * checked, so spaces count as content.
   */
  public final void updateLoginButton() {
    if (currentTab == 0) {
      binding.label3.setEnabled((binding.input4.getText().length() > 0)
          && (binding.input3.getText().length() > 0));
    } else {
      binding.label3.setEnabled((binding.input1.getText().length() > 0)
          && (binding.input2.getText().length() > 0));
    }
  }

  /**
   * Resets both tab buttons to the unselected text colour and shape values, then restyles only the
   * one for tab. 0 picks button2 and 1 picks button1, the reverse of their numeric names. Any
   * other value leaves both unselected.
   */
  public final void updateTabStyle(int tab) {
    // 重置所有标签样式
    binding.button2.setTextColor(getResources().getColor(2131034236, null));
    binding.button1.setTextColor(getResources().getColor(2131034236, null));
    ShapeDrawableBuilder builder2 = binding.button2.getShapeDrawableBuilder();
    // Background colours here are parsed from ARGB literal strings, while the text colours come
    // from resources.
    builder2.e = Color.parseColor("#FFFDF3E8");
    builder2.n = null;
    builder2.d(c_2.k(this, 18.0F));
    builder2.b();
    ShapeDrawableBuilder builder1 = binding.button1.getShapeDrawableBuilder();
    builder1.e = Color.parseColor("#FFFDF3E8");
    builder1.n = null;
    builder1.d(c_2.k(this, 18.0F));
    builder1.b();
    // 设置选中标签样式
    switch (tab) {
      case 0: {
        binding.button2.setTextColor(getResources().getColor(2131034978, null));
        ShapeDrawableBuilder selectedBuilder = binding.button2.getShapeDrawableBuilder();
        selectedBuilder.e = Color.parseColor("#FFF08519");
        selectedBuilder.n = null;
        selectedBuilder.b();
        break;
      }
      case 1: {
        binding.button1.setTextColor(getResources().getColor(2131034978, null));
        ShapeDrawableBuilder selectedBuilder = binding.button1.getShapeDrawableBuilder();
        selectedBuilder.e = Color.parseColor("#FFF08519");
        selectedBuilder.n = null;
        selectedBuilder.b();
        break;
      }
    }
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflates without a parent and fetches each required child in order. id names the view
    // currently being looked up, so a null result ends in the exception below naming it. Many
    // containers and images are checked only for presence. The 17 views that are kept, plus the
    // root, form the LoginFormBinding.
    View view = getLayoutInflater().inflate(2131427371, null, false);
    int id = 2131230875;
    CheckBox checkBox1 = (CheckBox) AppUtils.findChildViewById(view, 2131230875);
    if (checkBox1 != null) {
      id = 2131230881;
      CheckBox checkBox2 = (CheckBox) AppUtils.findChildViewById(view, 2131230881);
      if (checkBox2 != null) {
        id = 2131230885;
        AgreementCheckBox agreementCheckBox = (AgreementCheckBox) AppUtils.findChildViewById(view, 2131230885);
        if (agreementCheckBox != null) {
          id = 2131230900;
          if ((ShapeConstraintLayout) AppUtils.findChildViewById(view, 2131230900) != null) {
            id = 2131230901;
            if ((ShapeConstraintLayout) AppUtils.findChildViewById(view, 2131230901) != null) {
              id = 2131230907;
              if ((ShapeConstraintLayout) AppUtils.findChildViewById(view, 2131230907) != null) {
                id = 2131230914;
                if ((ShapeConstraintLayout) AppUtils.findChildViewById(view, 2131230914) != null) {
                  id = 2131231077;
                  ImageView icon1 = (ImageView) AppUtils.findChildViewById(view, 2131231077);
                  if (icon1 != null) {
                    id = 2131231090;
                    ImageView icon2 = (ImageView) AppUtils.findChildViewById(view, 2131231090);
                    if (icon2 != null) {
                      id = 2131231107;
                      ImageView icon3 = (ImageView) AppUtils.findChildViewById(view, 2131231107);
                      if (icon3 != null) {
                        id = 2131231123;
                        if ((ImageView) AppUtils.findChildViewById(view, 2131231123) != null) {
                          id = 2131231136;
                          if ((LinearLayout) AppUtils.findChildViewById(view, 2131231136) != null) {
                            id = 2131231169;
                            if ((ShapeLinearLayout) AppUtils.findChildViewById(view, 2131231169) != null) {
                              id = 2131231190;
                              if ((ConstraintLayout) AppUtils.findChildViewById(view, 2131231190) != null) {
                                id = 2131231361;
                                if ((ImageView) AppUtils.findChildViewById(view, 2131231361) != null) {
                                  id = 2131231577;
                                  TextView label1 = (TextView) AppUtils.findChildViewById(view, 2131231577);
                                  if (label1 != null) {
                                    id = 2131231633;
                                    EditText input1 = (EditText) AppUtils.findChildViewById(view, 2131231633);
                                    if (input1 != null) {
                                      id = 2131231634;
                                      EditText input2 = (EditText) AppUtils.findChildViewById(view, 2131231634);
                                      if (input2 != null) {
                                        id = 2131231635;
                                        ShapeTextView button1 = (ShapeTextView) AppUtils.findChildViewById(view, 2131231635);
                                        if (button1 != null) {
                                          id = 2131231650;
                                          TextView label2 = (TextView) AppUtils.findChildViewById(view, 2131231650);
                                          if (label2 != null) {
                                            id = 2131231660;
                                            TextView label3 = (TextView) AppUtils.findChildViewById(view, 2131231660);
                                            if (label3 != null) {
                                              id = 2131231682;
                                              EditText input3 = (EditText) AppUtils.findChildViewById(view, 2131231682);
                                              if (input3 != null) {
                                                id = 2131231685;
                                                ShapeTextView button2 = (ShapeTextView) AppUtils.findChildViewById(view, 2131231685);
                                                if (button2 != null) {
                                                  id = 2131231690;
                                                  TextView label4 = (TextView) AppUtils.findChildViewById(view, 2131231690);
                                                  if (label4 != null) {
                                                    id = 2131231704;
                                                    if ((TextView) AppUtils.findChildViewById(view, 2131231704) != null) {
                                                      id = 2131231708;
                                                      if ((TextView) AppUtils.findChildViewById(view, 2131231708) != null) {
                                                        id = 2131231716;
                                                        EditText input4 = (EditText) AppUtils.findChildViewById(view, 2131231716);
                                                        if (input4 != null) {
                                                          id = 2131231809;
                                                          ViewFlipper flipper = (ViewFlipper) AppUtils.findChildViewById(view, 2131231809);
                                                          if (flipper != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top-level view has to be one.
                                                            return new LoginFormBinding((ConstraintLayout) view, checkBox1,
                                                                checkBox2, agreementCheckBox, icon1, icon2, icon3, label1,
                                                                input1, input2, button1, label2, label3, input3,
                                                                button2, label4, input4, flipper);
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
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed. The saved id becomes a resource name so the message shows
    // which view is missing.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void onBackPressed() {
    // Two presses exit only when the second comes within 2000 ms of the first. With the first at
    // 10000 ms, a second at 11500 ms (gap 1500) exits. One at 12500 ms (gap 2500) shows the toast
    // again and restarts the window. A gap of exactly 2000 also exits, since the test is strictly
    // greater.
    if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
      // 显示提示信息
      AppUtils.showToast(this, getString(2131755424));
      lastBackPressTime = System.currentTimeMillis();
    } else {
      // 退出应用
      super.onBackPressed();
      // After the normal back handling, ApiService.release runs and then System.exit(0) ends the
      // whole process, not just this activity.
      ApiService.release();
      System.exit(0);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only forwards to the superclass; no request code is handled here.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
