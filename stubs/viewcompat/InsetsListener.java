// Stand-in for material's inset listener (ViewUtils.doOnApplyWindowInsets) as the shrunk code declares it.
package viewcompat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
