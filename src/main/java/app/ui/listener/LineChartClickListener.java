/*
 * Maps taps on the line-chart screen to actions. Action 0 closes the screen, and actions 1, 2 and
 * any other value call selectType with "0", "1" and "2".
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.LineChartActivity;

public final class LineChartClickListener implements View.OnClickListener {
    // Selects which view of the screen this listener serves.
    public final int action;
    public final LineChartActivity activity;

    public LineChartClickListener(final LineChartActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.selectType("0");
                return;
            case 2:
                this.activity.selectType("1");
                return;
            // Every action value other than 0, 1 and 2, including negatives, selects type "2".
            default:
                this.activity.selectType("2");
        }
    }
}
