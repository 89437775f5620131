/*
 * Starts an AI session on the AiManager with the task's text, run as a Runnable elsewhere; mode 0
 * passes a default AIData and any other mode passes one built with false.
 */
package app.device;

import com.ys.yunfan.data.response.AIData;

public final class AiResultDispatchTask implements Runnable {
    public final int mode;
    public final AiManager aiManager;
    public final String text;

    public AiResultDispatchTask(AiManager aiManager, String text, int mode) {
        this.mode = mode;
        this.aiManager = aiManager;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                aiManager.startSession(new AIData(), com.bumptech.glide.d_2.K(this.text));
                return;
            default:
                aiManager.startSession(new AIData(false), com.bumptech.glide.d_2.K(this.text));
                return;
        }
    }
}
