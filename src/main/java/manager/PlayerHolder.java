package manager;

import app.device.MediaProgressTracker;

/** The one playback tracker shared by the AI manager and the AI screen. */
public abstract class PlayerHolder {
    public static final MediaProgressTracker instance = new MediaProgressTracker();
}
