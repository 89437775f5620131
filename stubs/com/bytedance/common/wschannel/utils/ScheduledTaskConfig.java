// Stand-in for the WsChannel SDK's scheduled task: what to run, after what delay, and whether it repeats.
package com.bytedance.common.wschannel.utils;

public class ScheduledTaskConfig {
    public final Runnable task;
    public final long delay;
    public final long interval;
    public final boolean repeating;

    public ScheduledTaskConfig(Runnable task, long delay, long interval, boolean repeating) {
        this.task = task;
        this.delay = delay;
        this.interval = interval;
        this.repeating = repeating;
    }
}
