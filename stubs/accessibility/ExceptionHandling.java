package accessibility;

import android.view.View;

// Stand-in for ViewPager2's accessibility page command (outside code).
public interface ExceptionHandling {
    boolean advancePage(View v);
}
