/*
 * Opens the in-app web screen with a title and a page address that depend on type, and it does so
 * from the text span that was clicked. The context comes from the constructor, or from the clicked
 * widget's own context when none was given.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.ys.yunfan.ui.WebActivity;

/**
 * A link in a consent text: 0 opens the privacy policy, 1 the service agreement.
 */
public final class PolicyLinkSpan extends ClickableSpan {
    public final Context activity;
    public final int type;

    public PolicyLinkSpan(Context activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public PolicyLinkSpan(int type) {
        this(null, type);
    }

    @Override
    public final void onClick(View widget) {
        // Falling back to the widget's context lets the one-argument constructor work without
        // holding a context.
        Context context = this.activity != null ? this.activity : widget.getContext();
        Intent intent = new Intent(context, WebActivity.class);
        // Only 0 is tested, so 1 and any other value open the second page.
        if (this.type == 0) {
            intent.putExtra("title", context.getString(2131755425));
            intent.putExtra("url", "http://www.app-site.example/index.php/home/web/privacy?lang=zh");
        } else {
            intent.putExtra("title", context.getString(2131755633));
            intent.putExtra("url", "http://www.app-site.example/index.php/home/web/serviceAgree?lang=zh");
        }
        context.startActivity(intent);
    }
}
