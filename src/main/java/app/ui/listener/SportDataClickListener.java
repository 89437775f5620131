/*
 * Click handler for the sport data screen: kind 0 closes the activity, and kinds 1 and 2 select
 * period "0" and "1". Any other kind, negative values included, selects period "2".
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.SportDataActivity;

public final class SportDataClickListener implements View.OnClickListener {

    public final int kind;
    public final SportDataActivity activity;

    public SportDataClickListener(SportDataActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.selectPeriod("0");
                break;
            case 2:
                activity.selectPeriod("1");
                break;
            default:
                activity.selectPeriod("2");
                break;
        }
    }
}
