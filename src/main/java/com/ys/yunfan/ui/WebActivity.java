/*
 * Shows a web page passed in by Intent. initListener reads the "title" and "url" extras, initView
 * configures the WebView, initData wires the title bar root, and createBinding inflates and
 * verifies the layout. Both the title update and the page load take place only when k_2.E returns
 * false for the corresponding extra.
 */
package com.ys.yunfan.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.ttnet.org.chromium.base.k_2;
import com.ys.yunfan.ui.base.BaseActivity;


import app.click.IndexedClickListener;

import common.IncludeTitleBarBinding;

import app.binding.WebPageBinding;

import app.coroutine.AppUtils;

public class WebActivity extends BaseActivity<WebPageBinding> {

    public static final int NONE = 0;

    @Override
    public final void initListener() {
        Intent intent = getIntent();
        // For a title on which k_2.E returns true, the label keeps the text set by the layout.
        String title = intent.getStringExtra("title");
        if(!k_2.E(title)){
            binding.label.setText(title);
        }

        String url = intent.getStringExtra("url");
        // Returning here leaves the WebView with no page loaded.
        if (k_2.E(url)) {
            return;
        }
        binding.webView.loadUrl(url);
    }

    /**
     * Gives the title bar root an IndexedClickListener built with argument 10 and this activity.
     */
    @Override
    public final void initData() {
        ((ShapeConstraintLayout) binding.titleBar.root).setOnClickListener(new IndexedClickListener(10, this));
    }

    @Override
    public final void initView() {
        binding.webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // 配置WebView设置
        binding.webView.getSettings().setJavaScriptEnabled(true); // 启用JavaScript
        binding.webView.getSettings().setDomStorageEnabled(true); // 启用本地存储
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @Override
    public final d1.a_2 createBinding() {
        // The layout is inflated with no parent and is not attached; each required view is then
        // looked up in turn.
        View rootView = getLayoutInflater().inflate(2131427384, null, false);
        int id = 2131230912;
        if ((ConstraintLayout) AppUtils.findChildViewById(rootView, 2131230912) != null) {
            id = 2131231069;
            View titleBarView = AppUtils.findChildViewById(rootView, 2131231069);
            if (titleBarView != null) {
                IncludeTitleBarBinding titleBar = new IncludeTitleBarBinding(29, (ShapeConstraintLayout) titleBarView);
                // In this layout the TextView at 2131231708 is kept as binding.label, the view
                // initListener fills with the title.
                id = 2131231708;
                TextView label = (TextView) AppUtils.findChildViewById(rootView, 2131231708);
                if (label != null) {
                    id = 2131231827;
                    WebView webView = (WebView) AppUtils.findChildViewById(rootView, 2131231827);
                    if (webView != null) {
                        return new WebPageBinding((ConstraintLayout) rootView, titleBar, label, webView);
                    }
                }
            }
        }
        // For example, a layout without the WebView leaves id at 2131231827, and the message names
        // that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
