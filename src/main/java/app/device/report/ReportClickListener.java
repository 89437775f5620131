/*
 * Handles clicks on a DeviceFragment's report controls, and action selects the behaviour. Actions
 * 0 to 2 set the fragment's time range. The others build a list of numeric options and preselect
 * the fragment's current limit. They then open the fragment's one shared wheel picker, handing it
 * a listener that carries the same option list.
 */
package app.device.report;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.WheelPickerDialogFragment;
import app.work.ActionHolder;
import app.work.PreferenceStore;
import app.state.ChooseState;

/**
 * 0 to 2 pick the report range "0", "1" or "2". 3 to 5 open the limit pickers: 3 the head angle
 * (stepLimit), 4 the distance warning (warnLimit), 5 the distraction frequency (useLimit).
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final DeviceFragment fragment;

    public ReportClickListener(DeviceFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                this.fragment.setTimeRange("0");
                return;
            case 1:
                this.fragment.setTimeRange("1");
                return;
            case 2:
                this.fragment.setTimeRange("2");
                return;
            case 3: {
                List<String> options = limitOptions(10, 40, 5);
                showPicker(v, options, this.fragment.stepLimit, new ChooseState(this.fragment, options, 15));
                return;
            }
            case 4: {
                List<String> options = limitOptions(20, 50, 5);
                showPicker(v, options, this.fragment.warnLimit, new PreferenceStore(this.fragment, options, 19));
                return;
            }
            // Any action other than 0 to 4 opens the 1 to 10 list, stepping by 1.
            default: {
                List<String> options = limitOptions(1, 10, 1);
                showPicker(v, options, this.fragment.useLimit, new ActionHolder(this.fragment, options, 20));
            }
        }
    }

    private void showPicker(View v, List<String> options, int current, app.ui.dialog.OnIndexSelectedListener listener) {
        WheelPickerDialogFragment picker = this.fragment.chatHistory;
        // The fragment owns a single picker, so a click while it is already added is ignored; a
        // double tap cannot show it twice or overwrite its items.
        if (picker.isAdded()) {
            return;
        }
        picker.setItems(options);
        // The clicked view must be a TextView, because its text becomes the picker title.
        picker.title = ((TextView) v).getText().toString();
        // The current limit is passed as decimal text, the same form the options are built in.
        picker.selectItem(String.valueOf(current));
        picker.listener = listener;
        picker.show(this.fragment.getChildFragmentManager(), "limit_picker");
    }

    private static List<String> limitOptions(int from, int to, int step) {
        List<String> options = new ArrayList<>();
        // Both ends are included when the steps land on to: limitOptions(10, 40, 5) gives the
        // seven values 10, 15, 20, 25, 30, 35 and 40. A step that would pass to stops before it.
        for (int value = from; value <= to; value += step) {
            options.add(String.valueOf(value));
        }
        return options;
    }
}
