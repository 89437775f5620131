/*
 * Asks for a set of runtime permissions the first time the fragment resumes, through a launcher
 * registered in onCreate. When rationale texts are given, it first adds a text overlay at the top
 * of the activity's window. The overlay neither takes focus nor touches, so the system prompt
 * beneath stays usable. The window manager and overlay view are kept in fields so the result
 * handler can take the overlay down.
 */
package app.permission;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.input.DispatchingCallback;

/**
 * Headless fragment ("PermissionRequestFragment") that asks for permissions once it is resumed,
 * with the rationale texts shown over the screen while the system prompt is up.
 * DispatchingCallback takes the result: it removes the overlay, tells resultListener or
 * deniedListener and removes this fragment through fragmentManager.
 */
public class PermissionDialogConfig extends Fragment {
    public String[] permissions;
    public String[] rationales;
    public String[] settingsRationales;
    public boolean requested;
    public ResultListener resultListener;
    public DeniedListener deniedListener;
    public FragmentManager fragmentManager;
    public WindowManager windowManager;
    public View overlayView;
    public ActivityResultLauncher<String[]> launcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because registering after the fragment has started throws
        // IllegalStateException.
        launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new DispatchingCallback(0, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // requested limits the prompt to one per instance, so a later resume, such as returning
        // from the prompt itself, does not ask again.
        if (requested) {
            return;
        }
        requested = true;
        // With no rationales, no overlay is added and overlayView stays null.
        if (rationales != null && rationales.length > 0) {
            TextView text = new TextView(requireContext());
            text.setText(TextUtils.join("\n", rationales));
            // 16 dp converted to pixels, for example 48 px on a screen of density 3.0.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setBackgroundColor(0xFFFFFFFF);
            // Not focusable and not touchable, so taps pass through the text to whatever lies
            // below it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP;
            windowManager = requireActivity().getWindowManager();
            windowManager.addView(text, params);
            overlayView = text;
        }
        launcher.launch(permissions);
    }
}
