/*
 * Keeps final references to a ConstraintLayout root, a nested title-bar binding, a TextView and a
 * WebView, set once by the constructor in that order. g() returns the root rather than the
 * WebView, so attaching it adds the whole screen.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPageBinding implements d1.a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final common.IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView label;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull common.IncludeTitleBarBinding titleBar, @NonNull TextView label,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.label = label;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View g() {
    return rootView;
  }
}
