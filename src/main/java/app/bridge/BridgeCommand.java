package app.bridge;

import app.device.AiManager;
import app.device.AiManagerHolder;

/**
 * Main-thread steps after the device interrupts the AI: kind 2 stops the reply being played and
 * clears the session, kind 3 (two seconds later) ends the AI-active state so device commands go
 * out again.
 */
public final class BridgeCommand implements Runnable {
    public final int kind;

    public BridgeCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        AiManager aiManager = AiManagerHolder.instance;
        switch (this.kind) {
            case 2:
                aiManager.stopPlayback();
                aiManager.resetSession();
                // the answer's end no longer leads on to the next recording
                aiManager.handler.removeCallbacksAndMessages(null);
                aiManager.playerState.reset();
                aiManager.playerState.handler.removeCallbacksAndMessages(null);
                return;
            default:
                aiManager.paused = false;
                return;
        }
    }
}
