/*
 * One click handler for several AIFragment views, with the type fixed at construction choosing the
 * action. Type 0 opens AIConfigActivity, type 1 shows the confirmation dialog, and any other value
 * sends the input text unless a reply is still pending.
 */
package app.device.report;

import android.view.View;
import android.widget.Toast;

import app.binding.AIBinding;
import app.device.AiCallbacks;
import com.ys.yunfan.ui.AIConfigActivity;
import com.ys.yunfan.ui.fragment.AIFragment;

public final class AIClickListener implements View.OnClickListener {
    public final int type;
    public final AIFragment fragment;

    public AIClickListener(AIFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = AIFragment.INITIAL_TYPE;
                com.ttnet.org.chromium.base.k_2.F(this.fragment.O(), AIConfigActivity.class);
                break;
            case 1:
                // Ignores the click while this dialog instance is already added, so the same
                // dialog is not shown twice at once.
                if (this.fragment.confirmDialog.isAdded()) break;
                this.fragment.confirmDialog.title = this.fragment.getString(2131755579);
                this.fragment.confirmDialog.message = this.fragment.getString(2131755157);
                // Title, message and listener are set on every click before X is called with the
                // fragment manager and dialogTag.
                this.fragment.confirmDialog.listener = new AiCallbacks(11, this.fragment);
                this.fragment.confirmDialog.X(this.fragment.N().getSupportFragmentManager(), this.fragment.dialogTag);
                break;
            default:
                if (this.fragment.binding != null) {
                    // AIChatCallback clears waitingReply on both success and error. Until then, a
                    // click only shows a toast and nothing is sent.
                    if (this.fragment.waitingReply) {
                        String s = this.fragment.getString(2131755067);
                        Toast.makeText(this.fragment.N(), s, 1).show();
                    } else {
                        // String.valueOf yields "null" for a null text instead of throwing.
                        String message = String.valueOf(((AIBinding) this.fragment.binding).inputEdit.getText());
                        this.fragment.sendMessage(message, false);
                    }
                }
                break;
        }
    }
}
