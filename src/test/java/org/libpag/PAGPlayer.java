// Test-run stand-in for libpag's native player (see PAGLayer): keeps the composition and progress, draws nothing.
package org.libpag;

public class PAGPlayer {
    private PAGComposition composition;
    private double progress;

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        this.progress = 0;
    }

    public long duration() {
        return composition == null ? 0 : composition.duration();
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void prepare() {
    }

    public boolean flush() {
        return composition != null;
    }
}
