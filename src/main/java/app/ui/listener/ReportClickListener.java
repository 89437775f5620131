/*
 * Handles clicks on the report screen. Action 0 finishes the activity, and any other value sends
 * the text of the input field as feedback. Before sending, it shows the loading dialog, then
 * queues the request through the view model's repository, with a DispatchCallback of kind 12 bound
 * to this activity inside the reply wrapper.
 */
package app.ui.listener;

import android.view.View;

import com.ys.yunfan.ui.ReportActivity;

import app.device2.AiChatViewModel;
import app.device2.AiResponseCallback;

/**
 * 0 closes the screen, 1 submits the typed problem report.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final ReportActivity activity;

    public ReportClickListener(final ReportActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                String content = this.activity.binding.input.getText().toString();
                this.activity.showLoading();
                AiChatViewModel viewModel = this.activity.viewModel;
                viewModel.repository.feedback(content).enqueue(new AiResponseCallback(viewModel, new DispatchCallback(12, this.activity), 3));
        }
    }
}
